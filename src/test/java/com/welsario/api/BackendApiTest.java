package com.welsario.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.data.remote.wish.AddressApi;
import com.welsario.data.remote.wish.CampaignApi;
import com.welsario.data.remote.wish.OrderApi;
import com.welsario.data.remote.wish.PaymentApi;
import com.welsario.data.remote.wish.RestaurantApi;
import com.welsario.db.repository.SessionDbRepository;
import com.welsario.di2.ApiConstants;
import com.welsario.di2.NetworkModule;
import com.welsario.model.request.body.BAddress;
import com.welsario.model.request.body.BBasket;
import com.welsario.model.request.body.BPayment;
import com.welsario.model.request.body.SignInInfo;
import com.welsario.model.request.body.SignUpInfo;
import com.welsario.model.response.AuthenticationResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CurrentUserResponse;
import com.welsario.model.response.PaymentResponse;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.Basket;
import com.welsario.model.view.Food;
import com.welsario.model.view.MapCenter;
import com.welsario.model.view.OptionGroup;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's network stack (NetworkModule, ApiConstants' address, the stored session's token) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendApiTest {

    private static final String SEED = "{'cities': [{'id': '1', 'name': 'Tehran', 'slug': 'tehran'}],"
            + "'neighborhoods': [{'id': '11', 'name': 'Vanak', 'slug': 'vanak', 'cityId': '1', 'area': [[35.7, 51.3], [35.8, 51.3], [35.8, 51.5], [35.7, 51.5]]}],"
            + "'restaurants': [{'id': '101', 'name': 'Shandiz', 'slug': 'shandiz', 'neighborhoodId': '11', 'contract': {'foodVat': 9},"
            + "  'packagingPrice': 5000, 'deliveryZoneList': {'1': {'price': 10000, 'neighborhoods': ['11']}},"
            + "  'menuSections': [{'name': 'Kebabs', 'foods': [{'id': '1001', 'name': 'Koobideh', 'price': 150000, 'enabled': true, 'options': ["
            + "    {'groupId': '1', 'groupName': 'Bread or rice', 'groupRequired': 1, 'options': [{'foodOptionId': '1', 'foodOptionName': 'Rice', 'foodOptionPrice': 20000}]},"
            + "    {'groupId': '2', 'groupName': 'Extras', 'options': [{'foodOptionId': '4', 'foodOptionName': 'Yogurt', 'foodOptionPrice': 15000}]}]}]}]}],"
            + "'bankGateways': [{'id': '1', 'name': 'Saman'}], 'campaigns': [{'code': 'WELCOME', 'percent': 20, 'maxAmount': 50000}],"
            + "'users': [{'id': '1', 'fullName': 'Sara', 'mobileNumber': '09121234567', 'password': 'secret1', 'cacheBalance': 0}]}";

    private final Gson gson = new Gson();
    private BackendServer server;
    private Context context;

    @Before
    public void startServer() throws IOException {
        server = new BackendServer().start(0);
        server.state.load(SEED.replace('\'', '"'));
        System.setProperty("welsario.api.url", server.url());
        context = RuntimeEnvironment.getApplication();
        FlowManager.init(context);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("welsario.api.url");
        FlowManager.close();
    }

    /** Retrofit as NetworkModule builds it, with the headers of the stored session. */
    private Retrofit retrofit() {
        SessionProvider.getInstance().retrieveSession();
        OkHttpClient client = NetworkModule.provideOkHttpClient(NetworkModule.provideLoggingInterceptor(),
                NetworkModule.provideAuthInterceptor(NetworkModule.provideDefaultHeaders(context)), ApiConstants.getTimeoutSeconds(), false);
        return new NetworkModule().provideRetrofit(ApiConstants.getBaseUrl(), NetworkModule.provideGsonConverterFactory(NetworkModule.provideGson()),
                NetworkModule.provideRxJavaCallAdapterFactory(), client);
    }

    // UserApi does not compile yet (BOtpVerify needs DeviceInfo, which needs the Dagger component): its calls go by its paths.
    private <T> BaseResponse<T> userApi(String method, String path, Object body, Type type) throws IOException {
        Retrofit retrofit = retrofit();
        Request.Builder request = new Request.Builder().url(retrofit.baseUrl().resolve(path));
        if (body != null)
            request.method(method, RequestBody.create(MediaType.parse("application/json"), gson.toJson(body)));
        return gson.fromJson(((OkHttpClient) retrofit.callFactory()).newCall(request.build()).execute().body().string(), type);
    }

    private BaseResponse<AuthenticationResponse> signIn(String username, String password) throws IOException {
        SignInInfo info = new SignInInfo();
        info.setUsername(username);
        info.setPassword(password);
        BaseResponse<AuthenticationResponse> response = userApi("POST", "user/login", info, new TypeToken<BaseResponse<AuthenticationResponse>>() {}.getType());
        if (response.isStatus())
            new SessionDbRepository().saveSession(response.getResult().getSession());
        return response;
    }

    @Test
    public void signsUpSignsInAndReadsTheCurrentUser() throws IOException {
        SignUpInfo signUp = new SignUpInfo();
        signUp.setFullName("Reza Karimi");
        signUp.setMobileNumber("09351112233");
        signUp.setUserEmail("reza@example.com");
        signUp.setPassword("pass1234");
        BaseResponse<AuthenticationResponse> registered = userApi("POST", "user/register", signUp, new TypeToken<BaseResponse<AuthenticationResponse>>() {}.getType());
        assertTrue(registered.isStatus());
        assertEquals(5, server.state.lastCodeSentTo("09351112233").length());

        BaseResponse<AuthenticationResponse> wrong = signIn("09351112233", "pass12345");
        assertEquals("The username or password is wrong", wrong.getMessage());

        signIn("reza@example.com", "pass1234");
        CurrentUserResponse current = this.<CurrentUserResponse>userApi("GET", "user/current", null,
                new TypeToken<BaseResponse<CurrentUserResponse>>() {}.getType()).getResult();
        assertEquals("Reza Karimi", current.getUser().getFullName());
        assertEquals("09351112233", current.getUser().getMobileNumber());
    }

    /** A basket of two Koobideh with rice and yogurt, picked from the menu the server gives. */
    private Basket fillBasket(Retrofit retrofit, boolean withRice) {
        Food koobideh = retrofit.create(RestaurantApi.class).getRestaurantDetailById("101", null, null).blockingFirst()
                .getResult().getMenuSections().get(0).getFoods().get(0);
        BBasket.Item item = new BBasket.Item(koobideh.getId(), 2);
        for (OptionGroup group : koobideh.getOptions())
            if (withRice || !group.getGroupName().equals("Bread or rice"))
                item.getOptions().add(group.getOptions().get(0));
        retrofit.create(OrderApi.class).updateBasket(new BBasket(null, false, "101", Collections.singletonList(item))).blockingFirst();
        return retrofit.create(OrderApi.class).getBasket("101").blockingFirst().getResult();
    }

    @Test
    public void pricesTheBasketFromTheMenuWithDeliveryAndCampaign() throws IOException {
        signIn("09121234567", "secret1");
        Retrofit retrofit = retrofit();
        try {
            fillBasket(retrofit, false);
            throw new AssertionError("a required option group was left out");
        } catch (HttpException refused) {
            assertEquals("Choose Bread or rice", gson.fromJson(refused.response().errorBody().charStream(), BaseResponse.class).getMessage());
        }
        Basket basket = fillBasket(retrofit, true);
        assertEquals(2 * (150000 + 20000 + 15000) + 33300 + 5000, basket.getTotalPrice());

        BAddress address = new BAddress();
        address.setName("Home");
        address.setComplete("Vanak st 3");
        address.setPoint(new MapCenter(35.75, 51.4));
        retrofit.create(AddressApi.class).saveAddress(address).blockingFirst();
        String addressId = retrofit.create(AddressApi.class).getAddresses("101").blockingFirst().getResult().getAddressList().get(0).getId();
        assertEquals("10000", retrofit.create(AddressApi.class).getAddresses("101").blockingFirst().getResult().getAddressList().get(0).getDeliveryZonePrice());
        assertEquals(Arrays.asList(50000, 408300 + 10000 - 50000), Arrays.asList(
                retrofit.create(CampaignApi.class).checkCampaignCode("WELCOME", basket.getId(), null, addressId, "user").blockingFirst().getResult().getDiscountAmount(),
                retrofit.create(CampaignApi.class).checkCampaignCode("WELCOME", basket.getId(), null, addressId, "user").blockingFirst().getResult().getNewTotalPrice()));
    }

    @Test
    public void aBankPaymentStaysUnpaidUntilTheBankReportsIt() throws IOException {
        signIn("09121234567", "secret1");
        Retrofit retrofit = retrofit();
        Basket basket = fillBasket(retrofit, true);
        BPayment payment = new BPayment(true, true, true, true, basket.getId(), String.valueOf(basket.getTotalPrice()), "bank", null, "user");
        payment.setBankgate("1");
        PaymentResponse paid = retrofit.create(PaymentApi.class).submitPayment(payment).blockingFirst().getResult();
        assertNotNull(paid.getUrl());
        OrderApi orders = retrofit.create(OrderApi.class);
        assertTrue(orders.getOrders(1).blockingFirst().getResult().getOrderList().isEmpty());
        assertEquals(402, new OkHttpClient().newCall(new Request.Builder().url(paid.getUrl()).build()).execute().code());

        server.state.markPaid(paid.getUrl());
        assertEquals(1, orders.getOrders(1).blockingFirst().getResult().getOrderList().get(0).getStatusId());
        assertNull(orders.getBasket("101").blockingFirst().getResult().getItems().get("1001-1-4"));
    }
}
