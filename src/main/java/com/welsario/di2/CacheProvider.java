package com.welsario.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides okhttp3.Headers, not a cache, built by NetworkModule.provideDefaultHeaders from the
 * injected Context.
 */
public final class CacheProvider implements Factory<okhttp3.Headers> {
  private final Provider<Context> contextProvider;

  public CacheProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CacheProvider create(Provider<Context> contextProvider) {
    return new CacheProvider(contextProvider);
  }

  @Override
  public okhttp3.Headers get() {
    // HttpClientBuilderProvider takes a Provider of Headers like this one and turns them into an
    // interceptor.
    return Preconditions.checkNotNull(
        NetworkModule.provideDefaultHeaders(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
