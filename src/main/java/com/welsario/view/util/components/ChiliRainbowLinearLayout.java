/*
 * Builds a themed section as a vertical LinearLayout: an inflated header row, then a CardView that
 * wraps an inner vertical container holding a thin strip of equal-width colour columns and, when a
 * toolbarTitle attribute is given, a toolbar. The pieces are linked only by view tags, so each
 * builder step looks up the container made by the step before it, and init must run them in order.
 * Children added through the two-argument addView overload, which XML inflation uses, land inside
 * the inner container after the strip and toolbar. The toolbar buttons start invisible; the public
 * setters find them by tag and require the toolbar to exist.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.view.util.PriceFormatter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.typeface.MTypeface;

public class ChiliRainbowLinearLayout extends LinearLayout {
    /**
     * Colours from the rainbow_colors array resource, one strip column per entry; loaded first in
     * init because addRainbowContainer uses its length as the strip's weight sum.
     */
    private int[] rainbowColors;

    public ChiliRainbowLinearLayout(Context context) {
        super(context);

        init();
    }

    /**
     * Only this constructor reads XML attributes, so a view built with the one-argument
     * constructor never gets a toolbar; init must run before setAttributes because the toolbar is
     * attached to the parent container that init creates.
     */
    public ChiliRainbowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

        setAttributes(attrs);
    }

    private void init() {
        rainbowColors = getContext().getResources().getIntArray(com.welsario.R.array.rainbow_colors);

        setOrientation(VERTICAL);

        // Order matters: the header and card go straight into this layout through addView(View),
        // which does not pass through the overridden two-argument addView, and each later step
        // finds the view made by the previous step by tag, so reordering makes findViewWithTag
        // return null.
        addInflatedHeader();

        addCardView();

        addParentContainer();

        addRainbowContainer();

        fillRainbowColumns();
    }

    private void addCardView(){
        CardView cardView = new CardView(getContext());

        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int distance = PriceFormatter.toPx(getContext(), 5);

        // Equal left, right and bottom margins but no top margin, so the card sits directly under
        // the header.
        params.setMargins(distance, 0, distance, distance);

        cardView.setLayoutParams(params);

        // The corner radius is set only on Lollipop and later; older versions keep the CardView
        // default.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            cardView.setRadius(PriceFormatter.toPx(getContext(), 15));
        }

        cardView.setTag("card_view");

        addView(cardView);
    }

    private void addParentContainer(){
        LinearLayout parentContainer = new LinearLayout(getContext());
        parentContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        parentContainer.setOrientation(VERTICAL);
        parentContainer.setTag("parent_container");

        parentContainer.setBackgroundColor(ContextCompat.getColor(getContext(), com.welsario.R.color.theme_background_color_1));

        // Relies on addCardView having run; findViewWithTag searches this layout and its
        // descendants.
        CardView cardView = (CardView)findViewWithTag("card_view");

        cardView.addView(parentContainer);
    }

    private void fillRainbowColumns(){
        LinearLayout rainbowContainer = (LinearLayout)findViewWithTag("rainbow_container");

        // Weight 1 per column against a weight sum equal to the colour count gives each column an
        // equal share; with 7 colours each takes one seventh of the strip width.
        LayoutParams columnParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);

        // With an empty colour array no columns are added and the strip still takes its height,
        // showing only the parent container's background.
        for (int color:rainbowColors) {
            FrameLayout column = new FrameLayout(getContext());
            column.setBackgroundColor(color);

            column.setLayoutParams(columnParams);

            rainbowContainer.addView(column);
        }
    }

    private void addRainbowContainer(){
        LinearLayout rainbowContainer = new LinearLayout(getContext());
        // Full width, with its height taken from PriceFormatter.toPx of 10.
        rainbowContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, PriceFormatter.toPx(getContext(), 10)));
        rainbowContainer.setOrientation(HORIZONTAL);
        rainbowContainer.setWeightSum(rainbowColors.length);
        rainbowContainer.setTag("rainbow_container");

         // Becomes the first child of the parent container, since the toolbar is only appended
         // later from setAttributes.
         LinearLayout parentContainer = (LinearLayout)findViewWithTag("parent_container");

        parentContainer.addView(rainbowContainer);
    }

    private void addInflatedHeader(){
        // Inflated with a null root, so any layout params from the XML root are dropped; the
        // params built below replace them.
        View titleView = View.inflate(getContext(), com.welsario.R.layout.chili_rainbow_linear_layout_title, null);

        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, PriceFormatter.toPx(getContext(), 20));
        int margin = PriceFormatter.toPx(getContext(), 10);
        titleParams.setMargins(margin, 0, margin, 0);

        titleView.setLayoutParams(titleParams);

        addView(titleView);
    }

    /**
     * The toolbar is built only when MVariableValidator.isValid accepts the title; otherwise the
     * title and button tags never exist. The TypedArray is recycled in either case.
     */
    private void setAttributes(AttributeSet attrs){
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.welsario.R.styleable.ChiliRainbowLinearLayout);

            String toolbarTitle = typedArray.getString(com.welsario.R.styleable.ChiliRainbowLinearLayout_toolbarTitle);

            if (MVariableValidator.isValid(toolbarTitle)){
                addToolbar(toolbarTitle);
            }

            typedArray.recycle();
        }
    }

    /**
     * Builds a RelativeLayout bar with an icon-font button at each edge, a bold centred title
     * between them and a thin divider along the bottom, then appends it to the parent container
     * after the rainbow strip.
     */
    private void addToolbar(String title){
        RelativeLayout toolbarContainer = new RelativeLayout(getContext());
        toolbarContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, PriceFormatter.toPx(getContext(), 50)));

        TextView rightButton = new TextView(getContext());

        // Generated ids are needed because RelativeLayout rules such as LEFT_OF refer to siblings
        // by id, not by tag.
        int rightButtonId = View.generateViewId();
        rightButton.setId(rightButtonId);

        RelativeLayout.LayoutParams rightButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightButtonParams.rightMargin = PriceFormatter.toPx(getContext(), 10);
        rightButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        rightButton.setLayoutParams(rightButtonParams);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        rightButton.setTextColor(ContextCompat.getColor(getContext(), com.welsario.R.color.theme_text_color_1));
        rightButton.setTag("toolbar_right_button");
        rightButton.setText(getContext().getString(com.welsario.R.string.icon_blank));
        rightButton.setTypeface(
                MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(R.string.icon_font))
        );
        // Hidden until setRightToolbarButtonOnClickListener receives a listener; INVISIBLE rather
        // than GONE keeps its space, so the title stays centred between the buttons.
        rightButton.setVisibility(INVISIBLE);

        TextView leftButton = new TextView(getContext());

        int leftButtonId = View.generateViewId();
        leftButton.setId(leftButtonId);

        RelativeLayout.LayoutParams leftButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        leftButtonParams.leftMargin = PriceFormatter.toPx(getContext(), 10);
        leftButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        leftButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        leftButton.setLayoutParams(leftButtonParams);
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        leftButton.setTextColor(ContextCompat.getColor(getContext(), com.welsario.R.color.theme_text_color_1));
        leftButton.setTag("toolbar_left_button");
        leftButton.setText(getContext().getString(com.welsario.R.string.icon_blank));
        leftButton.setTypeface(
                MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(R.string.icon_font))
        );
        // No method in this class makes the left button visible, so it stays hidden while still
        // reserving its space.
        leftButton.setVisibility(INVISIBLE);

        TextView toolbarTitle = new TextView(getContext());

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = PriceFormatter.toPx(getContext(), 10);
        titleParams.rightMargin = PriceFormatter.toPx(getContext(), 10);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Constrains the title to the span between the two buttons; with gravity CENTER its text
        // is centred in that span.
        titleParams.addRule(RelativeLayout.LEFT_OF, rightButton.getId());
        titleParams.addRule(RelativeLayout.RIGHT_OF, leftButton.getId());

        toolbarTitle.setLayoutParams(titleParams);
        toolbarTitle.setGravity(Gravity.CENTER);
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        toolbarTitle.setTextColor(ContextCompat.getColor(getContext(), com.welsario.R.color.theme_text_color_1));
        toolbarTitle.setTag("title");

        toolbarTitle.setTypeface(
                MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(R.string.bold_font))
        );

        toolbarTitle.setText(title);

        View divider = new View(getContext());

        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                PriceFormatter.toPx(getContext(), 1)
        );
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), com.welsario.R.color.theme_divider_color_1));

        // The divider is added first so the buttons and title draw over it.
        toolbarContainer.addView(divider);
        toolbarContainer.addView(rightButton);
        toolbarContainer.addView(leftButton);
        toolbarContainer.addView(toolbarTitle);

        LinearLayout parentContainer = (LinearLayout)findViewWithTag("parent_container");

        parentContainer.addView(toolbarContainer);
    }

    /**
     * Redirects children into the parent container, so children declared in XML appear inside the
     * card below the strip and toolbar; relies on init having created that container.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        LinearLayout parentContainer = (LinearLayout)findViewWithTag("parent_container");

        parentContainer.addView(child, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Sets the right button's text from a string resource, shown in the icon font; requires the
     * toolbar to have been built.
     */
    public void setRightToolbarButtonIcon(int iconRes){
        TextView rightButton = (TextView)findViewWithTag("toolbar_right_button");

        rightButton.setText(getContext().getString(iconRes));
    }

    /**
     * A non-null listener shows the button; null clears the listener and hides the button again
     * while keeping its space.
     */
    public void setRightToolbarButtonOnClickListener(OnClickListener onClickListener){
        TextView rightButton = (TextView)findViewWithTag("toolbar_right_button");
        rightButton.setOnClickListener(onClickListener);

        if (onClickListener != null){
            rightButton.setVisibility(VISIBLE);
        }else{
            rightButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * Updates the title text and reapplies the icon font to both buttons and the bold font to the
     * title; requires the toolbar built from the toolbarTitle attribute, since every lookup here
     * is by its tags.
     */
    public void setTitle(String title){
        TextView titleView = (TextView)findViewWithTag("title");
        titleView.setText(title);

        TextView rightButton = (TextView)findViewWithTag("toolbar_right_button");

        rightButton.setTypeface(
                MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(R.string.icon_font))
        );

        TextView leftButton = (TextView)findViewWithTag("toolbar_left_button");

        leftButton.setTypeface(
                MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(R.string.icon_font))
        );

        TextView toolbarTitle = (TextView)findViewWithTag("title");

        toolbarTitle.setTypeface(
                MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(R.string.bold_font))
        );
    }
}
