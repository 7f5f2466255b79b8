package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetFilesPathBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.TaskDetailBean;

import java.util.List;

public interface IFinishTaskView  extends IBaseView{

    /**
     * Receives the upload result list together with the caller-supplied fileType.
     */
    void PutFlie(HttpResult<List<GetFilesPathBean>> bean, int fileType);

    void finishTask(HttpResult<TaskDetailBean> bean);
}
