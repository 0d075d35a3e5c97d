package com.welsario.di2;

import com.welsario.data.remote.wish.RestaurantApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies a RestaurantApi by passing the Retrofit from the injected provider to
 * ApiServiceFactory.createSettingsService. PresenterFactory.createDetailPresenter takes this API
 * type.
 */
public final class SettingsServiceProvider implements Factory<RestaurantApi> {
  /**
   * This is queried on every get(), so sharing one Retrofit across services depends on this
   * provider's scoping.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SettingsServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static SettingsServiceProvider create(Provider<Retrofit> retrofitProvider) {
    return new SettingsServiceProvider(retrofitProvider);
  }

  @Override
  public RestaurantApi get() {
    // A null service fails here with NullPointerException.
    return Preconditions.checkNotNull(
        ApiServiceFactory.createSettingsService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
