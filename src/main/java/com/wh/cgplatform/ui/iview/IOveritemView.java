/*
 * Map overlay callbacks: monitor, user, plot and incident taps pass string ids, and map clicks
 * pass a GeoPoint.
 */
package com.wh.cgplatform.ui.iview;

import com.tianditu.android.maps.GeoPoint;

public interface IOveritemView {
    void getMonitor(String monitorId);
    void getUser(String userId);
    void getPlot(String plotId);
    void getIncident(String InCidentId);
    void Ontuch();
    void onMapcClick(GeoPoint point);

}
