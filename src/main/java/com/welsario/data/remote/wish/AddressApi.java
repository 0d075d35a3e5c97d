/*
 * Retrofit declarations for the user's address book: list the addresses for a restaurant, create
 * or update one from a BAddress body, and delete one by id. Each call returns an RxJava
 * Observable, and the request is made when that Observable is subscribed.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BAddress;
import com.welsario.model.response.AddressResponse;
import com.welsario.model.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AddressApi {
    //////////////////////////////////
    ///////////// ADDRESS ////////////
    //////////////////////////////////

    @GET("userAddress/")
    Observable<BaseResponse<AddressResponse>> getAddresses(
            @Query("restaurantId") String restaurantId
    );

    @POST("userAddress/saveAddress")
    Observable<BaseResponse> saveAddress(
            @Body BAddress body
    );

    @PUT("userAddress/updateAddress")
    Observable<BaseResponse> updateAddress(
            @Body BAddress body
    );

    @FormUrlEncoded
    @POST("userAddress/deleteAddress")
    Observable<BaseResponse> deleteAddress(
            @Field("id") String addressId
    );
}
