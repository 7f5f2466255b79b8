/*
 * Requests one page of users for the user search screen and passes the wrapped reply to
 * IOnlineUserView.GetOnlineUser on the main thread.
 */
package com.wh.cgplatform.presenter.fragment;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.OnlineUserListRetrofit;
import com.wh.cgplatform.model.net.GetOnlineUsersListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IOnlineUserView;

import io.reactivex.Observable;

public class SearchUserPresenter extends BasePresenter {
    /**
     * Same object the base class keeps as IBaseView for requestCompleted.
     */
    private IOnlineUserView iOnlineUserView;

    public SearchUserPresenter(IOnlineUserView onlineUserView) {
        super(onlineUserView);
        iOnlineUserView = onlineUserView;
    }

    public void getUser(String q, String realName, String active, int page, boolean deleteFlag,
                             boolean detail, int pageSize) {
        // The arguments go in the order page, deleteFlag, realName, detail, pageSize, which differs
        // from the parameter order of getUser.
        Observable observable = subscribeToRequest(
                retrofitrx.create(OnlineUserListRetrofit.class)
                        .getUsersList("Bearer " + token, Api.USERS, page,deleteFlag,  realName, detail, pageSize));
        // safeSubscribe wraps the callback so that an exception thrown inside it is routed to
        // onError instead of breaking the stream, unlike the plain subscribe used by the other
        // presenters.
        observable.safeSubscribe(new MyCallBack<GetOnlineUsersListBean>(this) {
            @Override
            public void onNext(HttpResult<GetOnlineUsersListBean> result) {
                iOnlineUserView.GetOnlineUser(result);
            }
        });
    }
}
