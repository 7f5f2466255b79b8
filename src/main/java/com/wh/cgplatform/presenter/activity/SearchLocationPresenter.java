/*
 * Looks up places for a text query through the map search service and passes the parsed reply to
 * the view. Unlike the presenters built on MyCallBack, it subscribes with a plain Observer, so its
 * error handling is written out here.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.retrofit.MapRetrofit;
import com.wh.cgplatform.model.net.GetSearchLocaBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.ISearchLocationView;
import com.wh.cgplatform.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SearchLocationPresenter extends BasePresenter {

    private ISearchLocationView iSearchLocationView;

    public SearchLocationPresenter(ISearchLocationView iSearchLocationView) {
        super(iSearchLocationView);
        this.iSearchLocationView=iSearchLocationView;
    }

    public void getSearchLoca(String query){
        // The query is sent with the fixed "query" argument and a key string but no Bearer token.
        // observeOn moves the callbacks to the main thread, so onNext and onError can touch the
        // view and show a toast directly.
        subscribeToRequest(retrofitrx.create(MapRetrofit.class).getSearchLoca(
                Api.TMAPSEARCH,
                query,
                "query",
                "YOUR_MAP_API_KEY"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSearchLocaBean>() {
                    // On failure the loading dialog is hidden and the user is told.
                    @Override
                    public void onError(Throwable e) {
                        requestCompleted();
                        ToastUtils.showShort("网络连接异常");
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The Disposable is not kept, so this lookup cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetSearchLocaBean getSearchLocaBean) {
                        // The whole reply object reaches the view; nothing in it is checked or
                        // filtered here.
                        iSearchLocationView.getSearchLoca(getSearchLocaBean);
                    }
                });
    }
}
