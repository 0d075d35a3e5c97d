package com.welsario.data.remote.wish;

import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.QueryAutoCompleteResponse;

import e.b.i_2;

import retrofit2.v.f_2;
import retrofit2.v.r;

public interface AutoCompleteApi {
    //////////////////////////////////
    /////////////SEARCH //////////////
    //////////////////////////////////

    @f_2("autocomplete/query")
    i_2<BaseResponse<QueryAutoCompleteResponse>> queryAutoComplete(
            @r("city") String cityId,
            @r("q") String q
    );
}
