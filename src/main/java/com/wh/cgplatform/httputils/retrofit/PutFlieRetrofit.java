/*
 * Uploads one file as a multipart POST and receives a list of file path records.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.GetFilesPathBean;
import com.wh.cgplatform.model.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PutFlieRetrofit {

    /**
     * The part carries its own name and content type. module and service go in the query string
     * rather than as parts, and each is omitted when null.
     */
    @Multipart
    @POST
    Observable<HttpResult<List<GetFilesPathBean>>> putIncidents(@Header("Authorization") String sid, @Url String url, @Part MultipartBody.Part  file, @Query("module") String module, @Query("service") String service);
}
