/*
 * Shows right-to-left snackbars that use the peach2 library's typeface and action color. The
 * activity-based methods all lead to showMessageFor, which picks an anchor view and passes it to
 * showSnackbar, where all the styling happens. Nothing is shown for a null activity, a null root
 * view, a null anchor or a message that MVariableValidator rejects. A NullPointerException in
 * either method is printed and not rethrown.
 */
package com.welsario.view.util;

import android.app.Activity;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.typeface.MTypeface;

import java.util.concurrent.TimeUnit;

public class SnackbarHelper {

    public static void showStringResource(Activity activity, int resId) {
        showMessage(activity, activity.getString(resId));
    }

    public static void showMessage(Activity activity, String msg) {
        // TimeUnit turns 2 seconds into 2000, which Snackbar takes as a custom length in
        // milliseconds.
        showMessageFor(activity, msg, (int) TimeUnit.SECONDS.toMillis(2));
    }

    public static void showMessageOnView(View view, String message) {
        SnackbarHelper.showSnackbar(view, message, (int) TimeUnit.SECONDS.toMillis(2), false);
    }

    public static void showMessageFor(Activity activity, String msg, int duration) {
        if (activity != null) {
            try {
                View rootView = MViewHelper.getRootView(activity);
                if (rootView != null) {
                    // The anchor is the view with R.id.rootView inside the activity's root. If
                    // there is none, the root itself is used.
                    View view = rootView.findViewById(R.id.rootView);
                    if (view == null) {
                        view = rootView;
                    }
                    showSnackbar(view, msg, duration, false);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public static void showSnackbar(View anchor, String message, int duration, boolean withAction) {
        try {
            if (MVariableValidator.isValid(message) && anchor != null) {

                Snackbar snackbar = Snackbar.make(anchor, message, duration);
                snackbar.setActionTextColor(ContextCompat.getColor(anchor.getContext(), R.color.snackbar_action_text));
                MTypeface.getInstance().setFont(snackbar.getView(), MTypeface.getInstance().getTypeFace(anchor.getContext()));
                // setLayoutDirection exists only from API 17, so on older versions the snackbar
                // keeps its default direction.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    snackbar.getView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }

                if (withAction) {
                    snackbar.setAction(R.string.snackbar_action_close, v -> snackbar.dismiss());
                }

                // The line-spacing and max-lines changes apply only if the text view is found. The
                // 1.4 multiplier and the limit of 10 lines let long messages wrap instead of being
                // cut.
                TextView snackbarText = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                if (snackbarText != null) {
                    snackbarText.setLineSpacing(0, 1.4f);
                    snackbarText.setMaxLines(10);
                }
                snackbar.show();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
