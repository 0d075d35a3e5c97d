// Stands in for ir.ma7.peach2.data.security.MValidator (the app's framework, not served): checks text against a pattern.
package ir.ma7.peach2.data.security;

import java.util.regex.Pattern;

public final class MValidator {

    private MValidator() {
    }

    public static boolean checkMatching(String text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }
}
