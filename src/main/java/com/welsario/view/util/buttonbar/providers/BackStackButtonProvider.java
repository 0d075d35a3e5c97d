/*
 * Builds a back-button configuration whose click hides the keyboard and pops the fragment back
 * stack of the activity's home body container. The listener factory is static, so it can be called
 * without creating a provider.
 */
package com.welsario.view.util.buttonbar.providers;

import com.welsario.R;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.welsario.view.util.buttonbar.ButtonConfig;
import com.welsario.view.util.buttonbar.ButtonConfigProvider;

import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;

public class BackStackButtonProvider implements ButtonConfigProvider {

    private ButtonConfig config;

    public BackStackButtonProvider(FragmentActivity activity) {
        this.config = new ButtonConfig(0, R.string.btn_back, null,
                createBackClickListener(activity));

    }

    public static View.OnClickListener createBackClickListener(final FragmentActivity activity) {

        // Each click builds a new transaction object over the home body container. The soft input
        // is hidden through the clicked view before the pop.
        return v -> {
            MViewHelper.hideSoftInput(v);
            new MFragmentTransactionImpl(R.id.home_body, activity.getSupportFragmentManager())
                    .popFromBackStack();
        };

    }

    @Override
    public ButtonConfig getConfig() {
        return config;
    }
}
