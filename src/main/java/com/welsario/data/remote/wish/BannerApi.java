/*
 * Declares one Retrofit call that fetches the banners for an alias query value, delivered as an
 * Observable of BaseResponse holding a BannerResponse.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.response.BannerResponse;
import com.welsario.model.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerApi {
    //////////////////////////////////
    /////////////BANNER //////////////
    //////////////////////////////////

    @GET("banner/banners")
    Observable<BaseResponse<BannerResponse>> getBanners(
            @Query("alias") String alias
    );
}
