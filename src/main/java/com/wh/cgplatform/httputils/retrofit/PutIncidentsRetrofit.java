/*
 * Creates an incident by POSTing a PutIncidentBean to the relative incidents path.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.GetIncidentBackBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.put.PutIncidentBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PutIncidentsRetrofit {
    /**
     * The body goes through the registered converter, and incidents is resolved against the base
     * URL.
     */
    @POST("incidents")
    Observable<HttpResult<GetIncidentBackBean>> putIncidents(@Header("Authorization") String sid, @Body PutIncidentBean putIncidentBean);
}
