/*
 * Runs an app update for the splash screen: it opens the progress dialog, downloads the APK with
 * OkHttp on a background thread, reports progress on the main thread and starts the package
 * installer. updateApk drives the flow. download writes the file and returns whether it completed;
 * install builds a content URI through FileProvider and returns whether an installer opened. On
 * the main thread, those two results decide whether the splash screen is told to continue through
 * UpdateNext.
 */
package com.wh.cgplatform.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.wh.cgplatform.model.VersionBean;
import com.wh.cgplatform.ui.activity.SplashActivity;
import com.wh.cgplatform.ui.view.UpdateAppDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's APK into the cache directory, showing its progress in UpdateAppDialog, and opens the
 * installer with it through the app's FileProvider. When
 * there is nothing to install (the download failed, or no installer), the splash screen goes on
 * through UpdateNext.
 */
public class DownLoadApk {

    /**
     * The context starts the dialog and the installer; splashActivity is called back to dismiss
     * loading or to continue.
     */
    private Context context;
    private SplashActivity splashActivity;

    public DownLoadApk(Context context, SplashActivity splashActivity) {
        this.context = context;
        this.splashActivity = splashActivity;
    }

    public void updateApk(final VersionBean versionBean) {
        // The file name carries the version, so version 2.1 is saved as cgplatform-2.1.apk in the
        // cache directory, and a repeat download of that version overwrites it.
        final File apk = new File(FileUtils.getCacheFileDir(), "cgplatform-" + versionBean.getVersion() + ".apk");
        ToastUtils.showShort(versionBean.getContent());
        // NEW_TASK is needed because the context need not be an activity.
        context.startActivity(new Intent(context, UpdateAppDialog.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The network call blocks, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean downloaded = download(versionBean.getFileUrl(), apk);
                // UI work and the splash callbacks are posted back to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        splashActivity.dissLoading();
                        // Progress is forced to 100 whether or not the download succeeded, since
                        // download never reports more than 99.
                        UpdateAppDialog.showProgress(100);
                        // install is tried only after a successful download; on failure the splash
                        // screen continues instead of waiting.
                        if (!downloaded || !install(apk)) {
                            ToastUtils.showShort("更新失败");
                            splashActivity.UpdateNext();
                        }
                    }
                });
            }
        }).start();
    }

    private boolean download(String url, File apk) {
        // try-with-resources closes the response on every path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx response counts as a failure before the file is opened.
            if (!response.isSuccessful()) {
                LogUtils.i("text", "download failed " + response.code());
                return false;
            }
            // Creates the cache directory if it does not exist yet.
            apk.getParentFile().mkdirs();
            // contentLength is -1 when the server sends no length; progress then shows 0
            // throughout.
            final long total = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int read;
                long done = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Scaled to 99 so that 100 is left for the final step: 4096 of 8192 bytes
                    // gives 4096*99/8192 = 49.
                    final int percent = total > 0 ? (int) (done * 99 / total) : 0;
                    // Each chunk posts its own captured percent to the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            UpdateAppDialog.showProgress(percent);
                        }
                    });
                }
            }
            return true;
        } catch (Exception e) {
            LogUtils.i("text", "download failed " + e);
            return false;
        }
    }

    private boolean install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // The authority must match the provider declared for this package, the package name
            // plus ".fileprovider".
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Read permission lets the installer open the content URI; NEW_TASK is required when
            // starting from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
