/*
 * Holds the login and password endpoints: SMS code requests, a multipart form login, reading the
 * current user, several request shapes for the password path, and a reset call. Only login,
 * Resetpwd and getCode wrap their payload in HttpResult. The other calls parse straight into
 * SendCodeBean or WHLoginBean.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.google.gson.JsonObject;
import com.wh.cgplatform.model.net.GetUserInfo;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.SendCodeBean;
import com.wh.cgplatform.model.net.WHLoginBean;
import com.wh.cgplatform.model.put.ResetBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LoginRetrofit {

    /**
     * All five values travel as query parameters on a POST with no body, and any that is null is
     * omitted.
     */
    @POST("usercenter/open/mobile/sms/code")
    Observable<SendCodeBean> sendCode(@Query("mobile") String mobile, @Query("captcha") String captcha
            , @Query("appId") String appId, @Query("accessId") String accessId, @Query("timestamp") String timestamp);


    /**
     * Each map entry becomes one multipart part named by its key, with the content type of that
     * entry's RequestBody.
     */
    @Multipart
    @POST("usercenter/open/login/token")
    Observable<WHLoginBean> loginform(@PartMap Map<String, RequestBody> requestBodyMap);


    /**
     * The only input is the Authorization header; no query or body is sent to users/current.
     */
    @GET("users/current")
    Observable<HttpResult<GetUserInfo>> login(@Header("Authorization") String sid);

    /**
     * Uses the same path, parameters and result type as sendCode.
     */
    @POST("usercenter/open/mobile/sms/code")
    Observable<SendCodeBean> sendCode2(@Query("mobile") String mobile, @Query("captcha") String captcha
            , @Query("appId") String appId, @Query("accessId") String accessId, @Query("timestamp") String timestamp);


    /**
     * The String body goes through the registered converter and carries mobile, newPassword and
     * code, which stay out of the query string.
     */
    @PUT("usercenter/open/mobile/password")
    Observable<SendCodeBean> forGetPWD3(@Header("Authorization") String sid,@Body String body);




    /**
     * POSTs a multipart form to the same path that forGetPWD, forGetPWD3 and forGetPWD4 reach with
     * PUT.
     */
    @Multipart
    @POST("usercenter/open/mobile/password")
    Observable<SendCodeBean> forGetPWD2(@Header("Authorization") String sid,@PartMap Map<String, RequestBody> requestBodyMap);


    @Multipart
    @PUT("usercenter/open/mobile/password")
    Observable<SendCodeBean> forGetPWD(@Header("Authorization") String sid,@PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * The registered converter writes the JsonObject, so its fields form the request body as they
     * stand.
     */
    @PUT("usercenter/open/mobile/password")
    Observable<SendCodeBean> forGetPWD4(@Header("Authorization") String sid,@Body JsonObject body);



    /**
     * Unlike the other password calls, the caller supplies the target URL, and the ResetBean is
     * serialized as the body.
     */
    @PUT
    Observable<HttpResult<GetUserInfo>> Resetpwd(@Header("Authorization") String sid, @Url String url
            , @Body ResetBean resetBean);



    /**
     * No Authorization header is sent; phone is the only query value and is omitted when null.
     */
    @GET
    Observable<HttpResult<String>> getCode(@Url String url, @Query("phone") String phone);
}
