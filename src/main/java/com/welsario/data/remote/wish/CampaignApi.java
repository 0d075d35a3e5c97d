/*
 * Declares a Retrofit check of a campaign code for an order. All five values go as query strings,
 * with the code under the key campaginCode. Retrofit drops any query parameter whose argument is
 * null, so address fields that are not used can be passed as null.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CampaignCodeResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CampaignApi {
    //////////////////////////////////
    ///////////// CAMPAIGN ////////////
    //////////////////////////////////

    @GET("campaign/checkCode")
    Observable<BaseResponse<CampaignCodeResponse>> checkCampaignCode(
            @Query("campaginCode") String campaignCode,
            @Query("orderId") String orderId,
            @Query("price") String price,
            @Query("userAddressId") String userAddressId,
            @Query("userAddressModel") String userAddressModel
    );
}
