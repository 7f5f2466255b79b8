/*
 * Lets an incident be turned into a task. It loads the task-type dictionary and the selectable
 * user list, uploads attachment files one at a time, and then submits the conversion request.
 * Every request uses the inherited retrofitrx client and is passed through subscribeToRequest
 * before a MyCallBack subscribes to it. Each callback hands the whole HttpResult to the view
 * method of the same purpose. Upload results carry the caller's position back, so the view can
 * tell which attachment slot each response belongs to.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.PutFlieRetrofit;
import com.wh.cgplatform.httputils.retrofit.SplashRetrofit;
import com.wh.cgplatform.httputils.retrofit.TaskRetrofit;
import com.wh.cgplatform.httputils.retrofit.UserRetrofit;
import com.wh.cgplatform.model.net.GetFilesPathBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.TaskDetailBean;
import com.wh.cgplatform.model.net.USerSelectListBean;
import com.wh.cgplatform.model.put.PutToTaskBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IIncidentToTaskView;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IncidentToTaskPresenter extends BasePresenter {
    /**
     * The view, kept under its own interface type so the presenter can call the incident-to-task
     * callbacks; the same object also goes to the base constructor.
     */
    private IIncidentToTaskView incidentToTaskView;
    public IncidentToTaskPresenter(IIncidentToTaskView iIncidentToTaskView) {
        super(iIncidentToTaskView);
        incidentToTaskView=iIncidentToTaskView;
    }


    public void getTaskType()
    {
        // The dictionary key is added to the end of the path, so the request goes to
        // Api.GETDICTION followed directly by "TASK_TYPE", with no separator.
        Observable<HttpResult<List<String>>> observable = retrofitrx.create(SplashRetrofit.class).getIncidentType(Api.GETDICTION+"TASK_TYPE");
        subscribeToRequest(observable).subscribe(new MyCallBack<List<String>>(this) {
            @Override
            public void onNext(HttpResult<List<String>> result) {
                incidentToTaskView.getTaskType(result);
            }
        });
    }

    public void getUserList()
    {
        // The inherited token is sent with a "Bearer " prefix, and the third argument is the
        // literal true.
        Observable<HttpResult<List<USerSelectListBean>>> observable = retrofitrx.create(UserRetrofit.class).getUserList("Bearer "+token,Api.USERLISTS,true);
        subscribeToRequest(observable).subscribe(new MyCallBack<List<USerSelectListBean>>(this) {
            @Override
            public void onNext(HttpResult<List<USerSelectListBean>> result) {
                incidentToTaskView.getUserList(result);
            }
        });
    }

    public void PutFile(File file,int position)
    {

        // The file becomes a multipart body, and the part below names it "files" with the file's
        // own name, so each call uploads exactly one file.
        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part files = MultipartBody.Part.createFormData("files",file.getName(), requestBodyFile);


        Observable<HttpResult<List<GetFilesPathBean>>> firstObservable = retrofitrx.create(PutFlieRetrofit.class).putIncidents("Bearer "+token, Api.FILES,files,"cgplatform","cgplatform");
        subscribeToRequest(firstObservable).subscribe(new MyCallBack<List<GetFilesPathBean>>(this){

            @Override
            public void onNext(HttpResult<List<GetFilesPathBean>> result) {
                // position is not read or changed here; it is only captured and passed back with
                // the result.
                incidentToTaskView.PutFlie(result,position);
            }
        });

    }


    public void ToTask(String id, PutToTaskBean bean)
    {
        // The path is built as Api.INCIDENTS + "/" + id + Api.TOTASK, so an id of "42" gives
        // Api.INCIDENTS + "/42" + Api.TOTASK. The bean is sent as the request body.
        Observable<HttpResult<TaskDetailBean>> firstObservable = retrofitrx
                .create(TaskRetrofit.class)
                .PutToTask("Bearer "+token,Api.INCIDENTS+"/"+id+Api.TOTASK,bean);
        subscribeToRequest(firstObservable).subscribe(new MyCallBack<TaskDetailBean>(this) {
            @Override
            public void onNext(HttpResult<TaskDetailBean> result) {
                incidentToTaskView.ToTask(result);
            }
        });
    }
}
