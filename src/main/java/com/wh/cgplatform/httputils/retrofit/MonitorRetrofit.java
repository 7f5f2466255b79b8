/*
 * Four authorized GETs: one application object, then presets, channels and preset cruises as
 * lists. The list calls take panId together with either channelId or MaxChlCount, and all
 * addresses come from the caller's URL.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.MonitorAppBean;
import com.wh.cgplatform.model.net.MonitorChannelBean;
import com.wh.cgplatform.model.net.MonitorPresetBean;
import com.wh.cgplatform.model.net.PresetCruiseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MonitorRetrofit {

    @GET
    Observable<HttpResult<MonitorAppBean>> getMonitorsApp(@Header("Authorization") String sid, @Url String url);

    /**
     * panId and channelId are both Strings, so either can be null and is then omitted from the
     * query.
     */
    @GET
    Observable<HttpResult<List<MonitorPresetBean>>> getMonitors(@Header("Authorization") String sid, @Url String url,
                                                            @Query("panId") String panId, @Query("channelId") String channelId);

    /**
     * MaxChlCount keeps its capitalized name in the query string and travels as text, not as a
     * number.
     */
    @GET
    Observable<HttpResult<List<MonitorChannelBean>>> getMonitorsChannel(@Header("Authorization") String sid, @Url String url
            , @Query("panId") String panId, @Query("MaxChlCount") String MaxChlCount);


    /**
     * Takes the same panId and channelId pair as getMonitors but parses the list into
     * PresetCruiseBean.
     */
    @GET
    Observable<HttpResult<List<PresetCruiseBean>>> getPresetCruise(@Header("Authorization") String sid, @Url String url
            ,@Query("panId") String panId,@Query("channelId") String channelId);
}
