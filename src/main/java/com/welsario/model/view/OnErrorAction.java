/*
 * Holds what an error view offers the user: a button label and the listener it runs. When built
 * from a Context, it also holds a second listener that opens the device's wireless settings.
 */
package com.welsario.model.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.welsario.R;

public class OnErrorAction {

    private String message;

    private View.OnClickListener onClickListener;

    /**
     * Null unless the Context constructor ran; the String constructor never sets it.
     */
    private View.OnClickListener onSettingsClickListener;

    public OnErrorAction(String message, View.OnClickListener onClickListener) {
        this.message = message;
        this.onClickListener = onClickListener;
    }

    /**
     * a connection error: "Try again" retries with the listener; the error view can open the device's network settings
     */
    public OnErrorAction(Context context, View.OnClickListener onClickListener) {
        this(context.getString(R.string.try_again), onClickListener);
        // Starts the settings screen from the clicked view's own Context, so the Context given to
        // the constructor only supplies the label.
        this.onSettingsClickListener = v -> v.getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public String getMessage() {
        return message;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public View.OnClickListener getOnSettingsClickListener() {
        return onSettingsClickListener;
    }
}
