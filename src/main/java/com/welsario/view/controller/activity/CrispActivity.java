/*
 * Screen that shows the fragment_crisp_support layout under a toolbar binding; it subscribes to no
 * view model and does no startup work, so its only behaviour is closing when the toolbar icon is
 * tapped.
 */
package com.welsario.view.controller.activity;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.binding.ToolbarLayoutBinding;

import ir.ma7.peach2.view.controller.MAppCompatActivity;

public class CrispActivity extends MAppCompatActivity<ToolbarLayoutBinding> {

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {

    }

    @Override
    public void initializeView(ToolbarLayoutBinding binding) {
        // finish() closes this activity and returns to the screen that launched it.
        binding.iconText.setOnClickListener(v -> finish());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crisp_support;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }


}
