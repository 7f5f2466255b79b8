/*
 * Static pass-throughs to android.util.Log at info and debug level, tag and message unchanged.
 */
package com.wh.cgplatform.utils;

import android.util.Log;

/**
 * Log wrappers.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
