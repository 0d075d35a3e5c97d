package com.welsario.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless single instance that returns NetworkModule.provideRxJavaCallAdapterFactory().
 * RetrofitProvider takes this CallAdapter.Factory type as its third input.
 */
public final class RxCallAdapterFactoryProvider implements Factory<retrofit2.CallAdapter.Factory> {
  private static final RxCallAdapterFactoryProvider INSTANCE =
      new RxCallAdapterFactoryProvider();

  public static RxCallAdapterFactoryProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public retrofit2.CallAdapter.Factory get() {
    // A null result throws NullPointerException here rather than reaching Retrofit's builder.
    return Preconditions.checkNotNull(
        NetworkModule.provideRxJavaCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
