/*
 * Builds the styled texts shown for VIP package items: duration, remaining usage and a multi-line
 * description. Static helpers need only a context and an item. The instance methods use the stored
 * context, and buildFullDescription assembles a use-count line followed by optional order, general
 * and delivery discount lines. Each line opens with a directional mark and an icon character that
 * applyIconStyle renders in the icon font and primary color. Colored ranges sit at fixed character
 * offsets, so the resource strings must keep the layout those offsets expect.
 */
package com.welsario.view.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.welsario.R;
import com.welsario.model.view.Package;

import ir.ma7.peach2.view.typeface.MTypeface;

public class PackageTextBuilder {

    private Context context;

    public PackageTextBuilder(Context context) {
        this.context = context;
    }

    /**
     * Colors and bolds the duration at a fixed offset of 5, so the description resource must place
     * its %s there. For example, a duration of 3 gives a 5-character duration text and a span over
     * indices 5 to 10. The unit word depends only on whether the unit code equals "m".
     */
    public static SpannableString buildDurationSpan(Context context, Package item) {
        String durationUnitText = item.getDurationUnit().equals("m") ? "ماه" : "روز";
        String durationText = String.format("%s %s", String.valueOf(item.getDuration()), durationUnitText);
        String rawTextToFormat = context.getString(R.string.vip_package_item_description);
        String rawText = String.format(rawTextToFormat, durationText);
        SpannableString span = new SpannableString(rawText);
        int marginLeft = 5;
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorOrange)), marginLeft, marginLeft + durationText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new CustomTypefaceSpan(context, MTypeface.getInstance().getTypeFace(context, context.getString(ir.ma7.peach2.R.string.bold_font))), marginLeft, marginLeft + durationText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static String formatDuration(Context context, Package item) {
        String durationUnitText = item.getDurationUnit().equals("m") ? "ماه" : "روز";
        return String.format("%s %s", String.valueOf(item.getDuration()), durationUnitText);
    }

    /**
     * Joins the duration and the use-count text with " | ", e.g. a use count of 10 puts "10" after
     * the separator, ahead of the order word.
     */
    public static CharSequence formatDurationWithUseCount(Context context, Package item) {
        String durationText = formatDuration(context, item);
        String rawString = String.format("%s سفارش", String.valueOf(item.getUseCount()));
        return durationText + " | " + rawString;
    }

    /**
     * A percent with a cap gives the detailed text with the cap price, a percent alone gives the
     * percent text, and a cap alone gives the price text. Neither gives an empty string, so
     * buildFullDescription adds no line.
     */
    private CharSequence buildDiscountText(Package item) {
        String postFix = "";
        if (item.getCampaign().getDiscountPercent() > 0) {
            if (item.getCampaign().getMaxDiscount() > 0)
                postFix = String.format(context.getString(R.string.vip_package_item_description_discount_detailed), PriceFormatter.format(context, item.getCampaign().getMaxDiscount()));
            else
                postFix = String.format(context.getString(R.string.vip_package_item_description_discount_percent), String.valueOf(item.getCampaign().getDiscountPercent()));
        } else if (item.getCampaign().getMaxDiscount() > 0)
            postFix = String.format(context.getString(R.string.vip_package_item_description_discount_price), PriceFormatter.format(context, item.getCampaign().getMaxDiscount()));
        else
            return "";

        // The opening mark, icon character and closing mark come before the text, so the icon
        // lands at index 1 for applyIconStyle.
        String fullText = "\u202bL \u202c" + postFix;
        SpannableString coloredText = new SpannableString(fullText);
        applyIconStyle(coloredText);
        String newLine = "\n";

        // The newline goes first, so each optional line follows the previous one.
        return TextUtils.concat(newLine, coloredText);
    }

    /**
     * Same selection as buildDiscountText, using the delivery percent and delivery cap.
     */
    private CharSequence buildDeliveryDiscountText(Package item) {
        String postFix = "";
        if (item.getCampaign().getDiscountDeliveryPercent() > 0) {
            if (item.getCampaign().getMaxDiscountDelivery() > 0)
                postFix = String.format(context.getString(R.string.vip_package_item_description_delivery_discount_detailed), PriceFormatter.format(context, item.getCampaign().getMaxDiscountDelivery()));
            else
                postFix = String.format(context.getString(R.string.vip_package_item_description_delivery_discount_percent), String.valueOf(item.getCampaign().getDiscountDeliveryPercent()));
        } else if (item.getCampaign().getMaxDiscountDelivery() > 0)
            postFix = String.format(context.getString(R.string.vip_package_item_description_delivery_discount_price), PriceFormatter.format(context, item.getCampaign().getMaxDiscountDelivery()));
        else
            return "";

        String fullText = "\u202bL \u202c" + postFix;
        SpannableString coloredText = new SpannableString(fullText);
        applyIconStyle(coloredText);
        String newLine = "\n";

        return TextUtils.concat(newLine, coloredText);
    }

    /**
     * Days and orders are converted to Persian digits, and the whole text takes the given color.
     */
    public static CharSequence buildRemainingText(Context context, Package.Remaining remaining, int color) {
        String remainingText = String.format(context.getString(R.string.vip_package_item_remaining_usage),
                NumberLocalizer.toPersianDigits(String.valueOf(remaining.getDays())), "روز", NumberLocalizer.toPersianDigits(String.valueOf(remaining.getOrders())));
        SpannableString remainingSpan = new SpannableString(remainingText);
        remainingSpan.setSpan(new ForegroundColorSpan(color), 0, remainingSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return remainingSpan;
    }

    private CharSequence buildOrderDiscountText(Package item) {
        String additionalText = "";
        if (item.getCampaign().getDiscountOrderPercent() > 0) {
            if (item.getCampaign().getMaxDiscountOrder() > 0) {
                // Integer arithmetic divides first: a cap of 5000 at 20 percent gives 5000 / 20 *
                // 100 = 25000, while 5000 at 30 percent gives 166 * 100 = 16600. A percent of 0
                // never reaches this line.
                int maxOrderAmount = item.getCampaign().getMaxDiscountOrder() / item.getCampaign().getDiscountOrderPercent() * 100;
                additionalText = String.format(context.getString(R.string.vip_package_item_order_discount_detailed),
                        String.valueOf(item.getCampaign().getDiscountOrderPercent()), PriceFormatter.format(context, maxOrderAmount));
            } else {
                additionalText = String.format(context.getString(R.string.vip_package_item_order_discount_percent), String.valueOf(item.getCampaign().getDiscountOrderPercent()));
            }
        } else if (item.getCampaign().getMaxDiscountOrder() > 0) {
            additionalText = String.format(context.getString(R.string.vip_package_item_description_order_discount_price), PriceFormatter.format(context, item.getCampaign().getMaxDiscountOrder()));
        } else {
            return "";
        }

        String fullText = "\u202bL \u202c" + additionalText;
        SpannableString coloredText = new SpannableString(fullText);
        applyIconStyle(coloredText);
        String newLine = "\n";
        return TextUtils.concat(newLine, coloredText);
    }

    /**
     * Only the use count is colored, using the item's own color string; Color.parseColor throws on
     * a malformed value.
     */
    private SpannableString buildUseCountText(Package item) {
        String iconTextPrefix = "\u202bL ";

        String title = context.getString(R.string.vip_package_item_title);
        String useCountText = String.format(context.getString(R.string.vip_package_item_use_count), String.valueOf(item.getUseCount()));

        String durationUnitText = item.getDurationUnit().equals("m") ? "ماه" : "روز";
        String durationText = String.format(context.getString(R.string.vip_package_item_description_duration), String.valueOf(item.getDuration()), durationUnitText);
        int rtlStringMarginLeft = 3;
        // The prefix is 3 characters and one space follows the title, so the use count starts at 3
        // + 1 + the title length; a 10-character title puts it at 14.
        int marginLeft = rtlStringMarginLeft + 1 + title.length();
        String rawText = iconTextPrefix + title + " " + useCountText + " " + durationText;
        SpannableString span = new SpannableString(rawText);
        applyIconStyle(span);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(item.getColor())), marginLeft, marginLeft + useCountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Puts a fixed label in front of the remaining text and keeps that text's coloring.
     */
    public static CharSequence buildRemainingSummary(Context context, Package.Remaining remaining, int color) {
        String rawText = "باقیمانده: ";
        return TextUtils.concat(rawText, buildRemainingText(context, remaining, color));
    }


    /**
     * The use-count line comes first, then the order, general and delivery discount lines; empty
     * discount parts add nothing.
     */
    public CharSequence buildFullDescription(Package item) {
        return TextUtils.concat(
                buildUseCountText(item),
                buildOrderDiscountText(item),
                buildDiscountText(item),
                buildDeliveryDiscountText(item)
        );
    }

    // The character at index 1 ("L") is drawn as a glyph of the icon font
    private SpannableString applyIconStyle(SpannableString span) {
        // Both spans cover only [1, 2), so every prefix must keep exactly one character before the
        // icon.
        span.setSpan(new CustomTypefaceSpan(context, MTypeface.getInstance().getTypeFace(context, context.getString(ir.ma7.peach2.R.string.icon_font))), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

}
