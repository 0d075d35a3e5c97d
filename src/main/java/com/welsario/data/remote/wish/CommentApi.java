package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BAddComment;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.UserCommentsResponse;
import com.welsario.web.api.response.RestaurantCommentResponse;

import e.b.i_2;

import retrofit2.v.a_2;
import retrofit2.v.f_2;
import retrofit2.v.m;
import retrofit2.v.r;

public interface CommentApi {
    //////////////////////////////////
    /////////////COMMENT ////////////
    //////////////////////////////////

    @f_2("comment/commentByUser")
    i_2<BaseResponse<UserCommentsResponse>> getUserComments(
            @r("page") int page
    );

    @m("comment/addComment")
    i_2<BaseResponse> addComment(
            @a_2 BAddComment body
    );

    @f_2("comment/commentForRestaurant")
    i_2<BaseResponse<RestaurantCommentResponse>> getRestaurantComments(
            @r("restaurantId") String restaurantId
    );

    @f_2("comment/foodComments")
    i_2<BaseResponse<RestaurantCommentResponse>> getFoodComments(
            @r("foodId") String foodId,
            @r("page") String page
    );

    @f_2("comment/commentPagination")
    i_2<BaseResponse<RestaurantCommentResponse>> getRestaurantCommentPage(
            @r("restaurantId") String restaurantId,
            @r("page") String page
    );
}
