package com.welsario.view.vip;

import com.welsario.R;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.welsario.binding.VipAfterPaymentBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.model.view.PackageOrder;
import com.welsario.view.util.PackageTextBuilder;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.user.vip.VipAfterPaymentViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(VipAfterPaymentViewModel.class)
public class VipAfterPaymentFragment extends BaseFragment<VipAfterPaymentBinding> {
    private VipAfterPaymentViewModel viewModel;

    @Override
    public void initialize(Bundle bundle) {

    }

    private void trackScreen() {
        viewModel.getOrder().observe(this, response -> {
            if (response.getResult() != null) {
                bindOrder(response.getResult());
            }
        });
    }

    private void configureActivity() {
        ((VipAfterPaymentBinding) getViewBinding()).subtitleView.setVisibility(View.GONE);
        ((VipAfterPaymentBinding) getViewBinding()).cardView.setVisibility(View.GONE);
        if (viewModel.paid) {
            ((VipAfterPaymentBinding) getViewBinding()).codeView.setText(getString(R.string.vip_pack_payment_successful));
            ((VipAfterPaymentBinding) getViewBinding()).codeView.setTextColor(ContextCompat.getColor(getContext(), R.color.vip_paid));
        } else {
            ((VipAfterPaymentBinding) getViewBinding()).codeView.setText(getString(R.string.vip_pack_payment_failed));
            ((VipAfterPaymentBinding) getViewBinding()).codeView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_alert));
        }
    }

    @Override
    public View.OnClickListener createClickListener() {
        return v -> ((VipAfterPaymentViewModel) getViewModel()).loadOrder();
    }

    @Override
    public void initializeView(VipAfterPaymentBinding binder) {
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        this.viewModel = (VipAfterPaymentViewModel) viewModel;
        getViewBinding().setViewModel(this.viewModel);
        getViewBinding().setErrorAction(createErrorAction());
        if (getArguments() != null) {
            this.viewModel.orderId = getArguments().getString(getString(R.string.extra_hash_id), "0");
            this.viewModel.paid = getArguments().getBoolean(getString(R.string.key_is_success_payment), false);
        }
        trackScreen();
        if (!this.viewModel.orderId.equals("0")) {
            this.viewModel.loadOrder();
        } else {
            configureActivity();
        }
    }

    private void bindOrder(PackageOrder order) {
        FontUtils.loadImage(((VipAfterPaymentBinding) getViewBinding()).iconView, order.getLogo());
        if (viewModel.paid) {
            ((VipAfterPaymentBinding) getViewBinding()).codeView.setText(getString(R.string.vip_pack_payment_successful));
            ((VipAfterPaymentBinding) getViewBinding()).codeView.setTextColor(ContextCompat.getColor(getContext(), R.color.vip_paid));
            ((VipAfterPaymentBinding) getViewBinding()).subtitleView.setText(String.format(getString(R.string.vip_pack_paid_subtitle), PackageTextBuilder.formatDuration(getContext(), order)));
        } else {
            ((VipAfterPaymentBinding) getViewBinding()).codeView.setText(getString(R.string.vip_pack_payment_failed));
            ((VipAfterPaymentBinding) getViewBinding()).codeView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_alert));
            ((VipAfterPaymentBinding) getViewBinding()).subtitleView.setText(String.format(getString(R.string.vip_pack_unpaid_subtitle), PackageTextBuilder.formatDuration(getContext(), order)));
        }
        ((VipAfterPaymentBinding) getViewBinding()).dateView.setText(order.getName());
        ((VipAfterPaymentBinding) getViewBinding()).amountView.setText(order.getPaidAtTime());
        ((VipAfterPaymentBinding) getViewBinding()).titleView.setText(order.getPaidAtDate());
        ((VipAfterPaymentBinding) getViewBinding()).priceView.setText(order.getOrderPackageId());

        ((VipAfterPaymentBinding) getViewBinding()).actionButton.setOnClickListener(v -> display(new VipPackageFragment(), true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_pack_after_pay;
    }

}
