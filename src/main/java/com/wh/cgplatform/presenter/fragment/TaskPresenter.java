/*
 * Loads one page of tasks for the task screen, filtered by a single status, and passes the wrapped
 * reply to ITaskView.getTaskList on the main thread.
 */
package com.wh.cgplatform.presenter.fragment;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.TaskRetrofit;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.TaskListBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.ITaskView;

import io.reactivex.Observable;

public class TaskPresenter extends BasePresenter {
    /**
     * Same object the base class keeps as IBaseView for requestCompleted.
     */
    private ITaskView iTaskView;

    public TaskPresenter(ITaskView iTaskView) {
        super(iTaskView);
        this.iTaskView = iTaskView;
    }
    public void getTaskList( int pages, int pageSize,String status,  String userId) {
        // The fourth argument is fixed to true, and status is sent as the last query value to
        // getTaskfragmentList.
        Observable observable = subscribeToRequest(
                retrofitrx.create(TaskRetrofit.class)
                        .getTaskfragmentList("Bearer " + token, Api.TASK, pages, true, pageSize, status));
        // MyCallBack is given this presenter, and onNext forwards the reply to the view unchanged.
        observable.subscribe(new MyCallBack<TaskListBean>(this) {
            @Override
            public void onNext(HttpResult<TaskListBean> result) {
                iTaskView.getTaskList(result);

            }
        });
    }

}
