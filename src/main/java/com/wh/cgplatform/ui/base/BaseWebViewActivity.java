/*
 * A plain Activity whose creation step only calls the superclass and adds no behaviour.
 */
package com.wh.cgplatform.ui.base;

import android.app.Activity;
import android.os.Bundle;

public class BaseWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
