package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BAddress;
import com.welsario.model.response.AddressResponse;
import com.welsario.model.response.BaseResponse;

import e.b.i_2;

import retrofit2.v.a_2;
import retrofit2.v.c_2;
import retrofit2.v.e_2;
import retrofit2.v.f_2;
import retrofit2.v.m;
import retrofit2.v.n;
import retrofit2.v.r;

public interface AddressApi {
    //////////////////////////////////
    ///////////// ADDRESS ////////////
    //////////////////////////////////

    @f_2("userAddress/")
    i_2<BaseResponse<AddressResponse>> getAddresses(
            @r("restaurantId") String restaurantId
    );

    @m("userAddress/saveAddress")
    i_2<BaseResponse> saveAddress(
            @a_2 BAddress body
    );

    @n("userAddress/updateAddress")
    i_2<BaseResponse> updateAddress(
            @a_2 BAddress body
    );

    @e_2
    @m("userAddress/deleteAddress")
    i_2<BaseResponse> deleteAddress(
            @c_2("id") String addressId
    );
}
