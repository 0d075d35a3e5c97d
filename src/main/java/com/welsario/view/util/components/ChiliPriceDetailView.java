/*
 * Shows an order's price breakdown as a vertical list of DigitEntryLayoutBinding rows built from a
 * UserOrderDetail. setOrderDetail is the entry point: it sets packageSize, sums the item prices
 * into orderCount, then buildPriceAttributes fills priceAttributes in a fixed order and
 * setupLayout renders one row per entry. Row styling depends only on position: rows 0 to 4 are
 * fixed amounts, the next packageSize rows are discounts, and the single row after them is the
 * bold paid total. For that reason packageSize must match the number of discount rows added.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welsario.binding.DigitEntryLayoutBinding;
import com.welsario.model.view.PriceAttribute;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.view.util.PriceFormatter;
import com.welsario.viewmodel.user.OrderDetailViewModel;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.typeface.MTypeface;

import java.util.ArrayList;
import java.util.List;

public class ChiliPriceDetailView extends LinearLayout {
    private UserOrderDetail orderDetail;
    /**
     * Holds the row being built. createItemView assigns it first and the style helpers then change
     * it, so those helpers only make sense inside that call.
     */
    private DigitEntryLayoutBinding itemBinding;

    /**
     * Stays -1 until setOrderDetail stores the summed item prices, which become the first row's
     * amount.
     */
    private int orderCount = -1;
    private List<PriceAttribute> priceAttributes = new ArrayList<>();
    /**
     * Number of discount rows between the total at position 4 and the paid row.
     */
    private int packageSize = 0;

    public ChiliPriceDetailView(Context context) {
        super(context);
        setupLayout();
    }

    public ChiliPriceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View createItemView(PriceAttribute priceAttribute, int position) {
        itemBinding = DigitEntryLayoutBinding.inflate((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        itemBinding.setLabel(formatItemPrice(position, priceAttribute.getPrice()));
        // The subtitle is the title with the description in parentheses when a valid description
        // exists; otherwise it is the title alone.
        itemBinding.setSubtitle(MVariableValidator.isValid(priceAttribute.getDescription()) ? describePrice(priceAttribute) : priceAttribute.getTitle());
        itemBinding.setShowHint(isEmphasized(position));
        setItemFont(position);
        setItemTextColor(position);

        // Only zero-priced rows are checked for hiding.
        if (priceAttribute.getPrice() == 0) {
            setItemVisibility(position);
        }

        return itemBinding.getRoot();
    }

    private String describePrice(PriceAttribute priceAttribute) {
        return String.format("%s (%s)", priceAttribute.getTitle(), priceAttribute.getDescription());
    }

    /**
     * Rows 0 and 4 and the paid row show their hint.
     */
    private boolean isEmphasized(int position) {

        return position == 0 || position == 4 || isBoldRow(position);

    }

    /**
     * Hides zero-priced rows at positions 1 and 2 and in the discount range. A zero delivery row
     * at 3 stays and shows the free label, and zero rows at 0, 4 and the paid position stay
     * visible.
     */
    private void setItemVisibility(int position) {

        if (isPackageRow(position) || position == 2 || position == 1) {
            itemBinding.container.setVisibility(GONE);
        }
    }

    private void setItemFont(int position) {
        if (isBoldRow(position)) {
            itemBinding.titleView.setTypeface(MTypeface.getInstance()
                    .getTypeFace(getContext(), getContext().getString(R.string.bold_font)));
            itemBinding.hintView.setTypeface(MTypeface.getInstance()
                    .getTypeFace(getContext(), getContext().getString(R.string.bold_font)));
        } else {
            itemBinding.titleView.setTypeface(MTypeface.getInstance()
                    .getTypeFace(getContext(), getContext().getString(R.string.normal_font)));
            itemBinding.hintView.setTypeface(MTypeface.getInstance()
                    .getTypeFace(getContext(), getContext().getString(R.string.normal_font)));
        }
    }

    private void setItemTextColor(int position) {
        if (isPackageRow(position)) {
            int colorId = ContextCompat.getColor(getContext(), R.color.price_package_row);
            itemBinding.hintView.setTextColor(colorId);
            itemBinding.titleView.setTextColor(colorId);
        }
    }

    private void setupLayout() {
        setOrientation(VERTICAL);
        renderItems();
    }

    /**
     * Discount rows are shown negated, so a 5000 discount is formatted from -5000. At position 3,
     * a price of 0 becomes the free label.
     */
    private String formatItemPrice(int position, int price) {
        if (position == 3) {
            if (price == 0) {
                return getContext().getString(R.string.price_free);
            }
        }

        if (isPackageRow(position)) {
            return PriceFormatter.formatPrice(getContext(), -1 * price);
        }

        return PriceFormatter.formatPrice(getContext(), price);
    }

    /**
     * With an empty or invalid list it returns before removeAllViews, so any earlier rows stay on
     * screen.
     */
    private void renderItems() {
        if (!MVariableValidator.isValid(priceAttributes)) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < priceAttributes.size(); i++) {
            View childView = createItemView(priceAttributes.get(i), i);
            addView(childView);
        }
    }

    /**
     * For packageSize 2, positions 5 and 6 are discount rows.
     */
    private boolean isPackageRow(int position) {

        return position > 4 && position <= packageSize + 4;

    }

    /**
     * True only at position 5 + packageSize, for example 7 when packageSize is 2; that is the paid
     * row.
     */
    private boolean isBoldRow(int position) {
        return position > 4 + packageSize && position <= 4 + packageSize + 1;
    }

    /**
     * Does nothing when amounts are null. Otherwise adds the item sum, pack, tax, carry and total,
     * then either one row per package discount, a campaign row carrying its code, or a zero
     * discount row, and finally the paid amount.
     */
    private void buildPriceAttributes() {
        if (orderDetail.getAmount() == null) {
            return;
        }
        priceAttributes.clear();

        priceAttributes.add(new PriceAttribute("مجموع سفارشات", orderCount));
        priceAttributes.add(new PriceAttribute("بسته بندی", orderDetail.getAmount().getPack()));
        priceAttributes.add(new PriceAttribute("مالیات", orderDetail.getAmount().getTax()));
        priceAttributes.add(new PriceAttribute("هزینه ارسال", orderDetail.getAmount().getCarry()));
        priceAttributes.add(new PriceAttribute("قیمت کل", orderDetail.getAmount().getTotal()));
        if (MVariableValidator.isValid(orderDetail.getPackageData()) && orderDetail.getPackageData().size() > 0) {
            addPackageAttributes();

        } else if (orderDetail.getCampaign() != null) {
            // Paid is the total minus the campaign amount, floored at 0 by subtractClamped.
            priceAttributes.add(new PriceAttribute("کد تخفیف", orderDetail.getCampaign().getAmount(), orderDetail.getCampaign().getCode()));
            priceAttributes.add(new PriceAttribute("پرداخت شده",
                    subtractClamped(orderDetail.getAmount().getTotal(), orderDetail.getCampaign().getAmount())));
        } else {
            // This zero row falls in the discount range, so setItemVisibility hides it.
            priceAttributes.add(new PriceAttribute("کد تخفیف", 0));
            priceAttributes.add(new PriceAttribute("پرداخت شده", orderDetail.getAmount().getTotal()));
        }
        // Re-renders right away so the rows match the new list.
        setupLayout();
    }

    /**
     * Adds one row per package entry and subtracts their sum from the total. For a total of 80000
     * and discounts of 10000 and 5000, paid is 65000.
     */
    private void addPackageAttributes() {
        int offPrice = 0;
        for (UserOrderDetail.PackageData packageData : orderDetail.getPackageData()) {
            priceAttributes.add(new PriceAttribute(getDiscountLabel(packageData.getType()), packageData.getPrice(), ""));
            offPrice += packageData.getPrice();
        }
        priceAttributes.add(new PriceAttribute("پرداخت شده", subtractClamped(orderDetail.getAmount().getTotal(), offPrice)));
    }

    /**
     * Unknown types keep only the prefix. A null type throws, because a switch on a null String
     * throws NullPointerException.
     */
    private String getDiscountLabel(String type) {
        String label;
        String pre = "تخفیف ";
        switch (type) {
            case "BASKET":
                label = "سبد خرید VIP";
                break;
            case "DELIVERY":
                label = "ارسال VIP";
                break;
            case "BASKET_FOOD":
                label = "سفارش VIP";
                break;
            default:
                label = "";
        }
        return pre + label;
    }

    /**
     * Floors the difference at 0, so 30000 - 40000 gives 0.
     */
    private int subtractClamped(int minuend, int subtrahend) {
        int result = minuend - subtrahend;
        return result < 0 ? 0 : result;
    }

    /**
     * Follows the same branch order as buildPriceAttributes: one row per package entry, otherwise
     * exactly one discount row whether or not a campaign exists.
     */
    private void updatePackageSize() {
        if (MVariableValidator.isValid(orderDetail.getPackageData()) && orderDetail.getPackageData().size() > 0) {
            packageSize = orderDetail.getPackageData().size();
        } else if (orderDetail.getCampaign() != null) {
            packageSize = 1;
        } else {
            packageSize = 1;
        }
    }

    /**
     * A null detail is ignored. packageSize and orderCount are set before buildPriceAttributes
     * because the rows it renders read both.
     */
    public void setOrderDetail(UserOrderDetail orderDetail) {
        if (orderDetail == null)
            return;
        this.orderDetail = orderDetail;
        updatePackageSize();
        this.orderCount = OrderDetailViewModel.sumItemPrices(this.orderDetail.getFoodItemList());
        buildPriceAttributes();
    }
}
