// Stand-in for DLRoundMenuView's Interface holder: the listener a DLRoundMenuView reports touches to.
package com.dlong.rep.dlroundmenuview;

import android.view.MotionEvent;

public class Interface {
    public interface OnMenuTouchListener {
        /** position: sector 0..7 clockwise from the top (0 up, 2 right, 4 down, 6 left), -1 centre or outside. */
        void OnTouch(MotionEvent event, int position);
    }
}
