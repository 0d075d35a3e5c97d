package com.welsario.data.remote.wish;

import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CampaignCodeResponse;

import e.b.i_2;

import retrofit2.v.f_2;
import retrofit2.v.r;

public interface CampaignApi {
    //////////////////////////////////
    ///////////// CAMPAIGN ////////////
    //////////////////////////////////

    @f_2("campaign/checkCode")
    i_2<BaseResponse<CampaignCodeResponse>> checkCampaignCode(
            @r("campaginCode") String campaignCode,
            @r("orderId") String orderId,
            @r("price") String price,
            @r("userAddressId") String userAddressId,
            @r("userAddressModel") String userAddressModel
    );
}
