/*
 * Runs the wallet screen, where the user tops up their balance either by an amount paid through a
 * chosen bank gateway or by redeeming a code. subscribeViewModel registers LiveData observers and
 * starts the gateway and current-user loads. Results come back through those observers to fill the
 * gateway grid, show the balance, open the payment page, or report a code result and log it to
 * analytics. gatewayId is shared state: setGateways defaults it, gateway taps overwrite it, and
 * the amount check and request read it. initialize creates the adapter that setGateways fills and
 * initializeView attaches, so it has to run before both.
 */
package com.welsario.model.order;

import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import com.welsario.R;
import com.welsario.binding.WalletBinding;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.data.util.EventTracker;
import com.welsario.model.request.body.BIncreaseByAmount;
import com.welsario.model.request.body.BIncreaseByCode;
import com.welsario.model.view.BankGateway;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.RtlGridLayoutManager;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.adapter.BankGatewayAdapter;
import com.welsario.viewmodel.user.WalletViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import common.util.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

@DeclareViewModel(WalletViewModel.class)
public class WalletFragment extends BaseFragment<WalletBinding> {

    /**
     * Stays null until a non-empty gateway list arrives or the user taps a gateway.
     */
    private String gatewayId;
    private BankGatewayAdapter gatewayAdapter;


    /**
     * The adapter invokes this on each gateway tap, replacing the default that setGateways picked.
     */
    private ResultCallback<BankGateway> gatewaySelectedListener = gateway -> gatewayId = gateway.getId();

    /**
     * Checks in a fixed order: a non-empty amount, then a selected gateway, then the numeric
     * range. The first failure shows its message and returns false, so at most one snackbar
     * appears per submit.
     */
    private boolean trackScreen() {
        if (!MVariableValidator.isValid(String.valueOf(getViewBinding().amountInput.getText()))) {
            SnackbarHelper.showStringResource(getActivity(), R.string.msg_require_amount);
            return false;
        } else if (!MVariableValidator.isValid(gatewayId)) {
            SnackbarHelper.showStringResource(getActivity(), R.string.msg_require_bank);
            return false;
        }
        return isValidAmount(String.valueOf(getViewBinding().amountInput.getText()));
    }

    /**
     * Any non-empty text passes; the code itself is not checked here.
     */
    private boolean configureActivity() {
        if (!MVariableValidator.isValid(String.valueOf(getViewBinding().codeInput.getText()))) {
            SnackbarHelper.showStringResource(getActivity(), R.string.msg_enter_code);
            return false;
        }
        return true;
    }

    @Override
    public int getPosition() {
        return R.string.screen_wallet;
    }

    private void applyActivityOption() {
        ((WalletViewModel) getViewModel()).getUserLiveData().observe(this, response -> {
            if (response.getResult() != null && response.getResult().getUser() != null) {
                showBalance(response.getResult().getUser().getCacheBalance());
            }
        });
    }

    private void observeGateways() {
        ((WalletViewModel) getViewModel()).getGatewaysLiveData().observe(this, response -> {
            if (MVariableValidator.isValid(response.getResult())) {
                setGateways(response.getResult());
            }
        });
    }

    private void observePaymentUrl() {
        ((WalletViewModel) getViewModel()).getPaymentLiveData().observe(this, response -> {
            // A result without a non-empty URL is ignored, so nothing opens.
            if (response.getResult() != null && MVariableValidator.isValid(response.getResult().getUrl())) {
                openUrl(response.getResult().getUrl());
            }
        });
    }

    private void observeCodeResult() {
        ((WalletViewModel) getViewModel()).getIdentifiersLiveData().observe(this, response -> {
            // This branch logs a success event with the amount added; the else branch logs a
            // failure event with no price.
            if (response.getResult() != null && response.getResult() != null) {
                SnackbarHelper.showMessage(getActivity(), String.format(getString(R.string.msg_added_to_your_wallet),
                        PriceFormatter.format(getContext(), response.getResult().getPaymentAmount())));

                showBalance(response.getResult().getUserCacheBalance());
                // keep the used code for the event before the input is cleared
                String giftCode = String.valueOf(getViewBinding().codeInput.getText());
                // Clearing the field leaves it empty for the next code. It runs after giftCode is
                // captured so the event still gets the used code.
                getViewBinding().codeInput.setText("");
                AnalyticsEvent event = new AnalyticsEvent();
                event.setCategory("افزایش اعتبار کد هدیه");
                event.setLabel("موفق");
                event.setPrice(response.getResult().getPaymentAmount());
                event.setSuccess(true);
                event.setParameter(getString(R.string.count), response.getResult().getPaymentAmount());
                event.setCoupon(giftCode);
                EventTracker.trackPayment(getActivity(), event);
            } else {
                AnalyticsEvent event = new AnalyticsEvent();
                event.setCategory("افزایش اعتبار کد هدیه");
                event.setLabel("ناموفق");
                event.setSuccess(false);
                // The input is not cleared on failure, so this still reads the text that was
                // submitted.
                event.setCoupon(String.valueOf(getViewBinding().codeInput.getText()));
                EventTracker.trackPayment(getActivity(), event);
            }
        });
    }

