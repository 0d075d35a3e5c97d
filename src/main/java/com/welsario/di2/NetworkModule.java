/*
 * Builds the HTTP stack: a Gson converter, an RxJava 2 call adapter, an OkHttp client with header
 * and optional logging interceptors, and a Retrofit instance wired from all of these.
 * provideDefaultHeaders reads the session token and API key once, and provideAuthInterceptor puts
 * those fixed headers on each request.
 */
package com.welsario.di2;

import android.content.Context;

import com.welsario.R;
import com.welsario.model.util.SessionProvider;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    public static GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE means this interceptor prints nothing, even when added to the client, until
        // its level is changed.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    public static CallAdapter.Factory provideRxJavaCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    public static Gson provideGson() {
        return new Gson();
    }

    public static Interceptor provideAuthInterceptor(Headers headers) {
        return chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // Request.Builder.headers replaces every existing header, so any header set earlier on
            // the request is dropped.
            requestBuilder.headers(headers);
            return chain.proceed(requestBuilder.build());
        };
    }

    public static Headers provideDefaultHeaders(Context context) {
        Headers.Builder builder = new Headers.Builder();
        // The token is read once here; a later token change is not seen by Headers already built.
        // OkHttp rejects a null header value.
        builder.add("token", SessionProvider.getInstance().getToken());
        builder.add("Authorization", context.getString(R.string.api_key));
        return builder.build();
    }

    public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, Interceptor authInterceptor,
                                                   int timeOut,
                                                   boolean loggingEnabled) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The same number of seconds applies to connect, read and write; in OkHttp 0 means no
        // timeout.
        builder.connectTimeout(timeOut, TimeUnit.SECONDS);
        builder.readTimeout(timeOut, TimeUnit.SECONDS);
        builder.writeTimeout(timeOut, TimeUnit.SECONDS);
        // Added before the logging interceptor, so logging sees the headers it sets.
        builder.addInterceptor(authInterceptor);
        if (loggingEnabled) {
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }

    public Retrofit provideRetrofit(String baseUrl,
                                    Converter.Factory gsonConverterFactory,
                                    CallAdapter.Factory rxJavaFactory,
                                    OkHttpClient client) {

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash.
        builder.baseUrl(baseUrl);
        builder.addCallAdapterFactory(rxJavaFactory);
        builder.addConverterFactory(gsonConverterFactory);
        builder.client(client);
        return builder.build();
    }
}
