// Stands in for com.android.databinding:adapters 3.1.4 (not served at that API): a color bound where a Drawable is
// wanted.
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
