/*
 * Reads plots, either as one result shaped by the URL and two flags or as a paged search, and
 * parses both into GetPlostListBean.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.GetPlostListBean;
import com.wh.cgplatform.model.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PlotsListRetrofit {
    /**
     * The result is parsed as GetPlostListBean, the same type as the paged MonitorList.
     */
    @GET
    Observable<HttpResult<GetPlostListBean>> MonitorDetail(@Header("Authorization") String sid, @Url String url, @Query("deleteFlag") boolean deleteFlag, @Query("detail") boolean detail);

    /**
     * reason, name and address are each dropped when null, so passing null for all three sends
     * only the paging values and flags, which are always present.
     */
    @GET
    Observable<HttpResult<GetPlostListBean>> MonitorList(@Header("Authorization") String sid, @Url String url, @Query("reason") String reason
            , @Query("name") String name, @Query("address") String address, @Query("current") int current
            , @Query("deleteFlag") boolean deleteFlag, @Query("detail") boolean detail
            , @Query("size") int size);
}
