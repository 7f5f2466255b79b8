/*
 * Two authorized GET calls, one parsed as menu data and one as home statistics, each sent to a
 * caller-supplied URL.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.MenuBean;
import com.wh.cgplatform.model.net.StatHomeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HomeRetrofit {
    @GET
    Observable<HttpResult<MenuBean>> GetMenuOperators(@Header("Authorization") String sid, @Url String url);



    /**
     * A null userId leaves the query out entirely.
     */
    @GET
    Observable<HttpResult<StatHomeBean>> GetStatHome(@Header("Authorization") String sid, @Url String url
            , @Query("userId") String userId);


}
