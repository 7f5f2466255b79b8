/*
 * Sends an incident report and the files attached to it, and loads the incident-type dictionary,
 * handing each server reply unchanged to the view's matching method. The three requests are
 * independent and keep no state, and nothing in this class orders them.
 */
package com.wh.cgplatform.presenter.activity;

import com.google.gson.Gson;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.PutFlieRetrofit;
import com.wh.cgplatform.httputils.retrofit.PutIncidentsRetrofit;
import com.wh.cgplatform.httputils.retrofit.SplashRetrofit;
import com.wh.cgplatform.model.net.GetFilesPathBean;
import com.wh.cgplatform.model.net.GetIncidentBackBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.put.PutIncidentBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IPutIncidentView;
import com.wh.cgplatform.utils.LogUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PutIncidentPresenter extends BasePresenter {
    private IPutIncidentView iPutIncidentView;

    public PutIncidentPresenter(IPutIncidentView iPutIncidentView) {
        super(iPutIncidentView);
        this.iPutIncidentView=iPutIncidentView;
    }

    //查询所有事件类型
    public void getIncidentType(){
        // The dictionary key is appended to the GETDICTION path, and unlike the other two requests
        // this one carries no Bearer token.
        subscribeToRequest(retrofitrx.create(SplashRetrofit.class).
                getIncidentType(Api.GETDICTION+"INCIDENT_TYPE"))
                .subscribe(new MyCallBack<List<String>>(this) {

                    @Override
                    public void onNext(HttpResult<List<String>> result) {
                        iPutIncidentView.getIncidentType(result);
                    }
                });
    };

    //上报事件
    public void PutIncident(PutIncidentBean putIncidentBean){
        // The full report is logged as JSON at info level under the tag "text" before it is sent.
        LogUtils.i("text","new Gson().toJson(putIncidentBean)  "+new Gson().toJson(putIncidentBean));
        subscribeToRequest(retrofitrx.create(PutIncidentsRetrofit.class).putIncidents(
                "Bearer "+token,
                putIncidentBean))
                .subscribe(new MyCallBack<GetIncidentBackBean>(this) {
                    @Override
                    public void onNext(HttpResult<GetIncidentBackBean> incidentBackResume) {
                        iPutIncidentView.PutIncident(incidentBackResume);
                    }
                });
    }

    //上传文件
    public void PutFile(File file){
        // The file goes out as a single multipart part named "files" and keeps its own file name;
        // the part body is typed multipart/form-data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        // The two "cgplatform" strings follow the file part and are sent unchanged with every
        // upload.
        subscribeToRequest(retrofitrx.create(PutFlieRetrofit.class).putIncidents(
                "Bearer "+token,
                Api.FILES,body,"cgplatform","cgplatform"))
                .subscribe(new MyCallBack<List<GetFilesPathBean>>(this) {
                    @Override
                    public void onNext(HttpResult<List<GetFilesPathBean>> result) {
                        iPutIncidentView.PutFlie(result);
                    }
                });
    }
}
