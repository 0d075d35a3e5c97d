package com.welsario.view.util;

import com.welsario.R;

import android.content.Context;
import android.view.View;

import ir.ma7.peach2.data.MVariableValidator;

public class ResourceStringChecker {

    /**
     * This method will check whether the string equals the common resource string
     */
    public static boolean matches(View view, String string) {
        return matches(view.getContext(), string);
    }

    /**
     * Check whether the string equals the common resource string
     */
    public static boolean matches(Context context, String string) {
        // False whenever MVariableValidator rejects the string. Otherwise it is an exact,
        // case-sensitive match against the try_again text in the current locale.
        return MVariableValidator.isValid(string) && string.equals(context.getString(R.string.try_again));
    }
}
