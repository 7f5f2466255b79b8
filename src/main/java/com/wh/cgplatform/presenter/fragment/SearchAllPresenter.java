/*
 * Runs the combined search for the search result screen and hands the wrapped reply to
 * ISearchAllView on the main thread.
 */
package com.wh.cgplatform.presenter.fragment;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.SearchHomeRetrofit;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.SearchHomeBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.ISearchAllView;

import io.reactivex.Observable;

/**
 * 这是SearchResultFragment的Presenter,负责网络请求和UI的处理
 */
public class SearchAllPresenter extends BasePresenter {

    /**
     * Kept with its search-specific type; the base class holds the same object as IBaseView for
     * requestCompleted.
     */
    private ISearchAllView iSearchAllView;

    public SearchAllPresenter(ISearchAllView searchAllView) {
        super(searchAllView);
        this.iSearchAllView = searchAllView;
    }

    /**
     * name and userId are passed to the search request unchanged, and the result goes to the view's
     * getSearch without filtering.
     */
    public void getSearch(String name, String userId) {
        // Passing through subscribeToRequest is what lets the view's getSearch be called on the
        // main thread.
        Observable observable = subscribeToRequest(
                retrofitrx.create(SearchHomeRetrofit.class)
                        .getSearch("Bearer " + token, Api.SEARCH,  name,userId));
        observable.subscribe(new MyCallBack<SearchHomeBean>(this) {
            @Override
            public void onNext(HttpResult<SearchHomeBean> result) {
                iSearchAllView.getSearch(result);
            }
        });
    }

}
