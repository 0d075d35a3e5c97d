package com.welsario.view.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.welsario.R;

import ir.ma7.peach2.view.MViewHelper;

import java.util.Locale;

/**
 * Prices in the app's locale and currency (Persian digits, thousands separated, then the currency), and the
 * screen measures and small view helpers the screens use.
 */
public class PriceFormatter {

    private static Context appContext;

    public static void init(Activity activity) {
        appContext = activity.getApplicationContext();
    }

    public static void refresh(Activity activity) {
        if (activity != null) {
            init(activity);
        }
    }

    /* Prices
     ******************************************************************************************/

    public static String format(Context context, int price) {
        return NumberLocalizer.toPersianDigits(String.format(Locale.US, "%,d", price)) + " "
                + context.getString(R.string.currency);
    }

    public static String format(View view, int price) {
        return format(view.getContext(), price);
    }

    /** A price for a binding or view model without a context of its own: needs {@link #init(Activity)}. */
    public static String format(int price) {
        return format(appContext, price);
    }

    public static String formatPrice(Context context, int price) {
        return format(context, price);
    }

    public static String formatPrice(Context context, String price) {
        return format(context, Integer.parseInt(price.trim()));
    }

    public static String formatPrice(View view, int price) {
        return format(view.getContext(), price);
    }

    public static String formatAmount(Context context, int amount) {
        return format(context, amount);
    }

    public static String buildPrice(View view, int price) {
        return format(view.getContext(), price);
    }

    /* Coloured text
     ******************************************************************************************/

    public static CharSequence colorText(Context context, String text, int colorRes) {
        SpannableString span = new SpannableString(NumberLocalizer.toPersianDigits(text));
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence colorize(Context context, String text, int colorRes) {
        return colorText(context, text, colorRes);
    }

    public static void tint(Context context, Drawable drawable, int colorRes) {
        if (drawable != null) {
            DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), ContextCompat.getColor(context, colorRes));
        }
    }

    /* Measures
     ******************************************************************************************/

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        if (frame.top > 0) {
            return frame.top;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The distance on screen from the top of the first view to the top of the second. */
    public static float getVerticalDistance(View from, View to) {
        int[] fromLocation = new int[2];
        int[] toLocation = new int[2];
        from.getLocationOnScreen(fromLocation);
        to.getLocationOnScreen(toLocation);
        return toLocation[1] - fromLocation[1];
    }

    /* Input
     ******************************************************************************************/

    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            MViewHelper.hideSoftInput(activity.getCurrentFocus());
        }
    }

    public static void requestFocus(EditText editText) {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void setButtonEnabled(View button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.5f);
    }
}
