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

import e.b.i_2;

import retrofit2.v.a_2;
import retrofit2.v.f_2;
import retrofit2.v.m;
import retrofit2.v.r;

public interface PackageApi {
    //////////////////////////////////
    /////////// PACKAGE  ////////////
    //////////////////////////////////

    @m("payment/buyPackage")
    i_2<BaseResponse<PackPaymentResponse>> buyPackage(
            @a_2 BPackagePayment body
    );

    @f_2("package/list")
    i_2<BaseResponse<AllVipPackResponse>> getAllVipPackages();

    @f_2("package-user/packageForUser")
    i_2<BaseResponse<List<Package>>> getPackagesForUser();

    @f_2("package-user/packageHistory")
    i_2<BaseResponse<PackageHistoryResponse>> getPackageHistory(
            @r("page") int page
    );

    @f_2("orderPackage/orderPackageDetail")
    i_2<BaseResponse<PackageOrder>> getPackageOrderDetail(
            @r("orderPackageId") String packageId
    );

    @f_2("campaign/checkPackageCode")
    i_2<BaseResponse<CampaignCodeResponse>> checkPackageCode(
            @r("campaignCode") String campaignCode,
            @r("packageId") String packageId
    );

    @f_2("package/checkPackage")
    i_2<BaseResponse<VipPackPrice>> checkPackagePrice(
            @r("orderId") String orderId,
            @r("userAddressId") String userAddressId,
            @r("userAddressModel") String userAddressModel
    );

    @f_2("package-user/currentActivePackage")
    i_2<BaseResponse<Package>> getActivePackage();
}
