/*
 * Payment screen for the pack currently held by VipPackProvider. It shows the price, an optional
 * campaign discount, an optional wallet deduction and a grid of bank gateways, then submits a
 * BPackagePayment through VipPaymentViewModel. initialize builds the gateway adapter, records the
 * pack view and prepares the callback URL; initializeView binds the views; subscribeViewModel
 * attaches the observers and then loads the balance and gateways. configureActivity turns the
 * wallet switch and balance into the useWallet, useBank and paymentMethod flags, which
 * calculatePayable, refreshPriceViews, updateBankVisibility and applyActivityOption all read. A
 * payment result opens an http URL in the browser, or otherwise routes to an in-app order deep
 * link.
 */
package com.welsario.view.vip;

import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.welsario.R;
import com.welsario.binding.VipPaymentBinding;
import com.welsario.model.request.body.BPackagePayment;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CampaignCodeResponse;
import com.welsario.model.response.PackPaymentResponse;
import com.welsario.model.util.VipPackProvider;
import com.welsario.model.view.BankGateway;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.DeepLinkHandler;
import com.welsario.view.util.PackageTextBuilder;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.RtlGridLayoutManager;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.adapter.BankGatewayAdapter;
import com.welsario.viewmodel.user.vip.VipPaymentViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@DeclareViewModel(VipPaymentViewModel.class)
public class VipPaymentFragment extends BaseFragment<VipPaymentBinding> {

    /**
     * Stored in initializeView; every later view update goes through it, so those methods must not
     * run before it is set.
     */
    private VipPaymentBinding binding;
    private VipPaymentViewModel viewModel;
    private BankGatewayAdapter bankAdapter;
    private String couponCode;
    private String authority;
    private String paymentMethod;
    /**
     * Set either by tapping a gateway or by defaulting to the first loaded gateway; it is sent
     * only when useBank is true.
     */
    private String bankGatewayId;
    /**
     * Set together with campaign in applyCampaignCode and cleared together in trackScreen;
     * validateInput rejects a campaign that has no code.
     */
    private String campaignCode;
    /**
     * Both flags stay false until configureActivity first runs, so earlier price views ignore the
     * wallet.
     */
    private boolean useBank;
    private boolean useWallet;
    private String callbackUrl;
    private CampaignCodeResponse campaign;
    private VipPackProvider packProvider;
    private io.reactivex.functions.Consumer<BankGateway> bankGatewaySelector = selectedItem -> {
        bankGatewayId = selectedItem.getId();
    };
    /**
     * Re-derives the payment flags from the switch at click time so the submitted method matches
     * what the user sees.
     */
    private View.OnClickListener payClickListener = view -> {
        configureActivity();
        submitPayment();
    };

