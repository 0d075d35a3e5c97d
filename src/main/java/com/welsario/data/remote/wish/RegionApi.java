package com.welsario.data.remote.wish;

import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.model.response.BaseResponse;

import java.util.List;

import e.b.i_2;

import retrofit2.v.f_2;
import retrofit2.v.r;

public interface RegionApi {
    @f_2("region/byCity")
    i_2<BaseResponse<List<Neighborhood>>> getNeighborhoodsByCity(
            @r("cityId") String cityId
    );

    @f_2("region/bySlug")
    i_2<BaseResponse<Neighborhood>> getNeighborhoodBySlug(
            @r("region_slug") String regionSlug
    );
}
