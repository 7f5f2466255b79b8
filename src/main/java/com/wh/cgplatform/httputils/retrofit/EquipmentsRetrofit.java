/*
 * Declares the equipment endpoints as Retrofit calls that return RxJava Observables: a paged list
 * of the caller's equipment, a PUT with no body, and a plain list of selectable equipment. Every
 * call sends the Authorization value and takes its address through @Url, so the caller chooses the
 * path.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.EquipSelectBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.getMyEquipmentBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Paging uses current and size. Because those and the booleans are primitives, they are always
 * sent, while a null claimerId or taskAvailableId is left out of the query string.
 */
public interface EquipmentsRetrofit {

    /**
     * 获取我的装备列表
     */
    @GET
    Observable<HttpResult<getMyEquipmentBean>> getMyequip(@Header("Authorization") String sid, @Url String url, @Query("current") int current
            , @Query("detail") boolean detail, @Query("claimerId") String claimerId
            , @Query("restoredFlag") boolean restoredFlag, @Query("deleteFlag") boolean deleteFlag
            , @Query("size") int size);


    /**
     * 领取或归还装备
     */
    @PUT
    Observable<HttpResult<String>> PutEquip(@Header("Authorization") String sid, @Url String url);


    /**
     * 获取装备列表
     */
    @GET
    Observable<HttpResult<List<EquipSelectBean>>> getEquipList(@Header("Authorization") String sid, @Url String url,
                                                               @Query("taskAvailableId") String taskAvailableId);
}
