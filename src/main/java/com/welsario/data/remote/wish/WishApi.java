package com.welsario.data.remote.wish;

import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.UserWishesResponse;
import com.welsario.model.response.WishActionResponse;
import com.welsario.model.view.UserWish;

import e.b.i_2;

import java.util.List;
import java.util.Map;

import retrofit2.v.c_2;
import retrofit2.v.e_2;
import retrofit2.v.f_2;
import retrofit2.v.m;
import retrofit2.v.s;

public interface WishApi {

    @f_2("userWish/wishList")
    i_2<BaseResponse<List<UserWish>>> getWishList();

    @f_2("userWish/userWishes")
    i_2<BaseResponse<UserWishesResponse>> getUserWishes(
            @s Map<String, String> map
    );

    @e_2
    @m("userWish/remove")
    i_2<BaseResponse<WishActionResponse>> removeWish(
            @c_2("model") String model, @c_2("id") String foodId);

    @e_2
    @m("userWish/set")
    i_2<BaseResponse<WishActionResponse>> setWish(
            @c_2("model") String model, @c_2("id") String foodId);
}
