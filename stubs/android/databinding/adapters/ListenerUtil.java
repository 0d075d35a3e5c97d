// Stands in for com.android.databinding:adapters 3.1.4 (not served at that API): remembers the listener a binding
// set on a view (in a view tag) so that the next one can replace it.
package android.databinding.adapters;

import android.view.View;

public class ListenerUtil {
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T oldValue = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldValue;
    }
}
