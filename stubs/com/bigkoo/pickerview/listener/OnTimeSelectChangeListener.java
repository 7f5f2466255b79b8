// Stand-in for Android-PickerView's OnTimeSelectChangeListener: called each time a wheel moves, with the
// picker's content view (the custom layout when one is set).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date, View v);
}
