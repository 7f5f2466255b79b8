/*
 * Car list callbacks: getMyCar gets the list bean, PutCar a plain string result, both in
 * HttpResult.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetMyCarBean;
import com.wh.cgplatform.model.net.HttpResult;

public interface IMyCarListView extends IBaseView {
    void getMyCar(HttpResult<GetMyCarBean> bean);

    void PutCar(HttpResult<String> bean);
}
