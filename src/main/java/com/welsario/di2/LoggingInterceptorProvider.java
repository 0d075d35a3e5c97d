package com.welsario.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * A stateless single instance that returns NetworkModule.provideLoggingInterceptor().
 * OkHttpClientProvider takes this HttpLoggingInterceptor type as its first input.
 */
public final class LoggingInterceptorProvider implements Factory<HttpLoggingInterceptor> {
  private static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();

  public static LoggingInterceptorProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // A null interceptor fails here with NullPointerException rather than inside client
    // construction.
    return Preconditions.checkNotNull(
        NetworkModule.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
