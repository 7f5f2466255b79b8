/*
 * Static helpers for screens: hiding the soft keyboard, decoding an image file at reduced memory,
 * and opening the phone dialer.
 */
package com.wh.cgplatform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.wh.cgplatform.MyApplication;

/**
 * Stateless; every method is static and works from its arguments or the application context.
 */
public class Utils {

    public static void hideSoftKeyboard(Activity activity) {
        // The focused view provides the window token; when nothing has focus, the method does
        // nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Decodes the image file in RGB_565, half the memory of the default.
     */
    public static Bitmap readBitMap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 has no alpha channel, so any transparency in the file is lost.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The result is null when the file is missing or cannot be decoded, so callers must check
        // it.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(String phone) {
        // ACTION_DIAL only fills in the number and places no call, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Required because the activity is started from the application context, not from an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }
}
