/*
 * Retrofit calls for orders: paged order history, reading and replacing the basket for a
 * restaurant, the tracking, items and detail of one order, reporting a delivery problem, and
 * building a reorder. Most calls keyed by an order id put it in the URL path; reorder sends it as
 * the order_id query value, and reportDeliveryProblem sends it as a form field.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BBasket;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.OrderItemsResponse;
import com.welsario.model.response.OrderResponse;
import com.welsario.model.response.ReorderResponse;
import com.welsario.model.view.Basket;
import com.welsario.model.view.OrderTrack;
import com.welsario.model.view.UserOrderDetail;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderApi {
    //////////////////////////////////
    /////////////ORDER //////////////
    //////////////////////////////////

    @GET("order")
    Observable<BaseResponse<OrderResponse>> getOrders(
            @Query("page") int page
    );

    /**
     * The basket is read with GET and written with PUT on the same order/basket path, and the PUT
     * sends the whole BBasket body.
     */
    @PUT("order/basket")
    Observable<BaseResponse> updateBasket(
            @Body BBasket body
    );

    @GET("order/tracking/{orderId}")
    Observable<BaseResponse<OrderTrack>> getOrderTracking(
            @Path("orderId") String orderId
    );

    @GET("order/basket")
    Observable<BaseResponse<Basket>> getBasket(
            @Query("restaurant") String restaurantId
    );

    @GET("order/orderitems/{orderId}")
    Observable<BaseResponse<OrderItemsResponse>> getOrderItems(
            @Path("orderId") String orderId
    );

    @FormUrlEncoded
    @POST("order/reportDeliveryProblem")
    Observable<BaseResponse> reportDeliveryProblem(
            @Field("id") String orderId
    );

    @GET("order/reorder")
    Observable<BaseResponse<ReorderResponse>> reorder(
            @Query("order_id") String orderId
    );

    @GET("order/detail/{orderId}")
    Observable<BaseResponse<UserOrderDetail>> getOrderDetail(
            @Path("orderId") String orderId
    );
}
