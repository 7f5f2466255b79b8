/*
 * Reads monitors, either as a paged list or as a single detail result, with the caller choosing
 * the URL for each.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.GetMonitorListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.MonitorDetailBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MonitorListRestrofit {
    /**
     * All four query values are primitives, so they are always present.
     */
    @GET
    Observable<HttpResult<GetMonitorListBean>> MonitorList(@Header("Authorization") String sid, @Url String url, @Query("current") int current
            , @Query("deleteFlag") boolean deleteFlag, @Query("detail") boolean detail
            , @Query("size") int size);

    /**
     * getMOnitorsDetail takes no paging values; only the URL and the two flags, always sent as
     * true or false, shape the request.
     */
    @GET
    Observable<HttpResult<MonitorDetailBean>> getMOnitorsDetail(@Header("Authorization") String sid, @Url String url, @Query("deleteFlag") boolean deleteFlag, @Query("detail") boolean detail);

}
