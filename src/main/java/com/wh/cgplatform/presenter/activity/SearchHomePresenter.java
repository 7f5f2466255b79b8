/*
 * Sends a search term and a user id to the SEARCH endpoint with the Bearer token, and passes the
 * reply's data to the view. No state is kept between calls, so overlapping searches each deliver
 * their own result in whatever order their replies arrive.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.SearchHomeRetrofit;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.SearchHomeBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.ISearchHomeView;

public class SearchHomePresenter extends BasePresenter {

    /**
     * Set once in the constructor; the callback uses it to reach the view's getSearch.
     */
    private ISearchHomeView iSearchHomeView;
    public SearchHomePresenter(ISearchHomeView iSearchHomeView) {
        super(iSearchHomeView);
        this.iSearchHomeView=iSearchHomeView;
    }

    /**
     * name and userId are passed unchanged. Only getData() reaches the view; the rest of the
     * HttpResult is dropped.
     */
    public void getSearch(String name,String userId){
        subscribeToRequest(retrofitrx.create(SearchHomeRetrofit.class).getSearch
                ("Bearer "+token,
                        Api.SEARCH,name,userId))
                .subscribe(new MyCallBack<SearchHomeBean>(this) {
                    @Override
                    public void onNext(HttpResult<SearchHomeBean> getSearchHomeBean) {
                        iSearchHomeView.getSearch(getSearchHomeBean.getData());
                    }
                });
    }
}
