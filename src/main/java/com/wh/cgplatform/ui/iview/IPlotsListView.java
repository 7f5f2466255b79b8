/*
 * Callback delivering a plot list result, wrapped in HttpResult, to its view.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetPlostListBean;
import com.wh.cgplatform.model.net.HttpResult;

public interface IPlotsListView  extends IBaseView {
    void PlotsList(HttpResult<GetPlostListBean> bean);
}
