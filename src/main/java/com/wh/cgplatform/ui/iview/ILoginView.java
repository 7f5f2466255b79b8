/*
 * Login screen callbacks: getCode and Login receive HttpResult payloads, while sendCode and
 * LoginWH receive their beans directly, unwrapped.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetUserInfo;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.SendCodeBean;
import com.wh.cgplatform.model.net.WHLoginBean;

public interface ILoginView  extends IBaseView {
    void getCode(HttpResult<String> bean);
    void sendCode(SendCodeBean sendCodeBean);
    void Login(HttpResult<GetUserInfo> bean);
    void LoginWH(WHLoginBean bean);
}
