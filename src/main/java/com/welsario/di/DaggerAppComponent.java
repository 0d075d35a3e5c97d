/*
 * Wires the app's object graph: JSON, HTTP and Retrofit setup, three API services, database
 * repositories and preference stores are chained into three business-layer objects (general,
 * region and map), which are then handed to view models, fragments and helpers. The Builder takes
 * a required AppModule and passes itself to the private constructor, whose initialize step links
 * every provider to the providers it depends on. Every provider field is wrapped in DoubleCheck,
 * so nothing is built until first requested and one instance per component is then reused. The
 * inject methods only assign members on objects created elsewhere, while getContext and
 * getRetrofit hand out two of the cached objects directly.
 */
package com.welsario.di;

import android.content.Context;

import com.welsario.repository.AppRepository;
import com.welsario.repository.SearchInfoRepository;
import com.welsario.repository.NeighborhoodRepository;
import com.welsario.db.repository.NeighborhoodDbRepository;
import com.welsario.db.repository.RecentNeighborhoodDbRepository;
import com.welsario.db.repository.CityDbRepository;
import com.welsario.db.repository.UserDbRepository;
import com.welsario.db.repository.SessionDbRepository;
import com.welsario.storage.prefs.BackgroundPreferences;
import com.welsario.storage.prefs.UserPointPreferences;
import com.welsario.storage.prefs.OrderPreferences;
import com.welsario.data.remote.wish.GeneralApi;
import com.welsario.data.remote.wish.RestaurantApi;
import com.welsario.data.remote.wish.RegionApi;
import com.welsario.data.repository.UserRepository;
import com.welsario.data.repository.SearchRepository;
import com.welsario.di2.AndroidIdProvider;
import com.welsario.di2.AppModule;
import com.welsario.di2.BackgroundPreferencesProvider;
import com.welsario.di2.BaseUrlProvider;
import com.welsario.di2.CacheProvider;
import com.welsario.di2.RxCallAdapterFactoryProvider;
import com.welsario.di2.NeighborhoodDbRepositoryProvider;
import com.welsario.di2.ContextProvider;
import com.welsario.di2.DebugFlagProvider;
import com.welsario.di2.AuthServiceProvider;
import com.welsario.di2.ServiceAdapterProvider;
import com.welsario.di2.PipelineProvider;
import com.welsario.di2.CityRepositoryFactory;
import com.welsario.di2.GsonConverterFactoryProvider;
import com.welsario.di2.GsonProvider;
import com.welsario.di2.HttpClientBuilderProvider;
import com.welsario.di2.LoggingInterceptorProvider;
import com.welsario.di2.SettingsServiceProvider;
import com.welsario.di2.DetailAdapterProvider;
import com.welsario.di2.RecentNeighborhoodRepositoryFactory;
import com.welsario.di2.RecentNeighborhoodDbRepositoryProvider;
import com.welsario.di2.NetworkModule;
import com.welsario.di2.OkHttpClientProvider;
import com.welsario.di2.CityDbRepositoryProvider;
import com.welsario.di2.BaseServiceProvider;
import com.welsario.di2.ListAdapterProvider;
import com.welsario.di2.CoordinatorProvider;
import com.welsario.di2.UserPointPreferencesProvider;
import com.welsario.di2.NeighborhoodRepositoryFactory;
import com.welsario.di2.RetrofitProvider;
import com.welsario.di2.UserDbRepositoryProvider;
import com.welsario.di2.TimeoutProvider;
import com.welsario.di2.SessionDbRepositoryProvider;
import com.welsario.di2.OrderPreferencesProvider;
import com.welsario.model.request.body.DeviceInfo;
import com.welsario.model.request.body.DeviceInfo_MembersInjector;
import com.welsario.model.util.RegionHelper;
import com.welsario.model.util.RegionHelper_MembersInjector;
import com.welsario.model.util.RegionProvider;
import com.welsario.model.util.RegionProvider_MembersInjector;
import com.welsario.navigation.auth.YahooAuthFragment;
import com.welsario.navigation.auth.YahooAuthMembersInjector;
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
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

