/*
 * Fragment that only inflates its layout and hands itself to the binding as its fragment. It
 * declares no view model and does nothing on subscribe.
 */
package com.welsario.model.order;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.binding.RainbowButtonBinding;
import com.welsario.ui.base.BaseFragment;

public class PaymentItem extends BaseFragment<RainbowButtonBinding> {

    @Override
    public void initializeView(RainbowButtonBinding viewBinding) {
        viewBinding.setFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_password_alert;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
    }
}
