/*
 * Callback delivering a config result, a GetConfigBean in HttpResult, to its view.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetConfigBean;
import com.wh.cgplatform.model.net.HttpResult;

public interface IUserOptinosView  extends IBaseView {
    void getCode(HttpResult<GetConfigBean> bean);
}
