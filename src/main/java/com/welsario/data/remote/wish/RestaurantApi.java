/*
 * Retrofit calls for restaurants: search-page info for a point, menu detail, and three searches.
 * Detail comes from one endpoint, looked up either by restaurantSlug or by restaurantId, with lat
 * and lon as strings. The three search methods all call restaurant/searchAll and differ only in
 * which query values they send.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.SearchResponse;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.model.view.SearchInfo;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RestaurantApi {
    //////////////////////////////////
    ///////// RESTAURANT  ////////////
    //////////////////////////////////

    @GET("restaurant/searchInfo")
    Observable<BaseResponse<SearchInfo>> getSearchInfo(
            @Query("point") String point
    );

    @GET("restaurant/detail")
    Observable<BaseResponse<RestaurantMenu>> getRestaurantDetail(
            @Query("restaurantSlug") String restaurantSlug,
            @Query("lat") String lat,
            @Query("lon") String lon
    );

    @GET("restaurant/detail")
    Observable<BaseResponse<RestaurantMenu>> getRestaurantDetailById(
            @Query("restaurantId") String restaurantId,
            @Query("lat") String lat,
            @Query("lon") String lon
    );

    /**
     * The argument named lat is sent under the key point. Each queryMap entry becomes its own
     * query parameter, so {"k": 1} adds k=1, and Retrofit rejects a null key or value in the map.
     */
    @GET("restaurant/searchAll")
    Observable<BaseResponse<SearchResponse>> searchRestaurants(
            @Query("cityId") String cityId,
            @Query("point") String lat,
            @QueryMap Map<String, Integer> queryMap,
            @Query("query") String query,
            @Query("page") int page
    );

    @GET("restaurant/searchAll")
    Observable<BaseResponse<SearchResponse>> searchAllByPoint(
            @Query("point") String lat,
            @QueryMap Map<String, Integer> queryMap
    );

    /**
     * Filters by city and chain only, and sends no point, query or page.
     */
    @GET("restaurant/searchAll")
    Observable<BaseResponse<SearchResponse>> searchAll(
            @Query("cityId") String cityId,
            @Query("chainId") String chainId
    );
}
