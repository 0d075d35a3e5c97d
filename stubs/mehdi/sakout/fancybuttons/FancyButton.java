// Stand-in for the FancyButtons library's FancyButton: a centred text (with an optional icon) on a rounded, bordered
// background that takes the focus colour while pressed.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {

    private static final int POSITION_RIGHT = 2;
    private static final int POSITION_BOTTOM = 4;

    private final TextView textView;

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the attributes read below are used; others that the library reads, such as the
        // disabled colours or the text font, are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FancyButtonsAttrs);
        textView = new TextView(context);
        textView.setText(a.getString(R.styleable.FancyButtonsAttrs_fb_text));
        textView.setTextColor(a.getColor(R.styleable.FancyButtonsAttrs_fb_textColor, Color.WHITE));
        if (a.hasValue(R.styleable.FancyButtonsAttrs_fb_textSize)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.FancyButtonsAttrs_fb_textSize, 0));
        }
        int iconPosition = a.getInt(R.styleable.FancyButtonsAttrs_fb_iconPosition, 1);
        setOrientation(iconPosition > POSITION_RIGHT ? VERTICAL : HORIZONTAL);
        setGravity(Gravity.CENTER);
        addView(textView);
        if (a.hasValue(R.styleable.FancyButtonsAttrs_fb_iconResource)) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(a.getDrawable(R.styleable.FancyButtonsAttrs_fb_iconResource));
            addView(icon, iconPosition == POSITION_RIGHT || iconPosition == POSITION_BOTTOM ? 1 : 0);
        }
        float radius = a.getDimension(R.styleable.FancyButtonsAttrs_fb_radius, 0);
        int borderWidth = a.getDimensionPixelSize(R.styleable.FancyButtonsAttrs_fb_borderWidth, 0);
        int borderColor = a.getColor(R.styleable.FancyButtonsAttrs_fb_borderColor, Color.TRANSPARENT);
        int defaultColor = a.getColor(R.styleable.FancyButtonsAttrs_fb_defaultColor, Color.BLACK);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed},
                shape(a.getColor(R.styleable.FancyButtonsAttrs_fb_focusColor, defaultColor), radius, borderWidth, borderColor));
        background.addState(new int[]{}, shape(defaultColor, radius, borderWidth, borderColor));
        setBackground(background);
        a.recycle();
        setClickable(true);
    }

    private static GradientDrawable shape(int color, float radius, int borderWidth, int borderColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        shape.setStroke(borderWidth, borderColor);
        return shape;
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
