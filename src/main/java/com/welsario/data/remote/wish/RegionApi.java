/*
 * Declares Retrofit lookups of neighborhoods, either all of them for a city id or one by its
 * region_slug. They return the same Neighborhood type that NeighborhoodRepository stores locally.
 */
package com.welsario.data.remote.wish;

import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.model.response.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RegionApi {
    @GET("region/byCity")
    Observable<BaseResponse<List<Neighborhood>>> getNeighborhoodsByCity(
            @Query("cityId") String cityId
    );

    @GET("region/bySlug")
    Observable<BaseResponse<Neighborhood>> getNeighborhoodBySlug(
            @Query("region_slug") String regionSlug
    );
}
