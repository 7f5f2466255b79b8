package com.wh.cgplatform.utils;

import com.wh.cgplatform.MyApplication;

public class FileUtils {

    /**
     * The app's cache directory for picked, compressed and downloaded files, without a trailing
     * "/". Callers create it when needed.
     */
    public static String getCacheFileDir() {
        return MyApplication.getContext().getCacheDir().getAbsolutePath();
    }
}
