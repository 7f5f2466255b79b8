/*
 * Monitor screen callbacks: presets, channels and preset cruises arrive as HttpResult-wrapped
 * lists, while getMonitorsApp receives a single MonitorAppBean in HttpResult; loading display
 * comes from IBaseView.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.MonitorAppBean;
import com.wh.cgplatform.model.net.MonitorChannelBean;
import com.wh.cgplatform.model.net.MonitorPresetBean;
import com.wh.cgplatform.model.net.PresetCruiseBean;

import java.util.List;

public interface IMonitorView extends IBaseView {
    void getMonitors(HttpResult<List<MonitorPresetBean>> bean);
    void getMonitorsChannel(HttpResult<List<MonitorChannelBean>> bean);
    void getPresetCruise(HttpResult<List<PresetCruiseBean>> bean);
    void getMonitorsApp(HttpResult<MonitorAppBean> bean);
}
