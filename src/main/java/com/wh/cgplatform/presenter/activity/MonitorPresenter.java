/*
 * Loads monitor data for the monitor view: presets and preset cruises for a channel of a monitor,
 * the channel list of a monitor, and the monitor app record. Each call sends the inherited token
 * as a bearer header through subscribeToRequest, and each MyCallBack passes its HttpResult
 * unchanged to the matching IMonitorView method. No state is kept between calls.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.MonitorRetrofit;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.MonitorAppBean;
import com.wh.cgplatform.model.net.MonitorChannelBean;
import com.wh.cgplatform.model.net.MonitorPresetBean;
import com.wh.cgplatform.model.net.PresetCruiseBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IMonitorView;

import java.util.List;

public class MonitorPresenter extends BasePresenter {

    private IMonitorView iMonitorView;
    public MonitorPresenter(IMonitorView iMonitorView) {
        super(iMonitorView);
        this.iMonitorView = iMonitorView;
    }

    /**
     * channelId is sent exactly as the caller gives it, with no conversion here.
     */
    public void getMonitors(String id,String channelId)
    {
        subscribeToRequest(retrofitrx.create(MonitorRetrofit.class).getMonitors("Bearer "+token, Api.MONITORSPRESETS,id,channelId))
                .subscribe(new MyCallBack<List<MonitorPresetBean>>(this) {
                    @Override
                    public void onNext(HttpResult<List<MonitorPresetBean>> result) {
                        iMonitorView.getMonitors(result);
                    }
                });
    }

    public void getPresetCruise(String id,String channelId)
    {
        // Takes the same id and channel arguments as getMonitors but uses the Api.PRESECRUISE path
        // and returns a list of PresetCruiseBean.
        subscribeToRequest(retrofitrx.create(MonitorRetrofit.class).getPresetCruise("Bearer "+token, Api.PRESECRUISE,id,channelId))
                .subscribe(new MyCallBack<List<PresetCruiseBean>>(this) {
                    @Override
                    public void onNext(HttpResult<List<PresetCruiseBean>> result) {
                        iMonitorView.getPresetCruise(result);
                    }
                });
    }

    public void getMonitorsChannel(String id)
    {
        // Only the monitor id comes from the caller; the last argument is always the literal "1".
        subscribeToRequest(retrofitrx.create(MonitorRetrofit.class).getMonitorsChannel("Bearer "+token, Api.MONITORSCHANNEL,id,"1"))
                .subscribe(new MyCallBack<List<MonitorChannelBean>>(this) {
                    @Override
                    public void onNext(HttpResult<List<MonitorChannelBean>> getMonitorsChannelBeanHttpResult) {
                        iMonitorView.getMonitorsChannel(getMonitorsChannelBeanHttpResult);
                    }
                });
    }

    public void getMonitorsApp()
    {
        // Takes no id, so it is the only call here that sends just the token and a path.
        subscribeToRequest(retrofitrx.create(MonitorRetrofit.class).getMonitorsApp("Bearer "+token, Api.MONITORSAPPS))
                .subscribe(new MyCallBack<MonitorAppBean>(this) {
                    @Override
                    public void onNext(HttpResult<MonitorAppBean> monitorAppBeanHttpResult) {
                        iMonitorView.getMonitorsApp(monitorAppBeanHttpResult);
                    }
                });
    }

}
