/*
 * Receives the marker beans that JsApi builds from JavaScript calls and posts on the main thread.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.jsbean.MarkerDataBean;

public interface IJsApiView {

    void getMarkerData(MarkerDataBean dataBean);
    void getinitData(MarkerDataBean dataBean);
    void ClickMarkerData(MarkerDataBean dataBean);


}
