package com.wh.cgplatform.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wh.cgplatform.R;

public class UpdateAppDialog extends Activity {

    // The screen DownLoadApk opened, fed with its progress while the download runs.
    private static UpdateAppDialog shown;

    @BindView(R.id.update_proressbar)
    ProgressBar updateProressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app_dialog);
        // Binding must come after setContentView(), since the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        shown = this;
    }

    /** Progress of the download in percent; 100 closes the dialog. Called on the main thread. */
    public static void showProgress(int progress) {
        if (shown == null) {
            return;
        }
        shown.updateProressbar.setProgress(progress);
        if (progress >= 100) {
            shown.finish();
            shown = null;
        }
    }
}
