// Stands in for com.android.databinding:adapters 3.1.4 (not served at that API): the View attributes the generated
// bindings set.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setPaddingLeft(View view, float paddingLeft) {
        view.setPadding((int) (paddingLeft + 0.5f), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, float paddingRight) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), (int) (paddingRight + 0.5f),
                view.getPaddingBottom());
    }
}