/**
 * Implements AppComponent; instances can only come from Builder.build, because the constructor is
 * private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after initialize because injectDeviceInfo reads the Android ID through this module on
   * every call, outside any cached provider.
   */
  private AppModule appModule;

  /**
   * Every Provider field below is assigned once in initialize and wraps its factory in
   * DoubleCheck, so the first get() builds the object and later calls, from any thread, return
   * that same instance for the life of this component.
   */
  private Provider<String> baseUrlProvider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> converterFactoryProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<Context> contextProvider;

  private Provider<Headers> cacheProvider;

  private Provider<Interceptor> httpClientBuilderProvider;

  private Provider<Integer> timeoutProvider;

  private Provider<Boolean> debugFlagProvider;

  /**
   * Built from the logging interceptor, the cache-based interceptor, the timeout and the debug
   * flag, and passed on to retrofitProvider.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GeneralApi> generalApiProvider;

  /**
   * The three database repositories on the general side come from argument-free getInstance
   * factories, so unlike the preference providers they need no Context.
   */
  private Provider<SessionDbRepository> userDaoProvider;

  private Provider<UserDbRepository> sessionDaoProvider;

  private Provider<CityDbRepository> orderDaoProvider;

  private Provider<BackgroundPreferences> appPreferencesProvider;

  private Provider<OrderPreferences> userPreferencesProvider;

  /**
   * Local store that generalRepositoryProvider pairs with GeneralApi; the resulting repository
   * feeds generalBlProvider, which most inject methods hand out.
   */
  private Provider<com.welsario.repository2.AppRepository> generalLocalDataSourceProvider;

  private Provider<UserRepository> generalRepositoryProvider;

  private Provider<AppRepository> generalBlProvider;

  private Provider<RegionApi> regionApiProvider;

  private Provider<NeighborhoodDbRepository> cityDaoProvider;

  private Provider<RecentNeighborhoodDbRepository> neighborhoodDaoProvider;

  private Provider<UserPointPreferences> regionPreferencesProvider;

  /**
   * The region side follows the same shape: two database repositories plus user point preferences
   * form this local source, which together with RegionApi builds regionRepositoryProvider and then
   * regionBlProvider.
   */
  private Provider<com.welsario.repository2.NeighborhoodRepository> regionLocalDataSourceProvider;

  private Provider<com.welsario.data.repository.NeighborhoodRepository> regionRepositoryProvider;

  private Provider<NeighborhoodRepository> regionBlProvider;

  private Provider<RestaurantApi> mapApiProvider;

  /**
   * The map chain has no local source: RestaurantApi alone feeds this repository and then
   * mapBlProvider.
   */
  private Provider<SearchRepository> mapRepositoryProvider;

  private Provider<SearchInfoRepository> mapBlProvider;

  /**
   * Private, so the checks in Builder.build always run before initialize reads the builder's
   * modules.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each Builder leads to a separate component with its own DoubleCheck caches, so objects cached
   * in one component are not reused by another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order: each create call receives the current value of the
   * fields it depends on, so moving a line above the line that assigns its dependency would pass
   * null into that factory. No object is constructed here; construction waits for the first get()
   * on a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copied so injectDeviceInfo can still reach the module after the Builder is discarded.
    this.appModule = builder.appModule;
    this.baseUrlProvider = DoubleCheck.provider(BaseUrlProvider.getInstance());
    this.gsonProvider = DoubleCheck.provider(GsonProvider.getInstance());
    // Depends on gsonProvider, so it must stay below that assignment; both resolve to one shared
    // Gson.
    this.converterFactoryProvider =
        DoubleCheck.provider(GsonConverterFactoryProvider.create(gsonProvider));
    this.callAdapterFactoryProvider = DoubleCheck.provider(RxCallAdapterFactoryProvider.getInstance());
    this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorProvider.getInstance());
    // Context comes from the required AppModule; the cache headers and all three preference
    // providers derive from this one provider.
    this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.appModule));
    this.cacheProvider = DoubleCheck.provider(CacheProvider.create(contextProvider));
    // The cache headers built from Context become an interceptor here, which is then passed to
    // OkHttpClientProvider below.
    this.httpClientBuilderProvider = DoubleCheck.provider(HttpClientBuilderProvider.create(cacheProvider));
    this.timeoutProvider = DoubleCheck.provider(TimeoutProvider.getInstance());
    this.debugFlagProvider = DoubleCheck.provider(DebugFlagProvider.getInstance());
    // The first request for the client pulls in the logging interceptor, the cache headers (and
    // with them the Context), the interceptor, the timeout and the debug flag, each built only
    // once.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientProvider.create(
                loggingInterceptorProvider,
                httpClientBuilderProvider,
                timeoutProvider,
                debugFlagProvider));
    // networkModule is read straight from the builder and is non-null here because build() fills
    // in a default; the other four inputs are providers, so the chain stays lazy until Retrofit is
    // first requested.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitProvider.create(
                builder.networkModule,
                baseUrlProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                okHttpClientProvider));
    // All three API services are created from the same retrofitProvider, so they share one
    // Retrofit instance.
    this.generalApiProvider = DoubleCheck.provider(AuthServiceProvider.create(retrofitProvider));
    this.userDaoProvider = DoubleCheck.provider(SessionDbRepositoryProvider.getInstance());
    this.sessionDaoProvider = DoubleCheck.provider(UserDbRepositoryProvider.getInstance());
    this.orderDaoProvider = DoubleCheck.provider(CityDbRepositoryProvider.getInstance());
    this.appPreferencesProvider = DoubleCheck.provider(BackgroundPreferencesProvider.create(contextProvider));
    this.userPreferencesProvider = DoubleCheck.provider(OrderPreferencesProvider.create(contextProvider));
    // Example: the first generalBlProvider.get() is wired to need UserRepository, which needs
    // GeneralApi (Retrofit, OkHttp, Gson and the rest) and this local source (three database
    // repositories and two preference stores); DoubleCheck makes each of those happen once, and
    // later calls return the cached AppRepository.
    this.generalLocalDataSourceProvider =
        DoubleCheck.provider(
            PipelineProvider.create(
                userDaoProvider,
                sessionDaoProvider,
                orderDaoProvider,
                appPreferencesProvider,
                userPreferencesProvider));
    this.generalRepositoryProvider =
        DoubleCheck.provider(
            CityRepositoryFactory.create(generalApiProvider, generalLocalDataSourceProvider));
    // Most of the inject methods below hand out this same cached AppRepository, so state held
    // inside it is seen by every screen that receives it.
    this.generalBlProvider = DoubleCheck.provider(ServiceAdapterProvider.create(generalRepositoryProvider));
    this.regionApiProvider = DoubleCheck.provider(BaseServiceProvider.create(retrofitProvider));
    // The region database repositories, like the general ones, take no inputs; only the preference
    // store needs Context.
    this.cityDaoProvider = DoubleCheck.provider(NeighborhoodDbRepositoryProvider.getInstance());
    this.neighborhoodDaoProvider = DoubleCheck.provider(RecentNeighborhoodDbRepositoryProvider.getInstance());
    this.regionPreferencesProvider = DoubleCheck.provider(UserPointPreferencesProvider.create(contextProvider));
    this.regionLocalDataSourceProvider =
        DoubleCheck.provider(
            CoordinatorProvider.create(
                cityDaoProvider, neighborhoodDaoProvider, regionPreferencesProvider));
    this.regionRepositoryProvider =
        DoubleCheck.provider(
            NeighborhoodRepositoryFactory.create(regionApiProvider, regionLocalDataSourceProvider));
    // Region business object, wired only to the region chain and the shared Retrofit, not to the
    // general database chain.
    this.regionBlProvider = DoubleCheck.provider(ListAdapterProvider.create(regionRepositoryProvider));
    this.mapApiProvider = DoubleCheck.provider(SettingsServiceProvider.create(retrofitProvider));
    this.mapRepositoryProvider = DoubleCheck.provider(RecentNeighborhoodRepositoryFactory.create(mapApiProvider));
    // Map business object, handed to the map, home and address-selector targets.
    this.mapBlProvider = DoubleCheck.provider(DetailAdapterProvider.create(mapRepositoryProvider));
  }

  /**
   * Returns the cached Context, the same instance passed to the cache and preference providers.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * Unlike every other inject method, the device ID comes straight from AndroidIdProvider with
   * appModule on each call rather than from a cached provider, so it is looked up again per
   * injection.
   */
  private DeviceInfo injectDeviceInfo(DeviceInfo instance) {
    DeviceInfo_MembersInjector.injectSetDeviceId(instance, AndroidIdProvider.provideAndroidId(appModule));
    return instance;
  }

  /**
   * Both business objects are fetched through their providers, so the first injection of any
   * target may trigger building the whole network and database chain behind them; later injections
   * reuse those instances.
   */
  private RegionProvider injectRegionProvider(RegionProvider instance) {
    RegionProvider_MembersInjector.injectGeneralBl(instance, generalBlProvider.get());
    RegionProvider_MembersInjector.injectRegionBl(instance, regionBlProvider.get());
    return instance;
  }

  /**
   * Like the helpers after it, this sets members from shared cached objects and returns the same
   * instance it was given, so the caller's object is changed in place.
   */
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

  /**
   * Receives all three business objects, as AddAddressSelectorViewModel also does; each get()
   * returns the instance shared with every other injected object.
   */
  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    HomeViewModelInjector.injectDataSource(instance, mapBlProvider.get());
    HomeViewModelInjector.injectRepository(instance, generalBlProvider.get());
    HomeViewModelInjector.injectSettings(instance, regionBlProvider.get());
    return instance;
  }

  /**
   * Gets the same two objects as RegionProvider, the general one first and then the region one.
   */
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

  /**
   * Needs only the region business object, so injecting it is wired to the region chain and
   * Retrofit only.
   */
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

  /**
   * Named injectAuthFragment although its target is YahooAuthFragment; callers reach it through
   * the public inject overload further down.
   */
  private YahooAuthFragment injectAuthFragment(YahooAuthFragment instance) {
    YahooAuthMembersInjector.injectSessionStore(instance, generalBlProvider.get());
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

  /**
   * The address store gets the map business object, the location store the region one, and the
   * user store the general one.
   */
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

  /**
   * The fragment's state checker is the general business object, the same instance the order
   * detail view model below receives.
   */
  private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
    OrderDetailFragmentMembersInjector.injectStateChecker(
        instance, generalBlProvider.get());
    return instance;
  }

  private OrderDetailViewModel injectOrderDetailViewModel(OrderDetailViewModel instance) {
    OrderDetailInjector.injectUserStore(instance, generalBlProvider.get());
    return instance;
  }

  /**
   * Each public inject overload only forwards to its private helper and drops the returned
   * instance. Java picks the overload by the argument's static type, so a subclass passed through
   * a superclass-typed reference gets only the superclass's members set.
   */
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
  public void inject(YahooAuthFragment authFragment) {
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

  /**
   * Exposes the cached Retrofit so callers can create services beyond the three wired here; those
   * services share this same Retrofit instance.
   */
  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  /**
   * Collects modules before construction: appModule is mandatory, and networkModule is filled in
   * by build when it is null.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming AppModule when appModule was never set,
     * before any provider is wired. Calling build twice returns two separate components over the
     * same modules.
     */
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

    /**
     * Rejects null at once through Preconditions.checkNotNull, so the null check in build only
     * triggers when this setter was never called; a second call replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }
  }
}
