/*
 * Builds one fixed button-bar configuration labelled with the back string, using only the source's
 * right listener.
 */
package com.welsario.view.util.buttonbar.providers;

import com.welsario.R;

import com.welsario.view.util.buttonbar.ButtonConfig;
import com.welsario.view.util.buttonbar.ButtonConfigProvider;
import com.welsario.view.util.buttonbar.ButtonListenerSource;

public class BackButtonProvider implements ButtonConfigProvider {
    private ButtonConfig config;

    public BackButtonProvider(ButtonListenerSource source) {

        // Zero and null fill the slots that other providers fill with a string resource and a left
        // listener.
        this.config = new ButtonConfig(0, R.string.btn_back, null, source.getRightListener());
    }

    @Override
    public ButtonConfig getConfig() {
        return config;
    }
}
