package com.welsario.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an okhttp3.Interceptor from the injected Headers by calling
 * NetworkModule.provideAuthInterceptor. OkHttpClientProvider takes this Interceptor type as its
 * second input.
 */
public final class HttpClientBuilderProvider implements Factory<okhttp3.Interceptor> {
  /**
   * Holds a Headers provider, such as CacheProvider, and is queried once per get().
   */
  private final Provider<okhttp3.Headers> cacheProvider;

  public HttpClientBuilderProvider(Provider<okhttp3.Headers> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static HttpClientBuilderProvider create(Provider<okhttp3.Headers> cacheProvider) {
    return new HttpClientBuilderProvider(cacheProvider);
  }

  @Override
  public okhttp3.Interceptor get() {
    // Each get() pulls the Headers again, so every interceptor reflects the Headers current at
    // that call.
    return Preconditions.checkNotNull(
        NetworkModule.provideAuthInterceptor(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
