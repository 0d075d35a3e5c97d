// Stands in for ir.ma7.peach2.util.text.MStringHelper (the app's framework, not served): text helpers.
package ir.ma7.peach2.util.text;

public final class MStringHelper {

    private MStringHelper() {
    }

    // writes the digits 0-9 as the Persian digits U+06F0-U+06F9
    public static String convertNumbersToPersian(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(c >= '0' && c <= '9' ? (char) ('\u06f0' + (c - '0')) : c);
        }
        return builder.toString();
    }
}
