/*
 * Assembles the Retrofit instance that every API service provider here turns into an interface. It
 * combines a base URL, a Gson converter factory, a call adapter factory and an OkHttpClient.
 * Unlike the static NetworkModule calls in the other providers, building Retrofit goes through an
 * instance method, so a NetworkModule object must be supplied up front.
 */
package com.welsario.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements Factory<Retrofit> {
  /**
   * The module instance on which provideRetrofit is called. It is held directly rather than
   * through a Provider.
   */
  private final NetworkModule networkModule;

  /**
   * The base URL String, such as the one BaseUrlProvider reads from ApiConstants.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * The call adapter factory, such as the one RxCallAdapterFactoryProvider supplies.
   */
  private final Provider<retrofit2.CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitProvider(NetworkModule networkModule, Provider<String> baseUrlProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<retrofit2.CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.networkModule = networkModule;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static RetrofitProvider create(NetworkModule networkModule,
      Provider<String> baseUrlProvider, Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<retrofit2.CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitProvider(networkModule, baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, okHttpClientProvider);
  }

  @Override
  public Retrofit get() {
    // The four providers are asked left to right on every call, so each get() rebuilds Retrofit
    // and pulls a fresh client and converter.
    Retrofit result =networkModule.provideRetrofit(baseUrlProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get(), okHttpClientProvider.get());
    // A null Retrofit stops here with NullPointerException before any service interface is created
    // from it.
    return Preconditions. checkNotNull (result,
            "Cannot return null from a non-@Nullable @Provides method" );
  }
}
