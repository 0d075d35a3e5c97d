/*
 * Binds package orders to history list rows and supplies the text the row layout shows. onBindView
 * gives each row binding both its order and this adapter, so the layout can reach getStatusText
 * and formatPaidDateTime. It also tints the row icon with the order's color at reduced opacity.
 * The text is assembled from fixed labels, PackageTextBuilder and PriceFormatter, with icon-font
 * glyphs as separators.
 */
package com.welsario.view.vip;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.welsario.binding.PackageOrderBinding;
import com.welsario.model.view.PackageOrder;
import com.welsario.view.util.CustomTypefaceSpan;
import com.welsario.view.util.PackageTextBuilder;
import com.welsario.view.util.PriceFormatter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class PackageOrderAdapter extends MRecyclerViewAdapter<PackageOrder, PackageOrderBinding> {

    public PackageOrderAdapter(Context context, List<PackageOrder> data) {
        super(context, data);
    }

    @Override
    public void onBindView(PackageOrderBinding binder, int position) {
        // The binding holds this adapter, so the adapter's public formatting methods are reachable
        // from the item layout.
        binder.setPackageOrderState(this);
        PackageOrder data = getItem(position);
        binder.setPackageOrder(data);
        try {
            // An alpha of 70 out of 255 leaves about 27% opacity, so "#FF0000" becomes 0x46FF0000.
            // A null or unparsable color throws and is caught, which leaves the icon background
            // unchanged, possibly showing a value from a recycled row.
            int iconBackground = ColorUtils.setAlphaComponent(Color.parseColor(data.getColor()), 70);
            binder.iconImage.setBackgroundColor(iconBackground);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }


    /**
     * Picks a label for status codes 0, 1 and 3, with code 3 split by whether an admin deactivated
     * the order. Any other code gives an empty label, but the result still carries the separator
     * and the package terms from PackageTextBuilder.
     */
    public String getStatusText(PackageOrder data) {
        String status = "";
        switch (data.getStatus()) {
            case 0:
                status = "رزرو شده";
                break;
            case 1:
                status = "فعال";
                break;
            case 3:
                if (data.isDeactivateByAdmin()) status = "غیرفعال";
                else
                    status = "تمام شده";
                break;
        }

        return (status + " | " + "شرایط بسته: " + PackageTextBuilder.formatDurationWithUseCount(getContext(), data));
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.list_item_history_vip_pack;
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    public CharSequence formatPaidDateTime(PackageOrder packageOrder) {
        // Each segment is prefixed with U+202B (right-to-left embedding) so that date, time and
        // price each lay out right to left, separated by icon glyphs. TextUtils.concat keeps the
        // icon spans intact.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(
                TextUtils.concat(
                        "\u202b",
                        packageOrder.getPaidAtDate(),
                        createIconSpan(),
                        "\u202b",
                        packageOrder.getPaidAtTime(),
                        createIconSpan(),
                        "\u202b",
                        PriceFormatter.format(getContext(), packageOrder.getPrice())
                        ));
        return builder;
    }

    private SpannableString createIconSpan() {
        // Builds a new span string on each call. Both spans cover the whole glyph and are
        // exclusive at both ends, so neighbouring text does not take on the icon color or font.
        SpannableString iconSpan = new SpannableString(getContext().getString(R.string.icon_order_detail));
        iconSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.order_detail_icon)), 0, iconSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        iconSpan.setSpan(new CustomTypefaceSpan(getContext(), MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(R.string.icon_font))), 0, iconSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return iconSpan;
    }
}
