/*
 * Retrofit endpoint that sends a GET to tag/restaurantListTag and emits the wrapped tag-list
 * response as an RxJava Observable.
 */
package com.welsario.web.api.restaurantlisttag;

import com.welsario.model.response.BaseResponse;
import com.welsario.web.api.response.RestaurantListTagResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface RestaurantListTagApi {
    @GET("tag/restaurantListTag")
    Observable<BaseResponse<RestaurantListTagResponse>> fetchRestaurantListTags();
}
