/*
 * Message list callbacks: a message page, a single read message, and a plain string result from
 * upRead, all in HttpResult.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetMessagesBean;
import com.wh.cgplatform.model.net.GetReadMsg;
import com.wh.cgplatform.model.net.HttpResult;

public interface IMessageListView extends IBaseView {
    void IInCident(HttpResult<GetMessagesBean> bean);

    void readMsg(HttpResult<GetReadMsg> bean);

    void upRead(HttpResult<String> bean);
}
