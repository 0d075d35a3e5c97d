/*
 * Gives the rest of the app one static entry point for its backend calls. Each method asks the
 * shared Retrofit instance for an implementation of one endpoint interface, such as UserApi,
 * OrderApi or PackageApi, and returns that interface's Observable unchanged. The Retrofit instance
 * is fetched once from ComponentHolder when the class first loads, so the dependency graph must
 * exist before any method here runs. Most methods forward their arguments one-to-one. A few
 * reshape them first: they turn a MapCenter into coordinates, unpack a parameter object, choose an
 * endpoint by which arguments MVariableValidator accepts, or fix a constant value. No method adds
 * threading, retries or error handling to the streams it returns.
 */
package com.welsario.api;

import com.welsario.di.ComponentHolder;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.remote.wish.AddressApi;
import com.welsario.data.remote.wish.AutoCompleteApi;
import com.welsario.data.remote.wish.BannerApi;
import com.welsario.data.remote.wish.CampaignApi;
import com.welsario.data.remote.wish.CommentApi;
import com.welsario.data.remote.wish.ContactApi;
import com.welsario.data.remote.wish.GeneralApi;
import com.welsario.data.remote.wish.OrderApi;
import com.welsario.data.remote.wish.OrganizationAddressApi;
import com.welsario.data.remote.wish.PackageApi;
import com.welsario.data.remote.wish.PaymentApi;
import com.welsario.data.remote.wish.RegionApi;
import com.welsario.data.remote.wish.RestaurantApi;
import com.welsario.data.remote.wish.UserApi;
import com.welsario.data.remote.wish.WishApi;
import com.welsario.model.request.body.BAddComment;
import com.welsario.model.request.body.BAddress;
import com.welsario.model.request.body.BBasket;
import com.welsario.model.request.body.BChangePassword;
import com.welsario.model.request.body.BContactUs;
import com.welsario.model.request.body.BIncreaseByAmount;
import com.welsario.model.request.body.BIncreaseByCode;
import com.welsario.model.request.body.BOtpChangePassword;
import com.welsario.model.request.body.BOtpRegister;
import com.welsario.model.request.body.BOtpRequest;
import com.welsario.model.request.body.BOtpVerify;
import com.welsario.model.request.body.BPackagePayment;
import com.welsario.model.request.body.BPayment;
import com.welsario.model.request.body.BSendVerificationCodeAgain;
import com.welsario.model.request.body.BUser;
import com.welsario.model.request.body.BUserOrganizationAddress;
import com.welsario.model.request.body.GoogleSignInInfo;
import com.welsario.model.request.body.SignInInfo;
import com.welsario.model.request.body.SignUpInfo;
import com.welsario.model.request.param.PCampaign;
import com.welsario.model.request.param.PCheckPackage;
import com.welsario.model.response.AddressResponse;
import com.welsario.model.response.AllVipPackResponse;
import com.welsario.model.response.AuthenticationResponse;
import com.welsario.model.response.BannerResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CampaignCodeResponse;
import com.welsario.model.response.CurrentUserResponse;
import com.welsario.model.response.OrderItemsResponse;
import com.welsario.model.response.OrderResponse;
import com.welsario.model.response.OtpResponse;
import com.welsario.model.response.OtpVerifyResponse;
import com.welsario.model.response.PackPaymentResponse;
import com.welsario.model.response.PackageHistoryResponse;
import com.welsario.model.response.PaymentListResponse;
import com.welsario.model.response.PaymentResponse;
import com.welsario.model.response.QueryAutoCompleteResponse;
import com.welsario.model.response.ReorderResponse;
import com.welsario.model.response.ReverseGeocodeResponse;
import com.welsario.model.response.SearchResponse;
import com.welsario.model.response.UserCommentsResponse;
import com.welsario.model.response.UserWishesResponse;
import com.welsario.model.response.WishActionResponse;
import com.welsario.model.view.BankGateway;
import com.welsario.model.view.Basket;
import com.welsario.model.view.Disability;
import com.welsario.model.view.MapCenter;
import com.welsario.model.view.OrderTrack;
import com.welsario.model.view.OrganizationBaseAddress;
import com.welsario.model.view.PackageOrder;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.model.view.UserOrganizationAddress;
import com.welsario.model.view.UserWish;
import com.welsario.model.view.VipPackPrice;
import com.welsario.web.api.restaurantlisttag.RestaurantListTagApi;
import com.welsario.web.api.response.RestaurantCommentResponse;
import com.welsario.web.api.response.RestaurantListTagResponse;

