// Stands in for ir.ma7.peach2.data.MVariableValidator (the app's framework, not served): whether a value holds something.
package ir.ma7.peach2.data;

import java.util.Collection;
import java.util.Map;

public final class MVariableValidator {

    private MVariableValidator() {
    }

    // text that is not null, not empty and not only blanks
    public static boolean isValid(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    // a list that is not null and not empty
    public static boolean isValid(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    // a map that is not null and not empty
    public static boolean isValid(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }
}
