/*
 * Receives a SearchHomeBean directly, without the HttpResult wrapper ISearchAllView uses.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.SearchHomeBean;

public interface ISearchHomeView extends IBaseView{
    void getSearch(SearchHomeBean bean);
}