    private void setupAmountEditor() {
        // The keyboard's Go action takes the same path as the submit button. Returning true
        // consumes that action; other actions return false and fall through.
        getViewBinding().amountInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_GO) {
                onAmountSubmit(textView);
                return true;
            }
            return false;
        });
    }

    private void setupCodeEditor() {
        getViewBinding().codeInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_GO) {
                onCodeSubmit(textView);
                return true;
            }
            return false;
        });
    }

    public void onCodeSubmit(View view) {
        // The keyboard is hidden whether or not validation passes.
        MViewHelper.hideSoftInput(view);
        if (configureActivity()) {
            BIncreaseByCode param = new BIncreaseByCode(String.valueOf(getViewBinding().codeInput.getText()));
            ((WalletViewModel) getViewModel()).increaseByCode(param);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_my_wallet);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // The adapter starts with an empty list. setGateways with an empty list only clears and
        // refreshes it and leaves gatewayId untouched.
        gatewayAdapter = new BankGatewayAdapter(getContext(), new ArrayList<>());
        gatewayAdapter.setOnSelectListener(gatewaySelectedListener);
        setGateways(new ArrayList<>());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the ADJUST_RESIZE mode that initializeView sets when the screen is left.
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        final WalletViewModel walletViewModel = (WalletViewModel) getViewModel();
        getViewBinding().setViewModel(walletViewModel);

        getViewBinding().setLoading(walletViewModel.getIsTransparentLoading());
        getViewBinding().setErrorMessage(walletViewModel.getMessage4());

        // Each observer is paired with the request that feeds it: gateways, then current user.
        // Payment URL and code results only arrive after a submit.
        observeGateways();
        walletViewModel.loadGateways();

        applyActivityOption();
        walletViewModel.loadCurrentUser();

        observePaymentUrl();
        observeCodeResult();
    }


    @Override
    public void initializeView(WalletBinding viewBinding) {
        viewBinding.setFragment(this);
        // Lays the gateways out in a two-column grid.
        viewBinding.transactionList.setLayoutManager(new RtlGridLayoutManager(getContext(), 2));
        viewBinding.transactionList.setAdapter(gatewayAdapter);
        setupAmountEditor();
        setupCodeEditor();
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void onAmountSubmit(View view) {
        MViewHelper.hideSoftInput(view);
        if (trackScreen()) {
            // The amount goes over as the raw input text, checked by trackScreen, together with
            // the selected gatewayId.
            BIncreaseByAmount param = new BIncreaseByAmount(String.valueOf(getViewBinding().amountInput.getText()),
                    true, gatewayId);
            ((WalletViewModel) getViewModel()).increaseByAmount(param);
        }
    }

    private void setGateways(List<BankGateway> gateways) {
        // On every non-empty list the first gateway becomes the selection, replacing any earlier
        // tap. For example, [A, B] sets gatewayId to A's id and highlights A.
        if (gateways.size() > 0) {
            gatewayId = gateways.get(0).getId();
            gatewayAdapter.setSelectedId(gatewayId);
        }
        // The adapter's own list is cleared and refilled in place, then notified so the grid
        // redraws.
        gatewayAdapter.getList().clear();
        gatewayAdapter.getList().addAll(gateways);
        gatewayAdapter.notifyDataSetChanged();
    }

    private void showBalance(int balance) {
        getViewBinding().balanceText.setText(PriceFormatter.format(getContext(), balance));
    }

    private void openUrl(String url) {
        Intent builder = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NO_HISTORY keeps the opened page's activity out of the back stack once the user leaves
        // it.
        builder.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(builder);
    }

    private boolean isValidAmount(String value) {
        // -1 marks a parse failure. For example, "abc" fails to parse, amount stays -1, and the
        // invalid-amount message shows. "50" parses but is below 100 and gets the bank-amount
        // message; "100" passes. A typed "-1" also lands in the invalid branch.
        int amount = -1;
        try {
            amount = Integer.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (amount == -1) {
            SnackbarHelper.showStringResource(getActivity(), R.string.msg_invalid_amount);
            return false;
        } else if (amount < 100) {
            SnackbarHelper.showStringResource(getActivity(), R.string.msg_bank_amount);
            return false;
        }
        return true;
    }

}
