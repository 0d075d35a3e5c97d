/*
 * Static helpers that set properties on views. Fonts go through MTypeface, images through Glide,
 * numbers and prices are shown in Persian digits, and there are helpers for elevation, rounded
 * corners, gaps between children and snackbar messages. Many methods are thin aliases that forward
 * to a single implementation, so changing setFont, loadImage, setNumber, setPrice or setDimension
 * changes every alias too.
 */
package com.welsario.view.util;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welsario.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ir.ma7.peach2.view.typeface.MTypeface;

/**
 * The binding adapters of the app's layouts: fonts, images, numbers and prices in Persian digits, dimensions and
 * messages.
 */
public class FontUtils {

    /**
     * Looks up the named typeface through the view's context, then applies it to the view.
     */
    public static void setFont(View view, String font) {
        MTypeface typeface = MTypeface.getInstance();
        typeface.setFont(view, typeface.getTypeFace(view.getContext(), font));
    }

    public static void applyFont(View view, String font) {
        setFont(view, font);
    }

    public static void applyIconFont(View view, String font) {
        setFont(view, font);
    }

    public static void setFontTag(View view, String font) {
        setFont(view, font);
    }

    /**
     * The font is set first, then the colour. The colour is a colour value, not a resource id.
     */
    public static void setFontAndColor(TextView view, String font, int color) {
        setFont(view, font);
        view.setTextColor(color);
    }

    public static void applyColoredText(TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }

    public static void loadImage(ImageView view, String url) {
        loadImage(view, url, null, null);
    }

    public static void loadImage(ImageView view, String url, Integer placeholder) {
        loadImage(view, url, placeholder, null);
    }

    /**
     * Placeholder and error are optional drawable resources, and each null one is skipped.
     * Glide.with(view) ties the request to the view, and the loaded image replaces whatever the
     * view was showing.
     */
    public static void loadImage(ImageView view, String url, Integer placeholder, Integer error) {
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(view).load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        if (error != null) {
            request = request.error(error);
        }
        request.into(view);
    }

    public static void loadImageWithPlaceholder(ImageView view, String url, Integer placeholder, Integer error) {
        loadImage(view, url, placeholder, error);
    }

    /** The large image, shown over the small one while it loads. */
    public static void applyImageText(ImageView view, String largeUrl, String url) {
        Glide.with(view).load(largeUrl).thumbnail(Glide.with(view).load(url)).into(view);
    }

    public static void setImage(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void setImage(ImageView view, Integer resId) {
        // A null resource id leaves the current image untouched.
        if (resId != null) {
            view.setImageResource(resId);
        }
    }

    public static void setIcon(ImageView view, Integer resId) {
        setImage(view, resId);
    }

    /**
     * String.valueOf keeps the minus sign of a negative number; only the digits are converted.
     */
    public static void setNumber(TextView view, int number) {
        view.setText(NumberLocalizer.toPersianDigits(String.valueOf(number)));
    }

    public static void setCount(TextView view, int count) {
        setNumber(view, count);
    }

    public static void setVoteCount(TextView view, int voteCount) {
        setNumber(view, voteCount);
    }

    public static void setRate(TextView view, int rate) {
        setNumber(view, rate);
    }

    public static void setPrice(TextView view, int price) {
        // Groups thousands with commas under Locale.US before the digits are converted. For
        // example, 1250000 becomes 1,250,000 in Persian digits, followed by a space and the
        // currency string.
        view.setText(NumberLocalizer.toPersianDigits(String.format(Locale.US, "%,d", price)) + " "
                + view.getResources().getString(R.string.currency));
    }

    /** The price before the discount, struck through. */
    public static void setLastPrice(TextView view, int lastPrice) {
        setPrice(view, lastPrice);
        // ORs the strike flag into the existing paint flags, so the flags already set are kept.
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void setDimension(View view, float elevation) {
        // ViewCompat applies the elevation only on platforms that support it; elsewhere the call
        // has no effect.
        ViewCompat.setElevation(view, elevation);
    }

    public static void applyDimension(View view, float elevation) {
        setDimension(view, elevation);
    }

    public static void setElevation(View view, float elevation) {
        setDimension(view, elevation);
    }

    public static void setCornerRadius(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is computed from the view's current size each time it is requested,
                // so the corners follow resizes. Clipping to it, set below, rounds the view's own
                // content as well.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** A blank gap of the given size between the children. */
    public static void setSpacing(LinearLayout layout, float spacing) {
        GradientDrawable gap = new GradientDrawable();
        // The float is truncated to whole pixels, so 8.7 gives 8. SHOW_DIVIDER_MIDDLE puts the gap
        // only between children, never before the first or after the last.
        gap.setSize((int) spacing, (int) spacing);
        layout.setDividerDrawable(gap);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public static void showMessage(View view, String message) {
        SnackbarHelper.showMessageOnView(view, message);
    }

    public static void showError(View view, String message) {
        // Shows the message for two seconds.
        SnackbarHelper.showSnackbar(view, message, (int) TimeUnit.SECONDS.toMillis(2), true);
    }
}
