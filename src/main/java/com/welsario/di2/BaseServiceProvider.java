/*
 * Supplies a RegionApi by passing the Retrofit from the injected provider to
 * ApiServiceFactory.createBaseService, and rejects a null result.
 */
package com.welsario.di2;

import com.welsario.data.remote.wish.RegionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BaseServiceProvider implements Factory<RegionApi> {
  /**
   * This is read on each get(), so a fresh call pulls a Retrofit again rather than reusing an
   * earlier one.
   */
  private final Provider<Retrofit> retrofitProvider;

  public BaseServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static BaseServiceProvider create(Provider<Retrofit> retrofitProvider) {
    return new BaseServiceProvider(retrofitProvider);
  }

  @Override
  public RegionApi get() {
    return Preconditions.checkNotNull(
        ApiServiceFactory.createBaseService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
