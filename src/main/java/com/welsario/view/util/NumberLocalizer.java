package com.welsario.view.util;

import java.util.Random;

public class NumberLocalizer {


    private static char[] persianDigits = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};

    /**
     * Method `toPersianDigits` replaces all English digits in a given string by their Persian equivalent.
     * @param  _new the string whose digits are replaced.
     * @return the same string, but after replacement of the English digits by Persian ones; an empty string for null.
     */
    public static String toPersianDigits(String _new) {
        try {
            _new = _new
                    .replace('0', persianDigits[0])
                    .replace('1', persianDigits[1])
                    .replace('2', persianDigits[2])
                    .replace('3', persianDigits[3])
                    .replace('4', persianDigits[4])
                    .replace('5', persianDigits[5])
                    .replace('6', persianDigits[6])
                    .replace('7', persianDigits[7])
                    .replace('8', persianDigits[8])
                    .replace('9', persianDigits[9]);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return "";
        }

        return _new;
    }


    /**
     * Method `randomInt` returns a random number from the given generator.
     * @param  provider the source of randomness.
     * @param  lower is the lower bound for the desired range of values.
     * @param  upper is the upper bound for the desired range of values.
     * @return a random integer between lower and upper, both inclusive.
     */
    public static int randomInt(Random provider, int lower, int upper) {
        return provider.nextInt((upper - lower) + 1) + lower;
    }

}
