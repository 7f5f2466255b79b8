/*
 * One GET with no Authorization header whose result is a plain list of strings, with the whole
 * address given by the caller.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SplashRetrofit {

    /*
     * 获取事件类型
     * */
    @GET
    Observable<HttpResult<List<String>>> getIncidentType(@Url String url);

}
