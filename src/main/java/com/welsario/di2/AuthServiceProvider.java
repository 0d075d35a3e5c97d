/*
 * Supplies a GeneralApi on demand by taking a Retrofit from the injected provider and passing it
 * to ApiServiceFactory.createAuthService.
 */
package com.welsario.di2;

import com.welsario.data.remote.wish.GeneralApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthServiceProvider implements Factory<GeneralApi> {
  /**
   * This is asked again on every get(), so whether results share one Retrofit is decided by the
   * provider passed in.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AuthServiceProvider create(Provider<Retrofit> retrofitProvider) {
    return new AuthServiceProvider(retrofitProvider);
  }

  @Override
  public GeneralApi get() {
    // If the factory returns null, this throws NullPointerException with the message below instead
    // of passing the null on.
    return Preconditions.checkNotNull(
        ApiServiceFactory.createAuthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
