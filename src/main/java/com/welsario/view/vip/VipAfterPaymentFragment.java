/*
 * Shows the outcome of a VIP package payment. subscribeViewModel copies the order id and paid flag
 * from the fragment arguments into the view model. With an order id it loads the order and fills
 * the screen from the result; with the default id "0" it only shows the success or failure
 * headline, with the subtitle and card hidden. The paid flag decides the headline text and color
 * in both paths, and once an order is bound, its action button leads to the VIP package screen.
 */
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
        // Responses without a result are ignored, so the screen keeps whatever it showed before.
        viewModel.getOrder().observe(this, response -> {
            if (response.getResult() != null) {
                bindOrder(response.getResult());
            }
        });
    }

    /**
     * Used only when there is no order to load; it hides the order details and shows the headline
     * for the paid flag.
     */
    private void configureActivity() {
        getViewBinding().subtitleView.setVisibility(View.GONE);
        getViewBinding().cardView.setVisibility(View.GONE);
        if (viewModel.paid) {
            getViewBinding().codeView.setText(getString(R.string.vip_pack_payment_successful));
            getViewBinding().codeView.setTextColor(ContextCompat.getColor(getContext(), R.color.vip_paid));
        } else {
            getViewBinding().codeView.setText(getString(R.string.vip_pack_payment_failed));
            getViewBinding().codeView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_alert));
        }
    }

    @Override
    public View.OnClickListener createClickListener() {
        // Reloads the order, which only makes sense once subscribeViewModel has set an id.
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
        // Missing arguments leave the view model's current orderId and paid values in place.
        // Present arguments that lack a key fall back to "0" and false.
        if (getArguments() != null) {
            this.viewModel.orderId = getArguments().getString(getString(R.string.extra_hash_id), "0");
            this.viewModel.paid = getArguments().getBoolean(getString(R.string.key_is_success_payment), false);
        }
        // The observer is attached before loadOrder so that its result reaches bindOrder.
        trackScreen();
        // "0" is the default read above and means there is no order to fetch.
        if (!this.viewModel.orderId.equals("0")) {
            this.viewModel.loadOrder();
        } else {
            configureActivity();
        }
    }

    /**
     * Repeats the headline choice from configureActivity and adds a subtitle built from the
     * order's duration. The subtitle and card stay visible here, since only configureActivity
     * hides them.
     */
    private void bindOrder(PackageOrder order) {
        FontUtils.loadImage(getViewBinding().iconView, order.getLogo());
        if (viewModel.paid) {
            getViewBinding().codeView.setText(getString(R.string.vip_pack_payment_successful));
            getViewBinding().codeView.setTextColor(ContextCompat.getColor(getContext(), R.color.vip_paid));
            getViewBinding().subtitleView.setText(String.format(getString(R.string.vip_pack_paid_subtitle), PackageTextBuilder.formatDuration(getContext(), order)));
        } else {
            getViewBinding().codeView.setText(getString(R.string.vip_pack_payment_failed));
            getViewBinding().codeView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_alert));
            getViewBinding().subtitleView.setText(String.format(getString(R.string.vip_pack_unpaid_subtitle), PackageTextBuilder.formatDuration(getContext(), order)));
        }
        getViewBinding().dateView.setText(order.getName());
        getViewBinding().amountView.setText(order.getPaidAtTime());
        getViewBinding().titleView.setText(order.getPaidAtDate());
        getViewBinding().priceView.setText(order.getOrderPackageId());

        // Each bind replaces the previous listener, so repeated results do not stack click
        // handlers.
        getViewBinding().actionButton.setOnClickListener(v -> display(new VipPackageFragment(), true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_pack_after_pay;
    }

}
