/*
 * Single callback that delivers the online-user list result, wrapped in HttpResult, to its view.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetOnlineUsersListBean;
import com.wh.cgplatform.model.net.HttpResult;

public interface IOnlineUserView  extends IBaseView  {
    void GetOnlineUser(HttpResult<GetOnlineUsersListBean> bean);
}
