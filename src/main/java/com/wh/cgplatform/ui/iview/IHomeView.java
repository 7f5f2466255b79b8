/*
 * Callbacks a home screen implements to receive its results: most arrive wrapped in HttpResult,
 * while GetOnlineUser receives a bare GeocoderLocaBean.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.jsbean.GeocoderLocaBean;
import com.wh.cgplatform.model.net.GetMessagesBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.RecordsBean;
import com.wh.cgplatform.model.net.StatHomeBean;
import com.wh.cgplatform.model.net.TaskListBean;

public interface IHomeView   extends IBaseView {
    /**
     * Takes the geocoder bean directly, without an HttpResult wrapper.
     */
    void GetOnlineUser(GeocoderLocaBean bean);
    void AcceptTask(HttpResult<RecordsBean> bean);
    void GetStatHome(HttpResult<StatHomeBean> bean);
    void getTaskList(HttpResult<TaskListBean> bean);
    void IInCident(HttpResult<GetMessagesBean> bean);
}