    @Override
    public int getPosition() {
        return R.string.NAME_TAB_VIP_PACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_payment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.VIP_PAYMENT);
    }

    @Override
    public View.OnClickListener createClickListener() {
        // Retry action that reloads both the balance and the gateways through the view model.
        return view -> {
            ((VipPaymentViewModel) getViewModel()).loadBalance();
            ((VipPaymentViewModel) getViewModel()).loadGateways();
        };
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        bankAdapter = new BankGatewayAdapter(getContext(), new ArrayList<>());
        bankAdapter.setOnSelectListener(bankGatewaySelector);
        packProvider = VipPackProvider.getInstance();
        // Dereferences the selected pack, so a pack must already be selected when the fragment
        // initializes.
        trackPackSelected();
        initDeepLinkUrls();
    }

    /**
     * Drops any applied coupon and restores the input. Because it calls refreshPriceViews, binding
     * and viewModel must both be set.
     */
    public void trackScreen() {
        binding.couponInput.setText("");
        campaignCode = null;
        campaign = null;
        binding.appliedCouponText.setText("");
        binding.appliedCouponLayout.setVisibility(View.GONE);
        binding.couponInputLayout.setVisibility(View.VISIBLE);
        refreshPriceViews();
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM vm) {
        viewModel = (VipPaymentViewModel) vm;
        getViewBinding().setViewModel(viewModel);
        getViewBinding().setLoading(viewModel.getIsTransparentLoading());

        observeClose();
        observeToast();
        observeBalance();
        observeBankGateways();
        observeCampaignCode();
        observePaymentResult();
        // Runs before any data arrives; with no campaign and useWallet false, the payable amount
        // is just the pack price.
        refreshPriceViews();

        viewModel.loadBalance();
        viewModel.loadGateways();
    }

    @Override
    public void initializeView(VipPaymentBinding binding) {
        this.binding = binding;
        this.binding.setFragment(this);
        this.binding.setTextBuilder(new PackageTextBuilder(getActivity().getApplicationContext()));
        this.binding.setPack(packProvider.getSelectedPack());
        this.binding.payButton.setOnClickListener(payClickListener);

        // Color.parseColor throws IllegalArgumentException if the pack's color string cannot be
        // parsed.
        this.binding.packCard.packTitle.setTextColor(Color.parseColor(packProvider.getSelectedPack().getColor()));
        // ORs in the strike-through flag so the paint flags already on the old price are kept.
        this.binding.packCard.packOldPrice.setPaintFlags(
                binding.packCard.packOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        this.binding.packCard.packImage.setBorderWidthPx(PriceFormatter.dpToPx(getContext(), 2.0F));
        this.binding.packCard.packImage.setBorderColor(ContextCompat.getColor(getContext(), R.color.MA_CLR_BG));

        // Gateways are laid out two per row.
        this.binding.bankGatewayList.setLayoutManager(new RtlGridLayoutManager(getContext(), 2));
        this.binding.bankGatewayList.setAdapter(bankAdapter);
        this.binding.cancelButton.setOnClickListener(view -> popFromBackStack());

        setupCouponEditor();
        getViewBinding().setErrorAction(createErrorAction());
    }

    private void setupCouponEditor() {
        binding.couponInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Go action submits the coupon; returning false lets other actions use the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onCouponSubmit(v);
                return true;
            }
            return false;
        });
    }

    /**
     * The argument is the wallet balance from observeBalance. With a balance of 0 or less, the
     * switch is disabled and its section is recoloured; otherwise bank visibility is refreshed
     * from the flags.
     */
    private void showPayableAmount(int amount) {
        configureActivity();
        binding.walletBalanceText.setText(String.format(getString(R.string.WALLET_BALANCE_DIALOG),
                PriceFormatter.formatAmount(getContext(), amount)));

        if (amount > 0) {
            updateBankVisibility();
        } else {
            binding.walletSwitch.setEnabled(false);
            binding.walletSection.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.SV_OLIVE));
        }
    }

    private void updateBankVisibility() {
        // When both flags are true (the wallet does not cover the amount), the bank branch wins.
        // If neither flag is true, nothing changes.
        if (useBank) {
            binding.paymentHintText.setText(getString(R.string.BANK_PAYMENT_REQUIRE));
            binding.bankGatewayList.setVisibility(View.VISIBLE);
        } else if (useWallet) {
            binding.paymentHintText.setText(getString(R.string.BANK_PAYMENT_NOT_REQUIRE));
            binding.bankGatewayList.setVisibility(View.GONE);
        }
    }

    private void refreshPriceViews() {
        binding.packNameText.setText(packProvider.getSelectedPack().getName());
        binding.packPriceText.setText(PriceFormatter.formatPrice(getContext(),
                String.valueOf(packProvider.getSelectedPack().getPrice())));

        if (campaign != null) {
            binding.discountRow.setVisibility(View.VISIBLE);
            binding.discountTitleText.setText(String.format(getString(R.string.CAMPAIGN_APPLY),
                    campaign.getCampaignPercent() != 0 ?
                            String.valueOf(campaign.getCampaignPercent()) + "%" : ""));
            binding.discountAmountText.setText(PriceFormatter.formatPrice(getContext(),
                    String.valueOf(campaign.getDiscountAmount())));
        } else {
            binding.discountRow.setVisibility(View.GONE);
        }

        // The deduction row shows the whole cached balance, even when it exceeds what is due.
        if (viewModel.getCacheBalance2() > 0 && useWallet) {
            binding.walletDeductionRow.setVisibility(View.VISIBLE);
            binding.walletDeductionAmount.setText(PriceFormatter.formatAmount(getContext(),
                    viewModel.getCacheBalance2()));
        } else {
            binding.walletDeductionRow.setVisibility(View.GONE);
        }

        // Example: price 100000, discount 20000, balance 50000, wallet on gives 30000. A balance
        // of 90000 would go to -10000, clamp to 0 and hide the gateway list.
        int payable = calculatePayable(false);
        binding.payableAmountText.setText(PriceFormatter.formatAmount(getContext(), payable));

        // Runs after updateBankVisibility in onWalletToggled, so the gateway list's visibility
        // finally follows the payable amount.
        if (payable > 0) {
            binding.bankGatewayList.setVisibility(View.VISIBLE);
        } else {
            binding.bankGatewayList.setVisibility(View.GONE);
        }
    }

    /**
     * With offer true, the wallet deduction is skipped and the result is the discounted price
     * alone; hasEnoughWallet uses it this way. The result is clamped at 0.
     */
    private int calculatePayable(boolean offer) {
        int payedAmount = packProvider.getSelectedPack().getPrice();

        if (campaign != null) {
            payedAmount = payedAmount - campaign.getDiscountAmount();
        }
        if (!offer && useWallet) {
            payedAmount = payedAmount - viewModel.getCacheBalance2();
        }
        if (payedAmount < 0) {
            payedAmount = 0;
        }
        return payedAmount;
    }

    /**
     * Switch on with the balance covering the discounted price gives wallet only and "account".
     * Switch on without enough balance gives wallet plus bank and "bank". Switch off gives bank
     * only. Example: a price of 100000 with a balance of 99999 falls into the second case.
     */
    private void configureActivity() {
        if (binding.walletSwitch.isChecked()) {
            if (hasEnoughWallet()) {
                useWallet = true;
                useBank = false;
                paymentMethod = "account";
            } else {
                useWallet = true;
                useBank = true;
                paymentMethod = "bank";
            }
        } else {
            useWallet = false;
            useBank = true;
            paymentMethod = "bank";
        }
    }

    private BPackagePayment applyActivityOption() {
        BPackagePayment packagePayment = new BPackagePayment(
                packProvider.getSelectedPack().getId(), callbackUrl, paymentMethod.equals("account")
        );

        if (useBank) {
            packagePayment.setBankGatewayId(bankGatewayId);
        }
        if (campaign != null) {
            packagePayment.setCampaignCode(campaignCode);
        }

        return packagePayment;
    }

    private boolean hasEnoughWallet() {
        // Compares against the price after discount but before wallet deduction, so an equal
        // balance counts as enough.
        return viewModel.getCacheBalance2() >= calculatePayable(true);
    }

    private boolean validateInput() {
        /**
         *  validations :
         *  for using bank gateway Id should not be empty.
         *  a pack should be selected and an applied campaign needs its code.
         */

        if (useBank && !MVariableValidator.isValid(bankGatewayId)) {
            SnackbarHelper.showStringResource(getActivity(), R.string.please_select_bank_gateway);
            return false;
        }

        // Evaluated only after the bank check, so a missing gateway is reported before a missing
        // pack.
        if (packProvider == null || packProvider.getSelectedPack() == null) {
            SnackbarHelper.showStringResource(getActivity(), R.string.BUY_PACK_FAILED);
            return false;

        }
        if (campaign != null && !MVariableValidator.isValid(campaignCode)) {
            SnackbarHelper.showStringResource(getActivity(), R.string.BUY_PACK_FAILED);
            return false;
        }
        return true;
    }

    /**
     * UI actions.
     */
    private void initDeepLinkUrls() {
        // The flag defaults to false when absent. The chosen authority is kept, so later order
        // deep links go to the same host as the callback URL.
        if (getArguments() != null && getArguments().getBoolean(getString(R.string.FROM_HOTFIX), false)) {
            authority = getString(R.string.url_inquiry);
            callbackUrl = new Uri.Builder().
                    scheme(getString(R.string.welsario_scheme))
                    .authority(authority)
                    .build().toString();
        } else {
            authority = getString(R.string.authority_order_package);
            callbackUrl = new Uri.Builder().
                    scheme(getString(R.string.welsario_scheme))
                    .authority(authority)
                    .build().toString();
        }
    }

    /**
     * configureActivity must come first so the visibility and price updates read flags that match
     * the new switch state.
     */
    public void onWalletToggled(View view) {
        configureActivity();
        updateBankVisibility();
        refreshPriceViews();
    }

    private void submitPayment() {
        if (validateInput()) {
            BPackagePayment body = applyActivityOption();
            viewModel.pay(body);
        }
    }

    public void onCouponSubmit(View view) {
        // Empty input only shows a message; no request is made.
        if (!MVariableValidator.isValid(String.valueOf(binding.couponInput.getText()))) {
            SnackbarHelper.showMessage(getActivity(), getString(R.string.coupon_is_empty));
            return;
        }
        MViewHelper.hideSoftInput(view);
        // The button stays disabled and the spinner visible until observeCampaignCode receives a
        // response.
        binding.couponSubmitButton.setEnabled(false);
        binding.couponProgress.setVisibility(View.VISIBLE);
        binding.couponSubmitText.setVisibility(View.GONE);
        // Kept so the observer can pair the campaign response with the code that produced it.
        couponCode = String.valueOf(binding.couponInput.getText());
        viewModel.applyCampaignCode(String.valueOf(packProvider.getSelectedPack().getId()), couponCode);
    }

    /**
     * Tracking.
     */

    private void trackPackSelected() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put(getString(R.string.pack_id_key), packProvider.getSelectedPack().getId());
        dataMap.put(getString(R.string.pack_name), packProvider.getSelectedPack().getName());
        sendScreenNavigation(dataMap);
    }

    /**
     * Observers.
     */
    private void observeCampaignCode() {

        // The coupon controls are restored on every response, but a null response leaves any
        // earlier campaign in place.
        viewModel.getCampaignResult().observe(this, (CampaignCodeResponse response) -> {
            binding.couponProgress.setVisibility(View.GONE);
            binding.couponSubmitText.setVisibility(View.VISIBLE);
            binding.couponSubmitButton.setEnabled(true);
            if (response != null) applyCampaignCode(response, couponCode);
        });
    }

    private void observeBankGateways() {
        viewModel.getGateways().observe(this, (List<BankGateway> result) -> {
            if (MVariableValidator.isValid(result)) setBankGateways(result);
        });
    }

    private void observePaymentResult() {

        viewModel.getPaymentResult().observe(this, (BaseResponse<PackPaymentResponse> result) -> {
            // A URL containing "http" anywhere opens externally; any other non-null URL routes by
            // order id. A null URL does nothing.
            if (result.getResult() != null) {
                PackPaymentResponse packPaymentResult = result.getResult();
                if (packPaymentResult.getUrl() != null) {
                    if (packPaymentResult.getUrl().contains("http")) {
                        openInBrowser(packPaymentResult.getUrl());
                    } else {
                        openOrderDeepLink(packPaymentResult.getOrderPackageId());
                    }
                }
            }
        });
    }

    private void observeClose() {
        viewModel.getProcessing().observe(this, (Boolean close) -> {
            if (close) {
                popFromBackStack();
            }
        });
    }

    private void observeToast() {
        viewModel.getMessageData().observe(this, (String toast) -> {
            if (MVariableValidator.isValid(toast))
                Toast.makeText(getContext(), toast, Toast.LENGTH_LONG).show();
        });
    }

    private void observeBalance() {
        // Each balance update goes through showPayableAmount, which also re-derives the payment
        // flags.
        viewModel.getBalanceLive().observe(this, (Integer balance) -> showPayableAmount(balance));
    }

    /**
     * Utility
     */
    private void openInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NO_HISTORY keeps the opened page out of the history stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    private void setBankGateways(List<BankGateway> banks) {

        // The first gateway becomes the default selection; an empty list leaves the previous id
        // untouched.
        if (banks.size() > 0) {
            bankGatewayId = banks.get(0).getId();
            /**
             * default selected item
             */
            bankAdapter.setSelectedId(bankGatewayId);
        }
        // The adapter's own list is replaced in place, so notifyDataSetChanged is needed to redraw
        // it.
        bankAdapter.getList().clear();
        bankAdapter.getList().addAll(banks);
        bankAdapter.notifyDataSetChanged();
    }

    private void openOrderDeepLink(String orderId) {
        // The cast requires the host activity to be a MainActivity.
        DeepLinkHandler handler = new DeepLinkHandler(((MainActivity) getActivity()));
        // The same scheme and authority as the callback URL, plus the order id as a query
        // parameter.
        Uri uri = new Uri.Builder().scheme(getString(R.string.welsario_scheme))
                .authority(authority)
                .appendQueryParameter(getString(R.string.order_package_id), orderId)
                .build();
        handler.handleDeepLink(uri);
    }

    private void applyCampaignCode(CampaignCodeResponse campaignResponse, String couponCode) {
        campaignCode = couponCode;
        campaign = campaignResponse;
        binding.couponInputLayout.setVisibility(View.GONE);
        // A nonzero percent selects the percentage message; otherwise the fixed discount amount is
        // shown.
        showCampaignMessage(campaignResponse.getCampaignPercent() != 0);
        binding.appliedCouponLayout.setVisibility(View.VISIBLE);
        refreshPriceViews();
    }

    private void showCampaignMessage(boolean percent) {
        String message;
        if (percent) {
            // Both messages read from the campaign field, so applyCampaignCode must assign it
            // before calling this method.
            message = String.format("تخفیف %s درصدی اعمال شد.",
                    campaign.getCampaignPercent());
        } else {
            message = String.format("تخفیف %s اعمال شد.",
                    PriceFormatter.formatAmount(getContext(), campaign.getDiscountAmount()));
        }
        binding.appliedCouponText.setText(message);
    }
}
