package com.welsario.view.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.welsario.R;
import com.welsario.view.util.buttonbar.ButtonConfig;

/**
 * Asks the user to confirm: the title and message of a {@link ButtonConfig}, its primary listener on the positive
 * button and its secondary listener on the negative one.
 */
public class ConfirmDialog {

    private Activity activity;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show(ButtonConfig config) {
        DialogUtil.AlertDialogBuilder builder = new DialogUtil.AlertDialogBuilder(activity);
        builder.setTitle(activity.getString(config.getLabelResId()));
        builder.setMessage(activity.getString(config.getIconResId()));
        builder.setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            if (config.getPrimaryListener() != null)
                config.getPrimaryListener().onClick(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        });
        builder.setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            if (config.getSecondaryListener() != null)
                config.getSecondaryListener().onClick(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE));
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
