/*
 * Single callback delivering an android.location.Location to whatever implements it.
 */
package com.wh.cgplatform.ui.iview;

import android.location.Location;

public interface ILocationView {
    void getLocation(Location location);
}
