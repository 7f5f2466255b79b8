/*
 * Fetches a GetConfigBean with a bare GET to the given URL, sending no Authorization header or
 * query.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.GetConfigBean;
import com.wh.cgplatform.model.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UserOptionsRetrofit {

    @GET
    Observable<HttpResult<GetConfigBean>> Incidents(@Url String url);
}
