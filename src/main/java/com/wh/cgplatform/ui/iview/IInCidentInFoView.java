/*
 * Single callback through which an incident-detail result, wrapped in HttpResult, reaches its
 * view.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetIncidentInFoBean;
import com.wh.cgplatform.model.net.HttpResult;

public interface IInCidentInFoView  extends IBaseView {

    void IInCidentInFo(HttpResult<GetIncidentInFoBean> bean);
}
