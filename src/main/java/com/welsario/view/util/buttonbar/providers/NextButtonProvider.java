package com.welsario.view.util.buttonbar.providers;

import com.welsario.view.util.buttonbar.ButtonConfig;
import com.welsario.view.util.buttonbar.ButtonConfigProvider;
import com.welsario.view.util.buttonbar.ButtonListenerSource;

public class NextButtonProvider implements ButtonConfigProvider {

    private ButtonConfig config;

    public NextButtonProvider(ButtonListenerSource source) {

        this.config = new ButtonConfig(2131755341
                , 2131755374, source.getLeftListener(), source.getRightListener());
    }

    @Override
    public ButtonConfig getConfig() {
        return config;
    }
}
