/*
 * Builds, entirely in code, a vertical basket bar with three stacked parts: a top arrow, a
 * collapsible price panel (the factor panel, found by its string tag) and a bottom strip with a
 * submit button, an item-count circle and a total label. The panel has five price rows, created
 * from the row ids and looked up later through the public tags and view ids. Callers feed data
 * through setPrices, setDeliveryPrice, setDiscount, setTotal and setBadgeCount, and set the mode
 * with setState. setTotal reads the stored state, so setState should come first. Clicking the
 * strip, the top arrow or the panel calls togglePanel, which slides the panel between expanded and
 * collapsed.
 */
package com.welsario.view.util.components;

import android.animation.Animator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.R;
import com.welsario.view.util.CustomTypefaceSpan;
import com.welsario.view.util.PriceFormatter;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.typeface.MTypeface;

/**
 * Call setState before setTotal, because setTotal picks the displayed price from the stored state;
 * setPrices hides the discount row, so call setDiscount after it.
 */
public class ChiliBasketBar extends LinearLayout {

    /**
     * Mode codes for setState; each one changes the button label, color and enabled flag in its
     * own way.
     */
    public static final int STATE_ID_BASKET_IS_EMPTY = 6000001;
    public static final int STATE_ID_BASKET_IS_NOT_EMPTY = 6000002;
    public static final int STATE_ID_STORE_IS_CLOSED = 6000003;
    public static final int STATE_ID_DISABLED = 6000004;
    public static final int STATE_ID_IS_NOT_SUBMITTED = 6000005;
    /**
     * Fixed view ids given with setId so findViewById can locate the generated children; the
     * 7000001–7000005 values identify the price TextView of each factor row.
     */
    public static final int ID_BOX_CONTENT = 5000002;
    public static final int ID_SUBMIT_BUTTON = 5000003;
    public static final int ID_ITEM_COUNT = 5000004;
    public static final int ID_TOTAL_PRICE = 5000005;
    public static final int ID_PACKAGING_PRICE = 7000002;
    public static final int ID_VAT_PRICE = 7000003;
    public static final int ID_DELIVERY_PRICE = 7000004;
    public static final int ID_DISCOUNT_PRICE = 7000005;
    public static final int ID_TOTAL_FOOT_PRICE = 7000001;
    /**
     * Tags for findViewWithTag: the plain tag marks a whole row layout and the "_TITLE" tag marks
     * that row's title TextView.
     */
    public static final String TAG_DISCOUNT = "tag_discount_amount";
    public static final String TAG_DISCOUNT_TITLE = "tag_title_discount_amount";
    public static final String TAG_DELIVERY_ZONE = "tag_delivery_zone_price";
    public static final String TAG_DELIVERY_ZONE_TITLE = "tag_title_delivery_zone_price";
    public static final String TAG_TOTAL_FOOT_PRICE = "tag_total_food_price";
    public static final String TAG_TOTAL_FOOT_PRICE_TITLE = "tag_title_total_food_price";
    public static final String TAG_PACKAGING = "tag_packaging_price";
    public static final String TAG_PACKAGING_TITLE = "tag_title_packaging_price";
    public static final String TAG_VAT = "tag_vat_price";
    public static final String TAG_VAT_TITLE = "tag_title_vat_price";
    private static final int ID_BAR = 5000001;
    private static final int ID_ARROW_VIEW = 5000006;
    private static final int ID_ARROW = 5000007;
    /**
     * Row selectors passed to createRow and its lookup helpers; buildFactorRows adds rows in
     * ascending order, so total comes first and discount last.
     */
    private static final int ROW_ID_DISCOUNT = 4;
    private static final int ROW_ID_DELIVERY_PRICE = 3;
    private static final int ROW_ID_VAT = 2;
    private static final int ROW_ID_PACKAGING = 1;
    private static final int ROW_ID_TOTAL_FOOT_PRICE = 0;
    /**
     * Arrow shown at the top of the factor panel; togglePanel switches its image between up and
     * down. buildFactorRows replaces it.
     */
    private AppCompatImageView imageView;
    /**
     * True once togglePanel has started the expand animation; it flips as soon as an animation is
     * queued, not when it ends.
     */
    private boolean expanded;
    /**
     * Lets setPrices register the one-time collapse-after-layout listener only on its first
     * successful pass.
     */
    private boolean firstTime = true;
    /**
     * Last value passed to setState; setTotal reads it.
     */
    private int state;

