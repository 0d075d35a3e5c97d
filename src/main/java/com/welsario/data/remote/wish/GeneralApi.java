/*
 * Retrofit calls used at startup and for settings: app initialisation from an AppInit body,
 * settings updates sent as a free-form map, the list of disability settings, and reverse geocoding
 * of a point.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.request.body.AppInit;
import com.welsario.model.response.AppInitResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.ReverseGeocodeResponse;
import com.welsario.model.view.Disability;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface GeneralApi {
    @POST("general/appInit")
    Observable<BaseResponse<AppInitResponse>> initApp(@Body AppInit verificationCode);

    /**
     * Each map entry becomes a field of the body written by the configured converter, so callers
     * can send only the settings they change.
     */
    @PUT("user-setting/settings")
    Observable<BaseResponse> updateSettings(@Body Map<String, Object> body);

    @GET("user-setting/disabilitySettings")
    Observable<BaseResponse<List<Disability>>> getDisabilitySettings();

    /**
     * An absolute URL overrides the base URL, so this request goes to a separate geocoding
     * service. lat, lon and token are substituted into the path, and the response is not wrapped
     * in BaseResponse.
     */
    @GET("https://pm2.parsimap.com/comapi.svc/areaInfo/{lat}/{lon}/15/1/{token}/123123123")
    Observable<ReverseGeocodeResponse> reverseGeocode(
            @Path("lat") double lat,
            @Path("lon") double lon,
            @Path("token") String token
    );
}
