/*
 * Shows a success message after an incident is reported or turned into a task, then opens the
 * matching detail screen after a five-second countdown and closes itself. onCreate reads the id
 * and type extras and starts ClassCut on a plain background thread. ClassCut decrements the shared
 * countdown field and posts each new value, and then the final navigation, to mHandler, so all
 * view work runs on the main thread. onDestroy sets countdown to the 99 sentinel to stop the loop
 * and posts the "IncidentSuccess" string on the default EventBus.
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

import org.greenrobot.eventbus.EventBus;

public class PutIncidentSucceedActivity extends BaseActivity {

    @BindView(R.id.layout_toolbar)
    Toolbar layoutToolbar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_context)
    TextView tvContext;
    ClassCut classCut = new ClassCut();
    /**
     * Record id from the launching intent; it is forwarded as itemId or taskid depending on type.
     */
    String id;
    /**
     * Shared between the main thread and the countdown thread: 5 down to 0 drives the display, and
     * 99 is the stop signal from onDestroy.
     */
    private int countdown = 5;
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper; this lets the worker thread update tvNum and start activities.
     */
    private Handler mHandler = new Handler();
    /**
     * A value of 0 means the incident was reported and any other value means it was converted into
     * a task; it picks both the message and the destination.
     */
    private int type;
    @Override
    protected boolean isLoadToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_incident_succeed);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        final Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // The caller must put an Integer under "type"; if the extra is missing, the unboxing cast
        // throws.
        type = (int) intent.getSerializableExtra("type");
        // Runs on its own thread because it sleeps between ticks, which would freeze the UI if
        // done on the main thread.
        new Thread(classCut).start();
        if (type==0) {
            tvContext.setText("您的事件已上报成功");
        }else {
            tvContext.setText("您的事件转任务成功");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loop ends at its next check that sees 99, so a screen closed early normally stops
        // counting.
        countdown = 99;
        mHandler.removeCallbacks(classCut);
        // Posted on every destroy, whether the screen finished itself after navigating or was left
        // early.
        EventBus.getDefault().post("IncidentSuccess");
    }

    // Counts down once per second, then opens the detail screen
    class ClassCut implements Runnable {
        @Override
        public void run() {
            LogUtils.i("text", "PutIncidentSucceedActivity   i  " + countdown);
            if (countdown == 99) {
                return;
            }
            // Starting from 5, this runs five times and shows 4, 3, 2, 1, 0 one second apart, then
            // sleeps once more, so navigation comes about five seconds after start.
            while ( countdown > 0 ){
                if (countdown == 99){
                    return;
                }
               countdown--;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field when the post runs rather than a captured copy, which is
                        // normally the value just decremented.
                        tvNum.setText(countdown + "");
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // countdown = 99 from onDestroy can be lost to the decrement above, so the
                    // screen's own state decides whether to navigate.
                    if (isFinishing() || isDestroyed()) return;
                    Intent intent = new Intent();
                    if (type==0) {
                        intent.setClass(PutIncidentSucceedActivity.this, TaskInFoActivity.class);
                        intent.putExtra("itemId", id);
                        startActivity(intent);
                    }else {
                        intent.setClass(PutIncidentSucceedActivity.this, TaskDetailActivity.class);
                        intent.putExtra("taskid", id);
                        startActivity(intent);
                    }

                    // Finishing triggers onDestroy, which sets the sentinel and posts the EventBus
                    // event.
                    finish();
                }
            });
        }
    }


}
