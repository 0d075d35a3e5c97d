// Stands in for ir.ma7.peach2.view.widget.IconTextView (the app's framework, not served): a text view that shows its text in the icon font.
package ir.ma7.peach2.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.typeface.MTypeface;

public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(MTypeface.getInstance().getTypeFace(context, context.getString(R.string.icon_font)));
    }
}
