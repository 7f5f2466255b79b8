/*
 * Shows a five-second countdown, then opens TaskDetailActivity for the task whose id came in the
 * launching intent, and closes itself. A background thread started in onCreate lowers a shared
 * counter once a second. It posts each display update, and finally the navigation, to a handler on
 * the main thread, where views and activity calls must run.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.utils.LogUtils;

public class TaskFinishActivity extends BaseActivity {
    /**
     * Task id read from the "id" extra in onCreate and forwarded under the "taskid" key; it is
     * null if the extra is absent.
     */
    private String id;
    private ClassCut runnable = new ClassCut();
    private Handler mHandler = new Handler();
    /**
     * Written only by the worker thread and read by the runnables it posts to the main thread.
     */
    private int countdown = 5;
    @BindView(R.id.layout_toolbar)
    Toolbar layoutToolbar;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_finish);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        LogUtils.i("text", "id  :  " + id);
        // Started after ButterKnife.bind, so tvNum is already set when any posted update reads it.
        new Thread(runnable).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(runnable);
    }

    @Override
    protected boolean isLoadToolbar() {
        return false;
    }

    class ClassCut implements Runnable {
        @Override
        public void run() {
            // Runs five passes from the initial 5. Each pass decrements first, so the posts
            // normally show 4, 3, 2, 1, 0. Each post is followed by a one-second sleep, giving
            // about five seconds before navigation.
            while (countdown > 0) {
                countdown--;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads countdown when it runs, not when it was posted, so a delayed post
                        // shows whatever value is current then.
                        tvNum.setText(countdown + "");
                    }
                });
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    // An interrupt only cuts one sleep short; the loop carries on counting.
                    e.printStackTrace();
                }
            }
            // After the loop ends, opening the detail screen and finishing are posted to the main
            // thread, unless the screen was left or destroyed meanwhile.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() || isDestroyed()) return;
                    Intent intent = new Intent();
                    intent.setClass(TaskFinishActivity.this, TaskDetailActivity.class);
                    intent.putExtra("taskid", id);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}
