/*
 * Retrofit calls for organization addresses: list the base addresses, then save, update or delete
 * the user's own organization address. All three writes send a BUserOrganizationAddress body; only
 * save returns the stored UserOrganizationAddress, and the others return a bare BaseResponse.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BUserOrganizationAddress;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.OrganizationBaseAddress;
import com.welsario.model.view.UserOrganizationAddress;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface OrganizationAddressApi {
    //////////////////////////////////
    /////////ORGANIZATION ADDRESS ////////
    //////////////////////////////////

    @GET("organizationAddress/list")
    Observable<BaseResponse<List<OrganizationBaseAddress>>> getOrganizationAddresses();

    @POST("userOrganizationAddress/saveAddress")
    Observable<BaseResponse<UserOrganizationAddress>> saveAddress(@Body BUserOrganizationAddress body);

    @PUT("userOrganizationAddress/updateAddress")
    Observable<BaseResponse> updateAddress(@Body BUserOrganizationAddress body);

    /**
     * Deletion uses POST with a full body, unlike AddressApi.deleteAddress, which sends a single
     * form id field.
     */
    @POST("userOrganizationAddress/deleteAddress")
    Observable<BaseResponse> deleteAddress(@Body BUserOrganizationAddress body);
}
