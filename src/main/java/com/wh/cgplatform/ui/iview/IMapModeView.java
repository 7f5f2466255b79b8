/*
 * Map screen callbacks for position lists and detail lookups; getUser, getPlotDetail and
 * getMOnitorsDetail also receive the int id that was requested, pairing each response with the
 * marker it belongs to.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetIncidentInFoBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.ModelPlotDetailBean;
import com.wh.cgplatform.model.net.ModelUserDetailBean;
import com.wh.cgplatform.model.net.MonitorDetailBean;
import com.wh.cgplatform.model.net.PositionsGetBean;

import java.util.List;

public interface IMapModeView extends IBaseView {
    void getPositionsList(HttpResult<List<PositionsGetBean>> bean);

    void getUser(HttpResult<ModelUserDetailBean> bean, int userId);

    void getPlotDetail(HttpResult<ModelPlotDetailBean> bean, int plotId);

    /**
     * Unlike the other detail callbacks here, this one carries no id.
     */
    void IInCidentInFo(HttpResult<GetIncidentInFoBean> bean);

    void getMOnitorsDetail(HttpResult<MonitorDetailBean> bean, int monitorId);
}
