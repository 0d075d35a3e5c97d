/*
 * Declares one Retrofit call that posts a BContactUs form as the request body. The Observable
 * carries a BaseResponse with no typed payload, so only its status can be read.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BContactUs;
import com.welsario.model.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ContactApi {
    //////////////////////////////////
    ///////////// CONTACT  ////////////
    //////////////////////////////////

    @POST("contacts/addContact")
    Observable<BaseResponse> addContact(@Body BContactUs body);
}
