package com.welsario.di;

import android.content.Context;

import com.welsario.data.bl.GeneralBl;
import com.welsario.data.bl.MapBl;
import com.welsario.data.bl.RegionBl;
import com.welsario.data.local.db.dao.CityDao;
import com.welsario.data.local.db.dao.NeighborhoodDao;
import com.welsario.data.local.db.dao.OrderDao;
import com.welsario.data.local.db.dao.SessionDao;
import com.welsario.data.local.db.dao.UserDao;
import com.welsario.data.local.prefs.AppPreferences;
import com.welsario.data.local.prefs.RegionPreferences;
import com.welsario.data.local.prefs.UserPreferences;
import com.welsario.data.remote.wish.GeneralApi;
import com.welsario.data.remote.api.MapApi;
import com.welsario.data.remote.wish.RegionApi;
import com.welsario.data.repository.GeneralRepository;
import com.welsario.data.repository.MapRepository;
import com.welsario.data.repository.RegionRepository;
import com.welsario.data.source.GeneralLocalDataSource;
import com.welsario.data.source.RegionLocalDataSource;
import com.welsario.di2.AndroidIdProvider;
import com.welsario.di.module.AppModule;
import com.welsario.di.module.AppPreferencesProvider;
import com.welsario.di2.BaseUrlProvider;
import com.welsario.di2.CacheProvider;
import com.welsario.di.module.CallAdapterFactoryProvider;
import com.welsario.di.module.CityDaoProvider;
import com.welsario.di2.ContextProvider;
import com.welsario.di2.DebugFlagProvider;
import com.welsario.di.module.GeneralApiProvider;
import com.welsario.di.module.GeneralBlProvider;
import com.welsario.di.module.GeneralLocalDataSourceProvider;
import com.welsario.di.module.GeneralRepositoryProvider;
import com.welsario.di2.GsonConverterFactoryProvider;
import com.welsario.di2.GsonProvider;
import com.welsario.di2.HttpClientBuilderProvider;
import com.welsario.di2.LoggingInterceptorProvider;
import com.welsario.di.module.MapApiProvider;
import com.welsario.di.module.MapBlProvider;
import com.welsario.di.module.MapRepositoryProvider;
import com.welsario.di.module.NeighborhoodDaoProvider;
import com.welsario.di2.NetworkModule;
import com.welsario.di2.OkHttpClientProvider;
import com.welsario.di.module.OrderDaoProvider;
import com.welsario.di.module.RegionApiProvider;
import com.welsario.di.module.RegionBlProvider;
import com.welsario.di.module.RegionLocalDataSourceProvider;
import com.welsario.di.module.RegionPreferencesProvider;
import com.welsario.di.module.RegionRepositoryProvider;
import com.welsario.di2.RetrofitProvider;
import com.welsario.di.module.SessionDaoProvider;
import com.welsario.di2.TimeoutProvider;
import com.welsario.di.module.UserDaoProvider;
import com.welsario.di.module.UserPreferencesProvider;
import com.welsario.model.request.body.DeviceInfo;
import com.welsario.model.request.body.DeviceInfo_MembersInjector;
import com.welsario.model.util.RegionHelper;
import com.welsario.model.util.RegionHelper_MembersInjector;
import com.welsario.model.util.RegionProvider;
import com.welsario.model.util.RegionProvider_MembersInjector;
import com.welsario.ui.view.fragment.auth.AuthFragment;
import com.welsario.ui.view.fragment.auth.AuthFragmentInjector;
import com.welsario.model.order.OrderDetailFragment;
import com.welsario.model.order.OrderDetailFragmentMembersInjector;
import com.welsario.view.controller.fragment.restaurant.RestaurantListFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantListFragment_MembersInjector;
import com.welsario.viewmodel.HomeViewModel;
import com.welsario.viewmodel.HomeViewModelInjector;
import com.welsario.viewmodel.MainViewModel;
import com.welsario.viewmodel.MainViewModelInjector;
import com.welsario.viewmodel.SplashViewModel;
import com.welsario.viewmodel.SplashViewModelInjector;
import com.welsario.viewmodel.authentication.EditMobileViewModel;
import com.welsario.viewmodel.authentication.EditMobileViewModelInjector;
import com.welsario.viewmodel.authentication.MobileVerificationViewModel;
import com.welsario.viewmodel.authentication.MobileVerificationViewModelInjector;
import com.welsario.viewmodel.authentication.SignInViewModel;
import com.welsario.viewmodel.authentication.SignInViewModelInjector;
import com.welsario.viewmodel.authentication.SignUpViewModel;
import com.welsario.viewmodel.authentication.SignUpViewModelInjector;
import com.welsario.viewmodel.location.CityListViewModel;
import com.welsario.viewmodel.location.CityListViewModelInjector;
import com.welsario.viewmodel.location.LocationSelectorViewModel;
import com.welsario.viewmodel.location.LocationSelectorViewModelInjector;
import com.welsario.viewmodel.location.MapViewModel;
import com.welsario.viewmodel.location.MapViewModelInjector;
import com.welsario.viewmodel.location.NeighborhoodListViewModel;
import com.welsario.viewmodel.location.NeighborhoodListViewModelInjector;
import com.welsario.viewmodel.otp.OtpLoginWithPasswordViewModel;
import com.welsario.viewmodel.otp.OtpLoginWithPasswordViewModelInjector;
import com.welsario.viewmodel.otp.OtpRegisterViewModel;
import com.welsario.viewmodel.otp.OtpRegisterViewModelInjector;
import com.welsario.viewmodel.otp.OtpVerifyViewModel;
import com.welsario.viewmodel.otp.OtpVerifyViewModelInjector;
import com.welsario.viewmodel.user.AddAddressInjector;
import com.welsario.viewmodel.user.AddAddressSelectorInjector;
import com.welsario.viewmodel.user.AddAddressSelectorViewModel;
import com.welsario.viewmodel.user.AddAddressViewModel;
import com.welsario.viewmodel.user.EditUserProfileInjector;
import com.welsario.viewmodel.user.EditUserProfileViewModel;
import com.welsario.viewmodel.user.OrderDetailInjector;
import com.welsario.viewmodel.user.OrderDetailViewModel;
import com.welsario.viewmodel.user.ProfileInjector;
import com.welsario.viewmodel.user.ProfileViewModel;
import com.welsario.viewmodel.user.UserReviewInjector;
import com.welsario.viewmodel.user.UserReviewViewModel;
import com.welsario.viewmodel.user.WalletInjector;
import com.welsario.viewmodel.user.WalletViewModel;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private AppModule appModule;

  private Provider<String> baseUrlProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Converter.Factory> converterFactoryProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<Context> contextProvider;

  private Provider<Headers> cacheProvider;

  private Provider<Interceptor> httpClientBuilderProvider;

  private Provider<Integer> timeoutProvider;

  private Provider<Boolean> debugFlagProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GeneralApi> generalApiProvider;

  private Provider<UserDao> userDaoProvider;

  private Provider<SessionDao> sessionDaoProvider;

  private Provider<OrderDao> orderDaoProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<GeneralLocalDataSource> generalLocalDataSourceProvider;

  private Provider<GeneralRepository> generalRepositoryProvider;

  private Provider<GeneralBl> generalBlProvider;

  private Provider<RegionApi> regionApiProvider;

  private Provider<CityDao> cityDaoProvider;

  private Provider<NeighborhoodDao> neighborhoodDaoProvider;

  private Provider<RegionPreferences> regionPreferencesProvider;

  private Provider<RegionLocalDataSource> regionLocalDataSourceProvider;

  private Provider<RegionRepository> regionRepositoryProvider;

  private Provider<RegionBl> regionBlProvider;

  private Provider<MapApi> mapApiProvider;

  private Provider<MapRepository> mapRepositoryProvider;

  private Provider<MapBl> mapBlProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appModule = builder.appModule;
    this.baseUrlProvider = DoubleCheck.provider(BaseUrlProvider.getInstance());
    this.gsonProvider = DoubleCheck.provider(GsonProvider.getInstance());
    this.converterFactoryProvider =
        DoubleCheck.provider(GsonConverterFactoryProvider.create(gsonProvider));
    this.callAdapterFactoryProvider = DoubleCheck.provider(CallAdapterFactoryProvider.getInstance());
    this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorProvider.getInstance());
    this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.appModule));
    this.cacheProvider = DoubleCheck.provider(CacheProvider.create(contextProvider));
    this.httpClientBuilderProvider = DoubleCheck.provider(HttpClientBuilderProvider.create(cacheProvider));
    this.timeoutProvider = DoubleCheck.provider(TimeoutProvider.getInstance());
    this.debugFlagProvider = DoubleCheck.provider(DebugFlagProvider.getInstance());
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientProvider.create(
                loggingInterceptorProvider,
                httpClientBuilderProvider,
                timeoutProvider,
                debugFlagProvider));
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitProvider.create(
                builder.networkModule,
                baseUrlProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                okHttpClientProvider));
    this.generalApiProvider = DoubleCheck.provider(GeneralApiProvider.create(retrofitProvider));
    this.userDaoProvider = DoubleCheck.provider(UserDaoProvider.getInstance());
    this.sessionDaoProvider = DoubleCheck.provider(SessionDaoProvider.getInstance());
    this.orderDaoProvider = DoubleCheck.provider(OrderDaoProvider.getInstance());
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferencesProvider.create(contextProvider));
    this.userPreferencesProvider = DoubleCheck.provider(UserPreferencesProvider.create(contextProvider));
    this.generalLocalDataSourceProvider =
        DoubleCheck.provider(
            GeneralLocalDataSourceProvider.create(
                userDaoProvider,
                sessionDaoProvider,
                orderDaoProvider,
                appPreferencesProvider,
                userPreferencesProvider));
    this.generalRepositoryProvider =
        DoubleCheck.provider(
            GeneralRepositoryProvider.create(generalApiProvider, generalLocalDataSourceProvider));
    this.generalBlProvider = DoubleCheck.provider(GeneralBlProvider.create(generalRepositoryProvider));
    this.regionApiProvider = DoubleCheck.provider(RegionApiProvider.create(retrofitProvider));
    this.cityDaoProvider = DoubleCheck.provider(CityDaoProvider.getInstance());
    this.neighborhoodDaoProvider = DoubleCheck.provider(NeighborhoodDaoProvider.getInstance());
    this.regionPreferencesProvider = DoubleCheck.provider(RegionPreferencesProvider.create(contextProvider));
    this.regionLocalDataSourceProvider =
        DoubleCheck.provider(
            RegionLocalDataSourceProvider.create(
                cityDaoProvider, neighborhoodDaoProvider, regionPreferencesProvider));
    this.regionRepositoryProvider =
        DoubleCheck.provider(
            RegionRepositoryProvider.create(regionApiProvider, regionLocalDataSourceProvider));
    this.regionBlProvider = DoubleCheck.provider(RegionBlProvider.create(regionRepositoryProvider));
    this.mapApiProvider = DoubleCheck.provider(MapApiProvider.create(retrofitProvider));
    this.mapRepositoryProvider = DoubleCheck.provider(MapRepositoryProvider.create(mapApiProvider));
    this.mapBlProvider = DoubleCheck.provider(MapBlProvider.create(mapRepositoryProvider));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  private DeviceInfo injectDeviceInfo(DeviceInfo instance) {
    DeviceInfo_MembersInjector.injectSetDeviceId(instance, AndroidIdProvider.provideAndroidId(appModule));
    return instance;
  }

  private RegionProvider injectRegionProvider(RegionProvider instance) {
    RegionProvider_MembersInjector.injectGeneralBl(instance, generalBlProvider.get());
    RegionProvider_MembersInjector.injectRegionBl(instance, regionBlProvider.get());
    return instance;
  }

  private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
    SplashViewModelInjector.injectRepository(instance, generalBlProvider.get());
    return instance;
  }

  private CityListViewModel injectCityListViewModel(CityListViewModel instance) {
    CityListViewModelInjector.injectCityRepository(instance, generalBlProvider.get());
    return instance;
  }

  private NeighborhoodListViewModel injectNeighborhoodListViewModel(
      NeighborhoodListViewModel instance) {
    NeighborhoodListViewModelInjector.injectRepository(
        instance, regionBlProvider.get());
    return instance;
  }

  private MapViewModel injectMapViewModel(MapViewModel instance) {
    MapViewModelInjector.injectMapRepository(instance, mapBlProvider.get());
    return instance;
  }

  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    HomeViewModelInjector.injectDataSource(instance, mapBlProvider.get());
    HomeViewModelInjector.injectRepository(instance, generalBlProvider.get());
    HomeViewModelInjector.injectSettings(instance, regionBlProvider.get());
    return instance;
  }

  private RestaurantListFragment injectRestaurantListFragment(
      RestaurantListFragment instance) {
    RestaurantListFragment_MembersInjector.injectCityRepository(
        instance, generalBlProvider.get());
    RestaurantListFragment_MembersInjector.injectNeighborhoodRepository(
        instance, regionBlProvider.get());
    return instance;
  }

  private LocationSelectorViewModel injectLocationSelectorViewModel(
      LocationSelectorViewModel instance) {
    LocationSelectorViewModelInjector.injectRepository(
        instance, regionBlProvider.get());
    return instance;
  }

  private RegionHelper injectRegionHelper(RegionHelper instance) {
    RegionHelper_MembersInjector.injectRegionBl(instance, regionBlProvider.get());
    return instance;
  }

  private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
    SignInViewModelInjector.injectUserSessionStore(instance, generalBlProvider.get());
    return instance;
  }

  private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
    SignUpViewModelInjector.injectUserSessionStore(instance, generalBlProvider.get());
    return instance;
  }

  private OtpVerifyViewModel injectOtpVerifyViewModel(OtpVerifyViewModel instance) {
    OtpVerifyViewModelInjector.injectGeneralBl(instance, generalBlProvider.get());
    return instance;
  }

  private OtpRegisterViewModel injectOtpRegisterViewModel(OtpRegisterViewModel instance) {
    OtpRegisterViewModelInjector.injectGeneralBl(instance, generalBlProvider.get());
    return instance;
  }

  private OtpLoginWithPasswordViewModel injectOtpLoginWithPasswordViewModel(
      OtpLoginWithPasswordViewModel instance) {
    OtpLoginWithPasswordViewModelInjector.injectGeneralBl(
        instance, generalBlProvider.get());
    return instance;
  }

  private AuthFragment injectAuthFragment(AuthFragment instance) {
    AuthFragmentInjector.injectSessionStore(instance, generalBlProvider.get());
    return instance;
  }

  private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
    ProfileInjector.injectUserStore(instance, generalBlProvider.get());
    return instance;
  }

  private EditUserProfileViewModel injectEditUserProfileViewModel(
      EditUserProfileViewModel instance) {
    EditUserProfileInjector.injectUserStore(instance, generalBlProvider.get());
    return instance;
  }

  private WalletViewModel injectWalletViewModel(WalletViewModel instance) {
    WalletInjector.injectUserStore(instance, generalBlProvider.get());
    return instance;
  }

  private MobileVerificationViewModel injectMobileVerificationViewModel(
      MobileVerificationViewModel instance) {
    MobileVerificationViewModelInjector.injectRepository(
        instance, generalBlProvider.get());
    return instance;
  }

  private EditMobileViewModel injectEditMobileViewModel(EditMobileViewModel instance) {
    EditMobileViewModelInjector.injectRepository(instance, generalBlProvider.get());
    return instance;
  }

  private MainViewModel injectMainViewModel(MainViewModel instance) {
    MainViewModelInjector.injectRepository(instance, generalBlProvider.get());
    return instance;
  }

  private AddAddressSelectorViewModel injectAddAddressSelectorViewModel(
      AddAddressSelectorViewModel instance) {
    AddAddressSelectorInjector.injectAddressStore(instance, mapBlProvider.get());
    AddAddressSelectorInjector.injectLocationStore(instance, regionBlProvider.get());
    AddAddressSelectorInjector.injectUserStore(instance, generalBlProvider.get());
    return instance;
  }

  private AddAddressViewModel injectAddAddressViewModel(AddAddressViewModel instance) {
    AddAddressInjector.injectUserStore(instance, generalBlProvider.get());
    return instance;
  }

  private UserReviewViewModel injectUserReviewViewModel(UserReviewViewModel instance) {
    UserReviewInjector.injectUserStore(instance, generalBlProvider.get());
    return instance;
  }

  private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
    OrderDetailFragmentMembersInjector.injectStateChecker(
        instance, generalBlProvider.get());
    return instance;
  }

  private OrderDetailViewModel injectOrderDetailViewModel(OrderDetailViewModel instance) {
    OrderDetailInjector.injectUserStore(instance, generalBlProvider.get());
    return instance;
  }

  @Override
  public void inject(DeviceInfo deviceInfo) {
    injectDeviceInfo(deviceInfo);
  }

  @Override
  public void inject(RegionProvider regionProvider) {
    injectRegionProvider(regionProvider);
  }

  @Override
  public void inject(SplashViewModel splashViewModel) {
    injectSplashViewModel(splashViewModel);
  }

  @Override
  public void inject(CityListViewModel cityListViewModel) {
    injectCityListViewModel(cityListViewModel);
  }

  @Override
  public void inject(NeighborhoodListViewModel neighborhoodListViewModel) {
    injectNeighborhoodListViewModel(neighborhoodListViewModel);
  }

  @Override
  public void inject(MapViewModel mapViewModel) {
    injectMapViewModel(mapViewModel);
  }

  @Override
  public void inject(HomeViewModel homeViewModel) {
    injectHomeViewModel(homeViewModel);
  }

  @Override
  public void inject(RestaurantListFragment restaurantFragment) {
    injectRestaurantListFragment(restaurantFragment);
  }

  @Override
  public void inject(LocationSelectorViewModel locationSelectorViewModel) {
    injectLocationSelectorViewModel(locationSelectorViewModel);
  }

  @Override
  public void inject(RegionHelper regionHelper) {
    injectRegionHelper(regionHelper);
  }

  @Override
  public void inject(SignInViewModel signInViewModel) {
    injectSignInViewModel(signInViewModel);
  }

  @Override
  public void inject(SignUpViewModel signUpViewModel) {
    injectSignUpViewModel(signUpViewModel);
  }

  @Override
  public void inject(OtpVerifyViewModel otpVerifyViewModel) {
    injectOtpVerifyViewModel(otpVerifyViewModel);
  }

  @Override
  public void inject(OtpRegisterViewModel otpRegisterViewModel) {
    injectOtpRegisterViewModel(otpRegisterViewModel);
  }

  @Override
  public void inject(OtpLoginWithPasswordViewModel otpLoginWithPasswordViewModel) {
    injectOtpLoginWithPasswordViewModel(otpLoginWithPasswordViewModel);
  }

  @Override
  public void inject(AuthFragment authFragment) {
    injectAuthFragment(authFragment);
  }

  @Override
  public void inject(ProfileViewModel profileViewModel) {
    injectProfileViewModel(profileViewModel);
  }

  @Override
  public void inject(EditUserProfileViewModel editUserProfileViewModel) {
    injectEditUserProfileViewModel(editUserProfileViewModel);
  }

  @Override
  public void inject(WalletViewModel walletViewModel) {
    injectWalletViewModel(walletViewModel);
  }

  @Override
  public void inject(MobileVerificationViewModel mobileVerificationViewModel) {
    injectMobileVerificationViewModel(mobileVerificationViewModel);
  }

  @Override
  public void inject(EditMobileViewModel editMobileViewModel) {
    injectEditMobileViewModel(editMobileViewModel);
  }

  @Override
  public void inject(MainViewModel mainViewModel) {
    injectMainViewModel(mainViewModel);
  }

  @Override
  public void inject(AddAddressSelectorViewModel addAddressSelectorViewModel) {
    injectAddAddressSelectorViewModel(addAddressSelectorViewModel);
  }

  @Override
  public void inject(AddAddressViewModel addAddressViewModel) {
    injectAddAddressViewModel(addAddressViewModel);
  }

  @Override
  public void inject(UserReviewViewModel userReviewViewModel) {
    injectUserReviewViewModel(userReviewViewModel);
  }

  @Override
  public void inject(OrderDetailFragment orderDetailFragment) {
    injectOrderDetailFragment(orderDetailFragment);
  }

  @Override
  public void inject(OrderDetailViewModel orderDetailViewModel) {
    injectOrderDetailViewModel(orderDetailViewModel);
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The network module falls back to a default instance when none was supplied.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }
  }
}
