/*
 * Three GETs for geocoding and place search that carry no Authorization header. Each takes a full
 * URL and a tk value as a query parameter, and the two geocoding calls share the GeocoderLocaBean
 * result.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.jsbean.GeocoderLocaBean;
import com.wh.cgplatform.model.net.GetSearchLocaBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * getGeocoderLocaLatLng always sends queryRadius because it is an int, even when it is zero; every
 * String query that is null is left out.
 */
public interface MapRetrofit {

    /*
     * 获取地图地址详请
     * */
    @GET
    Observable<GeocoderLocaBean> getGeocoderLoca(@Url String url, @Query("postStr") String postStr
            , @Query("type") String type, @Query("tk") String tk);

    /*
     * 根据解析地图地址
     * */
    @GET
    Observable<GeocoderLocaBean> getGeocoderLocaLatLng(@Url String url, @Query("pointLonlat") String pointLonlat
            , @Query("queryRadius") int queryRadius,@Query("postStr") String postStr
            , @Query("type") String type
            , @Query("tk") String tk);


    /*
     * 查询地址
     * */

    @GET
    Observable<GetSearchLocaBean> getSearchLoca(@Url String url, @Query("postStr") String postStr
            , @Query("type") String type, @Query("tk") String tk);
}
