/*
 * Splash screen callbacks for a config result and the incident type strings, both in HttpResult.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetConfigBean;
import com.wh.cgplatform.model.net.HttpResult;

import java.util.List;

public interface ISplashView  extends IBaseView  {
    void getCode(HttpResult<GetConfigBean> bean);
    void getIncidentType(HttpResult<List<String>> bean);
}
