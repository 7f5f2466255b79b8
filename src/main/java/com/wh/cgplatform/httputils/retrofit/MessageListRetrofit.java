package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.GetMessagesBean;
import com.wh.cgplatform.model.net.GetReadMsg;
import com.wh.cgplatform.model.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * putIncidents returns a raw HttpResult, so its data has no declared type, and its list of ids is
 * sent as the request body. current and size are always sent.
 */
public interface MessageListRetrofit {

    /**
     * 全部已读
     * */

    @PUT
    Observable<HttpResult<GetReadMsg>> putReadId(@Header("Authorization") String sid,@Url String url);
    /**
     * 获取消息列表
     * */
    @GET
    Observable<HttpResult<GetMessagesBean>>  Incidents(@Header("Authorization") String sid, @Url String url, @Query("current") int current
            , @Query("detail") boolean detail, @Query("messageFlag") boolean messageFlag
            , @Query("size") int size);


    /**
     * 获取未读消息数量*/
    @GET
    Observable<HttpResult<GetMessagesBean>>  Incidentscoun(@Header("Authorization") String sid, @Url String url, @Query("current") int current
            , @Query("detail") boolean detail
            , @Query("size") int size, @Query("readFlag") boolean readFlag);


    /**
     * 标为已读
     * */
    @PUT
    Observable<HttpResult> putIncidents(@Header("Authorization") String sid, @Url String url, @Body List<String> messageIds);
}
