/*
 * Exercises the app's view models, requesters and ApiService calls against a BackendServer seeded
 * from SEED. Before each test, the device id is set and the splash view model's app init runs, so
 * every test starts with a stored guest session. Calls that report back on the main thread are
 * awaited by idling the main looper until a value appears, while ApiService calls are read with
 * blockingFirst. The tests cover sign-up by SMS code, password sign-in and the current user, then
 * a basket priced from the menu, a delivery address, a campaign discount and a bank payment that
 * only becomes an order once the server marks it paid.
 */
package com.welsario.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.api.request.BasketRequester;
import com.welsario.api.request.CampaignRequester;
import com.welsario.model.request.body.BAddress;
import com.welsario.model.request.body.BPayment;
import com.welsario.model.request.param.PCampaign;
import com.welsario.model.response.AppInitResponse;
import com.welsario.model.response.CampaignCodeResponse;
import com.welsario.model.response.PaymentResponse;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.Address;
import com.welsario.model.view.Food;
import com.welsario.model.view.MapCenter;
import com.welsario.model.view.Option;
import com.welsario.model.view.OptionGroup;
import com.welsario.viewmodel.SplashViewModel;
import com.welsario.viewmodel.otp.OtpLoginWithPasswordViewModel;
import com.welsario.viewmodel.otp.OtpLoginWithSmsViewModel;
import com.welsario.viewmodel.otp.OtpRegisterViewModel;
import com.welsario.viewmodel.otp.OtpVerifyViewModel;
import com.welsario.viewmodel.restaurant.PaymentViewModel;
import com.welsario.viewmodel.user.WalletViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import com.welsario.AppStart;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own view models, requesters and ApiService (under ChiliApplication) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    /**
     * The numbers work together. The address used later, at 35.75, 51.4, lies inside Vanak's area,
     * so delivery zone 1 prices it at 10000. Koobideh costs 150000, and its first option group is
     * required, which the no-rice basket relies on. The VAT is 9 percent, packaging is 5000, and
     * WELCOME gives 20 percent, capped at 50000.
     */
    private static final String SEED = "{'cities': [{'id': '1', 'name': 'Tehran', 'slug': 'tehran'}],"
            + "'neighborhoods': [{'id': '11', 'name': 'Vanak', 'slug': 'vanak', 'cityId': '1', 'area': [[35.7, 51.3], [35.8, 51.3], [35.8, 51.5], [35.7, 51.5]]}],"
            + "'restaurants': [{'id': '101', 'name': 'Shandiz', 'slug': 'shandiz', 'neighborhoodId': '11', 'contract': {'foodVat': 9},"
            + "  'packagingPrice': 5000, 'deliveryZoneList': {'1': {'price': 10000, 'neighborhoods': ['11']}},"
            + "  'menuSections': [{'name': 'Kebabs', 'foods': [{'id': '1001', 'name': 'Koobideh', 'price': 150000, 'enabled': true, 'options': ["
            + "    {'groupId': '1', 'groupName': 'Bread or rice', 'groupRequired': 1, 'options': [{'foodOptionId': '1', 'foodOptionName': 'Rice', 'foodOptionPrice': 20000}]},"
            + "    {'groupId': '2', 'groupName': 'Extras', 'options': [{'foodOptionId': '4', 'foodOptionName': 'Yogurt', 'foodOptionPrice': 15000}]}]}]}]}],"
            + "'bankGateways': [{'id': '1', 'name': 'Saman'}], 'campaigns': [{'code': 'WELCOME', 'percent': 20, 'maxAmount': 50000}],"
            + "'users': [{'id': '1', 'fullName': 'Sara', 'mobileNumber': '09121234567', 'password': 'secret1', 'cacheBalance': 0}]}";

    private BackendServer server;
    private Application app;

    /** The app's start: the device's id, then the splash screen's app init, which stores a guest session. */
    @Before
    public void initApp() throws Exception {
        // SEED uses single quotes for readability; they are turned into JSON's double quotes
        // before the backend parses it.
        server = AppStart.backend(SEED.replace('\'', '"'));
        app = RuntimeEnvironment.getApplication();
        // The device id is written before app init runs, which keeps the start in the same order
        // as the app's own.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        SplashViewModel splash = new SplashViewModel(app);
        AtomicReference<AppInitResponse> init = new AtomicReference<>();
        splash.setInitCallback(init::set);
        splash.requestAppInit();
        // The stored session token must equal the one app init returned.
        assertEquals(await(init::get).getSession().getToken(), SessionProvider.getInstance().getToken());
    }

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    /** Runs the main looper until the app's background request has delivered a value. */
    private static <T> T await(Callable<T> value) throws Exception {
        // At most 500 passes of idling and sleeping 10 ms, about five seconds. The final value is
        // returned even if still null, so a value that is really null cannot be told apart from a
        // timeout.
        for (int i = 0; i < 500 && value.call() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return value.call();
    }

    private OtpLoginWithPasswordViewModel signIn(String username, String password) {
        // Returns at once, without waiting; callers await the response or the message they need.
        OtpLoginWithPasswordViewModel signIn = new OtpLoginWithPasswordViewModel(app);
        signIn.getSignInInfo().setUsername(username);
        signIn.getSignInInfo().setPassword(password);
        signIn.submit();
        return signIn;
    }

    @Test
    public void signsUpWithTheSmsCodeSignsInAndReadsTheCurrentUser() throws Exception {
        OtpLoginWithSmsViewModel sms = new OtpLoginWithSmsViewModel(app);
        sms.requestOtp("09351112233");
        OtpVerifyViewModel verify = new OtpVerifyViewModel(app);
        // The verify model needs the OTP response from the SMS request, so that response is
        // awaited first.
        verify.otpResponse = await(sms.getResponse()::getValue);
        // The code the user would receive is read from what the server recorded as sent to that
        // number.
        verify.verifyOtp(verify.generateOtpVerifyBody(server.state.lastCodeSentTo("09351112233")));
        OtpRegisterViewModel register = new OtpRegisterViewModel(app);
        register.fillFromVerification(await(verify.getRegisterObservable()::getValue));
        register.getRequest().setName("Reza Karimi");
        register.getRequest().setPassword("pass1234");
        register.submit();
        assertEquals("Reza Karimi", await(register.getSession2()::getValue).getUser().getFullName());

        // "pass12345" has one character more than the registered "pass1234", so it must be
        // refused.
        OtpLoginWithPasswordViewModel wrong = signIn("09351112233", "pass12345");
        assertEquals("The username or password is wrong", await(wrong.getMessageObservable()::getValue));
        OtpLoginWithPasswordViewModel right = signIn("09351112233", "pass1234");
        assertEquals(await(right.getResponse()::getValue).getResult().getSession().getToken(), SessionProvider.getInstance().getToken());

        WalletViewModel wallet = new WalletViewModel(app);
        wallet.loadCurrentUser();
        // The wallet model reads the current user from the server; the session then still holds
        // the name given at sign-up.
        assertEquals("09351112233", await(wallet.getUserLiveData()::getValue).getResult().getUser().getMobileNumber());
        assertEquals("Reza Karimi", SessionProvider.getInstance().getUser().getFullName());
    }

    /** Syncs BasketProvider's basket through BasketRequester: whether the server took it. */
    private static Boolean sync() throws Exception {
        // The callback's Boolean is the server's answer; await returns null if no answer comes in
        // time.
        AtomicReference<Boolean> synced = new AtomicReference<>();
        new BasketRequester().syncBasket(BasketProvider.getInstance().getBasketBody(), synced::set);
        return await(synced::get);
    }

    @Test
    public void theBasketIsPricedFromTheMenuAndPaidOnlyWhenTheBankSaysSo() throws Exception {
        // A signed-in user is needed before the basket, address and payment calls.
        await(signIn("09121234567", "secret1").getResponse()::getValue);
        BasketProvider basket = BasketProvider.getInstance();
        // Loads the server's basket for restaurant 101 into BasketProvider, so later syncs go to
        // that basket.
        basket.syncBasketFromWs(ApiService.getBasket("101").blockingFirst().getResult());
        Food koobideh = ApiService.getRestaurantMenu("101", null, null, null).blockingFirst().getResult()
                .getMenuSections().get(0).getFoods().get(0);
        List<Option> options = new ArrayList<>();
        // The first option of each group is taken, which gives Rice and Yogurt.
        for (OptionGroup group : koobideh.getOptions())
            options.add(group.getOptions().get(0));
        basket.addToBasketWithOption(koobideh, 2, options, null);
        assertTrue(sync());
        // 2 × (150000 + 20000 + 15000) = 370000. VAT at 9 percent adds 33300, and packaging 5000
        // brings the total to 408300.
        assertEquals(2 * (150000 + 20000 + 15000) + 33300 + 5000, basket.getBasket().getTotalPrice());
        assertEquals(basket.getBasket().getTotalPrice(), ApiService.getBasket("101").blockingFirst().getResult().getTotalPrice());
        // Only the Yogurt option is kept, leaving the required bread-or-rice group empty, so the
        // server must refuse the sync.
        List<Option> noRice = new ArrayList<>(options.subList(1, 2));
        basket.addToBasketWithOption(koobideh, 1, noRice, null);
        assertFalse(sync());

        BAddress home = new BAddress();
        home.setName("Home");
        home.setComplete("Vanak st 3");
        home.setPoint(new MapCenter(35.75, 51.4));
        ApiService.saveAddress(home).blockingFirst();
        Address address = ApiService.getAddress("101").blockingFirst().getResult().getAddressList().get(0);
        // Removes the item added without rice, keyed by its food id and the Yogurt option's id,
        // which brings the basket back to 408300.
        basket.removeFromBasket(basket.getBasket().getItems().get("1001-4"), 1, null);
        basket.getBasket().setDelivery(address.getDeliveryZoneId(), address.getDeliveryZonePrice());
        basket.setAddressId(address.getId());
        basket.updateBasketTotals();
        AtomicReference<CampaignCodeResponse> campaign = new AtomicReference<>();
        new CampaignRequester(null).fetchCampaignCode(new PCampaign("WELCOME", basket.getBasket().getId(),
                String.valueOf(basket.getBasket().getTotalPrice()), address.getId(), "user"), response -> campaign.set(response.getResult()));
        // 20 percent of 418300 is 83660, which is above the 50000 cap, so the discount is 50000.
        assertEquals(50000, await(campaign::get).getDiscountAmount());
        // 408300 plus the zone's 10000 delivery price gives 418300.
        assertEquals(408300 + 10000, basket.getBasket().getTotalPrice());
        // 418300 − 50000 = 368300, the amount the payment below asks for.
        assertEquals(basket.getBasket().getTotalPrice() - 50000, campaign.get().getNewTotalPrice());

        BPayment payment = new BPayment(false, true, true, false, basket.getBasket().getId(),
                String.valueOf(campaign.get().getNewTotalPrice()), "bank", null, "user");
        payment.setBankgate("1");
        payment.setDeliveryZoneId(basket.getBasket().getDeliveryZoneId());
        payment.setAddressId(address.getId());
        payment.setCampaginCode("WELCOME");
        PaymentViewModel pay = new PaymentViewModel(app);
        pay.pay(payment);
        PaymentResponse paid = await(pay.getPaymentLiveData()::getValue).getResult();
        assertEquals(campaign.get().getNewTotalPrice(), paid.getOrderId().getPaymentAmount());
        // Before the bank confirms, no order may exist.
        assertTrue(ApiService.getOrder(1).blockingFirst().getResult().getOrderList().isEmpty());
        // The payment URL answers 402 while the payment is still unpaid.
        assertEquals(402, new OkHttpClient().newCall(new Request.Builder().url(paid.getUrl()).build()).execute().code());

        // Marking the URL paid must create the order with status 1 and empty the server's basket.
        server.state.markPaid(paid.getUrl());
        assertEquals(1, ApiService.getOrder(1).blockingFirst().getResult().getOrderList().get(0).getStatusId());
        assertTrue(ApiService.getBasket("101").blockingFirst().getResult().getItems().isEmpty());
    }
}
