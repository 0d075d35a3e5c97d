/*
 * Draws a compact rating badge: a star icon followed by the numeric rate on a bg_0 background that
 * is tinted by the whole-number part of the rate. initViews builds the two children once, and
 * setRate updates the text and the tint. The XML constructor calls setRate with the rate_value
 * attribute, defaulting to 0, while the one-argument constructor leaves the text empty and the
 * background as loaded.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.view.util.PriceFormatter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.view.widget.IconTextView;

public class ChiliRateView extends LinearLayout {

    /**
     * Kept as a field so setRate can update the text without a lookup.
     */
    private TextView rateValueView;

    public ChiliRateView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);

        setGravity(Gravity.CENTER);

        setBackground(ContextCompat.getDrawable(getContext(), com.welsario.R.drawable.bg_0));

        // The star gets full padding on its outer side and half toward the value, and the value
        // the reverse, so both ends get one padding and the gap between them also totals one
        // padding.
        int padding = PriceFormatter.toPx(getContext(), 5);

        TextView star = new IconTextView(getContext());
        star.setTextSize(11);
        star.setText(getContext().getString(com.welsario.R.string.icon_star));
        star.setTextColor(ContextCompat.getColor(getContext(), com.welsario.R.color.ysabeau));
        star.setTypeface(MTypeface.getInstance().getTypeFace(
                getContext(), getContext().getString(R.string.icon_font))
        );
        star.setPadding(padding, 0, padding / 2, 0);
        star.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rateValueView = new TextView(getContext());
        rateValueView.setTextColor(ContextCompat.getColor(getContext(), com.welsario.R.color.ysabeau));
        rateValueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        rateValueView.setPadding(padding / 2, 0, padding, 0);
        rateValueView.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        );

        rateValueView.setTypeface(MTypeface.getInstance().getTypeFace(
                getContext(), getContext().getString(R.string.normal_font))
        );

        addView(star);
        addView(rateValueView);
    }

    private void setAttributes(AttributeSet attrs) {
        if (attrs != null) {

            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.welsario.R.styleable.ChiliRateView);

            float rateValue = typedArray.getFloat(com.welsario.R.styleable.ChiliRateView_rate_value, 0);

            setRate(rateValue);

            typedArray.recycle();
        }
    }

    private void setBackGroundByRate(float rate) {

        int color;
        // The cast truncates toward zero, so 3.7 picks orange_peel and 0.9 falls to the default; 5
        // and anything outside 1 to 4 use army_green.
        switch (((int) rate)) {
            case 1:
                color = com.welsario.R.color.grape;
                break;
            case 2:
                color = com.welsario.R.color.watermelon;
                break;
            case 3:
                color = com.welsario.R.color.orange_peel;
                break;
            case 4:
                color = com.welsario.R.color.neon_green;
                break;
            default:
                color = com.welsario.R.color.army_green;
                break;
        }

        // Passes the colour resource id, not a resolved colour, to PriceFormatter.tint together
        // with the current background drawable.
        PriceFormatter.tint(getContext(), getBackground(), color);
    }

    public void setRate(float rate) {
        // String.valueOf on a float always prints a decimal part, so a rate of 4 shows as 4.0.
        rateValueView.setText(String.valueOf(rate));

        setBackGroundByRate(rate);
    }

    /**
     * initViews must come first, because setRate writes into rateValueView and tints the
     * background that initViews sets.
     */
    public ChiliRateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();

        setAttributes(attrs);
    }
}
