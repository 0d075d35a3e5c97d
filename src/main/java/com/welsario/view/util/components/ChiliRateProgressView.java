/*
 * Shows three satisfaction levels side by side, each a circular progress ring with an emoticon
 * icon centred over it and a label underneath. createRateViews builds the columns in the order
 * dissatisfied, normal, satisfied, and applyLevelStyle tags each ring and label with a RateLevel
 * constant. setRates later finds those views with findViewWithTag by the same constants, animating
 * each ring to its value and writing the value into its label through the rate_label_custom format
 * string. The XML constructor feeds the satisfied_value, normal_value and dissatisfied_value
 * attributes, each defaulting to 0, into setRates.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.view.util.PriceFormatter;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.view.widget.IconTextView;

public class ChiliRateProgressView extends LinearLayout {

    /**
     * Set by initWithContext and read by createRateViews and setAttributes, so initWithContext
     * must run before setAttributes.
     */
    private Context context;

    public ChiliRateProgressView(Context context) {
        // Without attributes the labels stay empty and no rate is applied until setRates is
        // called.
        super(context, null);

        initWithContext(context);
    }

    private void initWithContext(Context context) {
        this.context = context;

        createRateViews();
    }

    private void createRateViews() {
        setOrientation(HORIZONTAL);

        // The loop index picks the level in applyLevelStyle: 0 dissatisfied, 1 normal, 2
        // satisfied, placed left to right in that order.
        for (int i = 0; i < 3; i++) {

            LinearLayout container = new LinearLayout(context);
            container.setOrientation(VERTICAL);
            container.setGravity(Gravity.CENTER);
            container.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            RelativeLayout progressContainer = new RelativeLayout(context);
            int tenPx = PriceFormatter.toPx(context, 5);
            // Horizontal padding is the full toPx value and vertical padding half of it by integer
            // division, so a value of 15 gives 15 and 7.
            progressContainer.setPadding(tenPx, tenPx / 2, tenPx, tenPx / 2);
            progressContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            CircularProgressBar progressBar = new CircularProgressBar(context, null);
            progressBar.setBackgroundColor(ContextCompat.getColor(context, com.welsario.R.color.theme_divider_color_1));
            progressBar.setBackgroundProgressBarWidth(PriceFormatter.toPx(context, 2));
            progressBar.setProgressBarWidth(PriceFormatter.toPx(context, 3));

            RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(PriceFormatter.toPx(context, 40), PriceFormatter.toPx(context, 40));
            // -1 equals RelativeLayout.TRUE, centring the fixed-size ring in its container.
            progressParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

            progressBar.setLayoutParams(progressParams);

            IconTextView icon = new IconTextView(context);
            icon.setTextColor(ContextCompat.getColor(context, com.welsario.R.color.theme_dark_gray_1));
            icon.setTextSize(18);
            icon.setTypeface(MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(R.string.icon_font)));

            icon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            // Reads back the params object just set so the centring rule can be added; with both
            // ring and icon centred, the icon sits in the middle of the ring.
            RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            icon.setLayoutParams(iconParams);

            TextView textView = new TextView(context);
            textView.setTextColor(ContextCompat.getColor(context, com.welsario.R.color.theme_text_color_1));
            textView.setTextSize(12);

            ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            textView.setLayoutParams(textParams);

            // Tags must be in place before setRates runs, since updateRate locates these views
            // only by tag.
            applyLevelStyle(i, progressBar, icon, textView);

            // The ring is added before the icon so the icon draws on top of it.
            progressContainer.addView(progressBar);
            progressContainer.addView(icon);

            container.addView(progressContainer);
            container.addView(textView);

            addView(container);
        }
    }

    /**
     * An id outside 0 to 2 matches no case and leaves the views untagged, uncoloured and without
     * an icon.
     */
    private void applyLevelStyle(int id, CircularProgressBar progressBar, IconTextView icon, View textView) {
        switch (id) {
            case 0:
                // The enum constant itself is the tag; findViewWithTag compares tags with equals,
                // so updateRate must pass the same constants.
                progressBar.setTag(RateLevel.DISSATISFIED_PROGRESS);
                progressBar.setColor(ContextCompat.getColor(getContext(), com.welsario.R.color.colorCoralPink));

                textView.setTag(RateLevel.DISSATISFIED_TEXT);
                icon.setText(getContext().getString(com.welsario.R.string.icon_emoticon_sad));
                break;
            case 1:
                progressBar.setTag(RateLevel.NORMAL_PROGRESS);
                progressBar.setColor(ContextCompat.getColor(getContext(), com.welsario.R.color.colorPinkGlow));

                textView.setTag(RateLevel.NORMAL_TEXT);
                icon.setText(getContext().getString(com.welsario.R.string.icon_emoticon_normal));
                break;
            case 2:
                progressBar.setTag(RateLevel.SATISFIED_PROGRESS);
                progressBar.setColor(ContextCompat.getColor(getContext(), com.welsario.R.color.colorGeckoGreen));

                textView.setTag(RateLevel.SATISFIED_TEXT);
                icon.setText(getContext().getString(com.welsario.R.string.icon_emoticon_happy));
                break;
        }
    }

    public ChiliRateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initWithContext(context);

        setAttributes(attrs);
    }

    private void setAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.welsario.R.styleable.ChiliRateProgressView);

            // A missing attribute gives 0.
            int satisfiedProgressValue = typedArray.getInteger(com.welsario.R.styleable.ChiliRateProgressView_satisfied_value, 0);
            int normalProgressValue = typedArray.getInteger(com.welsario.R.styleable.ChiliRateProgressView_normal_value, 0);
            int dissatisfiedProgressValue = typedArray.getInteger(com.welsario.R.styleable.ChiliRateProgressView_dissatisfied_value, 0);

            setRates(satisfiedProgressValue, normalProgressValue, dissatisfiedProgressValue);

            typedArray.recycle();
        }
    }

    /**
     * Arguments come in satisfied, normal, dissatisfied order, the reverse of the on-screen column
     * order; values are passed on without clamping.
     */
    public void setRates(int satisfied, int normal, int dissatisfied) {
        updateRate(RateLevel.SATISFIED_PROGRESS, RateLevel.SATISFIED_TEXT, satisfied);

        updateRate(RateLevel.NORMAL_PROGRESS, RateLevel.NORMAL_TEXT, normal);

        updateRate(RateLevel.DISSATISFIED_PROGRESS, RateLevel.DISSATISFIED_TEXT, dissatisfied);
    }

    private void updateRate(RateLevel progressTag, RateLevel textTag, int value) {
        CircularProgressBar progressBar = (CircularProgressBar) findViewWithTag(progressTag);

        // 4000 is passed as the animation duration for moving the ring to the new value.
        progressBar.setProgressWithAnimation(value, 4000);

        TextView textView = ((TextView) findViewWithTag(textTag));
        // The value is inserted as a string argument into the rate_label_custom format, so 40
        // fills the placeholder with "40".
        textView.setText(String.format(getContext().getString(com.welsario.R.string.rate_label_custom), String.valueOf(value)));
    }

    /**
     * Keys for the six tagged views, one ring and one label per level.
     */
    public enum RateLevel {
        SATISFIED_PROGRESS("satisfied_progress"),
        SATISFIED_TEXT("satisfied_text"),
        NORMAL_PROGRESS("normal_progress"),
        NORMAL_TEXT("normal_text"),
        DISSATISFIED_PROGRESS("dissatisfied_progress"),
        DISSATISFIED_TEXT("dissatisfied_text");

        private String tag;

        RateLevel(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }
}
