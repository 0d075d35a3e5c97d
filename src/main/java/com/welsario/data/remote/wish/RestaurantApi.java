package com.welsario.data.remote.wish;

import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.SearchResponse;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.model.view.SearchInfo;

import java.util.Map;

import e.b.i_2;

import retrofit2.v.f_2;
import retrofit2.v.r;
import retrofit2.v.s;

public interface RestaurantApi {
    //////////////////////////////////
    ///////// RESTAURANT  ////////////
    //////////////////////////////////

    @f_2("restaurant/searchInfo")
    i_2<BaseResponse<SearchInfo>> getSearchInfo(
            @r("point") String point
    );

    @f_2("restaurant/detail")
    i_2<BaseResponse<RestaurantMenu>> getRestaurantDetail(
            @r("restaurantSlug") String restaurantSlug,
            @r("lat") String lat,
            @r("lon") String lon
    );

    @f_2("restaurant/detail")
    i_2<BaseResponse<RestaurantMenu>> getRestaurantDetailById(
            @r("restaurantId") String restaurantId,
            @r("lat") String lat,
            @r("lon") String lon
    );

    @f_2("restaurant/searchAll")
    i_2<BaseResponse<SearchResponse>> searchRestaurants(
            @r("cityId") String cityId,
            @r("point") String lat,
            @s Map<String, Integer> queryMap,
            @r("query") String query,
            @r("page") int page
    );

    @f_2("restaurant/searchAll")
    i_2<BaseResponse<SearchResponse>> searchAllByPoint(
            @r("point") String lat,
            @s Map<String, Integer> queryMap
    );

    @f_2("restaurant/searchAll")
    i_2<BaseResponse<SearchResponse>> searchAll(
            @r("cityId") String cityId,
            @r("chainId") String chainId
    );
}
