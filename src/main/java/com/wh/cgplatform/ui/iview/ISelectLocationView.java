/*
 * Receives a GetSearchLocaBean directly, with no HttpResult wrapper.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetSearchLocaBean;

public interface ISelectLocationView  extends IBaseView  {
    void getSearchLocalatlng(GetSearchLocaBean bean);
}
