/*
 * Receives a location search bean directly, with no HttpResult wrapper.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetSearchLocaBean;

public interface ISearchLocationView  extends IBaseView  {
    void getSearchLoca(GetSearchLocaBean bean);
}
