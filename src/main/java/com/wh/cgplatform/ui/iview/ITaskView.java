/*
 * Callback delivering a task list result, wrapped in HttpResult, to its view.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.TaskListBean;

public interface ITaskView  extends IBaseView    {
    void getTaskList(HttpResult<TaskListBean> bean);
}
