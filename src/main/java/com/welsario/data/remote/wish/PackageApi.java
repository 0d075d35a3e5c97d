/*
 * Retrofit calls for paid packages: list all packages, the ones owned by the user and the one
 * currently active, paged purchase history, order detail, and buying a package. checkPackageCode
 * validates a discount code against a package, checkPackagePrice returns a VipPackPrice for an
 * order and an address, and buyPackage posts a BPackagePayment and returns a PackPaymentResponse.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BPackagePayment;
import com.welsario.model.response.AllVipPackResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CampaignCodeResponse;
import com.welsario.model.response.PackPaymentResponse;
import com.welsario.model.response.PackageHistoryResponse;
import com.welsario.model.view.Package;
import com.welsario.model.view.PackageOrder;
import com.welsario.model.view.VipPackPrice;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PackageApi {
    //////////////////////////////////
    /////////// PACKAGE  ////////////
    //////////////////////////////////

    @POST("payment/buyPackage")
    Observable<BaseResponse<PackPaymentResponse>> buyPackage(
            @Body BPackagePayment body
    );

    @GET("package/list")
    Observable<BaseResponse<AllVipPackResponse>> getAllVipPackages();

    @GET("package-user/packageForUser")
    Observable<BaseResponse<List<Package>>> getPackagesForUser();

    @GET("package-user/packageHistory")
    Observable<BaseResponse<PackageHistoryResponse>> getPackageHistory(
            @Query("page") int page
    );

    /**
     * The packageId argument is sent under the query key orderPackageId.
     */
    @GET("orderPackage/orderPackageDetail")
    Observable<BaseResponse<PackageOrder>> getPackageOrderDetail(
            @Query("orderPackageId") String packageId
    );

    /**
     * The code is sent under the key campaignCode, while CampaignApi sends its code under
     * campaginCode; both calls return a CampaignCodeResponse.
     */
    @GET("campaign/checkPackageCode")
    Observable<BaseResponse<CampaignCodeResponse>> checkPackageCode(
            @Query("campaignCode") String campaignCode,
            @Query("packageId") String packageId
    );

    @GET("package/checkPackage")
    Observable<BaseResponse<VipPackPrice>> checkPackagePrice(
            @Query("orderId") String orderId,
            @Query("userAddressId") String userAddressId,
            @Query("userAddressModel") String userAddressModel
    );

    @GET("package-user/currentActivePackage")
    Observable<BaseResponse<Package>> getActivePackage();
}
