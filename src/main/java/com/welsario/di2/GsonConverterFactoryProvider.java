/*
 * Turns the Gson from the injected provider into a Retrofit GsonConverterFactory through
 * NetworkModule.provideGsonConverterFactory. RetrofitProvider then takes this converter type to
 * decode responses.
 */
package com.welsario.di2;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory> {
  /**
   * This is read on every get(), so each converter is built around whatever Gson that provider
   * returns.
   */
  private final Provider<Gson> gsonProvider;

  public GsonConverterFactoryProvider(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static GsonConverterFactoryProvider create(Provider<Gson> gsonProvider) {
    return new GsonConverterFactoryProvider(gsonProvider);
  }

  @Override
  public GsonConverterFactory get() {
    // A null converter is rejected here with NullPointerException rather than reaching Retrofit's
    // builder.
    return Preconditions.checkNotNull(
        NetworkModule.provideGsonConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
