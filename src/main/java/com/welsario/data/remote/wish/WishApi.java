/*
 * Declares four Retrofit endpoints under the userWish path, each wrapped in an RxJava Observable
 * of BaseResponse. With the RxJava adapter, a call is sent only when the Observable is subscribed.
 * The set and remove calls post the same two form fields, model and id.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.UserWishesResponse;
import com.welsario.model.response.WishActionResponse;
import com.welsario.model.view.UserWish;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface WishApi {

    @GET("userWish/wishList")
    Observable<BaseResponse<List<UserWish>>> getWishList();

    /**
     * Each map entry becomes a query parameter; Retrofit throws on a null key or a null value.
     */
    @GET("userWish/userWishes")
    Observable<BaseResponse<UserWishesResponse>> getUserWishes(
            @QueryMap Map<String, String> map
    );

    /**
     * FormUrlEncoded is required for the Field parameters; the foodId argument is sent under the
     * field name id.
     */
    @FormUrlEncoded
    @POST("userWish/remove")
    Observable<BaseResponse<WishActionResponse>> removeWish(
            @Field("model") String model, @Field("id") String foodId);

    @FormUrlEncoded
    @POST("userWish/set")
    Observable<BaseResponse<WishActionResponse>> setWish(
            @Field("model") String model, @Field("id") String foodId);
}
