package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BBasket;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.OrderItemsResponse;
import com.welsario.model.response.OrderResponse;
import com.welsario.model.response.ReorderResponse;
import com.welsario.model.view.Basket;
import com.welsario.model.view.OrderTrack;
import com.welsario.model.view.UserOrderDetail;

import e.b.i_2;

import retrofit2.v.a_2;
import retrofit2.v.c_2;
import retrofit2.v.e_2;
import retrofit2.v.f_2;
import retrofit2.v.m;
import retrofit2.v.n;
import retrofit2.v.q;
import retrofit2.v.r;

public interface OrderApi {
    //////////////////////////////////
    /////////////ORDER //////////////
    //////////////////////////////////

    @f_2("order")
    i_2<BaseResponse<OrderResponse>> getOrders(
            @r("page") int page
    );

    @n("order/basket")
    i_2<BaseResponse> updateBasket(
            @a_2 BBasket body
    );

    @f_2("order/tracking/{orderId}")
    i_2<BaseResponse<OrderTrack>> getOrderTracking(
            @q("orderId") String orderId
    );

    @f_2("order/basket")
    i_2<BaseResponse<Basket>> getBasket(
            @r("restaurant") String restaurantId
    );

    @f_2("order/orderitems/{orderId}")
    i_2<BaseResponse<OrderItemsResponse>> getOrderItems(
            @q("orderId") String orderId
    );

    @e_2
    @m("order/reportDeliveryProblem")
    i_2<BaseResponse> reportDeliveryProblem(
            @c_2("id") String orderId
    );

    @f_2("order/reorder")
    i_2<BaseResponse<ReorderResponse>> reorder(
            @r("order_id") String orderId
    );

    @f_2("order/detail/{orderId}")
    i_2<BaseResponse<UserOrderDetail>> getOrderDetail(
            @q("orderId") String orderId
    );
}
