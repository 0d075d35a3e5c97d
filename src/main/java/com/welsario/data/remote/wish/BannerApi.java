package com.welsario.data.remote.wish;

import com.welsario.model.response.BannerResponse;
import com.welsario.model.response.BaseResponse;

import e.b.i_2;

import retrofit2.v.f_2;
import retrofit2.v.r;

public interface BannerApi {
    //////////////////////////////////
    /////////////BANNER //////////////
    //////////////////////////////////

    @f_2("banner/banners")
    i_2<BaseResponse<BannerResponse>> getBanners(
            @r("alias") String alias
    );
}