import io.reactivex.Observable;

import ir.ma7.peach2.data.MVariableValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Every member is static and shares the single Retrofit field below, so callers never hold an
 * ApiService instance.
 */
public class ApiService {

    /**
     * Read once during class initialization and never reassigned by the code here. If this chain
     * throws or yields null at that moment, the class fails to initialize and later uses get
     * NoClassDefFoundError.
     */
    private static Retrofit service = ComponentHolder.getInstance().getComponent().getRetrofit();

    public static Observable<BaseResponse<AuthenticationResponse>> signIn(SignInInfo signInInfo) {
        // Retrofit's create builds a proxy implementing UserApi. Every method here calls it anew
        // rather than keeping a per-interface instance.
        return service.create(UserApi.class).signIn(signInInfo);
    }

    public static Observable<BaseResponse<AuthenticationResponse>> signInWithGoogle(GoogleSignInInfo signInInfo) {
        // Sends a different body type from signIn but yields the same AuthenticationResponse
        // payload, so both sign-in paths feed the same result handling.
        return service.create(UserApi.class).signInWithGoogle(signInInfo);
    }

    public static Observable<ReverseGeocodeResponse> reverseGeocode(MapCenter pos, String language) {
        // pos must be non-null, because its latitude and longitude are read before the request is
        // built. A null centre throws NullPointerException here instead of producing a failed
        // Observable.
        return service.create(GeneralApi.class).reverseGeocode(pos.getLat(), pos.getLon(), language);
    }

    public static Observable<BaseResponse<PaymentListResponse>> getPaymentList(int orderId) {
        // The order id is an int here, while getOrderDetail and getOrderTrack take String ids.
        return service.create(PaymentApi.class).getPaymentList(orderId);
    }

    public static Observable<BaseResponse<AuthenticationResponse>> signUp(SignUpInfo signUpInfo) {
        return service.create(UserApi.class).signUp(signUpInfo);
    }

    public static Observable<BaseResponse<UserCommentsResponse>> getUserComments(int page) {
        // page is forwarded as given, with no bounds check, so zero or negative values reach the
        // endpoint unchanged.
        return service.create(CommentApi.class).getUserComments(page);
    }

    public static Observable<BaseResponse<UserOrderDetail>> getOrderDetail(String orderId) {
        return service.create(OrderApi.class).getOrderDetail(orderId);
    }

    public static Observable<BaseResponse<PaymentResponse>> pay(BPayment payment) {
        // Maps onto PaymentApi.submitPayment and returns the full PaymentResponse. increaseByCode
        // returns only its Identifieres part.
        return service.create(PaymentApi.class).submitPayment(payment);
    }

    public static Observable<BaseResponse<CurrentUserResponse>> getCurrentUser() {
        return service.create(UserApi.class).getCurrentUser();
    }

    public static Observable<BaseResponse<CurrentUserResponse>> updateUser(BUser bUser) {
        // The typed payload has the same type getCurrentUser returns, so the response can replace
        // the cached user data directly.
        return service.create(UserApi.class).updateUser(bUser);
    }

    public static Observable<BaseResponse> changePassword(BChangePassword password) {
        // Declared with the raw BaseResponse, so callers get no typed payload beyond what
        // BaseResponse itself carries.
        return service.create(UserApi.class).changePassword(password);
    }

    public static Observable<BaseResponse> getUserByPhone(String email) {
        // The request made is UserApi.forgotPassword, with the single argument passed through
        // untouched.
        return service.create(UserApi.class).forgotPassword(email);
    }

    public static Observable<BaseResponse> changePasswordOtp(BOtpChangePassword object) {
        // Goes to UserApi.resetPasswordWithToken with the whole BOtpChangePassword body.
        return service.create(UserApi.class).resetPasswordWithToken(object);
    }

    public static Observable<BaseResponse> logoutUser() {
        return service.create(UserApi.class).logout();
    }


    //payment
    public static Observable<BaseResponse<PaymentResponse.Identifieres>> increaseByCode(BIncreaseByCode bIncreaseByCode) {
        // Redeems a code through PaymentApi.increaseByGift. The payload is
        // PaymentResponse.Identifieres, not the full PaymentResponse that increaseByAmount
        // returns.
        return service.create(PaymentApi.class).increaseByGift(bIncreaseByCode);
    }

