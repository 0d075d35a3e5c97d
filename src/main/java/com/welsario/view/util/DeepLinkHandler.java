/*
 * Turns a payment-return deep link into navigation, a result dialog and analytics on the
 * MainActivity held by the handler. handleDeepLink compares the URI host with string resources for
 * wallet, restaurant order, VIP package and reservation outcomes. Each branch pops or replaces the
 * back stack, shows a dialog or screen, and reports events to several trackers. The restaurant
 * success branch reads the order id, price and a first-purchase flag from query parameters. It
 * reads the restaurant and totals from the shared BasketProvider basket, which it clears only
 * after all tracking has read it.
 */
package com.welsario.view.util;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.welsario.R;
import com.welsario.data.util.AdjustTracker;
import com.welsario.data.util.BranchTracker;
import com.welsario.data.util.EventTracker;
import com.welsario.data.util.AnalyticsEvent.EventType;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsParams;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.view.ChiliAlertDialogIcon;
import com.welsario.ui.base.HomeFragment;
import com.welsario.model.order.OrderDetailFragment;
import com.welsario.model.order.WalletFragment;
import com.welsario.view.vip.VipAfterPaymentFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment;
import com.welsario.viewmodel.MainViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.ma7.peach2.data.MVariableValidator;

import java.util.HashMap;

import static com.welsario.data.util.analytics.AnalyticsParams.ParamKey.*;

public class DeepLinkHandler {
    /**
     * Owner used for string and color resources, back-stack pops and the view model that displays
     * fragments; it is set once in the constructor.
     */
    private MainActivity activity;

    public DeepLinkHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Wallet top-up outcome dialog: the success flag picks the message, the title and a green or
     * red title color together, and the only button just dismisses.
     */
    private void showPaymentResultDialog(boolean success) {
        String message = success ? activity.getString(R.string.wallet_payment_success_message) : activity.getString(R.string.payment_failure_message_3);

        String title = activity.getString(success ? R.string.success_text : R.string.failure_text);
        int color = ContextCompat.getColor(activity, success ? R.color.colorGreen : R.color.colorRed);
        DialogUtil.AlertDialogBuilder builder = new DialogUtil.AlertDialogBuilder(activity);
        builder.setTitleIcon(new ChiliAlertDialogIcon(title, color));
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
        builder.build().show();
    }

