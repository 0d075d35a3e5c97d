/*
 * Runs the checkout step of an order: it shows the order total, wallet balance, bank gateways, an
 * optional VIP package and a coupon field, then sends the payment. Data arrives through
 * PaymentViewModel observers. Order items call showBalance, showBankGateways and
 * applyActivityOption, then request packages. The package answer either asks for a package check
 * or applies the order's package data, and VIP prices flow into applyVipPack. The payment flags,
 * the applied campaign and the BasketProvider singleton are shared by all price methods.
 * Submitting runs updatePaymentMode, validatePayment, buildPayment and an analytics event before
 * pay, and the payment answer opens a gateway URL or a success deep link.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welsario.R;
import com.welsario.api.request.CampaignRequester;
import com.welsario.binding.PaymentBinding;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.data.util.EventTracker;
import com.welsario.data.util.analytics.AnalyticsParams;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.vip.PackItemViewModel;
import com.welsario.model.request.body.BPayment;
import com.welsario.model.request.param.PCampaign;
import com.welsario.model.request.param.PCheckPackage;
import com.welsario.model.response.CampaignCodeResponse;
import com.welsario.model.response.OrderItemsResponse;
import com.welsario.model.response.PaymentResponse;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.util.VipPackProvider;
import com.welsario.model.view.Amount;
import com.welsario.model.view.BankGateway;
import com.welsario.model.view.VipPackPrice;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.RtlGridLayoutManager;
import com.welsario.view.util.MenuOffsetHelper;
import com.welsario.view.util.PackageTextBuilder;
import com.welsario.view.util.DeepLinkHandler;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.TapGestureListener;
import com.welsario.view.util.buttonbar.providers.BackStackButtonProvider;
import com.welsario.viewmodel.adapter.BankGatewayAdapter;
import com.welsario.viewmodel.restaurant.PaymentViewModel;

import common.util.callback.ResultCallback;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * PaymentViewModel is the type every observe method casts getViewModel() to, and the one
 * subscribeViewModel stores.
 */
@DeclareViewModel(PaymentViewModel.class)
public class PaymentFragment extends BaseFragment<PaymentBinding> {

    /**
     * Preselected as the first gateway when gateways load and replaced by the adapter's selection
     * callback; buildPayment sends it only when useBankGateway is true, and validatePayment
     * rejects a gateway payment while it is invalid.
     */
    private String bankGatewayId;

    private BankGatewayAdapter bankGatewayAdapter;

    /**
     * Assigned in initializeView; the observers, listeners and price methods all read it and need
     * that assignment to have happened.
     */
    private PaymentBinding binding;

    /**
     * The three payment fields are written only by updatePaymentMode, and at least one of
     * useBalance and useBankGateway is always true afterwards, so callers run updatePaymentMode
     * before reading them.
     */
    private boolean useBalance;
    private boolean useBankGateway;
    private String paymentType;

    private PaymentViewModel viewModel;

    /**
     * Null until observeAmount receives a result; onVipToggle, applyCampaign, configureActivity
     * and trackPaymentScreen read it directly, so they require the order items to have arrived.
     */
    private OrderItemsResponse orderItems;
    /**
     * Set together with campaignCodeResponse by applyCampaign and cleared together by
     * configureActivity; calculateTotal subtracts the response's discount whenever the response is
     * non-null.
     */
    private String campaignCode;

    private BasketProvider basketProvider;
    private CampaignCodeResponse campaignCodeResponse;

    /**
     * Used only by the offset listener to realign the logo image, restaurant name and toolbar logo
     * while the app bar moves.
     */
    private MenuOffsetHelper analyticsHelper;

    /**
     * Keeps the gateway the user tapped so buildPayment sends it in place of the preselected first
     * gateway.
     */
    private ResultCallback<BankGateway> onGatewaySelected = (data) ->
            bankGatewayId = data.getId();

    /**
     * Mode is recomputed first because validatePayment and buildPayment read the flags, and the
     * terms checkbox may have changed since they were last set.
     */
    private View.OnClickListener onSubmitClick = (view) -> {
        updatePaymentMode();
        submitPayment();
    };

    /**
     * Captured once in initializeView, before the offset listener is attached, so it stays the
     * unscaled logo container width the listener multiplies.
     */
    private int fullWidth = 0;
    private int[] imageSize = new int[2];
    /**
     * When true, the next offset callback is consumed without work and the flag is reset.
     */
    private boolean ignoreOffset = false;

    /**
     * Tracks app bar scrolling to show a collapsed view at full collapse and to widen the logo
     * container as the bar collapses.
     */
    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        // Remembers the collapsed state so the collapsed view is hidden once on leaving full
        // collapse, not on every callback.
        boolean collapsed = false;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            if (ignoreOffset) {
                ignoreOffset = false;
                return;
            }

