/*
 * Reads users and plots: two paged user lists, one with a realName filter and one with onlineFlag,
 * plus detail reads parsed as a single user and a single plot. Every call takes the Authorization
 * value and a caller URL.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.GetOnlineUsersListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.ModelPlotDetailBean;
import com.wh.cgplatform.model.net.ModelUserDetailBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OnlineUserListRetrofit {
    /**
     * realName is the only optional filter here; when it is null it is left out, and the list is
     * shaped by current, size and the flags alone.
     */
    @GET
    Observable<HttpResult<GetOnlineUsersListBean>> getUsersList(@Header("Authorization") String sid, @Url String url, @Query("current") int current
            , @Query("deleteFlag") boolean deleteFlag, @Query("realName") String realName, @Query("detail") boolean detail, @Query("size") int size);

    /**
     * onlineFlag is a primitive, so it is always sent as true or false and no request can leave it
     * unset.
     */
    @GET
    Observable<HttpResult<GetOnlineUsersListBean>> getOnlineUsersList(@Header("Authorization") String sid, @Url String url
            , @Query("current") int current, @Query("deleteFlag") boolean deleteFlag, @Query("detail") boolean detail, @Query("onlineFlag") boolean onlineFlag
            , @Query("size") int size);

    @GET
    Observable<HttpResult<ModelUserDetailBean>> getUsersDetail(@Header("Authorization") String sid, @Url String url, @Query("deleteFlag") boolean deleteFlag, @Query("detail") boolean detail);


    /**
     * Takes the same flags as getUsersDetail, but the result is parsed into a plot detail bean
     * instead.
     */
    @GET
    Observable<HttpResult<ModelPlotDetailBean>> getPlotDetail(@Header("Authorization") String sid, @Url String url, @Query("deleteFlag") boolean deleteFlag, @Query("detail") boolean detail);
}