    /**
     * A null URI is ignored, and a host that matches none of the six resources does nothing. A
     * non-null URI must carry a host, since equals is called on it. Hosts are compared in order,
     * so a link runs at most one branch.
     */
    public void handleDeepLink(Uri uri) {
        if (uri != null) {
            String host = uri.getHost();
            if (host.equals(activity.getString(R.string.deep_link_payment_wallet_success))) {
                // The wallet screen opens first and the dialog shows over it; the success flag
                // adds the paid extra to the fragment's arguments.
                showSecondaryFragment(true);
                showPaymentResultDialog(true);
                AnalyticsTracker.getInstance().track(AnalyticsEvent.BALANCE_INCREASE);
                // Fully qualified because the simple name AnalyticsEvent refers to the imported
                // analytics-package class used on the line above.
                com.welsario.data.util.AnalyticsEvent walletEvent = new com.welsario.data.util.AnalyticsEvent();
                // The category literal is shared with the cancel branch below; only the label and
                // the success flag differ.
                walletEvent.setCategory("\u0627\u0641\u0632\u0627\u06cc\u0634 \u0627\u0639\u062a\u0628\u0627\u0631 \u062f\u0631\u06af\u0627\u0647");
                walletEvent.setLabel("\u0645\u0648\u0641\u0642");
                walletEvent.setSuccess(true);
                EventTracker.trackPayment(activity, walletEvent);
            } else if (host.equals(activity.getString(R.string.deep_link_payment_wallet_cancel))) {
                // Cancel passes a null bundle, so the wallet fragment opens without the paid
                // extra.
                showSecondaryFragment(false);
                showPaymentResultDialog(false);
                com.welsario.data.util.AnalyticsEvent walletEvent = new com.welsario.data.util.AnalyticsEvent();
                walletEvent.setCategory("\u0627\u0641\u0632\u0627\u06cc\u0634 \u0627\u0639\u062a\u0628\u0627\u0631 \u062f\u0631\u06af\u0627\u0647");
                walletEvent.setLabel("\u0646\u0627 \u0645\u0648\u0641\u0642");
                walletEvent.setSuccess(false);
                EventTracker.trackPayment(activity, walletEvent);
            } else if (host.equals(activity.getString(R.string.deep_link_payment_application_success))) {
                // Clears back to the home screen before the order screen is pushed at the end of
                // this branch.
                activity.popBackStackTo(HomeFragment.class.getSimpleName());
                // Falls back to "0" when the order id parameter fails MVariableValidator.isValid.
                // This fallback feeds the tracker events below, while trackPurchase and
                // showOrderScreen receive the raw parameter.
                String orderId = MVariableValidator.isValid(uri.getQueryParameter(activity.getString(R.string.query_param_order_id)))
                        ? uri.getQueryParameter(activity.getString(R.string.query_param_order_id))
                        : "0";
                com.welsario.data.util.AnalyticsEvent purchaseEvent = new com.welsario.data.util.AnalyticsEvent();
                purchaseEvent.setCategory("\u062e\u0631\u06cc\u062f \u0627\u0632 \u0631\u0633\u062a\u0648\u0631\u0627\u0646");
                purchaseEvent.setLabel("\u0645\u0648\u0641\u0642");
                purchaseEvent.setSuccess(true);
                // parsePriceParam parses the URI again on each call here and below; a missing or
                // malformed price gives 0 every time.
                purchaseEvent.setPrice(parsePriceParam(uri));
                purchaseEvent.setOrderId(orderId);
                EventTracker.trackPayment(activity, purchaseEvent);
                // The same event object is sent to AdjustTracker again as FIRST_PURCHASE below, so
                // the type is set just before each send.
                purchaseEvent.setEventType(EventType.SUCCESSFUL_PURCHASE);
                AdjustTracker.trackEvent(purchaseEvent);
                HashMap<String,String> metaData = new HashMap<>();
                metaData.put("orderId", orderId);
                metaData.put("price", String.valueOf(parsePriceParam(uri)));
                // The metadata repeats the order id and the price as a decimal string, e.g. a
                // price of 1500 is stored as "1500.0".
                BranchTracker branchTracker = new BranchTracker(activity.getApplicationContext(), metaData);
                branchTracker.trackPurchase(io.branch.referral.util.BRANCH_STANDARD_EVENT.PURCHASE, parsePriceParam(uri), orderId);

                // Success-side Firebase and e-commerce events read the basket, so they must run
                // before clearBasket.
                trackPurchase(
                        true,
                        uri.getQueryParameter(activity.getString(R.string.query_param_order_id)),
                        parsePriceParam(uri));
                // First-purchase events fire only when the flag parameter is valid and exactly
                // "1"; any other value skips the block.
                if (MVariableValidator.isValid(uri.getQueryParameter(activity.getString(R.string.query_param_is_first_purches)))
                        && uri.getQueryParameter(activity.getString(R.string.query_param_is_first_purches)).equals("1")) {
                    purchaseEvent.setEventType(EventType.FIRST_PURCHASE);
                    AdjustTracker.trackEvent(purchaseEvent);
                    new BranchTracker(activity.getApplicationContext()).trackCustomEvent(activity.getString(R.string.branch_event_name_first_purchase));
                    Bundle payload = new Bundle();
                    // Here the fallback for a missing order id is "N/A", and further down it is
                    // the empty string, unlike the "0" used above.
                    payload.putString(activity.getString(R.string.firebase_param_payment_result_order_id),
                            MVariableValidator.isValid(uri.getQueryParameter(activity.getString(R.string.query_param_order_id)))
                                    ? uri.getQueryParameter(activity.getString(R.string.query_param_order_id))
                                    : "N/A");
                    EventTracker.logFirebaseEvent(activity, activity.getString(R.string.firebase_event_name_first_purchase), payload);
                    AnalyticsParams.AnalyticsParamsBuilder firstPurchaseParams = AnalyticsParams.builder();
                    // Restaurant name and id come from the current basket, which is still filled
                    // at this point.
                    firstPurchaseParams.add(FIRST_PURCHASE_RESTAURANT_NAME, BasketProvider.getInstance().getBasket().getRestaurantName());
                    firstPurchaseParams.add(FIRST_PURCHASE_RESTAURANT_ID, String.valueOf(BasketProvider.getInstance().getBasket().getRestaurantId()));
                    firstPurchaseParams.add(FIRST_PURCHASE_ORDER_HASH, MVariableValidator.isValid(uri.getQueryParameter(activity.getString(R.string.query_param_order_id)))?
                            uri.getQueryParameter(activity.getString(R.string.query_param_order_id)):"");
                    firstPurchaseParams.add(FIRST_PURCHASE_PAYMENT_AMOUNT, String.valueOf(parsePriceParam(uri)));
                    AnalyticsTracker.getInstance().trackWithParams(AnalyticsEvent.FIRST_PURCHES, firstPurchaseParams.build());
                }
                // Cleared last, after every reader of the basket in this branch.
                BasketProvider.getInstance().clearBasket(activity);
                // Passes the raw parameter, which may be null, rather than the "0" fallback.
                showOrderScreen(uri.getQueryParameter(activity.getString(R.string.query_param_order_id)));
            } else if (host.equals(activity.getString(R.string.deep_link_payment_application_cancel))) {
                // A failed restaurant payment returns the user to the basket screen rather than
                // home, with the basket left as it was.
                activity.popBackStackTo(RestaurantBasketFragment.class.getSimpleName());
                showMessageDialog(activity.getString(R.string.payment_failure_message_1));
                com.welsario.data.util.AnalyticsEvent purchaseEvent = new com.welsario.data.util.AnalyticsEvent();
                purchaseEvent.setCategory("\u062e\u0631\u06cc\u062f \u0627\u0632 \u0631\u0633\u062a\u0648\u0631\u0627\u0646");
                purchaseEvent.setLabel("\u0646\u0627 \u0645\u0648\u0641\u0642");
                purchaseEvent.setSuccess(false);
                EventTracker.trackPayment(activity, purchaseEvent);
                // The failure path sends only the failure Firebase event, with order id "N/A" and
                // price 0.
                trackPurchase(false, null, 0D);
            } else if (host.equals(activity.getString(R.string.deep_link_payment_package_success))) {
                activity.popBackStackTo(HomeFragment.class.getSimpleName());
                // The package order id falls back to "0" and serves both as the tracked package id
                // and as the result screen's order key.
                String packageOrderId = MVariableValidator.isValid(uri.getQueryParameter(activity.getString(R.string.query_param_package_order_id)))
                        ? uri.getQueryParameter(activity.getString(R.string.query_param_package_order_id))
                        : "0";

                AnalyticsParams.AnalyticsParamsBuilder packageParams = AnalyticsParams.builder();
                packageParams.add(VIP_PACKAGE_PURCHASE_PACKAGE_ID, packageOrderId);
                AnalyticsTracker.getInstance().trackWithParams(AnalyticsEvent.VIP_PACKAGE_PURCHASE, packageParams.build());
                // In this branch the after-payment screen opens in its success state.
                showPackageScreen(packageOrderId, true);
            } else if (host.equals(activity.getString(R.string.deep_link_payment_package_cancel))) {
                // Sends the same event name and parameter as the success branch.
                activity.popBackStackTo(RestaurantBasketFragment.class.getSimpleName());
                String packageOrderId = MVariableValidator.isValid(uri.getQueryParameter(activity.getString(R.string.query_param_package_order_id)))
                        ? uri.getQueryParameter(activity.getString(R.string.query_param_package_order_id))
                        : "0";
                AnalyticsParams.AnalyticsParamsBuilder packageParams = AnalyticsParams.builder();
                packageParams.add(VIP_PACKAGE_PURCHASE_PACKAGE_ID, packageOrderId);
                AnalyticsTracker.getInstance().trackWithParams(AnalyticsEvent.VIP_PACKAGE_PURCHASE, packageParams.build());
                // The dialog body is the package order id itself, with the builder's action
                // buttons shown and no title icon set.
                DialogUtil.AlertDialogBuilder builder = new DialogUtil.AlertDialogBuilder(activity);
                builder.setCancelable(true);
                builder.setMessage(packageOrderId);
                builder.setShowActions(true);
                builder.build().show();
            } else if (host.equals(activity.getString(R.string.deep_link_payment_reservation_cancel))) {
                // Reservation cancel only navigates and shows a message; it sends no analytics.
                activity.popBackStackTo(RestaurantBasketFragment.class.getSimpleName());
                showMessageDialog(activity.getString(R.string.payment_failure_message_2));
            }
        }
    }

