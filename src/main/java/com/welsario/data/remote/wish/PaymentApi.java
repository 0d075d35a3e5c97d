package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BIncreaseByAmount;
import com.welsario.model.request.body.BIncreaseByCode;
import com.welsario.model.request.body.BPayment;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.PaymentListResponse;
import com.welsario.model.response.PaymentResponse;

import e.b.i_2;

import retrofit2.v.a_2;
import retrofit2.v.f_2;
import retrofit2.v.m;
import retrofit2.v.r;

public interface PaymentApi {
    //////////////////////////////////
    //////////PAYMENT AND VOUCHERS ////////
    //////////////////////////////////

    @f_2("payment/paymentsList")
    i_2<BaseResponse<PaymentListResponse>> getPaymentList(
            @r("page") int page
    );

    @m("payment/increaseByGift")
    i_2<BaseResponse<PaymentResponse.Identifieres>> increaseByGift(
            @a_2 BIncreaseByCode body
    );

    @m("payment/increasePay")
    i_2<BaseResponse<PaymentResponse>> increaseByAmount(
            @a_2 BIncreaseByAmount body
    );

    @m("payment/action")
    i_2<BaseResponse<PaymentResponse>> submitPayment(
            @a_2 BPayment body
    );
}
