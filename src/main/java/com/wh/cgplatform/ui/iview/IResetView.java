/*
 * Callback delivering the password-reset result, a GetUserInfo wrapped in HttpResult.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetUserInfo;
import com.wh.cgplatform.model.net.HttpResult;

public interface  IResetView extends IBaseView  {
    void Resetpwd(HttpResult<GetUserInfo> bean);
}
