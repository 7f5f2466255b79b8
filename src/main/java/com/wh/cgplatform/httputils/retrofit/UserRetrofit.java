/*
 * Lists users for selection and posts a position record, both authorized and sent to the caller's
 * URL.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.PositionsBean;
import com.wh.cgplatform.model.net.USerSelectListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * postUserPosition sends the PositionsBean as the converted body and userId as a query value,
 * which is omitted when null. getUserList always sends detail because it is a primitive.
 */
public interface UserRetrofit {
    /**
     * 获取人员列表
     */
    @GET
    Observable<HttpResult<List<USerSelectListBean>>> getUserList(@Header("Authorization") String sid, @Url String url,
                                                                 @Query("detail") boolean detail);


    /*
     *录入人员位置
     * */
    @POST
    Observable<HttpResult<String>> postUserPosition(@Header("Authorization") String sid, @Url String url,
                                                    @Body PositionsBean positions, @Query("userId") String userId);

}
