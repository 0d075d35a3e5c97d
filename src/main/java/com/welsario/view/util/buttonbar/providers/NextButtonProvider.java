/*
 * Builds one fixed button-bar configuration with filter and map string resources, taking both the
 * left and right listeners from the source.
 */
package com.welsario.view.util.buttonbar.providers;

import com.welsario.R;

import com.welsario.view.util.buttonbar.ButtonConfig;
import com.welsario.view.util.buttonbar.ButtonConfigProvider;
import com.welsario.view.util.buttonbar.ButtonListenerSource;

public class NextButtonProvider implements ButtonConfigProvider {

    private ButtonConfig config;

    public NextButtonProvider(ButtonListenerSource source) {

        // The listeners are read from the source once here, so getConfig returns this same
        // configuration on every call.
        this.config = new ButtonConfig(R.string.BtnFilter
                , R.string.title_map, source.getLeftListener(), source.getRightListener());
    }

    @Override
    public ButtonConfig getConfig() {
        return config;
    }
}
