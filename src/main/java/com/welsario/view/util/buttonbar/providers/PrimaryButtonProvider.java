/*
 * Builds one fixed button-bar configuration that pairs a confirm label and a back label with the
 * source's left and right listeners.
 */
package com.welsario.view.util.buttonbar.providers;

import com.welsario.R;

import com.welsario.view.util.buttonbar.ButtonConfig;
import com.welsario.view.util.buttonbar.ButtonConfigProvider;
import com.welsario.view.util.buttonbar.ButtonListenerSource;

public class PrimaryButtonProvider implements ButtonConfigProvider {

    private ButtonConfig config;

    public PrimaryButtonProvider(ButtonListenerSource source) {

        // Both listeners are fetched once at construction, and getConfig returns this instance on
        // every call.
        this.config = new ButtonConfig(R.string.btn_confirm
                , R.string.btn_back, source.getLeftListener(), source.getRightListener());
    }

    @Override
    public ButtonConfig getConfig() {
        return config;
    }
}
