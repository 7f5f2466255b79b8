/*
 * Callback that delivers a monitor list result, wrapped in HttpResult, to its view.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetMonitorListBean;
import com.wh.cgplatform.model.net.HttpResult;

public interface IMonitorListView extends IBaseView {

    void MonitorList(HttpResult<GetMonitorListBean> bean);
}
