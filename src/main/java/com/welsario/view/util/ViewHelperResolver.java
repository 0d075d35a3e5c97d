package com.welsario.view.util;

import android.support.v4.app.FragmentActivity;

import com.welsario.view.util.buttonbar.ButtonConfigFactory;
import com.welsario.view.util.buttonbar.ButtonConfigProvider;

/**
 * Gives a screen its button bar: the buttons its kind of screen has ({@link ButtonConfigFactory}) shown in the
 * activity.
 */
public class ViewHelperResolver {

    private FragmentActivity activity;

    public ViewHelperResolver(FragmentActivity activity) {
        this.activity = activity;
    }

    public <T> ButtonConfigProvider resolve(T screen, FragmentActivity activity) {
        return new ButtonConfigFactory().createProvider(screen, activity);
    }

    public void apply(ButtonConfigProvider provider) {
        new ButtonBar(activity).setButtons(provider.getConfig());
    }
}
