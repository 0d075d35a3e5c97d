/*
 * Declares the injection entry points for the app: each inject overload takes an object that
 * already exists, such as a view model, fragment or model helper, so that an implementation of
 * this interface can fill in its dependencies. Two getters hand out a Retrofit instance and a
 * Context instead of filling in an argument. ComponentHolder keeps a single instance of this
 * interface for the process.
 */
package com.welsario.di;

import android.content.Context;

import com.welsario.model.request.body.DeviceInfo;
import com.welsario.model.util.RegionHelper;
import com.welsario.model.util.RegionProvider;
import com.welsario.navigation.auth.YahooAuthFragment;
import com.welsario.model.order.OrderDetailFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantListFragment;
import com.welsario.viewmodel.HomeViewModel;
import com.welsario.viewmodel.MainViewModel;
import com.welsario.viewmodel.SplashViewModel;
import com.welsario.viewmodel.authentication.EditMobileViewModel;
import com.welsario.viewmodel.authentication.MobileVerificationViewModel;
import com.welsario.viewmodel.authentication.SignInViewModel;
import com.welsario.viewmodel.authentication.SignUpViewModel;
import com.welsario.viewmodel.location.CityListViewModel;
import com.welsario.viewmodel.location.LocationSelectorViewModel;
import com.welsario.viewmodel.location.MapViewModel;
import com.welsario.viewmodel.location.NeighborhoodListViewModel;
import com.welsario.viewmodel.otp.OtpLoginWithPasswordViewModel;
import com.welsario.viewmodel.otp.OtpRegisterViewModel;
import com.welsario.viewmodel.otp.OtpVerifyViewModel;
import com.welsario.viewmodel.user.AddAddressSelectorViewModel;
import com.welsario.viewmodel.user.AddAddressViewModel;
import com.welsario.viewmodel.user.EditUserProfileViewModel;
import com.welsario.viewmodel.user.OrderDetailViewModel;
import com.welsario.viewmodel.user.ProfileViewModel;
import com.welsario.viewmodel.user.UserReviewViewModel;
import com.welsario.viewmodel.user.WalletViewModel;

import retrofit2.Retrofit;

/**
 * Java picks an overload by the argument's static type at compile time. A subclass with no
 * overload of its own therefore resolves to its superclass's entry.
 */
public interface AppComponent {
    /**
     * Model classes are injected as well: this request body, RegionProvider and RegionHelper.
     */
    void inject(DeviceInfo deviceInfo);

    void inject(RegionProvider regionProvider);

    void inject(SplashViewModel splashViewModel);

    void inject(CityListViewModel cityListViewModel);

    void inject(NeighborhoodListViewModel neighborhoodListViewModel);

    void inject(MapViewModel mapViewModel);

    void inject(HomeViewModel homeViewModel);

    /**
     * Each of the three fragments listed here takes injection directly, while most entries are
     * view models.
     */
    void inject(RestaurantListFragment restaurantFragment);

    void inject(LocationSelectorViewModel locationSelectorViewModel);

    void inject(RegionHelper regionHelper);

    void inject(SignInViewModel signInViewModel);

    void inject(SignUpViewModel signUpViewModel);

    void inject(OtpVerifyViewModel otpVerifyViewModel);

    void inject(OtpRegisterViewModel otpRegisterViewModel);

    void inject(OtpLoginWithPasswordViewModel otpLoginWithPasswordViewModel);

    void inject(YahooAuthFragment authFragment);

    void inject(ProfileViewModel profileViewModel);

    void inject(EditUserProfileViewModel editUserProfileViewModel);

    void inject(WalletViewModel walletViewModel);

    void inject(MobileVerificationViewModel mobileVerificationViewModel);

    void inject(EditMobileViewModel editMobileViewModel);

    void inject(MainViewModel mainViewModel);

    void inject(AddAddressSelectorViewModel addAddressSelectorViewModel);

    void inject(AddAddressViewModel addAddressViewModel);

    void inject(UserReviewViewModel userReviewViewModel);

    void inject(OrderDetailFragment orderDetailFragment);

    void inject(OrderDetailViewModel orderDetailViewModel);

    /**
     * These two methods let code that is not in the inject list above get the Retrofit instance
     * and the Context from the component.
     */
    Retrofit getRetrofit();

    Context getContext();
}
