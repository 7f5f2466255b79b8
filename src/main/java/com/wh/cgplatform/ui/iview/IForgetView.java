package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.SendCodeBean;

/**
 * Both results arrive as SendCodeBean, not wrapped in HttpResult.
 */
public interface IForgetView extends IBaseView{
    /**
     * 发送验证码
     * @param bean
     */
    void sendCode(SendCodeBean bean);
    /**
     * 忘记密码
     * @param bean
     */
    void forgetPSW(SendCodeBean bean);
}
