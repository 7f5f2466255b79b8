/*
 * Callback that hands an incident list result, wrapped in HttpResult, to its view.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetIncidentsBean;
import com.wh.cgplatform.model.net.HttpResult;

public interface IInCidentView extends IBaseView {
    void IInCident(HttpResult<GetIncidentsBean> bean);
}
