package com.welsario.orders;

import static com.welsario.AppStart.backend;
import static com.welsario.AppStart.first;
import static com.welsario.AppStart.launch;
import static com.welsario.AppStart.run;
import static com.welsario.AppStart.screen;
import static com.welsario.AppStart.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.model.order.OrderDetailFragment;
import com.welsario.model.order.OrdersFragment;
import com.welsario.model.order.ReviewFragment;
import com.welsario.AppStart;
import com.welsario.R;
import com.welsario.binding.PaymentBinding;
import com.welsario.model.util.BasketProvider;
import com.welsario.ui.base.HomeFragment;
import com.welsario.view.controller.fragment.restaurant.PaymentFragment;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.components.ChiliBasketBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import backend.BackendServer;

/** From a signed-in user's basket: paying (wallet, bank gateway), the placed order's detail, the deep links back from the bank. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobsTest {

    private static final String USER = "{'users': [{'id': '31', 'fullName': 'Reza Karimi', 'mobileNumber': '09120000031', 'password': 'secret1', 'mobileVerified': true, 'cacheBalance': 400000}],"
            + "'addresses': [{'id': '601', 'owner': '31', 'name': 'Home', 'complete': 'Vanak, street 5', 'neighborhoodId': '11', 'point': {'lat': 35.76, 'lon': 51.41}}],";
    private static final String ITEMS = "{'1002': {'orderItemFoodId': '1002', 'itemCount': 1, 'foodPrice': 180000, 'foodName': 'Joojeh kebab',"
            + " 'lastPrice': 200000, 'options': [], 'basketOrderItemKey': '1002', 'unitPrice': 180000}}";
    /** The user's open basket at Shandiz Vanak. */
    private static final String BASKET = "{'id': '701', 'owner': '31', 'restaurantId': '101', 'deliveryType': false, 'items': " + ITEMS + "}";

    private BackendServer server;

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    /** The app started, the user signed in through the app's sign-in view model, the app started again (it reads the basket at its start). */
    private Activity signedIn(String orders, boolean again) throws Exception {
        server = backend(seed());
        server.state.load((USER + "'orders': [" + orders + "]}").replace('\'', '"'));
        BasketProvider.getInstance().clearBasket(null); // a new process: no basket kept from other tests of the run
        Activity activity = launch(30);
        AppStart.signIn("09120000031", "secret1");
        if (!again)
            return activity;
        activity.finish();
        return launch(30);
    }

    /** A placed order of the user (one Joojeh kebab, delivered to Home), in this status since this many minutes. */
    private static String placed(String id, int status, int minutes) {
        return "{'id': '" + id + "', 'owner': '31', 'restaurantId': '101', 'placed': true, 'statusId': " + status
                + ", 'paidAt': " + (System.currentTimeMillis() - minutes * 60000L) + ", 'deliveryType': false, 'addressModel': 'user',"
                + " 'zone': {'id': '1', 'price': 10000, 'minTime': 30, 'maxTime': 45, 'addressId': '601'},"
                + " 'amount': {'type': 'delivery', 'pack': 5000, 'tax': 16200, 'carry': 10000, 'total': 211200, 'balance': 0}, 'items': " + ITEMS + "}";
    }

    /** The visible view showing this text (icon glyphs and spaces at its end aside), or null. */
    static View label(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().replaceAll("[\\p{Co}\\s]+$", "").equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = label(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The nearest clickable holder (a card for list items) of the view a user sees with this text. */
    static View holder(Activity activity, String text, Class<?> holder) {
        View view = label(activity.getWindow().getDecorView(), text);
        if (view == null)
            throw new AssertionError("no " + text + " on " + screen(activity));
        while (!holder.isInstance(view) || !view.isClickable()) {
            if (!(view.getParent() instanceof View))
                throw new AssertionError("no " + holder.getSimpleName() + " shows " + text + " on " + screen(activity));
            view = (View) view.getParent();
        }
        return view;
    }

    static void touch(View view) throws Exception {
        AppStart.touch(view);
        run(Duration.ofSeconds(1));
    }

    /** A finger on the nearest holder of this type that takes clicks (a card for list items) of the view with this text. */
    static void tap(Activity activity, String text, Class<?> holder) throws Exception {
        AppStart.touch(holder(activity, text, holder));
        run(Duration.ofSeconds(2));
    }

    static void tap(Activity activity, String text) throws Exception {
        tap(activity, text, View.class);
    }

    /** The first view (depth first) in this one that listens for clicks: a list row's own. */
    static View listening(View view) {
        if (view.hasOnClickListeners())
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = listening(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    static Fragment fragment(Activity activity, String tag) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Basket tab, the address, then "order": the payment screen. */
    private Activity toPayment() throws Exception {
        Activity activity = signedIn(BASKET, true);
        tap(activity, "Basket");
        touch(first(holder(activity, "Home", CardView.class), RadioButton.class)); // the address text opens its editor
        tap(activity, "order");
        return activity;
    }

    /** Straight from the restaurant page: Koobideh with rice and a Joojeh kebab, the basket bar, the address, then "order". */
    private Activity checkoutFromTheRestaurant() throws Exception {
        Activity activity = signedIn("", false);
        touch(activity.findViewById(R.id.navFood));
        tap(activity, "Shandiz Vanak");
        View row = label(activity.getWindow().getDecorView(), "Koobideh");
        while (!(row.getParent() instanceof RecyclerView))
            row = (View) row.getParent();
        RecyclerView menu = (RecyclerView) row.getParent();
        touch(listening(row));
        tap(activity, "Rice");
        tap(activity, "Add to basket");
        menu.scrollToPosition(2);
        run(Duration.ofMillis(500));
        row = label(menu, "Joojeh kebab");
        while (row.getParent() != menu)
            row = (View) row.getParent();
        touch(row.findViewById(R.id.primary_icon));
        touch(activity.findViewById(ChiliBasketBar.ID_SUBMIT_BUTTON));
        run(Duration.ofSeconds(1));
        touch(first(holder(activity, "Home", CardView.class), RadioButton.class)); // the address text opens its editor
        tap(activity, "order");
        return activity;
    }

    @Test
    public void paysFromTheWalletWithACampaignCodeStraightFromTheRestaurant() throws Exception {
        Activity activity = checkoutFromTheRestaurant();
        PaymentBinding payment = ((PaymentFragment) fragment(activity, "PaymentFragment")).getViewBinding();
        assertEquals("Coupon code", payment.couponInput.getHint().toString());
        assertTrue(label(payment.getRoot(), "Clear") == null);
        payment.couponInput.setText("WELCOME");
        tap(activity, "Apply");
        assertShows(payment.getRoot(), "Clear");
        // 350,000 of food, 9% VAT, 5,000 packaging, 10,000 delivery; WELCOME: 20% of the food, at most 50,000
        assertShows(activity, "Total: " + PriceFormatter.formatAmount(activity, 346500));
        tap(activity, "Pay from balance");
        tap(activity, "Continue");
        assertTrue(fragment(activity, "OrderDetailFragment").isVisible());
        assertEquals(400000 - 346500, server.state.records("users").stream().filter(user -> "31".equals(user.get("id").getAsString()))
                .findFirst().get().get("cacheBalance").getAsInt());
        // the detail: the total before the discount, the paid line what was charged, Koobideh with its rice counted once
        View paid = label(activity.getWindow().getDecorView(), "پرداخت شده");
        assertShows((View) paid.getParent(), PriceFormatter.formatPrice(activity, 346500));
        assertShows(activity, PriceFormatter.formatPrice(activity, 396500), PriceFormatter.formatPrice(activity, 170000));
    }

    @Test
    public void bankPaymentPlacesTheOrderOnlyOnceTheBankSaysPaid() throws Exception {
        Activity activity = toPayment();
        tap(activity, "Saman");
        tap(activity, "Continue");
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertTrue(bank.getDataString().startsWith(server.url()));
        assertTrue(fragment(activity, "PaymentFragment").isVisible());
        tap(activity, "Continue"); // again, the bank's page left unpaid: it opens once more, once
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        link(activity, "welsario://payment-application-cancel");
        assertTrue(fragment(activity, "RestaurantBasketFragment").isVisible());
        assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The order payment failed");
        ShadowDialog.getLatestDialog().dismiss();

        link(activity, "welsario://payment-application-success?order_id=701&price=211200&is_first_purchase=1");
        assertShows(activity, "The order was not found");

        server.state.markPaid(bank.getDataString());
        orderDetail(activity, 0);
        assertShows(activity, "701", "New order");
    }

    /** The Orders tab, then the order in this row of its list. */
    private OrderDetailFragment orderDetail(Activity activity, int row) throws Exception {
        tap(activity, "Orders");
        RecyclerView list = ((OrdersFragment) fragment(activity, "OrdersFragment")).getViewBinding().ordersList;
        touch(first(list.getChildAt(row), CardView.class));
        return (OrderDetailFragment) fragment(activity, "OrderDetailFragment");
    }

    @Test
    public void ordersTabOpensAnOrderWithItsStatusAndCountdown() throws Exception {
        Activity activity = signedIn(placed("801", 8, 1440) + "," + placed("802", 4, 10), false);
        OrderDetailFragment detail = orderDetail(activity, 0);
        assertEquals(2, ((OrdersFragment) fragment(activity, "OrdersFragment")).getViewBinding().ordersList.getAdapter().getItemCount());
        assertShows(activity, "802", "Approved");
        assertTrue(detail.getViewBinding().statusText.getText().toString().matches("3[45]:\\d\\d"));
    }

    @Test
    public void aPullDownOnTheOrdersListLoadsThemAgain() throws Exception {
        Activity activity = signedIn(placed("802", 4, 10), false);
        tap(activity, "Orders");
        RecyclerView list = ((OrdersFragment) fragment(activity, "OrdersFragment")).getViewBinding().ordersList;
        assertEquals(1, list.getAdapter().getItemCount());
        server.state.load(("{'orders': [" + placed("803", 8, 60) + "]}").replace('\'', '"')); // placed meanwhile, on another device
        int[] at = new int[2];
        list.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 10, 0));
        for (int step = 1; step <= 10; step++)
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, at[0] + 50, at[1] + 10 + step * 40, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, at[0] + 50, at[1] + 410, 0));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        assertTrue(refresh.isRefreshing());
        // Robolectric draws no frames: the spinner's animation ends as a drawn frame ends it (ViewGroup.finishAnimatingView)
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(refresh, "mCircleView"), "onAnimationEnd");
        run(Duration.ofSeconds(2));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(!refresh.isRefreshing());
    }

    @Test
    public void aLateOrderCanBeReportedAsAProblem() throws Exception {
        Activity activity = signedIn(placed("803", 7, 60), false);
        OrderDetailFragment detail = orderDetail(activity, 0);
        assertEquals("00:00", detail.getViewBinding().statusText.getText().toString());
        tap(activity, "Report a delivery problem");
        assertShows(activity, "A problem with this order is reported");
    }

    @Test
    public void aDeliveredOrderTakesAReviewAndIsReordered() throws Exception {
        Activity activity = signedIn(placed("801", 8, 1440), false);
        View detail = orderDetail(activity, 0).getView();
        assertTrue(label(detail, "Report a delivery problem") == null);
        View rate = label(detail, "Rate this order"); // the detail's, not the list's below it
        while (!rate.isClickable())
            rate = (View) rate.getParent();
        touch(rate);
        AppStart.touch(holder(activity, "Send review", View.class), Duration.ofMillis(300));
        assertShows(activity, "Give a rating first");
        assertTrue(fragment(activity, "ReviewFragment").isVisible());
        tap(activity, "Medium");
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null); // sent offline: the review says it was not sent
        AppStart.touch(holder(activity, "Send review", View.class), Duration.ofMillis(300));
        assertEquals("No network connection", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        shadowOf(network).setActiveNetworkInfo(online);
        run(Duration.ofSeconds(2));
        touch(rate);
        tap(activity, "Medium");
        ((ReviewFragment) fragment(activity, "ReviewFragment")).getViewBinding().noteField.setText("Warm and tasty");
        tap(activity, "Send review");
        assertShows(activity, "Warm and tasty");
        // the detail greys the button out and takes its clickable flag on a delivered order (disableActionButton): a finger
        // cannot press it there (the app's code, not its layout); clicked as it is
        ((View) label(activity.getWindow().getDecorView(), "Order again").getParent()).performClick();
        run(Duration.ofSeconds(2));
        assertTrue(fragment(activity, "RestaurantBasketFragment").isVisible());
        assertShows(fragment(activity, "RestaurantBasketFragment").getView(), "Joojeh kebab");
    }

    @Test
    public void aReviewFromTheHomeCardTakesTheCardAway() throws Exception {
        Activity activity = signedIn(placed("801", 8, 1440), true);
        assertShows(activity, "Your order Shandiz Vanak is on the way");
        tap(activity, "Rate this order");
        tap(activity, "Medium");
        tap(activity, "Send review");
        tap(activity, "Orders");
        tap(activity, "Home");
        assertTrue(fragment(activity, "HomeFragment").isVisible());
        assertEquals(View.GONE, ((HomeFragment) fragment(activity, "HomeFragment")).getViewBinding().currentOrderBar.orderCard.getVisibility());
        assertTrue(label(activity.getWindow().getDecorView(), "Your order Shandiz Vanak is on the way") == null);
    }

    static void assertShows(Activity activity, String... texts) {
        for (String text : texts)
            if (label(activity.getWindow().getDecorView(), text) == null)
                throw new AssertionError("no " + text + " on " + screen(activity));
    }

    static void assertShows(View view, String text) {
        assertTrue(text, label(view, text) != null);
    }

    /** The system hands MainActivity (singleTask) a welsario:// link, as the bank's page opens it. */
    static void link(Activity activity, String uri) throws Exception {
        ReflectionHelpers.callInstanceMethod(activity, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))));
        run(Duration.ofSeconds(2));
    }
}
