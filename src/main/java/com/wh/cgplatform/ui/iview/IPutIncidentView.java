package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetFilesPathBean;
import com.wh.cgplatform.model.net.GetIncidentBackBean;
import com.wh.cgplatform.model.net.HttpResult;

import java.util.List;

public interface IPutIncidentView extends IBaseView {
    void PutIncident(HttpResult<GetIncidentBackBean> bean);

    void PutFlie(HttpResult<List<GetFilesPathBean>> bean, boolean isViedo);

    void getIncidentType(HttpResult<List<String>> bean);
}
