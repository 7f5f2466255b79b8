/*
 * Vehicle endpoints: a paged list of the caller's cars, a PUT whose body is a CarRestoreBean, and
 * a list of selectable vehicle records. Each call sends the Authorization value and takes its
 * address through @Url.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.CarBean;
import com.wh.cgplatform.model.net.GetMyCarBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.put.CarRestoreBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * getCarList returns the nested CarBean.RecordsBean type directly as a list rather than a paged
 * wrapper, and drops taskAvailableId when it is null. In getMyCar a null claimerId is omitted,
 * while current, size and the flags are always sent.
 */
public interface MyCarRetrofit {


    /**
     * 获取我的车辆列表
     */
    @GET
    Observable<HttpResult<GetMyCarBean>> getMyCar(@Header("Authorization") String sid, @Url String url, @Query("current") int current
            , @Query("claimerId") String claimerId, @Query("deleteFlag") boolean deleteFlag
            , @Query("restoredFlag") boolean restoredFlag, @Query("detail") boolean detail
            , @Query("size") int size);


    /**
     * 领取或是归还车辆
     */
    @PUT
    Observable<HttpResult<String>> PutCar(@Header("Authorization") String sid, @Url String url, @Body CarRestoreBean carRestoreBean);


    /**
     * 获取车辆列表
     */
    @GET
    Observable<HttpResult<List<CarBean.RecordsBean>>> getCarList(@Header("Authorization") String sid, @Url String url,
                                                                 @Query("detail") boolean detail, @Query("taskAvailableId") String taskAvailableId, @Query("deleteFlag") boolean deleteFlag);
}
