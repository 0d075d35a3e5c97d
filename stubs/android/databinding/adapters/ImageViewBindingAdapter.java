// Stands in for com.android.databinding:adapters 3.1.4 (not served at that API): android:src bound to a Drawable.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
