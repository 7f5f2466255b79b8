/*
 * Shows toast messages through one static Toast that is created on first use and then retargeted,
 * so a new message replaces the one on screen instead of queueing behind it. The exception is
 * showShort(String), which hands the text to the com.hjq.toast library and so bypasses both the
 * shared Toast and cancle().
 */
package com.wh.cgplatform.utils;

import android.content.Context;
import android.widget.Toast;

import com.wh.cgplatform.MyApplication;

public class ToastUtils {
    /**
     * Holds whichever context created it first; later calls that pass a context reuse this
     * instance and ignore theirs.
     */
    private static Toast toast;
    private static void show(Context context, int resId, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, duration);
        } else {
            toast.setText(resId);
            toast.setDuration(duration);
        }
        toast.show();
    }
    private static void show(Context context, String message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }
    public static void showShort(int resId) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    public static void showShort(String message) {
        com.hjq.toast.ToastUtils.show(message);
    }

    public static void showLong(int resId) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_LONG);
        } else {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void showLong(String message) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
    /**
     * Same as showLong(String) but short, and the caller's context is used only if no Toast exists
     * yet.
     */
    public static void showShort(String message, Context context) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    /**
     * Cancelling leaves the field set, so the next show call reuses the same Toast object.
     */
    public static void cancle() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
