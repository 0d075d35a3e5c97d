/*
 * Implements a two-position sliding switch: a colored thumb view sits behind a row of two equally
 * wide text labels, and the thumb's left margin places it over the left half (selection 0) or the
 * right half (selection 1). Styled attributes are read into fields before the child views are
 * built, because the build step sizes and colors everything from them. A tap off the thumb flips
 * the selection, and dragging the thumb flips it when the thumb crosses the midpoint; both paths
 * go through toggle, which recolors the views and notifies the change listener. setSelection
 * recolors the labels and thumb and, when no drag is active, snaps the thumb into place.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.view.util.PriceFormatter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.typeface.MTypeface;

public class ChiliSwitchView extends RelativeLayout implements View.OnTouchListener {

    private View thumb;
    private TextView leftLabel, rightLabel;

    /**
     * Current position, 0 for left and 1 for right; toggle flips it with 1 - selected, so it stays
     * in that range unless setSelection is given another value.
     */
    int selected = 0;

    /**
     * Inset in pixels between the switch edge and the thumb, and also the thumb's smallest left
     * margin.
     */
    int thumbPadding;

    OnClickListener changeListener;

    String leftText, rightText;
    /**
     * Pixel width of each half: each label is this wide, and the thumb's right-hand margin is
     * switchWidth + thumbPadding.
     */
    int switchWidth;
    int rightColor, leftColor;
    int selectedTextColor, unselectedTextColor;
    int fontStyle;

    private boolean dragging = false;
    /**
     * Gap between the raw finger x and the thumb's left margin at ACTION_DOWN, kept so the grabbed
     * point stays under the finger while dragging.
     */
    private int touchOffset;

    public ChiliSwitchView(Context context) {
        super(context);

        initViews();
    }

    public ChiliSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes must be read before initViews, which takes sizes, colors, texts and font from
        // these fields.
        setAttributes(attrs);

        initViews();
    }

    float switchSizeDp;

    /**
     * Lets layouts bind a listener through an onChange attribute; it is called on every toggle.
     */
    @BindingAdapter("onChange")
    public static void bindOnChange(ChiliSwitchView view, OnClickListener listener) {
        view.setOnChangeListener(listener);
    }

    private void setAttributes(AttributeSet attrs) {
        // Without attributes the fields keep their Java defaults: null texts, zero colors and zero
        // size.
        if (attrs != null) {

            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.welsario.R.styleable.ChiliSwitchView);

            leftText = typedArray.getString(com.welsario.R.styleable.ChiliSwitchView_left_text);
            rightText = typedArray.getString(com.welsario.R.styleable.ChiliSwitchView_right_text);

            selectedTextColor = typedArray.getColor(com.welsario.R.styleable.ChiliSwitchView_left_text_color,
                    ContextCompat.getColor(getContext(), com.welsario.R.color.theme_dark_gray_1));

            unselectedTextColor = typedArray.getColor(com.welsario.R.styleable.ChiliSwitchView_right_text_color, Color.BLACK);

            leftColor = typedArray.getColor(com.welsario.R.styleable.ChiliSwitchView_left_color, Color.WHITE);
            rightColor = typedArray.getColor(com.welsario.R.styleable.ChiliSwitchView_right_color, Color.WHITE);

            switchSizeDp = typedArray.getDimension(com.welsario.R.styleable.ChiliSwitchView_switch_size, 90);

            fontStyle = typedArray.getInteger(com.welsario.R.styleable.ChiliSwitchView_font_style, 0);

            // Recycling hands the TypedArray back to the framework, so it must not be read after
            // this.
            typedArray.recycle();
        }
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Runs for both a tap and a drag that crosses the midpoint, so the listener can fire mid-drag,
     * and more than once if the finger moves back and forth.
     */
    private void toggle() {
        setSelection(1 - selected);

        if (changeListener != null) {
            changeListener.onClick(this);
        }

    }

    // Drags the thumb and flips the selection once it crosses the middle of the switch.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int width = switchWidth;
        // Raw screen x is used because the thumb moves under the finger, which would shift its
        // local coordinates during the drag.
        int newX = (int) event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Thumb bounds in parent coordinates; getX and getY are relative to the thumb, so
                // adding its left and top moves the touch point into the same space before the
                // test.
                Rect rect = new Rect(thumb.getLeft(), thumb.getTop(), thumb.getRight(), thumb.getBottom());
                if (rect.contains(thumb.getLeft() + (int) event.getX(), thumb.getTop() + (int) event.getY())) {
                    dragging = true;
                    touchOffset = newX - ((LayoutParams) thumb.getLayoutParams()).leftMargin;
                }
            }
            break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;

                // With dragging cleared, this snaps the thumb to the end the selection names,
                // without changing the selection.
                setSelection(this.selected);

                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    LayoutParams params = (LayoutParams) thumb.getLayoutParams();
                    // Example with switchWidth 200 and thumbPadding 8: the margin is clamped to
                    // 8..208 and the midpoint is 108, so a thumb at 0 dragged to 120 toggles to 1,
                    // and dragging it back to 108 toggles to 0.
                    params.leftMargin = Math.min(width + thumbPadding, Math.max(thumbPadding, newX - touchOffset));
                    if ((selected == 1 && params.leftMargin <= width / 2 + thumbPadding) || (selected == 0 && params.leftMargin > width / 2 + thumbPadding)) {
                        toggle();
                    }

                    // setSelection did not move the thumb because dragging is true, so this
                    // clamped margin is the only position update during a drag.
                    thumb.setLayoutParams(params);
                }
                break;
        }

        this.invalidate();
        // Returning true consumes the whole gesture on the thumb, so presses that start on it
        // never reach this view's tap listener.
        return true;
    }

    public void setOnChangeListener(OnClickListener listener) {
        this.changeListener = listener;
    }

    /**
     * Expects 0 or 1; any non-zero value gets the right-side colors, while the margin is still
     * switchWidth * i + thumbPadding.
     */
    public void setSelection(int i) {
        this.selected = i;

        GradientDrawable thumbDrawable = (GradientDrawable) thumb.getBackground();
        // The label on the thumb's side takes unselectedTextColor and the other label takes
        // selectedTextColor; for example, i 0 colors the left label unselected and the thumb
        // leftColor.
        if (i == 0) {
            leftLabel.setTextColor(unselectedTextColor);
            rightLabel.setTextColor(selectedTextColor);
            thumbDrawable.setColor(leftColor);
        } else {
            rightLabel.setTextColor(unselectedTextColor);
            leftLabel.setTextColor(selectedTextColor);
            thumbDrawable.setColor(rightColor);
        }

        if (!dragging) {
            LayoutParams params = (LayoutParams) thumb.getLayoutParams();
            // For example, 200 * 1 + 8 = 208 places the thumb over the right half.
            params.leftMargin = this.switchWidth * i + thumbPadding;
            thumb.setLayoutParams(params);
        }
    }

    private void initViews() {
        setBackground(ContextCompat.getDrawable(getContext(), com.welsario.R.drawable.bg_switch_back));

        switchWidth = PriceFormatter.toPx(getContext(), switchSizeDp);

        thumbPadding = PriceFormatter.toPx(getContext(), 4);

        thumb = new View(getContext());

        Drawable thumbDrawable = ContextCompat.getDrawable(getContext(), com.welsario.R.drawable.bg_switch_thumb);
        thumb.setBackground(thumbDrawable);

        // The cast requires bg_switch_thumb to be a GradientDrawable, and setSelection uses the
        // same cast; leftColor matches the initial selection 0.
        GradientDrawable thumbDrawableGradient = ((GradientDrawable) thumb.getBackground());
        thumbDrawableGradient.setColor(leftColor);

        // The thumb is one half wide minus the inset on both sides, and as tall as the switch
        // minus the top and bottom margins.
        LayoutParams thumbParams = new LayoutParams(switchWidth - thumbPadding * 2, LayoutParams.MATCH_PARENT);

        thumbParams.leftMargin = thumbPadding;
        thumbParams.topMargin = thumbPadding;
        thumbParams.bottomMargin = thumbPadding;
        thumb.setLayoutParams(thumbParams);

        // Added before the label row, so the labels draw on top of the thumb.
        addView(thumb);

        LinearLayout container = new LinearLayout(getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.HORIZONTAL);

        leftLabel = new TextView(getContext());
        leftLabel.setTextColor(ContextCompat.getColor(getContext(), com.welsario.R.color.theme_dark_gray_1));
        leftLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        leftLabel.setLayoutParams(new ViewGroup.LayoutParams(switchWidth, LayoutParams.MATCH_PARENT));

        leftLabel.setTextColor(unselectedTextColor);
        // This padding matches the thumb inset, so the centred text lines up with the thumb in
        // each half.
        leftLabel.setPadding(thumbPadding, 0, 0, 0);
        leftLabel.setGravity(Gravity.CENTER);

        // font_style 0 picks the normal font and any other value picks the bold one.
        leftLabel.setTypeface(
                MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(
                        (fontStyle == 0) ? R.string.normal_font : R.string.bold_font)
                ));
        leftLabel.setText(leftText);

        container.addView(leftLabel);

        rightLabel = new TextView(getContext());
        rightLabel.setTextColor(ContextCompat.getColor(getContext(), com.welsario.R.color.theme_dark_gray_1));
        rightLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        rightLabel.setLayoutParams(new LinearLayout.LayoutParams(switchWidth, LayoutParams.MATCH_PARENT));

        rightLabel.setTextColor(selectedTextColor);
        rightLabel.setPadding(0, 0, thumbPadding, 0);
        rightLabel.setGravity(Gravity.CENTER);

        rightLabel.setTypeface(
                MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(
                        (fontStyle == 0) ? R.string.normal_font : R.string.bold_font)
                ));

        rightLabel.setText(rightText);

        container.addView(rightLabel);

        addView(container);

        // Any tap the thumb does not consume flips the selection.
        setOnClickListener((v -> toggle()));

        thumb.setOnTouchListener(this);
    }
}