    /**
     * Both constructors build the whole view tree at once, so every lookup by id or tag works
     * right after construction.
     */
    public ChiliBasketBar(Context context) {
        super(context);
        initViews();
    }

    /**
     * Returns the label plus a space and an icon glyph; only the part after the label gets the
     * icon font and a smaller size.
     */
    private SpannableString makeSpannableString(int stringId) {
        // Both ranges below start at the label's length. For a 3-character label they cover index
        // 3 to the end, which includes the space and the glyph.
        SpannableString spanString = new SpannableString(getContext().getString(stringId) + " " + getContext().getString(R.string.ic_arraw_top));
        spanString.setSpan(new CustomTypefaceSpan(getContext(),
                        MTypeface.getInstance()
                                .getTypeFace(getContext(), getContext().getString(ir.ma7.peach2.R.string.icon_font))
                ), getContext().getString(stringId).length(), spanString.length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Draws the trailing glyph at 60% of the button's text size.
        spanString.setSpan(new RelativeSizeSpan(0.6f), getContext().getString(stringId).length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Slides the factor panel between translationY 0 (expanded) and its height minus the inner
     * arrow's height (collapsed). The listeners change which arrow is visible at the start or end
     * of each animation. The ViewPropertyAnimator starts by itself on the next frame, so no
     * start() call is needed.
     */
    private void togglePanel() {
        if (!expanded) {
            // The panel is found by tag because it has no fixed id; buildFactorRows must have run
            // first, or this cast returns null.
            LinearLayout beepBottomInvoiceLinearLayout = (LinearLayout) findViewWithTag(getContext().getString(R.string.factor_tag));
            beepBottomInvoiceLinearLayout
                    .animate()
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                            // The panel must be visible before it slides up, and the outer top
                            // arrow is hidden so only the panel's own arrow is shown.
                            beepBottomInvoiceLinearLayout.setVisibility(VISIBLE);
                            findViewById(ID_ARROW).setVisibility(GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Once expanded, the inner arrow points down to show that a tap will
                            // collapse the panel.
                            imageView.setImageResource(R.drawable.ic_arraw_down);

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .translationY(0)
                    .setDuration(300);
            // The flag flips at once, so a second tap during the 300 ms animation starts the
            // opposite slide.
            expanded = true;
        } else {
            LinearLayout beepBottomInvoiceLinearLayout = (LinearLayout) findViewWithTag(getContext().getString(R.string.factor_tag));
            // The collapse offset keeps only the inner arrow's height in place. For example, a 200
            // px panel with a 40 px arrow moves down 160 px.
            int y = findViewWithTag(getContext().getString(R.string.factor_tag)).getHeight()
                    - findViewById(ID_ARROW_VIEW).getHeight();

            beepBottomInvoiceLinearLayout
                    .animate()
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            imageView.setImageResource(R.drawable.ic_arraw_top);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Hiding only after the slide finishes keeps the collapse visible; the
                            // outer arrow then takes the inner one's place.
                            beepBottomInvoiceLinearLayout.setVisibility(GONE);
                            findViewById(ID_ARROW).setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .translationY(y)
                    .setDuration(300);
            expanded = false;
        }

    }

    /**
     * Order sets the vertical stacking: the outer arrow first, then the factor panel, then the
     * button strip. Listeners attached at the end rely on all three already being children.
     */
    private void initViews() {
        setId(ID_BAR);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(false);

        // Outer arrow, 80×15 dp, shown while the panel is collapsed; it toggles the panel when
        // tapped.
        AppCompatImageView up = new AppCompatImageView(getContext());
        up.setLayoutParams(new ViewGroup.LayoutParams(
                PriceFormatter.dpToPx(getContext(), 80),
                PriceFormatter.dpToPx(getContext(), 15)
        ));
        up.setScaleType(ImageView.ScaleType.FIT_XY);
        up.setImageResource(R.drawable.ic_arraw_top);
        up.setId(ID_ARROW);
        addView(up);

        // Adds the factor panel to this bar. It must run before the panel lookup at the end of
        // this method.
        buildFactorRows();

        ConstraintLayout boxContentLayout = new ConstraintLayout(getContext());
        boxContentLayout.setId(ID_BOX_CONTENT);
        boxContentLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_700));
        boxContentLayout.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));

        Button submitButton = new Button(getContext());
        submitButton.setId(ID_SUBMIT_BUTTON);
        submitButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        submitButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_accent));
        submitButton.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ));
        submitButton.setAllCaps(false);
        submitButton.setText(makeSpannableString(R.string.buy));
        // The button starts non-clickable; setOnSubmitButtonClickListener makes it clickable
        // again, because setting a click listener does that on Android views.
        submitButton.setClickable(false);

        int circleSize = PriceFormatter.dpToPx(getContext(), 25);
        TextView circleTextView = new TextView(getContext());
        circleTextView.setLayoutParams(new LinearLayout.LayoutParams(circleSize, circleSize));
        circleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        circleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        circleTextView.setGravity(Gravity.CENTER);
        circleTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_cart_circle));
        circleTextView.setId(ID_ITEM_COUNT);

        TextView totalView = new TextView(getContext());
        // A 0×0 size inside ConstraintLayout means match constraints, so the text fills the space
        // between the button and the count circle.
        totalView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        totalView.setId(ID_TOTAL_PRICE);
        totalView.setGravity(Gravity.CENTER_VERTICAL);
        totalView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        totalView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        totalView.setEllipsize(TextUtils.TruncateAt.END);
        totalView.setMaxLines(1);
        // Autosizes the total between 15 and 18 in 1-unit steps; the last argument 1 is
        // TypedValue.COMPLEX_UNIT_DIP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(totalView, 15, 18, 1, 1);

        boxContentLayout.addView(submitButton);
        boxContentLayout.addView(circleTextView);
        boxContentLayout.addView(totalView);
        addView(boxContentLayout);

        // clone reads the children already added by id, so the three addView calls must come
        // before it.
        ConstraintSet addNewItem = new ConstraintSet();
        addNewItem.clone(boxContentLayout);

        int endMarginButton = PriceFormatter.dpToPx(getContext(), 10);
        int endMargin = PriceFormatter.dpToPx(getContext(), 10);

        // Button pinned to the left edge and centered vertically; the count circle sits at the end
        // with a 10 dp margin.
        addNewItem.connect(ID_SUBMIT_BUTTON, ConstraintSet.LEFT, ID_BOX_CONTENT, ConstraintSet.LEFT);

        addNewItem.connect(ID_SUBMIT_BUTTON, ConstraintSet.TOP, ID_BOX_CONTENT, ConstraintSet.TOP);
        addNewItem.connect(ID_SUBMIT_BUTTON, ConstraintSet.BOTTOM, ID_BOX_CONTENT, ConstraintSet.BOTTOM);

        addNewItem.connect(ID_ITEM_COUNT, ConstraintSet.END, ID_BOX_CONTENT, ConstraintSet.END, endMarginButton);
        addNewItem.connect(ID_ITEM_COUNT, ConstraintSet.TOP, ID_BOX_CONTENT, ConstraintSet.TOP);
        addNewItem.connect(ID_ITEM_COUNT, ConstraintSet.BOTTOM, ID_BOX_CONTENT, ConstraintSet.BOTTOM);

        // Total label is chained between the button's end and the circle's start, with a 10 dp gap
        // on each side.
        addNewItem.connect(ID_TOTAL_PRICE, ConstraintSet.END, ID_ITEM_COUNT, ConstraintSet.START, endMargin);
        addNewItem.connect(ID_TOTAL_PRICE, ConstraintSet.TOP, ID_BOX_CONTENT, ConstraintSet.TOP);
        addNewItem.connect(ID_TOTAL_PRICE, ConstraintSet.BOTTOM, ID_BOX_CONTENT, ConstraintSet.BOTTOM);
        addNewItem.connect(ID_TOTAL_PRICE, ConstraintSet.START, ID_SUBMIT_BUTTON, ConstraintSet.END, endMargin);

        addNewItem.applyTo(boxContentLayout);


        // Shared by the strip, the outer arrow and the panel. It toggles the panel, then calls
        // callOnClick to run any click listener a caller set on the bar itself.
        View.OnClickListener onClickListener = view -> {
            togglePanel();
            super.callOnClick();
        };
        boxContentLayout.setOnClickListener(onClickListener);
        up.setOnClickListener(onClickListener);
        // Tapping the panel body also toggles it, so the open panel can be collapsed by a tap
        // anywhere on it.
        findViewWithTag(getContext().getString(R.string.factor_tag))
                .setOnClickListener(onClickListener);

    }

    /**
     * hides the factor view and the arrow by setting their visibility to gone and removes the
     * click listener of the bar content.
     */
    private void hideBasket() {
        findViewWithTag(getContext().getString(R.string.factor_tag)).setVisibility(GONE);
        findViewById(ID_ARROW).setVisibility(GONE);
        // After this, tapping the strip no longer toggles the panel; only the outer arrow and the
        // panel's listeners remain.
        findViewById(ID_BOX_CONTENT).setOnClickListener(null);
    }

    /**
     * @param activationStatus if true the submit button gets the theme_accent_700 color, if false
     *                         it gets the theme_accent color.
     */
    private void setBasketSubmitButtonColor(boolean activationStatus) {
        Button submitButton = (Button) findViewById(ID_SUBMIT_BUTTON);
        int colorId = R.color.theme_accent;
        if (activationStatus)
            colorId = R.color.theme_accent_700;
        submitButton.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * sets the activation status of the submit button and blocks that from behaving as a clickable
     * view.
     *
     * @param activationStatus true makes the view clickable and false will prevent the user from
     *                         interacting with the button.
     */
    private void setSubmitButtonClickable(boolean activationStatus) {
        findViewById(ID_SUBMIT_BUTTON).setEnabled(activationStatus);
    }

    /**
     * sets the text on the circle view and applies the font change on the same view.
     *
     * @param itemCount the amount to be displayed in the view.
     */
    public void setBadgeCount(int itemCount) {
        TextView circle = (TextView) findViewById(ID_ITEM_COUNT);
        circle.setText(String.valueOf(itemCount));
        circle.setTypeface(MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(ir.ma7.peach2.R.string.bold_font)));
    }

    /**
     * Uses the same fixed title that getRowTitle gives the delivery row.
     */
    public void setFactorViewDeliveryPrice(Integer price) {
        setDeliveryPrice(price, "هزینه ارسال");
    }


    /**
     * Sets a listener on the panel's inner arrow; as a clickable child it takes taps on that arrow
     * away from the panel's toggle listener.
     */
    public void setOnArrowClickListener(OnClickListener onClickListener) {
        findViewById(ID_ARROW_VIEW).setOnClickListener(onClickListener);
    }

    /**
     * sets the click listener of the submit button.
     *
     * @param onClickListener the listener to attach to the submit button.
     */
    public void setOnSubmitButtonClickListener(OnClickListener onClickListener) {
        findViewById(ID_SUBMIT_BUTTON).setOnClickListener(onClickListener);
    }

    /**
     * sets the state for this view and reacts accordingly to the different inputs.
     *
     * @param state assinged ids for the different possible states the basket bar should react to.
     */
    public void setState(int state) {
        this.state = state;
        // STATE_ID_BASKET_IS_NOT_EMPTY and STATE_ID_IS_NOT_SUBMITTED leave the button's enabled
        // flag unchanged from earlier calls. A code matching no branch is stored but changes
        // nothing on screen.
        if (state == STATE_ID_BASKET_IS_EMPTY) {
            ((Button) findViewById(ID_SUBMIT_BUTTON)).setText(makeSpannableString(R.string.buy));
            setSubmitButtonClickable(true);
            setBasketSubmitButtonColor(true);
            // The empty-basket mode also hides the panel and both arrows and stops strip taps from
            // toggling.
            hideBasket();
        } else if (state == STATE_ID_BASKET_IS_NOT_EMPTY) {
            findViewById(ID_BOX_CONTENT).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_700));
            ((Button) findViewById(ID_SUBMIT_BUTTON)).setText(makeSpannableString(R.string.deliver));
            setBasketSubmitButtonColor(true);
        } else if (state == STATE_ID_STORE_IS_CLOSED) {
            ((Button) findViewById(ID_SUBMIT_BUTTON)).setText(makeSpannableString(R.string.order));
            setSubmitButtonClickable(true);
            setBasketSubmitButtonColor(true);
        } else if (state == STATE_ID_DISABLED) {
            ((Button) findViewById(ID_SUBMIT_BUTTON)).setText(makeSpannableString(R.string.order));
            // Disabled mode uses the plain accent color and blocks button taps, while keeping the
            // same label as the store-closed mode.
            setBasketSubmitButtonColor(false);
            setSubmitButtonClickable(false);
        } else if (state == STATE_ID_IS_NOT_SUBMITTED) {
            findViewById(ID_BOX_CONTENT).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_700));
            ((Button) findViewById(ID_SUBMIT_BUTTON)).setText(makeSpannableString(R.string.continue_basket_button));
        }
    }

    /**
     * Constructor used when the bar is inflated from XML.
     */
    public ChiliBasketBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Reuses the panel found by tag, clearing its children, or creates a new one. It then fills it
     * with the inner arrow and five price rows.
     */
    public void buildFactorRows() {
        LinearLayout factorView = (LinearLayout) findViewWithTag(getContext().getString(R.string.factor_tag));
        if (factorView == null) {
            factorView = new LinearLayout(getContext());
            factorView.setOrientation(VERTICAL);
            factorView.setTag(getContext().getString(R.string.factor_tag));
            factorView.setGravity(Gravity.CENTER);
            factorView.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        } else {
            factorView.removeAllViews();
        }

        // The inner arrow is recreated here and stored in the field that togglePanel updates.
        imageView = new AppCompatImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                PriceFormatter.dpToPx(getContext(), 80),
                PriceFormatter.dpToPx(getContext(), 15)
        ));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.ic_arraw_top);
        imageView.setId(ID_ARROW_VIEW);
        factorView.addView(imageView);

        // Later lookups depend on each row keeping the tag and price id that createRow assigns
        // from its row id.
        factorView.addView(createRow(ROW_ID_TOTAL_FOOT_PRICE));
        factorView.addView(createRow(ROW_ID_PACKAGING));
        factorView.addView(createRow(ROW_ID_VAT));
        factorView.addView(createRow(ROW_ID_DELIVERY_PRICE));
        factorView.addView(createRow(ROW_ID_DISCOUNT));

        addView(factorView);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Row layout: a RelativeLayout with the title on the right and the price on the left, then a 1
     * dp divider. The row tag, title tag and price id all come from the helpers below.
     */
    private LinearLayout createRow(int id) {
        LinearLayout factorPriceRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        factorPriceRow.setLayoutParams(layoutParams);

        factorPriceRow.setOrientation(VERTICAL);
        factorPriceRow.setTag(getRowTag(id));
        factorPriceRow.setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.theme_700));

        RelativeLayout layout = new RelativeLayout(getContext());
        int padding = PriceFormatter.dpToPx(getContext(), 5);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(layoutParams);


        TextView beepBottomInvoiceTitleContentTextView = new TextView(getContext());
        beepBottomInvoiceTitleContentTextView.setTextColor(
                ContextCompat.getColor(getContext(), R.color.white));
        beepBottomInvoiceTitleContentTextView.setText(getRowTitle(id));
        // The title is tagged so setDeliveryPrice and setDiscount can replace its text.
        beepBottomInvoiceTitleContentTextView.setTag(getRowTitleTag(id));
        beepBottomInvoiceTitleContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        beepBottomInvoiceTitleContentTextView.setMaxLines(1);
        beepBottomInvoiceTitleContentTextView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE; the title is right-aligned, and RIGHT_OF keeps it from
        // overlapping the price.
        params2.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params2.addRule(RelativeLayout.RIGHT_OF, getRowViewId(id));
        beepBottomInvoiceTitleContentTextView.setLayoutParams(params2);

        TextView beepBottomInvoiceContentPriceTextView = new TextView(getContext());
        beepBottomInvoiceContentPriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        beepBottomInvoiceContentPriceTextView.setTextColor(
                ContextCompat.getColor(getContext(), R.color.white));
        // This id is what setPrices, setDeliveryPrice and setDiscount use to write the amounts.
        beepBottomInvoiceContentPriceTextView.setId(getRowViewId(id));

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        beepBottomInvoiceContentPriceTextView.setLayoutParams(params1);

        layout.addView(beepBottomInvoiceTitleContentTextView);
        layout.addView(beepBottomInvoiceContentPriceTextView);

        View separator = new View(getContext());
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider));
        separator.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                PriceFormatter.dpToPx(getContext(), 1)));

        factorPriceRow.addView(layout);
        factorPriceRow.addView(separator);
        return factorPriceRow;
    }

    /**
     * Fills the panel rows. The food total always shows; packaging and VAT rows appear only for
     * positive amounts. Delivery follows setDeliveryPrice's rules, and the discount row is always
     * reset to hidden. On the first call it also collapses the panel once it has been laid out.
     */
    public void setPrices(int totalFootPrice, int packagingPrice, int vatPrice,
                          Integer deliveryPrice) {
        // A missing row view makes a lookup return null; the resulting exception is caught and
        // printed, and later rows are skipped.
        try {
            TextView totalFootPriceContentTextView = (TextView) findViewById(ID_TOTAL_FOOT_PRICE);
            totalFootPriceContentTextView.setText(
                    PriceFormatter.format(getContext(), totalFootPrice));

            LinearLayout packagingPriceLayout = (LinearLayout) findViewWithTag(TAG_PACKAGING);
            TextView packagingPriceTextView = (TextView) findViewById(ID_PACKAGING_PRICE);
            // Zero or negative amounts hide the row and reset its text to "0".
            if (packagingPrice > 0) {
                packagingPriceTextView.setText(PriceFormatter.format(
                        getContext(), packagingPrice));
                packagingPriceLayout.setVisibility(VISIBLE);
            } else {
                packagingPriceTextView.setText("0");
                packagingPriceLayout.setVisibility(GONE);
            }

            LinearLayout vatPriceLayout = (LinearLayout) findViewWithTag(TAG_VAT);
            TextView vatPriceContentTextView = (TextView) findViewById(ID_VAT_PRICE);
            if (vatPrice > 0) {
                vatPriceContentTextView.setText(PriceFormatter.format(getContext(), vatPrice));
                vatPriceLayout.setVisibility(VISIBLE);
            } else {
                vatPriceContentTextView.setText("0");
                vatPriceLayout.setVisibility(GONE);
            }

            // A null delivery price hides that row; zero or less shows the free-delivery text.
            setFactorViewDeliveryPrice(deliveryPrice);

            LinearLayout discountPriceLayout = (LinearLayout) findViewWithTag(TAG_DISCOUNT);
            TextView discountPriceContentTextView = (TextView) findViewById(ID_DISCOUNT_PRICE);
            // Hidden here every time, so setDiscount must be called after setPrices for a discount
            // to show.
            discountPriceLayout.setVisibility(GONE);
            discountPriceContentTextView.setText("0");

            // collapse the factor view once, after its height is known
            if (firstTime) {
                // The height is unknown until layout, so the collapse offset is computed in a
                // one-time global layout listener.
                LinearLayout factorView = (LinearLayout) findViewWithTag(getContext().getString(R.string.factor_tag));
                ViewTreeObserver observer = factorView.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Unregisters at once so later relayouts don't collapse the panel
                                // again.
                                if (observer.isAlive()) {
                                    observer.removeOnGlobalLayoutListener(this);
                                }
                                // Same offset as togglePanel's collapse; e.g. a 200 px panel with
                                // a 40 px arrow gets translationY 160.
                                int y = factorView.getHeight() - findViewById(ID_ARROW_VIEW).getHeight();
                                factorView.setTranslationY(y);
                                // Starts hidden and shifted down, matching expanded = false, so
                                // the first toggle slides it up from this offset.
                                factorView.setVisibility(ChiliBasketBar.GONE);
                            }
                        });
                // Set only after the listener is registered; an exception earlier in the method
                // leaves it true for the next call.
                firstTime = false;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The title is always replaced. With null the row is hidden and the old price text stays; a
     * positive value is formatted, and zero or negative shows the free-delivery string.
     */
    public void setDeliveryPrice(Integer deliveryPrice, String title) {
        ((TextView) findViewWithTag(TAG_DELIVERY_ZONE_TITLE)).setText(title);

        LinearLayout deliveryPriceLayout = (LinearLayout) findViewWithTag(TAG_DELIVERY_ZONE);
        TextView deliveryPriceTextView = (TextView) findViewById(ID_DELIVERY_PRICE);
        if (deliveryPrice == null) {
            deliveryPriceLayout.setVisibility(GONE);
        } else if (deliveryPrice > 0) {
            deliveryPriceTextView.setText(PriceFormatter.format(getContext(), deliveryPrice));
            deliveryPriceLayout.setVisibility(VISIBLE);
        } else {
            deliveryPriceTextView.setText(getContext().getString(R.string.free_delivery));
            deliveryPriceLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * An invalid title falls back to the default discount title. A positive discount shows as a
     * negated amount, e.g. 5000 is formatted as -5000; zero or less hides the row.
     */
    public void setDiscount(int discount, String title) {

        TextView discountTitle = (TextView) findViewWithTag(TAG_DISCOUNT_TITLE);
        if (MVariableValidator.isValid(title))
            discountTitle.setText(title);
        else
            discountTitle.setText(getRowTitle(ROW_ID_DISCOUNT));

        LinearLayout layout = (LinearLayout) findViewWithTag(TAG_DISCOUNT);
        TextView discountPriceTextView = (TextView) findViewById(ID_DISCOUNT_PRICE);

        if (discount > 0) {
            layout.setVisibility(VISIBLE);
            discountPriceTextView.setText(PriceFormatter.format(getContext(), -discount));
        } else {
            layout.setVisibility(GONE);
            discountPriceTextView.setText("0");
        }

    }

    /**
     * Shows the total in the strip and turns the submit button on or off depending on whether the
     * undiscounted total reaches buyMoreAmount.
     */
    public void setTotal(int buyMoreAmount, int totalWithDiscount, int total) {
        TextView totalTextView = (TextView) findViewById(ID_TOTAL_PRICE);

        // In the empty-basket mode the undiscounted total is shown; in every other mode the
        // discounted total is shown.
        int price = totalWithDiscount;
        if (state == STATE_ID_BASKET_IS_EMPTY)
            price = total;

        // The check uses total even when price holds the discounted value. With total 30000 and
        // buyMoreAmount 50000, the 50000 threshold is appended and the button is disabled.
        if (total < buyMoreAmount) {
            SpannableString spanPriceString = new SpannableString(String.format("%s (%s: %s %s)",
                    PriceFormatter.format(getContext(), price),
                    getResources().getString(R.string.bottom_basket_distance_factor_title),
                    String.valueOf(buyMoreAmount),
                    getResources().getString(R.string.currency)));
            // Shrinks everything after the formatted price to 65%, so the price stays large.
            spanPriceString.setSpan(new RelativeSizeSpan(0.65f),
                    PriceFormatter.format(getContext(), price).length(),
                    spanPriceString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            totalTextView.setText(spanPriceString);
            totalTextView.setTypeface(MTypeface.getInstance()
                    .getTypeFace(getContext(), getContext().getString(ir.ma7.peach2.R.string.bold_font)));
            setBasketSubmitButtonColor(false);
            setSubmitButtonClickable(false);
        } else {
            // At or above the threshold, only the price is shown and the button gets the darker
            // accent color and is enabled.
            totalTextView.setText(PriceFormatter.format(getContext(), price));
            totalTextView.setTypeface(MTypeface.getInstance()
                    .getTypeFace(getContext(), getContext().getString(ir.ma7.peach2.R.string.bold_font)));
            setBasketSubmitButtonColor(true);
            setSubmitButtonClickable(true);
        }
    }

    /**
     * Maps a row id to its row tag; an unknown id gives "".
     */
    private String getRowTag(int id) {
        String str = "";
        switch (id) {
            case ROW_ID_TOTAL_FOOT_PRICE:
                str = TAG_TOTAL_FOOT_PRICE;
                break;
            case ROW_ID_PACKAGING:
                str = TAG_PACKAGING;
                break;
            case ROW_ID_VAT:
                str = TAG_VAT;
                break;
            case ROW_ID_DELIVERY_PRICE:
                str = TAG_DELIVERY_ZONE;
                break;
            case ROW_ID_DISCOUNT:
                str = TAG_DISCOUNT;
                break;
        }
        return str;
    }

    private String getRowTitleTag(int id) {
        String str = "";
        switch (id) {
            case ROW_ID_TOTAL_FOOT_PRICE:
                str = TAG_TOTAL_FOOT_PRICE_TITLE;
                break;
            case ROW_ID_PACKAGING:
                str = TAG_PACKAGING_TITLE;
                break;
            case ROW_ID_VAT:
                str = TAG_VAT_TITLE;
                break;
            case ROW_ID_DELIVERY_PRICE:
                str = TAG_DELIVERY_ZONE_TITLE;
                break;
            case ROW_ID_DISCOUNT:
                str = TAG_DISCOUNT_TITLE;
                break;
        }
        return str;
    }

    /**
     * Maps a row id to its price TextView id; an unknown id gives 0.
     */
    private int getRowViewId(int id) {
        switch (id) {
            case ROW_ID_TOTAL_FOOT_PRICE:
                return ID_TOTAL_FOOT_PRICE;
            case ROW_ID_PACKAGING:
                return ID_PACKAGING_PRICE;
            case ROW_ID_VAT:
                return ID_VAT_PRICE;
            case ROW_ID_DELIVERY_PRICE:
                return ID_DELIVERY_PRICE;
            case ROW_ID_DISCOUNT:
                return ID_DISCOUNT_PRICE;
        }
        return 0;
    }

    /**
     * Fixed default titles for each row; setDiscount falls back to the discount entry when its
     * title is invalid.
     */
    private String getRowTitle(int id) {
        String str = "";
        switch (id) {
            case ROW_ID_TOTAL_FOOT_PRICE:
                str = "مجموع سفارشات";
                break;
            case ROW_ID_PACKAGING:
                str = "بسته بندی";
                break;
            case ROW_ID_VAT:
                str = "مالیات";
                break;
            case ROW_ID_DELIVERY_PRICE:
                str = "هزینه ارسال";
                break;
            case ROW_ID_DISCOUNT:
                str = "تخفیف";
                break;
        }
        return str;
    }
}
