package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BContactUs;
import com.welsario.model.response.BaseResponse;

import e.b.i_2;

import retrofit2.v.a_2;
import retrofit2.v.m;

public interface ContactApi {
    //////////////////////////////////
    ///////////// CONTACT  ////////////
    //////////////////////////////////

    @m("contacts/addContact")
    i_2<BaseResponse> addContact(@a_2 BContactUs body);
}
