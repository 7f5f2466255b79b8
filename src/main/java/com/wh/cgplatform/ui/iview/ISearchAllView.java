/*
 * Callback delivering a search result, wrapped in HttpResult, to its view.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.SearchHomeBean;

public interface ISearchAllView  extends IBaseView  {
    void getSearch(HttpResult<SearchHomeBean> bean);
}
