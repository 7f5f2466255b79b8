/*
 * One authorized GET that returns a list of position records.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.PositionsGetBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * A null userId is dropped from the query, so the request then depends only on the URL.
 */
public interface MapModeRetrofit {

    /*
     * 获取个人历史轨迹
     * */
    @GET
    Observable<HttpResult<List<PositionsGetBean> >> getPositionsList(@Header("Authorization") String sid, @Url String url
            , @Query("userId") String userId);
}
