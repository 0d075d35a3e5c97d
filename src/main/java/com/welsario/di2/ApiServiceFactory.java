/*
 * Turns one configured Retrofit into three HTTP service interfaces. Retrofit.create returns a
 * proxy whose calls use that Retrofit's base URL, converters, call adapter and client.
 */
package com.welsario.di2;

import com.welsario.data.remote.wish.GeneralApi;
import com.welsario.data.remote.wish.RegionApi;
import com.welsario.data.remote.wish.RestaurantApi;
import retrofit2.Retrofit;

public class ApiServiceFactory {

    public static GeneralApi createAuthService(Retrofit retrofit) {
        return retrofit.create(GeneralApi.class);
    }
    
    public static RegionApi createBaseService(Retrofit retrofit) {
        return retrofit.create(RegionApi.class);
    }
    
    public static RestaurantApi createSettingsService(Retrofit retrofit) {
        return retrofit.create(RestaurantApi.class);
    }
}
