package com.welsario.view.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.welsario.R;
import com.welsario.model.view.ChiliAlertDialogIcon;

/**
 * The app's alert dialogs: a title (or a coloured title icon), a message and up to two buttons that call back.
 */
public class DialogUtil {

    public static class AlertDialogBuilder extends AlertDialog.Builder {

        public AlertDialogBuilder(Context context) {
            super(context);
        }

        /** The title in the icon's colour. */
        public AlertDialogBuilder setTitleIcon(ChiliAlertDialogIcon icon) {
            SpannableString title = new SpannableString(icon.getIconChar());
            title.setSpan(new ForegroundColorSpan(icon.getColor()), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setTitle(title);
            return this;
        }

        /** With actions, the dialog gets an OK button that closes it. */
        public AlertDialogBuilder setShowActions(boolean showActions) {
            if (showActions) {
                setPositiveButton(getContext().getString(R.string.ok), (dialog, which) -> dialog.dismiss());
            }
            return this;
        }

        public AlertDialog build() {
            return create();
        }
    }
}
