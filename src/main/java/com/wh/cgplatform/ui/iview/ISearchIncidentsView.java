/*
 * Callback delivering an incident list search result, wrapped in HttpResult, to its view.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetIncidentsBean;
import com.wh.cgplatform.model.net.HttpResult;

public interface ISearchIncidentsView extends IBaseView {
    void GetIncidentList(HttpResult<GetIncidentsBean> bean);
}
