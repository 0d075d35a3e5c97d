package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BUserOrganizationAddress;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.OrganizationBaseAddress;
import com.welsario.model.view.UserOrganizationAddress;

import java.util.List;

import e.b.i_2;

import retrofit2.v.a_2;
import retrofit2.v.f_2;
import retrofit2.v.m;
import retrofit2.v.n;

public interface OrganizationAddressApi {
    //////////////////////////////////
    /////////ORGANIZATION ADDRESS ////////
    //////////////////////////////////

    @f_2("organizationAddress/list")
    i_2<BaseResponse<List<OrganizationBaseAddress>>> getOrganizationAddresses();

    @m("userOrganizationAddress/saveAddress")
    i_2<BaseResponse<UserOrganizationAddress>> saveAddress(@a_2 BUserOrganizationAddress body);

    @n("userOrganizationAddress/updateAddress")
    i_2<BaseResponse> updateAddress(@a_2 BUserOrganizationAddress body);

    @m("userOrganizationAddress/deleteAddress")
    i_2<BaseResponse> deleteAddress(@a_2 BUserOrganizationAddress body);
}
