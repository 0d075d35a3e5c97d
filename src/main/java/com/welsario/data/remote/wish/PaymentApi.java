/*
 * Retrofit calls for the wallet and payments: paged payment history, crediting by a gift code,
 * starting a top-up by amount, and submitting a payment. All three writes POST a typed body. The
 * gift call returns only PaymentResponse.Identifieres, while the amount and action calls return a
 * full PaymentResponse.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BIncreaseByAmount;
import com.welsario.model.request.body.BIncreaseByCode;
import com.welsario.model.request.body.BPayment;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.PaymentListResponse;
import com.welsario.model.response.PaymentResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {
    //////////////////////////////////
    //////////PAYMENT AND VOUCHERS ////////
    //////////////////////////////////

    @GET("payment/paymentsList")
    Observable<BaseResponse<PaymentListResponse>> getPaymentList(
            @Query("page") int page
    );

    @POST("payment/increaseByGift")
    Observable<BaseResponse<PaymentResponse.Identifieres>> increaseByGift(
            @Body BIncreaseByCode body
    );

    @POST("payment/increasePay")
    Observable<BaseResponse<PaymentResponse>> increaseByAmount(
            @Body BIncreaseByAmount body
    );

    @POST("payment/action")
    Observable<BaseResponse<PaymentResponse>> submitPayment(
            @Body BPayment body
    );
}
