/*
 * Equipment callbacks: getMyequip receives the equipment bean and getPutEquip a plain string
 * result, both wrapped in HttpResult.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.getMyEquipmentBean;

public interface IMyEquipmentsView  extends IBaseView {
    void getMyequip(HttpResult<getMyEquipmentBean> bean);

    void getPutEquip(HttpResult<String> bean);
}
