/*
 * Callbacks for reporting an incident: the submit result, uploaded file paths and incident type
 * strings, all wrapped in HttpResult.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.GetFilesPathBean;
import com.wh.cgplatform.model.net.GetIncidentBackBean;
import com.wh.cgplatform.model.net.HttpResult;

import java.util.List;

public interface IPutIncidentView extends IBaseView {
    void PutIncident(HttpResult<GetIncidentBackBean> bean);

    void PutFlie(HttpResult<List<GetFilesPathBean>> bean);

    void getIncidentType(HttpResult<List<String>> bean);
}
