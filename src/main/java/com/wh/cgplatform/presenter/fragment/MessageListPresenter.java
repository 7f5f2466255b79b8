/*
 * Serves the message list screen. It loads a page of incidents, marks a list of messages as read,
 * and marks a single message as read by its id. Each call carries the shared bearer token, runs
 * through subscribeToRequest and passes the wrapped reply to the matching IMessageListView method
 * on the main thread.
 */
package com.wh.cgplatform.presenter.fragment;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.MessageListRetrofit;
import com.wh.cgplatform.model.net.GetMessagesBean;
import com.wh.cgplatform.model.net.GetReadMsg;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IMessageListView;

import java.util.List;

import io.reactivex.Observable;

/**
 * 这是MessageFragment的Presenter,负责网络请求和UI的处理
 */
public class MessageListPresenter extends BasePresenter {

    /**
     * Same object the base class holds as IBaseView, typed so the message callbacks can be called.
     */
    private IMessageListView iMessageListView;

    public MessageListPresenter(IMessageListView messageListView) {
        super(messageListView);
        this.iMessageListView = messageListView;
    }

    /**
     * detail and messageFlag are sent as given; messageType is not sent.
     */
    public void InCident(int pages, boolean detail, boolean messageFlag, String messageType,int pageSiz) {
        Observable observable = subscribeToRequest(
                retrofitrx.create(MessageListRetrofit.class)
                        .Incidents("Bearer " + token, Api.MESSAGES, pages, detail, messageFlag,pageSiz));
        observable.subscribe(new MyCallBack<GetMessagesBean>(this) {
            @Override
            public void onNext(HttpResult<GetMessagesBean> result) {
                iMessageListView.IInCident(result);
            }
        });

    }


    public void upRead(List<String> messages ){
        // The whole list of message ids goes to the read path in one request.
        Observable observable = subscribeToRequest(
                retrofitrx.create(MessageListRetrofit.class)
                        .putIncidents("Bearer " + token,Api.READ,messages));
        observable.subscribe(new MyCallBack<String>(this) {
            @Override
            public void onNext(HttpResult<String> result) {
                iMessageListView.upRead(result);
            }
        });
    }

    public void readId(String id){
        // The path is Api.READ_ID, then the id, then "/read", so id "7" gives Api.READ_ID +
        // "7/read".
        Observable observable = subscribeToRequest(
                retrofitrx.create(MessageListRetrofit.class)
                        .putReadId("Bearer " + token, Api.READ_ID+id+"/read"));
        observable.subscribe(new MyCallBack<GetReadMsg>(this) {
            @Override
            public void onNext(HttpResult<GetReadMsg> result) {
                iMessageListView.readMsg(result);
            }
        });
    }

}
