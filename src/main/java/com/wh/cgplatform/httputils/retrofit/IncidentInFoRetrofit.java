/*
 * Two authorized GETs that both parse into GetIncidentInFoBean and differ only in the URL the
 * caller passes.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.GetIncidentInFoBean;
import com.wh.cgplatform.model.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface IncidentInFoRetrofit {

    /**
     * detail is a primitive boolean, so it is always appended as true or false.
     */
    @GET
    Observable<HttpResult<GetIncidentInFoBean>> IncidentInfo(@Header("Authorization") String sid, @Url String url
            ,@Query("detail") boolean detail);


    @GET
    Observable<HttpResult<GetIncidentInFoBean>> InCidentToTask(@Header("Authorization") String sid, @Url String url
            ,@Query("detail") boolean detail);


}
