/*
 * Declares one Retrofit call that sends a city id and the typed text q to the autocomplete
 * endpoint and wraps the suggestions in a BaseResponse Observable.
 */
package com.welsario.data.remote.wish;

import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.QueryAutoCompleteResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AutoCompleteApi {
    //////////////////////////////////
    /////////////SEARCH //////////////
    //////////////////////////////////

    @GET("autocomplete/query")
    Observable<BaseResponse<QueryAutoCompleteResponse>> queryAutoComplete(
            @Query("city") String cityId,
            @Query("q") String q
    );
}
