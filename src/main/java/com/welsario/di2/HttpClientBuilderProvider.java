package com.welsario.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpClientBuilderProvider implements Factory<g.u> {
  private final Provider<g.s> cacheProvider;

  public HttpClientBuilderProvider(Provider<g.s> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static HttpClientBuilderProvider create(Provider<g.s> cacheProvider) {
    return new HttpClientBuilderProvider(cacheProvider);
  }

  @Override
  public g.u get() {
    return Preconditions.checkNotNull(
        NetworkModule.provideAuthInterceptor(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
