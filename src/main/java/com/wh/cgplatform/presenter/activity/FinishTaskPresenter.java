/*
 * Sends two kinds of request for the task-finishing screen and passes each parsed result to
 * IFinishTaskView. PutFile uploads one file, and finishTask submits a TaskCompleteBean for a task
 * id. Both build a Retrofit call from the inherited retrofitrx and token, prefix the token with
 * "Bearer ", and subscribe a MyCallBack whose onNext hands the HttpResult to the view. The two
 * calls share no state here, so they can run in any order.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.PutFlieRetrofit;
import com.wh.cgplatform.httputils.retrofit.TaskRetrofit;
import com.wh.cgplatform.model.net.GetFilesPathBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.TaskDetailBean;
import com.wh.cgplatform.model.put.TaskCompleteBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IFinishTaskView;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FinishTaskPresenter extends BasePresenter {
    private IFinishTaskView iFinishTaskView;

    public FinishTaskPresenter(IFinishTaskView iFinishTaskView) {
        super(iFinishTaskView);
        this.iFinishTaskView = iFinishTaskView;
    }

    public void PutFile(File file, int filetype) {
        // The whole file becomes the body of one form part named "files", sent under the file's
        // own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        Observable<HttpResult<List<GetFilesPathBean>>> observable = retrofitrx.create(PutFlieRetrofit.class).putIncidents("Bearer " + token, Api.FILES, body, "cgplatform", "cgplatform");
        MyCallBack<List<GetFilesPathBean>> mycallBack = new MyCallBack<List<GetFilesPathBean>>(this) {
            @Override
            public void onNext(HttpResult<List<GetFilesPathBean>> result) {
                // filetype is captured from the call, so when more than one upload is issued the
                // view can tell which one this result answers.
                iFinishTaskView.PutFlie(result, filetype);
            }
        };
        subscribeToRequest(observable).subscribe(mycallBack);
    }

    public void finishTask(String id, TaskCompleteBean taskCompleteBean) {
        // The path joins Api.TASK, a slash, the id and Api.COMPLETE with no further separator; for
        // id "42" it is Api.TASK + "/42" + Api.COMPLETE.
        Observable<HttpResult<TaskDetailBean>> observable = retrofitrx.create(TaskRetrofit.class).PutTaskFinish("Bearer " + token, Api.TASK + "/" + id + Api.COMPLETE, taskCompleteBean);
        MyCallBack<TaskDetailBean> callBack = new MyCallBack<TaskDetailBean>(this) {
            @Override
            public void onNext(HttpResult<TaskDetailBean> detailBeanHttpResult) {
                iFinishTaskView.finishTask(detailBeanHttpResult);
            }
        };
        subscribeToRequest(observable).subscribe(callBack);
    }

}
