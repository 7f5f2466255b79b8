/*
 * A single paged incident query against the relative path incidents, which is resolved against the
 * Retrofit base URL.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.GetIncidentsBean;
import com.wh.cgplatform.model.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface InCidentRetrofit {

    /**
     * name, status and type are dropped from the request when null, while current, size and both
     * flags are always sent.
     */
    @GET("incidents")
    Observable<HttpResult<GetIncidentsBean>> Incidents(@Header("Authorization") String sid, @Query("name") String name, @Query("current") int current
            , @Query("deleteFlag") boolean deleteFlag, @Query("detail") boolean detail
            , @Query("size") int size,@Query("status") String status,@Query("type") String type);

}