    /**
     * Shared failure dialog: a fixed red failure title and color, a caller-supplied message and a
     * dismiss-only button.
     */
    private void showMessageDialog(String message) {
        DialogUtil.AlertDialogBuilder builder = new DialogUtil.AlertDialogBuilder(activity);
        builder.setTitleIcon(new ChiliAlertDialogIcon(activity.getString(R.string.failure_text), ContextCompat.getColor(activity, R.color.colorRed)));
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
        builder.build().show();

    }

    /**
     * Returns 0 when the price parameter is absent, since parseDouble(null) throws, or is not a
     * number such as "12a"; a valid "1500" gives 1500.0. The catch logs the trace and continues
     * for any Exception.
     */
    private double parsePriceParam(Uri uri) {
        double price = 0D;
        try {
            price = Double.parseDouble(uri.getQueryParameter(activity.getString(R.string.query_param_price)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }

    /**
     * Skips navigation when the activity has no view model yet; otherwise it displays the order
     * detail marked as a successful payment.
     */
    private void showOrderScreen(String orderId) {
        if (activity.getViewModel() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(activity.getString(R.string.key_order_id), orderId);
            bundle.putBoolean(activity.getString(R.string.key_is_success_payment), true);
            ((MainViewModel) activity.getViewModel()).
                    getBodyTransaction().
                    display(new OrderDetailFragment(), bundle, true);
        }
    }

    /**
     * Works like showOrderScreen but opens the VIP package result screen, with the success flag
     * taken from the caller.
     */
    private void showPackageScreen(String packageOrderId, boolean isSuccess) {
        if (activity.getViewModel() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(activity.getString(R.string.key_order_id), packageOrderId);
            bundle.putBoolean(activity.getString(R.string.key_is_success_payment), isSuccess);
            ((MainViewModel) activity.getViewModel()).
                    getBodyTransaction().
                    display(new VipAfterPaymentFragment(), bundle, true);
        }
    }

    /**
     * Casts and uses the view model directly and calls the two-argument display; the bundle is
     * null for a failed payment.
     */
    private void showSecondaryFragment(boolean success) {
        Bundle bundle = null;
        if (success) {
            bundle = new Bundle();
            bundle.putBoolean(activity.getString(R.string.extra_is_paid_id_wallet), true);
        }
        ((MainViewModel) activity.getViewModel()).
                getBodyTransaction().
                display(new WalletFragment(), bundle);
    }

    /**
     * Logs the success or failure Firebase event with the order id, or "N/A", and the price. On
     * success it also sends e-commerce and successful-purchase events built from the basket. The
     * price parameter is boxed, so a null would fail when unboxed; callers pass a parsed number or
     * 0D.
     */
    private void trackPurchase(boolean status, String orderId, Double price) {
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(R.string.firebase_param_payment_result_order_id), MVariableValidator.isValid(orderId) ? orderId : "N/A");
        bundle.putDouble(activity.getString(R.string.firebase_param_payment_result_price), price);
        EventTracker.logFirebaseEvent(activity,
                status ? activity.getString(R.string.firebase_event_name_purchase_success) : activity.getString(R.string.firebase_event_name_purchase_failure)
                , bundle);
        if (status) {
            // Coupon priority: "vip" when the basket uses a VIP pack, else the user's campaign
            // code if non-empty, else empty.
            String coupon = "";
            if (BasketProvider.getInstance().isUsingVipPack())
                coupon = "vip";
            else if (com.raizlabs.android.dbflow.StringUtils.isNotNullOrEmpty(BasketProvider.getInstance().getAppliedCampaignCodeByUser()))
                coupon = BasketProvider.getInstance().getAppliedCampaignCodeByUser();

            double taxAmount = BasketProvider.getInstance().getBasket().getVat();
            double shippingAmount;
            // Shipping is 0 when isDeliveryType() is true and the delivery zone price otherwise.
            if (BasketProvider.getInstance().getBasket().isDeliveryType()) {
                shippingAmount = 0;
            } else {
                shippingAmount = BasketProvider.getInstance().getBasket().getDeliveryZonePrice();
            }
            // City and neighborhood are joined by one space; a null part shows as "null" through
            // string concatenation.
            String deliveryLocation = BasketProvider.getInstance().getAddressCityName() + " " + BasketProvider.getInstance().getAddressNeighborhoodName();
            Bundle purchaseBundle = new Bundle();
            purchaseBundle.putString(FirebaseAnalytics.Param.CURRENCY, "IRR");
            // The Firebase value is the price times 10, so 1500 becomes 15000, while the
            // e-commerce tracker below gets the unscaled price.
            purchaseBundle.putDouble(FirebaseAnalytics.Param.VALUE, price * 10);
            purchaseBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId);
            purchaseBundle.putDouble(FirebaseAnalytics.Param.TAX, taxAmount);
            purchaseBundle.putString(FirebaseAnalytics.Param.COUPON, coupon);
            purchaseBundle.putDouble(FirebaseAnalytics.Param.SHIPPING, shippingAmount);
            purchaseBundle.putString(FirebaseAnalytics.Param.LOCATION, deliveryLocation);
            // The event name here is a literal rather than a resource, unlike the result events
            // above.
            EventTracker.logFirebaseEvent(activity, "ecommerce_purchase", purchaseBundle);
            AnalyticsParams.AnalyticsParamsBuilder ecommerceParams = AnalyticsParams.builder();
            ecommerceParams.add(E_COMMERCE_PURCHASE_CURRENCY, "IRR");
            ecommerceParams.add(E_COMMERCE_PURCHASE_VALUE, String.valueOf(price));
            ecommerceParams.add(E_COMMERCE_PURCHASE_TRANSACTION_ID, orderId);
            ecommerceParams.add(E_COMMERCE_PURCHASE_TAX, String.valueOf(taxAmount));
            ecommerceParams.add(E_COMMERCE_PURCHASE_COUPON, coupon);
            ecommerceParams.add(E_COMMERCE_PURCHASE_SHIPPING, String.valueOf(shippingAmount));
            ecommerceParams.add(E_COMMERCE_PURCHASE_LOCATION, deliveryLocation);
            AnalyticsTracker.getInstance().trackWithParams(AnalyticsEvent.ECOMMERCE_PURCHES, ecommerceParams.build());
            // Restaurant fields again come from the basket, which handleDeepLink clears only after
            // this method returns.
            AnalyticsParams.AnalyticsParamsBuilder successfulPurchaseParams = AnalyticsParams.builder();
            successfulPurchaseParams.add(SUCCESSFUL_PURCHASE_RESTAURANT_NAME, BasketProvider.getInstance().getBasket().getRestaurantName());
            successfulPurchaseParams.add(SUCCESSFUL_PURCHASE_RESTAURANT_ID,
                    String.valueOf(BasketProvider.getInstance().getBasket().getRestaurantId()));
            successfulPurchaseParams.add(SUCCESSFUL_PURCHASE_ORDER_HASH, orderId);
            successfulPurchaseParams.add(SUCCESSFUL_PURCHASE_PAYMENT_AMOUNT, String.valueOf(price));
            AnalyticsTracker.getInstance().trackWithParams(AnalyticsEvent.SUCSESSFUL_PURCHES, successfulPurchaseParams.build());
        }
    }

}