    public static Observable<BaseResponse<PaymentResponse>> increaseByAmount(BIncreaseByAmount bIncreaseByAmount) {
        return service.create(PaymentApi.class).increaseByAmount(bIncreaseByAmount);
    }

    public static Observable<BaseResponse<List<BankGateway>>> getBankGateways() {
        // Bank gateways come from UserApi, not PaymentApi, even though they belong with the
        // payment calls above.
        return service.create(UserApi.class).getBankGateways();
    }

    //order
    public static Observable<BaseResponse<OrderResponse>> getOrder(int offset) {
        // Pages by offset, unlike getUserComments, which takes a page number.
        return service.create(OrderApi.class).getOrders(offset);
    }

    public static Observable<BaseResponse<OrderItemsResponse>> getOrderItems(String id) {
        return service.create(OrderApi.class).getOrderItems(id);
    }

    public static Observable<BaseResponse> contactUs(BContactUs contactUs) {
        return service.create(ContactApi.class).addContact(contactUs);
    }

    public static Observable<BaseResponse<SearchResponse>> searchRestaurants(String searchToken, String filter) {
        // Both search inputs go out as plain strings, whereas the map searches below take a filter
        // map and an offset.
        return service.create(RestaurantApi.class).searchAll(searchToken, filter);

    }

    public static Observable<BaseResponse<SearchResponse>> searchByMap(String keyword, MapCenter position,
            Map<String, Integer> filter, int offset) {
        // Passes a null sort order, so it follows exactly the same three branches as
        // searchByMapWithSort.
        return searchByMapWithSort(keyword, position, filter, null, offset);
    }

    public static Observable<BaseResponse<SearchResponse>> searchByMapWithSort(String keyword,
            MapCenter position, Map<String, Integer> filter, String sortBy, int offset) {
        // position is tested first, so a null position always reaches the keyword search, even
        // when MVariableValidator would reject the keyword. The location argument is then sent as
        // null.
        if (position == null) {
            return service.create(RestaurantApi.class).searchRestaurants(keyword, null, filter, sortBy, offset);

        } else if (MVariableValidator.isValid(keyword)) {
            // Coordinates are joined into one "lat,lon" string. For example, latitude 35.7 and
            // longitude 51.4 become "35.7,51.4".
            return service.create(RestaurantApi.class).searchRestaurants(keyword,
                    position.getLat() + "," + position.getLon(), filter, sortBy, offset);
        } else {
            // With a position but no keyword that MVariableValidator accepts, the point-only
            // endpoint is used. It receives neither sortBy nor offset, so any sorting or paging
            // the caller asked for is not sent on this path.
            return service.create(RestaurantApi.class).searchAllByPoint(
                    position.getLat() + "," + position.getLon(), filter);
        }
    }

    public static Observable<BaseResponse<ReorderResponse>> reorder(String id) {
        return service.create(OrderApi.class).reorder(id);
    }

    public static Observable<BaseResponse> addComment(BAddComment bAddComment) {
        return service.create(CommentApi.class).addComment(bAddComment);
    }

    public static Observable<BaseResponse> saveAddress(BAddress bAddress) {
        return service.create(AddressApi.class).saveAddress(bAddress);
    }

    public static Observable<BaseResponse> updateAddress(BAddress bAddress) {
        return service.create(AddressApi.class).updateAddress(bAddress);
    }

    public static Observable<BaseResponse> deleteAddress(String id) {
        // Saved addresses are deleted by id alone. Organization addresses are deleted by passing
        // the whole object to deleteOrganizationAddress.
        return service.create(AddressApi.class).deleteAddress(id);
    }

    public static Observable<BaseResponse<AddressResponse>> getAddress(String userUuid) {
        return service.create(AddressApi.class).getAddresses(userUuid);
    }

    public static Observable<BaseResponse> resendVerificationCode(BSendVerificationCodeAgain object) {
        return service.create(UserApi.class).sendVerificationCode(object);
    }

    public static Observable<BaseResponse<OtpVerifyResponse>> verifyOtp(BOtpVerify bOtpVerify) {
        return service.create(UserApi.class).verifyOtp(bOtpVerify);
    }

