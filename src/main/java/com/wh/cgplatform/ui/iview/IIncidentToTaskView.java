/*
 * Callbacks for a view that turns an incident into a task: file upload results, selectable users,
 * task type strings and the created task detail all arrive as HttpResult payloads.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetFilesPathBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.TaskDetailBean;
import com.wh.cgplatform.model.net.USerSelectListBean;

import java.util.List;

public interface IIncidentToTaskView extends IBaseView {

    /**
     * Unlike IPutIncidentView.PutFlie, this variant also receives the fileType alongside the
     * upload result.
     */
    void PutFlie(HttpResult<List<GetFilesPathBean>> bean, int fileType);

    void getUserList(HttpResult<List<USerSelectListBean>> bean);

    void getTaskType(HttpResult<List<String>> bean);

    void ToTask(HttpResult<TaskDetailBean> bean);
}
