package com.welsario.web.api.restaurantlisttag;

import com.welsario.model.response.BaseResponse;
import com.welsario.web.api.response.RestaurantListTagResponse;

import e.b.i_2;

import retrofit2.v.GET;

public interface RestaurantListTagApi {
    @GET("tag/restaurantListTag")
    i_2<BaseResponse<RestaurantListTagResponse>> fetchRestaurantListTags();
}
