/*
 * Hands back one ButtonConfig, built once in the constructor, with zero label and icon ids and
 * null listeners.
 */
package com.welsario.view.util.buttonbar.providers;

import com.welsario.view.util.buttonbar.ButtonConfig;
import com.welsario.view.util.buttonbar.ButtonConfigProvider;

public class EmptyButtonProvider implements ButtonConfigProvider {

    private ButtonConfig config;

    public EmptyButtonProvider() {
        this.config = new ButtonConfig(0, 0, null, null);
    }

    @Override
    public ButtonConfig getConfig() {
        return config;
    }

}
