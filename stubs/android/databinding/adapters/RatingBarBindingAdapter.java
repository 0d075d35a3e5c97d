// Stands in for com.android.databinding:adapters 3.1.4 (not served at that API): android:rating, set only when it
// changes.
package android.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
