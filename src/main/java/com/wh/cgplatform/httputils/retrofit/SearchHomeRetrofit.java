/*
 * One authorized search GET returning a SearchHomeBean.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.SearchHomeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SearchHomeRetrofit {
    /**
     * name and userId are both optional in the query; either one is left out when null.
     */
    @GET
    Observable<HttpResult<SearchHomeBean>> getSearch(@Header("Authorization") String sid, @Url String url
            , @Query("name") String name, @Query("userId") String userId);
}
