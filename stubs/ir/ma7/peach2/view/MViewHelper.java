// Stands in for ir.ma7.peach2.view.MViewHelper (the app's framework, not served): view helpers (keyboard, inflater, root view, inputs).
package ir.ma7.peach2.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class MViewHelper {

    private MViewHelper() {
    }

    public static void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    public static View getRootView(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public static void clearInputs(EditText... inputs) {
        for (EditText input : inputs) {
            input.setText("");
        }
    }
}
