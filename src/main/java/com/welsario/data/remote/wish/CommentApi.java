/*
 * Retrofit calls for comments: the signed-in user's own comments by page, posting a new comment
 * from a BAddComment body, and reading the comments of a restaurant or a food. The restaurant and
 * food reads share RestaurantCommentResponse as their payload type.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BAddComment;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.UserCommentsResponse;
import com.welsario.web.api.response.RestaurantCommentResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApi {
    //////////////////////////////////
    /////////////COMMENT ////////////
    //////////////////////////////////

    @GET("comment/commentByUser")
    Observable<BaseResponse<UserCommentsResponse>> getUserComments(
            @Query("page") int page
    );

    @POST("comment/addComment")
    Observable<BaseResponse> addComment(
            @Body BAddComment body
    );

    @GET("comment/commentForRestaurant")
    Observable<BaseResponse<RestaurantCommentResponse>> getRestaurantComments(
            @Query("restaurantId") String restaurantId
    );

    /**
     * getUserComments takes an int page, but the paged food and restaurant calls take the page as
     * a String; Retrofit sends both as the same query text, so 2 and "2" each become page=2.
     */
    @GET("comment/foodComments")
    Observable<BaseResponse<RestaurantCommentResponse>> getFoodComments(
            @Query("foodId") String foodId,
            @Query("page") String page
    );

    @GET("comment/commentPagination")
    Observable<BaseResponse<RestaurantCommentResponse>> getRestaurantCommentPage(
            @Query("restaurantId") String restaurantId,
            @Query("page") String page
    );
}
