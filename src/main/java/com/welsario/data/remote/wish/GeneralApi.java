package com.welsario.data.remote.wish;

import com.welsario.model.request.body.AppInit;
import com.welsario.model.response.AppInitResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.ReverseGeocodeResponse;
import com.welsario.model.view.Disability;

import java.util.List;
import java.util.Map;

import e.b.i_2;

import retrofit2.v.a_2;
import retrofit2.v.f_2;
import retrofit2.v.m;
import retrofit2.v.n;
import retrofit2.v.q;

public interface GeneralApi {
    @m("general/appInit")
    i_2<BaseResponse<AppInitResponse>> initApp(@a_2 AppInit verificationCode);

    @n("user-setting/settings")
    i_2<BaseResponse> updateSettings(@a_2 Map<String, Object> body);

    @f_2("user-setting/disabilitySettings")
    i_2<BaseResponse<List<Disability>>> getDisabilitySettings();

    @f_2("https://pm2.parsimap.com/comapi.svc/areaInfo/{lat}/{lon}/15/1/{token}/123123123")
    i_2<ReverseGeocodeResponse> reverseGeocode(
            @q("lat") double lat,
            @q("lon") double lon,
            @q("token") String token
    );
}
