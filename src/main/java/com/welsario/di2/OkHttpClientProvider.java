/*
 * Assembles an OkHttpClient from four inputs: a logging interceptor, a second interceptor, an
 * Integer and a Boolean. All four go to NetworkModule.provideOkHttpClient. RetrofitProvider takes
 * this client type as its last input.
 */
package com.welsario.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingProvider;

  /**
   * Despite the builder name, this supplies an okhttp3.Interceptor, such as the one
   * HttpClientBuilderProvider builds from Headers.
   */
  private final Provider<okhttp3.Interceptor> clientBuilderProvider;

  /**
   * Supplies an Integer, such as the one TimeoutProvider returns from
   * ApiConstants.getTimeoutSeconds().
   */
  private final Provider<Integer> timeoutProvider;

  /**
   * Supplies a Boolean, such as the unchecked value from DebugFlagProvider.
   */
  private final Provider<Boolean> debugProvider;

  public OkHttpClientProvider(Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<okhttp3.Interceptor> clientBuilderProvider, Provider<Integer> timeoutProvider,
      Provider<Boolean> debugProvider) {
    this.loggingProvider = loggingProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.timeoutProvider = timeoutProvider;
    this.debugProvider = debugProvider;
  }

  public static OkHttpClientProvider create(Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<okhttp3.Interceptor> clientBuilderProvider, Provider<Integer> timeoutProvider,
      Provider<Boolean> debugProvider) {
    return new OkHttpClientProvider(loggingProvider, clientBuilderProvider, timeoutProvider, debugProvider);
  }

  @Override
  public OkHttpClient get() {
    // The four providers are asked left to right on every call, so each get() can yield a new
    // client built from fresh inputs.
    return Preconditions.checkNotNull(
        NetworkModule.provideOkHttpClient(loggingProvider.get(), clientBuilderProvider.get(), timeoutProvider.get(), debugProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