    /**
     * Sends phone and code as two separate arguments to UserApi.verifyCode rather than wrapping
     * them in a body object.
     */
    public static Observable<BaseResponse> changePasswordRequest(String phone, String code) {
        return service.create(UserApi.class).verifyCode(phone, code);
    }

    public static Observable<BaseResponse<AuthenticationResponse>> registerOtp(BOtpRegister object) {
        return service.create(UserApi.class).signUpWithOtp(object);
    }

    public static Observable<BaseResponse<OtpResponse>> requestSmsOtp(String phoneNumber) {
        // The delivery channel is fixed to "sms". No wrapper here lets a caller pick another
        // channel.
        return service.create(UserApi.class).requestOtp(new BOtpRequest(phoneNumber, "sms"));
    }

    public static Observable<BaseResponse<Basket>> getBasket(String restaurantId) {
        return service.create(OrderApi.class).getBasket(restaurantId);
    }

    public static Observable<BaseResponse> updateBasket(BBasket bBasket) {
        return service.create(OrderApi.class).updateBasket(bBasket);
    }

    public static Observable<BaseResponse> cancelOrder(String factorNumber) {
        // Wired to OrderApi.reportDeliveryProblem, with the factor number as its only argument.
        return service.create(OrderApi.class).reportDeliveryProblem(factorNumber);
    }

    public static Observable<BaseResponse<OrderTrack>> getOrderTrack(String orderId) {
        return service.create(OrderApi.class).getOrderTracking(orderId);
    }

    public static Observable<BaseResponse<CampaignCodeResponse>> checkCampaign(PCampaign pCampaign) {
        // Unpacks the five PCampaign fields into the endpoint's separate arguments, using the
        // getter names as spelled on PCampaign. A null pCampaign throws NullPointerException
        // before any request exists.
        return service.create(CampaignApi.class).checkCampaignCode(pCampaign.getCampaginCode(),
                pCampaign.getOrderId(), pCampaign.getPrice(), pCampaign.getUserAddressId(),
                pCampaign.getUserAddressModel());
    }

    public static Observable<BaseResponse<Neighborhood>> getNeighborhood(String slug) {
        return service.create(RegionApi.class).getNeighborhoodBySlug(slug);
    }

    public static Observable<BaseResponse<RestaurantCommentResponse>> getRestaurantComments(String slug) {
        return service.create(CommentApi.class).getRestaurantComments(slug);
    }

    public static Observable<BaseResponse<List<Neighborhood>>> getNeighborhoods(String slug) {
        // Here the slug selects a city and the payload is a list, whereas the slug in
        // getNeighborhood selects one neighborhood.
        return service.create(RegionApi.class).getNeighborhoodsByCity(slug);
    }

    public static Observable<BaseResponse<com.welsario.model.view.Package>> getPackageList() {
        // Returns a single Package from getActivePackage. getPackages below is the one that yields
        // a list.
        return service.create(PackageApi.class).getActivePackage();
    }

    public static Observable<BaseResponse<List<com.welsario.model.view.Package>>> getPackages() {
        return service.create(PackageApi.class).getPackagesForUser();
    }

    public static Observable<BaseResponse<PackageOrder>> getPackageOrder(String packageNumber) {
        return service.create(PackageApi.class).getPackageOrderDetail(packageNumber);
    }

    public static Observable<BaseResponse<PackageHistoryResponse>> getPackageHistory(int offset) {
        // Offset-based paging, like getOrder.
        return service.create(PackageApi.class).getPackageHistory(offset);
    }

    public static Observable<BaseResponse<AllVipPackResponse>> getVipPackages() {
        return service.create(PackageApi.class).getAllVipPackages();
    }

    public static Observable<BaseResponse<PackPaymentResponse>> payPackage(BPackagePayment bPackagePayment) {
        return service.create(PackageApi.class).buyPackage(bPackagePayment);
    }

    public static Observable<BaseResponse<VipPackPrice>> checkPackage(PCheckPackage packageCheck) {
        // Only the order id and the two address fields are sent. Unlike checkCampaign, no price or
        // code goes out.
        return service.create(PackageApi.class).checkPackagePrice(packageCheck.getOrderId(),
                packageCheck.getUserAddressId(), packageCheck.getUserAddressModel());
    }

    public static Observable<BaseResponse<CampaignCodeResponse>> getCampaignCode(String orderId, String code) {
        // The argument order flips here: the wrapper takes orderId first, but checkPackageCode
        // receives code first. Both are Strings, so a swapped edit on either side still compiles.
        return service.create(PackageApi.class).checkPackageCode(code, orderId);
    }