            // The offset runs from 0 (expanded) down to minus the total scroll range, so abs is
            // the distance still left to collapse; with a range of 300 and offset -300, abs is 0.
            int fullRange = appBarLayout.getTotalScrollRange();
            int abs = fullRange + offset;
            if (abs == 0) {
                collapsed = true;
                binding.includedSummary.collapsedView.setVisibility(View.VISIBLE);
            } else if (collapsed) {
                collapsed = false;
                binding.includedSummary.collapsedView.setVisibility(View.GONE);
            }

            PriceFormatter.refresh(getActivity());

            int centeredPaddingsVertical = binding.includedSummary.toolbar.getHeight() / 2;
            int centeredPaddingsHorizontal = binding.includedSummary.toolbarLogo.getHeight() / 2;

            if (abs < binding.includedSummary.toolbar.getLayoutParams().height * 4) {

                final int[] location = new int[2];
                binding.includedError.restaurantName.getLocationOnScreen(location);

            }

            // With fullRange 300 and offset -150, abs is 150 and percentCollapsed is 100 - 50 =
            // 50.
            float percentCollapsed = (float) (100.0f - abs / (float) fullRange * 100.0f);
            float startValue = 0;
            float delta = 70f;
            if (percentCollapsed > startValue) {
                float percentage = (percentCollapsed - startValue) / delta;
                float ratio = percentage + 1;
                // Set on every callback past the start value, even when the width is not changed,
                // so each handled callback drops the one after it.
                ignoreOffset = true;
                // At 50 percent collapsed, percentage is 50 / 70 ≈ 0.714 and ratio ≈ 1.714, so the
                // container becomes about 1.714 × fullWidth; from 70 percent on, ratio reaches 2
                // and the width keeps its last value.
                if (1.0f <= ratio && ratio < 2.0f) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.includedError.logoContainer.getLayoutParams();
                    params.width = (int) (fullWidth * ratio);
                    binding.includedError.logoContainer.setLayoutParams(params);
                }
                analyticsHelper.alignViews(binding.includedError.logoImage, binding.includedError.restaurantName, binding.includedSummary.toolbarLogo);
            }
        }
    };

    /**
     * Stores the switch state in BasketProvider. Leaving VIP restores the normal summary and
     * basket bar, then reapplies the stored campaign or only refreshes price and balance. Choosing
     * VIP asks the view model to check the package for this order.
     */
    private View.OnClickListener onVipToggle = view -> {
        BasketProvider.getInstance().setUsingVipPack(isVipSelected());
        if (getViewBinding() == null || !isVipSelected()) {
            getViewBinding().summaryLayout.setVisibility(View.VISIBLE);
            BasketProvider.getInstance()
                    .updateChiliBasketBar(binding.basketBar);

            // applyCampaign already runs updatePriceBar and showBalance, so the else branch does
            // the same refresh without a discount.
            if (campaignCodeResponse != null && campaignCode != null) {
                applyCampaign(this.campaignCodeResponse, this.campaignCode);
            } else {
                updatePriceBar();

                if (orderItems.getAmount() != null) {
                    showBalance(orderItems.getAmount());
                }
            }

        } else {
            // Uses the same address-dependent parameters as the check started from observePackage.
            viewModel.checkPackage(buildCheckPackage());

        }
    };

    /**
     * Creates the gateway adapter with an empty list before any view exists, so initializeView can
     * attach it and showBankGateways can fill it in place later.
     */
    @Override
    public void initialize(Bundle savedInstanceState) {

        basketProvider = BasketProvider.getInstance();

        bankGatewayAdapter = new BankGatewayAdapter(getContext(), new ArrayList<>());
        bankGatewayAdapter.setOnSelectListener(onGatewaySelected);

        this.analyticsHelper = new MenuOffsetHelper(getActivity());
    }

    @Override
    public void setup() {
        super.setup();

        // Converts 60dp to pixels for the activity elevation on this screen.
        setActivityElevation((float) PriceFormatter.dpToPx(getContext(), 60.0F));
    }

    /**
     * A payment result with a URL opens it outside the app. With no URL but a valid order id, it
     * routes a success deep link carrying the order id, the basket total ("0" when there is no
     * basket) and a first-order flag of "1" or "0".
     */
    private void observePayment() {

        ((PaymentViewModel) getViewModel()).getPaymentLiveData().observe(this, paymentResponse -> {
            if (paymentResponse.getResult() != null) {
                PaymentResponse payment = paymentResponse.getResult();
                if (payment.getUrl() != null) {
                    openUrl(payment.getUrl());
                } else if (payment.getOrderId() != null && MVariableValidator.isValid(payment.getOrderId().getOrderId())) {
                    String price = BasketProvider.getInstance().getBasket() != null ? String.valueOf(BasketProvider.getInstance().getBasket().getTotalPrice()) : "0";
                    new DeepLinkHandler((MainActivity) getActivity()).handleDeepLink(new Uri.Builder()
                            .scheme(getString(R.string.chili))
                            .authority(getString(R.string.deep_link_payment_application_success))
                            .appendQueryParameter(getString(R.string.order_id), payment.getOrderId().getOrderId())
                            .appendQueryParameter(getString(R.string.price), price)
                            .appendQueryParameter(getString(R.string.first_order), payment.isFirstOrder() ? "1" : "0")
                            .build());
                }
            }
        });
    }

    /**
     * A true value from the failure stream leaves this screen by popping the back stack; false
     * does nothing.
     */
    private void observeFinish() {
        ((PaymentViewModel) getViewModel()).getPaymentFailedLiveData().observe(this, finish -> {
            if (finish) {

                popFromBackStack();
            }
        });
    }

    /**
     * Shows view model messages as long toasts and ignores values MVariableValidator rejects.
     */
    private void observeMessage() {

        ((PaymentViewModel) getViewModel()).getMessageLiveData().observe(this, message -> {
            if (MVariableValidator.isValid(message))
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Fills the basket bar from the basket and routes its submit button to onSubmitClick.
     */
    private void setupBasketBar() {
        BasketProvider.getInstance()
                .updateChiliBasketBar(binding.basketBar);

        binding.basketBar.setState(6000005);
        binding.basketBar.setOnSubmitButtonClickListener(onSubmitClick);
    }

    /**
     * Nothing is tracked or sent unless validation passes. Analytics fields fall back to empty
     * strings when there is no basket or campaign response, and the payment amount comes from the
     * built payment, so the event matches what pay receives.
     */
    private void submitPayment() {

        if (validatePayment()) {

            BPayment payment = buildPayment();

            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            com.welsario.data.util.analytics.AnalyticsEvent eventType = com.welsario.data.util.analytics.AnalyticsEvent.ADD_PAYMENT_INFO;
            AnalyticsParams.AnalyticsParamsBuilder params = AnalyticsParams.builder();
            params.add(AnalyticsParams.ParamKey.ADD_PAYMENT_INFO_RESTAURANT_NAME,
                    basketProvider.getBasket() != null ? basketProvider.getBasket().getRestaurantName() : "");
            params.add(AnalyticsParams.ParamKey.ADD_PAYMENT_INFO_RESTAURANT_ID,
                    String.valueOf(basketProvider.getBasket() != null ? (Object) Integer.valueOf(basketProvider.getBasket().getRestaurantId()) : ""));
            params.add(AnalyticsParams.ParamKey.ADD_PAYMENT_INFO_ORDER_HASH, basketProvider.getBasket() != null ? basketProvider.getBasket().getId() : "");
            params.add(AnalyticsParams.ParamKey.ADD_PAYMENT_INFO_DISCOUNT_AMOUNT, basketProvider.getCampaignCodeResponse() != null ? String.valueOf(basketProvider.getCampaignCodeResponse().getDiscountAmount()) : "");
            params.add(AnalyticsParams.ParamKey.ADD_PAYMENT_INFO_PAYMENT_AMOUNT, payment.getPayAmount());
            tracker.trackWithParams(eventType, params.build());


            ((PaymentViewModel) getViewModel()).pay(payment);
        }
    }

    /**
     * Sends screen data built from the loaded order items, VIP state and payment type; it is
     * called after every package answer, by which time observeAmount has set orderItems.
     */
    private void trackPaymentScreen() {
        HashMap<String, Object> data = new HashMap<>();
        data.put(getString(R.string.orderId), orderItems.getRestaurant().getId());
        data.put(getString(R.string.restaurant_name), orderItems.getRestaurant().getName());
        data.put(getString(R.string.vip_active), VipPackProvider.getInstance().getActivePackage() != null);
        data.put(getString(R.string.balance), orderItems.getAmount().getBalance());
        data.put(getString(R.string.vip_used), isVipSelected());
        data.put(getString(R.string.address_organ), basketProvider.isAddressOrganization());
        data.put(getString(R.string.payment_type), paymentType == "account");

        sendScreenNavigation(data);
    }

    /**
     * In gateway mode it shows the gateway list and the amount the gateway will charge. With total
     * 50000 and balance 20000 it shows 30000 when the balance is used and 50000 when it is not. In
     * balance-only mode it hides the list and shows the wallet texts.
     */
    private void updatePriceView() {
        if (useBankGateway) {

            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text));
            binding.priceText.setText(getString(R.string.amount_payable));
            binding.itemsList.setVisibility(View.VISIBLE);

            if (!useBalance) {
                if (isVipSelected())
                    binding.titleText.setText(String.format(getString(R.string.amount_subtitle_format), PriceFormatter.format(getContext(),
                            calculateVipTotal(true))));
                else
                    binding.titleText.setText(String.format(getString(R.string.amount_subtitle_format), PriceFormatter.format(getContext(),
                            calculateTotal(true))));
            } else {
                if (isVipSelected())
                    binding.titleText.setText(String.format(getString(R.string.amount_subtitle_format), PriceFormatter.format(getContext(),
                            calculateVipTotal(false))));
                else
                    binding.titleText.setText(String.format(getString(R.string.amount_subtitle_format), PriceFormatter.format(getContext(),
                            calculateTotal(false))));
            }

        } else if (useBalance) {
            binding.priceText.setText(getString(R.string.amount_paying_from_wallet));
            binding.titleText.setText(getString(R.string.pay_from_balance));
            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.bad_order));
            binding.itemsList.setVisibility(View.GONE);
        }
    }

    /**
     * Retry action: reloads the basket order, which feeds observeAmount again.
     */
    @Override
    public View.OnClickListener createClickListener() {
        return (view) -> {
            ((PaymentViewModel) getViewModel()).loadBasketOrder();
        };
    }

    /**
     * Starts from the VIP pack's new order total set by applyVipPack, optionally subtracts the
     * balance, and clamps at zero: 30000 with balance 45000 gives 0.
     */
    private int calculateVipTotal(boolean ignoreBalance) {

        int payableAmount = basketProvider.getVipPackPrice()
                .getNewOrderTotalPrice();

        if (!ignoreBalance && useBalance && orderItems != null && orderItems.getAmount() != null)
            payableAmount -= orderItems.getAmount().getBalance();

        return payableAmount < 0 ? 0 : payableAmount;
    }

    /**
     * Basket total minus campaign discount, minus balance unless ignoreBalance is set or the
     * balance is not used, clamped at zero: 80000 - 10000 - 20000 = 50000, or 70000 when
     * ignoreBalance is true.
     */
    private int calculateTotal(boolean ignoreBalance) {

        int payableAmount = basketProvider.getBasket().getTotalPrice();
        if (campaignCodeResponse != null)
            payableAmount -= campaignCodeResponse.getDiscountAmount();

        if (!ignoreBalance && useBalance && orderItems != null && orderItems.getAmount() != null)
            payableAmount -= orderItems.getAmount().getBalance();

        return payableAmount < 0 ? 0 : payableAmount;
    }

    private void openUrl(String url) {
        // FLAG_ACTIVITY_NO_HISTORY keeps the opened activity out of the history stack once the
        // user leaves it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    private void setupEditorAction() {
        // The keyboard's Go action submits the coupon and returns true to consume the event; other
        // actions fall through.
        getViewBinding().couponInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitCampaignCode(textView);
                return true;
            }
            return false;
        });
    }

    /**
     * Single taps found by the gesture detector become performClick on the scroll view. All other
     * events are forwarded to the payment switch, and false is returned so scrolling still works.
     */
    private void setupTouchListener() {
        GestureDetector gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        View.OnTouchListener gestureListener = (view, motionEvent) -> {
            if (gestureDetector.onTouchEvent(motionEvent)) {
                view.performClick();
                return true;
            }
            if (getViewBinding() != null && getViewBinding().paymentSwitch != null)
                getViewBinding().paymentSwitch.onTouch(view, motionEvent);
            return false;
        };
        getViewBinding().scrollView.setOnTouchListener(gestureListener);
    }

    /**
     * Hides the activity's bottom bar while the basket bar is expanded and shows it otherwise.
     */
    private void updateNavigation() {
        ((MainActivity) getActivity()).setBottomBarVisibility(getViewBinding().basketBar.isExpanded() ? View.GONE : View.VISIBLE);
    }

    /**
     * The balance is ignored only in balance-only mode (useBalance && !useBankGateway), so the bar
     * shows the full price there and price minus balance in mixed mode. Example: total 50000,
     * balance 60000 gives 50000 in account mode; total 50000, balance 20000 in mixed mode gives
     * 30000. For VIP, the total is overridden only when the balance is used.
     */
    private void updatePriceBar() {
        if (isVipSelected()) {
            BasketProvider.getInstance()
                    .updateChiliBasketBarWithVipPack(binding.basketBar);
            if (useBalance) {
                binding.basketBar.setTotal(0,
                        calculateVipTotal(useBalance && !useBankGateway),
                        calculateVipTotal(useBalance && !useBankGateway));
            }
        } else {
            binding.basketBar.setTotal(0, calculateTotal(useBalance && !useBankGateway),
                    basketProvider.getTotalFoodPrice());
        }
    }

    /**
     * When the basket already holds a campaign response and an organization exists, applies the
     * organization's discount code and hides the pay button.
     */
    private void applyActivityOption() {
        if (BasketProvider.getInstance().getCampaignCodeResponse() != null
                && GlobalProvider.getInstance().getOrganization() != null) {
            applyCampaign(BasketProvider.getInstance().getCampaignCodeResponse()
                    , GlobalProvider.getInstance().getOrganization().getDiscount().getCode());
            getViewBinding().payButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Feeds the order's own package data to applyVipPack, used for delivery-type baskets where no
     * address check is requested.
     */
    private void applyPackageData() {
        applyVipPack(orderItems.getPackageData());
    }

    /**
     * Checked with enough balance gives account (balance only); checked without enough gives bank
     * plus balance; unchecked gives bank only. Example: total 60000, discount 10000, balance 50000
     * gives account, since 50000 ≥ 50000.
     */
    private void updatePaymentMode() {
        if (binding.termsCheckBox.isChecked()) {
            if (hasEnoughBalance()) {
                useBalance = true;
                useBankGateway = false;
                paymentType = "account";
            } else {
                useBalance = true;
                useBankGateway = true;
                paymentType = "bank";
            }
        } else {
            useBalance = false;
            useBankGateway = true;
            paymentType = "bank";
        }
    }

    /**
     * Non-delivery-type baskets send the saved address id and "organ" or "user" depending on the
     * address; delivery-type baskets send empty strings for both.
     */
    private PCheckPackage buildCheckPackage() {
        PCheckPackage params = new PCheckPackage();
        params.setOrderId(basketProvider.getBasket().getId());
        if (!basketProvider.getBasket().isDeliveryType()) {
            params.setUserAddressId(basketProvider.getAddressId());
            params.setUserAddressModel(basketProvider.isAddressOrganization() ? "organ" : "user");
        } else {
            params.setUserAddressId("");
            params.setUserAddressModel("");
        }
        return params;
    }

    /**
     * Sends the basket total, or the VIP new order total when VIP is selected and a price is
     * stored. A package id takes priority over the campaign code, so both are never set together.
     * The gateway id goes only with gateway payments, and the zone and address only with
     * non-delivery-type baskets.
     */
    private BPayment buildPayment() {

        String payableAmount = String.valueOf(basketProvider.getBasket().getTotalPrice());
        String paidAmount = payableAmount;

        if (isVipSelected() && basketProvider.getVipPackPrice() != null) {
            paidAmount = String.valueOf(basketProvider.getVipPackPrice().getNewOrderTotalPrice());
        }

        BPayment payment = new BPayment(useBalance, true, useBankGateway,
                basketProvider.getBasket().isDeliveryType(),
                basketProvider.getBasket().getId(),
                paidAmount,
                paymentType, basketProvider.getDescription(), basketProvider.isAddressOrganization() ? "organ" : "user");

        if (useBankGateway) {
            payment.setBankgate(this.bankGatewayId);
        }

        if (!basketProvider.getBasket().isDeliveryType()) {
            payment.setDeliveryZoneId(basketProvider.getBasket().getDeliveryZoneId());
            payment.setAddressId(basketProvider.getAddressId());
        }

        if (isVipSelected() && VipPackProvider.getInstance().getActivePackage() != null && basketProvider.getVipPackPrice() != null) {
            payment.setPackageId(VipPackProvider.getInstance().getActivePackage().getId());
        } else if (campaignCodeResponse != null) {
            payment.setCampaginCode(campaignCode);
        }

        return payment;
    }

    /**
     * The amount left after discount and balance, used by validatePayment for the minimum gateway
     * amount.
     */
    private int getPayableTotal() {
        return calculateTotal(false);
    }

    /**
     * Compares the balance with the discounted total without balance, so equal amounts count as
     * enough.
     */
    private boolean hasEnoughBalance() {

        return orderItems != null && orderItems.getAmount() != null &&
                orderItems.getAmount().getBalance() >= calculateTotal(true);
    }

    /**
     * Checks run in order and the first failure shows its message and returns false. They cover a
     * non-delivery-type basket without zone or address, a gateway amount under 100 (for example
     * total 20000 with balance 19950 leaves 50), a gateway payment without a gateway id, and a
     * missing basket or a campaign response without a code.
     */
    private boolean validatePayment() {

        if (!basketProvider.getBasket().isDeliveryType()
                && (!MVariableValidator.isValid(basketProvider.getBasket().getDeliveryZoneId())
                || !MVariableValidator.isValid(basketProvider.getAddressId()))) {

            SnackbarHelper.showStringResource(getActivity(), R.string.message_no_delivery);
            return false;

        } else if (useBankGateway && getPayableTotal() < 100) {

            SnackbarHelper.showStringResource(getActivity(), R.string.message_low_payment);
            return false;

        } else if (useBankGateway && !MVariableValidator.isValid(bankGatewayId)) {

            SnackbarHelper.showStringResource(getActivity(), R.string.message_no_checkout_bank);
            return false;

        } else if (basketProvider == null || basketProvider.getBasket() == null
                || campaignCodeResponse != null && !MVariableValidator.isValid(campaignCode)) {

            SnackbarHelper.showStringResource(getActivity(), R.string.message_somthing_wrong_basket);
            return false;
        }

        return true;
    }

    /**
     * Selection index 1 means VIP, matching applyVipPack, which selects 1 exactly when a VIP price
     * exists.
     */
    private boolean isVipSelected() {
        return getViewBinding().paymentSwitch.getSelected() == 1;
    }

    /**
     * Takes a View like submitCampaignCode, and the fragment is handed to the binding in
     * initializeView. Mode is updated before both price refreshes because they read its flags.
     */
    public void onPaymentModeChanged(View view) {
        updatePaymentMode();
        updatePriceBar();
        updatePriceView();
    }

    /**
     * Refreshes the payment mode and the remaining-balance text. A positive balance updates the
     * price view; zero or less hides the title, disables the terms checkbox and recolours the
     * content.
     */
    private void showBalance(Amount amount) {
        updatePaymentMode();
        binding.subtitleText.setText(String.format(getString(R.string.remaining_balance),
                PriceFormatter.format(getContext(), amount.getBalance())));

        if (amount.getBalance() > 0) {

            updatePriceView();

        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.termsCheckBox.setEnabled(false);
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.settings_header_blue));
        }
    }

    /**
     * Preselects the first gateway only for a non-empty list, then replaces the adapter's list in
     * place and notifies it.
     */
    private void showBankGateways(List<BankGateway> bankGateways) {

        if (bankGateways.size() > 0) {
            bankGatewayId = bankGateways.get(0).getId();
            bankGatewayAdapter.setSelectedId(bankGatewayId);
        }

        bankGatewayAdapter.getList().clear();
        bankGatewayAdapter.getList().addAll(bankGateways);
        bankGatewayAdapter.notifyDataSetChanged();
    }

    /**
     * The click is tracked before validation, so empty input is tracked too. A non-empty code is
     * sent with the basket id, total, address id and "user". The frame is disabled and a progress
     * bar shown until the callback. A result applies the campaign, an empty result sends a failure
     * event, and either way the server message is shown; a null response shows a connection error.
     */
    public void submitCampaignCode(View view) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.setCategory("وارد کردن کد تخفیف");
        event.setCoupon(String.valueOf(getViewBinding().couponInput.getText()));
        EventTracker.trackClick(getContext(), event);

        if (!MVariableValidator.isValid(String.valueOf(binding.couponInput.getText()))) {
            SnackbarHelper.showMessage(getActivity(), getString(R.string.message_invalid_coupon_code_empty));
            return;
        }

        MViewHelper.hideSoftInput(view);

        BasketProvider basketProvider = BasketProvider.getInstance();

        final PCampaign campaignParam = new PCampaign(String.valueOf(binding.couponInput.getText()),
                basketProvider.getBasket().getId(),
                String.valueOf(basketProvider.getBasket().getTotalPrice()),
                BasketProvider.getInstance().getAddressId(),
                "user");

        binding.frameContainer.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.totalText.setVisibility(View.GONE);

        new CampaignRequester(getActivity()).fetchCampaignCode(campaignParam, response -> {
            binding.progressBar.setVisibility(View.GONE);
            binding.totalText.setVisibility(View.VISIBLE);
            binding.frameContainer.setEnabled(true);

            if (response != null) {
                if (response.getResult() != null) {
                    applyCampaign(response.getResult(), campaignParam.getCampaginCode());
                } else {
                    AnalyticsEvent event1 = new AnalyticsEvent();
                    event1.setCategory("وارد کردن کد تخفیف");
                    event1.setLabel("ناموفق");
                    event1.setSuccess(false);
                    event1.setCoupon(campaignCode);
                    EventTracker.trackPayment(getContext(), event1);
                }
                SnackbarHelper.showMessage(getActivity(), response.getMessage());
            } else {
                SnackbarHelper.showMessage(getActivity(),
                        getString(R.string.message_connection_error));
            }
        });
    }

    /**
     * Fields are assigned first because showDiscountMessage, updatePriceBar and calculateTotal
     * read them. The coupon entry is hidden and the discount is put on the basket bar, with an
     * organization subtitle for organization addresses. Balance is refreshed and a success event
     * with the discount amount is tracked.
     */
    private void applyCampaign(CampaignCodeResponse response, String code) {
        campaignCode = code;
        campaignCodeResponse = response;

        BasketProvider.getInstance().setAppliedCampaignCodeByUser(campaignCode);
        binding.checkoutLayout.setVisibility(View.GONE);
        showDiscountMessage(response.getCampaignPercent() != 0);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        updatePriceBar();
        String subtitle = BasketProvider.getInstance().isAddressOrganization() ? String.format("تخفیف سازمانی (%s)",
                GlobalProvider.getInstance().getOrganization().getName()) : null;
        binding.basketBar.setDiscount(response.getDiscountAmount(), subtitle);


        if (orderItems.getAmount() != null) {
            showBalance(orderItems.getAmount());
        }

        AnalyticsEvent event = new AnalyticsEvent();
        event.setCategory("وارد کردن کد تخفیف");
        event.setLabel("موفق");
        event.setOrderId(basketProvider.getBasket().getId());
        event.setSuccess(true);
        event.setCoupon(campaignCode);
        event.setPrice(response.getDiscountAmount());
        event.setParameter(getString(R.string.discount), response.getDiscountAmount());
        EventTracker.trackPayment(getContext(), event);
    }

    /**
     * A non-zero campaign percent gives the percent message; otherwise the formatted discount
     * amount is used. Both read campaignCodeResponse, so it must be set first.
     */
    private void showDiscountMessage(boolean isPercent) {

        String message = isPercent ? String.format("تخفیف %s درصدی اعمال شد.",
                campaignCodeResponse.getCampaignPercent()) :
                String.format("تخفیف %s اعمال شد.",
                        PriceFormatter.format(getContext(), campaignCodeResponse.getDiscountAmount()));
        binding.hintText.setText(message);
    }

    /**
     * Only syncs the bottom bar with the basket bar's expanded state.
     */
    public void trackScreen() {

        updateNavigation();
    }

    /**
     * Undoes applyCampaign: it clears the input, code, response and hint, shows the coupon entry
     * again, stores "" as the applied code, recomputes the price without discount, zeroes the
     * bar's discount and refreshes the balance.
     */
    public void configureActivity() {

        binding.couponInput.setText("");
        campaignCode = null;
        campaignCodeResponse = null;
        binding.hintText.setText("");
        binding.bottomLayout.setVisibility(View.GONE);
        binding.checkoutLayout.setVisibility(View.VISIBLE);
        BasketProvider.getInstance().setAppliedCampaignCodeByUser("");
        updatePriceBar();
        binding.basketBar.setDiscount(0, null);

        if (orderItems.getAmount() != null) {
            showBalance(orderItems.getAmount());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wires the basket bar once the view exists.
        setupBasketBar();
    }

    /**
     * Stores the view model, binds it and its two loading states to the layout, then registers
     * every observer with this fragment as the lifecycle owner.
     */
    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        this.viewModel = (PaymentViewModel) viewModel;
        binding.setPaymentViewModel((PaymentViewModel) viewModel);
        getViewBinding().setEmptyState(this.viewModel.getIsTransparentLoading());
        getViewBinding().setLoadingState(this.viewModel.getPackLoading());

        observeFinish();
        observePayment();
        observeAmount();
        observePackage();
        observeVipPrice();
        observeMessage();
    }

    /**
     * A non-null answer stores its package, which may be null, as active. When a package exists it
     * fills the card and then either checks the package against the address (non-delivery-type) or
     * applies the order's package data. A null answer clears the active package and shows the form
     * layout. The screen is tracked after every answer.
     */
    private void observePackage() {
        ((PaymentViewModel) getViewModel()).getPackageLiveData().observe(this, packageResponse -> {

            VipPackProvider vipPackProvider = VipPackProvider.getInstance();
            if (packageResponse != null) {

                com.welsario.model.view.Package packData = packageResponse.getResult();
                vipPackProvider.setActivePackage(packData);
                if (packData != null) {
                    FontUtils.loadImage(getViewBinding().logoImage, packData.getLogo(),
                            R.drawable.placeholder_vip);

                    getViewBinding().walletText.setText(PackageTextBuilder.buildDurationSpan(getContext(), packData));
                    getViewBinding().balanceText.setText(PackageTextBuilder
                            .buildRemainingSummary(getContext(), packData.getRemaining(),
                                    ContextCompat.getColor(getContext(), R.color.setting_title)));

                    getViewBinding().actionLayout.setVisibility(View.VISIBLE);
                    getViewBinding().cardView.setVisibility(View.VISIBLE);

                    if (!basketProvider.getBasket().isDeliveryType()) {
                        ((PaymentViewModel) getViewModel()).checkPackage(buildCheckPackage());
                    } else
                        applyPackageData();
                }
            } else {
                vipPackProvider.setActivePackage(null);

                getViewBinding().formLayout.setVisibility(View.VISIBLE);

                getViewBinding().cardView.setVisibility(View.VISIBLE);
            }
            trackPaymentScreen();
        });
    }

    /**
     * Order items are stored before showBalance and the gateway list run, and packages are
     * requested last, so observePackage and trackPaymentScreen always find orderItems set.
     */
    private void observeAmount() {
        ((PaymentViewModel) getViewModel()).getOrderItemsLiveData().observe(this, orderItemsResponse -> {
            if (orderItemsResponse.getResult() != null) {
                PaymentFragment.this.orderItems = orderItemsResponse.getResult();

                if (orderItems.getAmount() != null) {
                    showBalance(orderItems.getAmount());
                }

                if (MVariableValidator.isValid(orderItems.getBankgateways())) {
                    showBankGateways(orderItems.getBankgateways());
                }

                applyActivityOption();
                viewModel.loadPackages();
            }
        });
    }

    /**
     * Binds the view, gives the gateway list a two-column RTL grid and makes the summary toolbar
     * the action bar. Initial logo sizes are captured before the offset listeners are attached.
     * The form layout opens the pack screen with show_activation set to true.
     */
    @Override
    public void initializeView(PaymentBinding viewBinding) {
        binding = viewBinding;
        binding.setRestaurantFragment(this);
        binding.setBasket(basketProvider.getBasket());
        binding.itemsList.setLayoutManager(new RtlGridLayoutManager(getContext(), 2));
        binding.itemsList.setAdapter(bankGatewayAdapter);

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.includedSummary.toolbar);
        binding.collapsingToolbar.setTitleEnabled(false);

        // Read before any offset callback changes the width, so the listener's ratio always scales
        // from the original size.
        fullWidth = binding.includedError.logoContainer.getLayoutParams().width;
        imageSize[0] = binding.includedError.logoImage.getLayoutParams().width;
        imageSize[1] = binding.includedError.logoImage.getLayoutParams().height;

        binding.appBar.addOnOffsetChangedListener(offsetListener);

        // A second offset listener, separate from offsetListener, drives the toolbar title; both
        // get every offset change.
        binding.appBar.addOnOffsetChangedListener(new MenuOffsetHelper(getActivity())
                .createOffsetListener(getViewBinding().includedSummary.toolbar,
                        getViewBinding().includedSummary.titleText,
                        null, new TextView[0]));
        binding.includedSummary.backButton.setOnClickListener(BackStackButtonProvider.createBackClickListener(getActivity()));
        binding.includedError.restaurantInfo.setVisibility(View.GONE);

        binding.formLayout.setOnClickListener((view) -> {
            PackItemViewModel fragemt = new PackItemViewModel();
            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(R.string.show_activation), true);
            ((MainActivity) getActivity()).openFragment(fragemt, bundle);
        });

        setupTouchListener();
        setupEditorAction();

        getViewBinding().setErrorAction(createErrorAction());
    }

    /**
     * A null response or an empty result passes null, which switches back to the non-VIP
     * selection.
     */
    private void observeVipPrice() {
        ((PaymentViewModel) getViewModel()).getVipPackPriceLiveData().observe(this, vipPackPriceResponse -> {
            if (vipPackPriceResponse != null && vipPackPriceResponse.getResult() != null) {
                applyVipPack(vipPackPriceResponse.getResult());
            } else {
                applyVipPack((VipPackPrice) null);
            }
        });
    }

    /**
     * Selects VIP exactly when a price exists and mirrors that in BasketProvider. The price is
     * stored before updatePriceBar and updatePriceView because calculateVipTotal reads it.
     * onVipToggle is attached at the end of every call.
     */
    private void applyVipPack(VipPackPrice vipPackPrice) {
        getViewBinding().paymentSwitch.setSelection(vipPackPrice != null ? 1 : 0);
        BasketProvider.getInstance().setUsingVipPack(isVipSelected());
        if (vipPackPrice != null) {
            getViewBinding().summaryLayout.setVisibility(View.GONE);
            basketProvider.setVipPackPrice(vipPackPrice);
            updatePriceBar();
            updatePriceView();
        }
        getViewBinding().paymentSwitch.setOnChangeListener(onVipToggle);
    }

    @Override
    public int getPosition() {
        // Returns a string resource id naming this screen, not an index.
        return R.string.screen_payment;
    }

    @Override
    public int getBottomNavVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment;
    }
}