    public static Observable<BaseResponse<BannerResponse>> getBanner(String bannerId) {
        return service.create(BannerApi.class).getBanners(bannerId);
    }

    public static Observable<BaseResponse<List<Disability>>> getDisabilities() {
        return service.create(GeneralApi.class).getDisabilitySettings();
    }

    public static Observable<BaseResponse> getLocationData(Map<String, Object> params) {
        // The map goes to GeneralApi.updateSettings, with keys and values sent exactly as given
        // and not checked here.
        return service.create(GeneralApi.class).updateSettings(params);
    }

    public static Observable<BaseResponse<RestaurantListTagResponse>> getRestaurantTags() {
        return service.create(RestaurantListTagApi.class).fetchRestaurantListTags();
    }

    public static Observable<BaseResponse<List<UserWish>>> getUserWishList() {
        // Takes no arguments and returns a bare list, unlike getUserWishes, which can filter by
        // restaurant and wraps its result in UserWishesResponse.
        return service.create(WishApi.class).getWishList();
    }

    public static Observable<BaseResponse<RestaurantMenu>> getRestaurantMenu(String restaurantId, String restaurantId2,
            String deliveryType, String address) {
        // restaurantId wins whenever MVariableValidator accepts it. restaurantId2 is used only
        // otherwise, and with the other detail endpoint. deliveryType and address pass through
        // unchanged on both paths.
        if (MVariableValidator.isValid(restaurantId)) {
            return service.create(RestaurantApi.class)
                    .getRestaurantDetailById(restaurantId, deliveryType, address);
        } else {
            return service.create(RestaurantApi.class)
                    .getRestaurantDetail(restaurantId2, deliveryType, address);
        }
    }

    public static Observable<BaseResponse<RestaurantCommentResponse>> getRestaurantCommentsPaged(String userUuid,
            String restaurantId) {
        return service.create(CommentApi.class).getRestaurantCommentPage(userUuid, restaurantId);
    }

    public static Observable<BaseResponse<RestaurantCommentResponse>> getRestaurantCommentsByTag(String productId,
            String restaurantId) {
        // productId goes in as the first argument of getFoodComments, ahead of the restaurant id.
        return service.create(CommentApi.class).getFoodComments(productId, restaurantId);
    }

    public static Observable<BaseResponse<UserWishesResponse>> getUserWishes(String restaurantId) {
        // A new map is built on every call. When restaurantId is not accepted, the map stays empty
        // and no restaurantId entry is sent.
        Map<String, String> params = new HashMap<>();
        if (MVariableValidator.isValid(restaurantId))
            params.put("restaurantId", restaurantId);

        return service.create(WishApi.class).getUserWishes(params);
    }

    public static Observable<BaseResponse<QueryAutoCompleteResponse>> autoComplete(String query, String language) {
        return service.create(AutoCompleteApi.class).queryAutoComplete(query, language);
    }

    public static Observable<BaseResponse<WishActionResponse>> removeWish(String id, String from) {
        // Takes the same (id, from) pair as addWish, so a caller can toggle a wish with identical
        // arguments.
        return service.create(WishApi.class).removeWish(id, from);
    }

    public static Observable<BaseResponse<WishActionResponse>> addWish(String id, String from) {
        return service.create(WishApi.class).setWish(id, from);
    }

    public static Observable<BaseResponse<UserOrganizationAddress>> saveOrganizationAddress(BUserOrganizationAddress address) {
        // Unlike saveAddress, the saved organization address comes back as a typed payload.
        return service.create(OrganizationAddressApi.class).saveAddress(address);
    }

    public static Observable<BaseResponse<List<OrganizationBaseAddress>>> getOrganizationAddresses() {
        return service.create(OrganizationAddressApi.class).getOrganizationAddresses();
    }

    public static Observable<BaseResponse> updateOrganizationAddress(BUserOrganizationAddress object) {
        return service.create(OrganizationAddressApi.class).updateAddress(object);
    }

    public static Observable<BaseResponse> deleteOrganizationAddress(BUserOrganizationAddress object) {
        // Deletion takes the whole BUserOrganizationAddress rather than an id string.
        return service.create(OrganizationAddressApi.class).deleteAddress(object);
    }
}
