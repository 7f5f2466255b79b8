/*
 * Confirmation screen that shows one of two fixed prompts chosen by the integer "state" extra and
 * reports the choice back to the Activity that started it. OK returns RESULT_OK with the same
 * state in the result Intent, so one caller can tell which prompt was answered; cancel simply
 * finishes.
 */
package com.wh.cgplatform.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wh.cgplatform.R;

public class HintActivity extends Activity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    /**
     * 0, which is also the default when the extra is missing, selects the report-event prompt; 1
     * selects the unsaved-data exit prompt.
     */
    int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);
        ButterKnife.bind(this);
        state = getIntent().getIntExtra("state", 0);
        init();

    }

    private void init() {
        // Any other state matches no case and leaves the texts from the layout.
        switch (state) {
            case 0:
                tvTitle.setText("上报事件");
                tvText.setText("确定上报事件？");
                break;
            case 1:
                tvTitle.setText("提醒");
                tvText.setText("数据还未保存，是否退出？");
                break;

        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Finishing without setResult returns RESULT_CANCELED to the caller.
                finish();
                break;
            case R.id.btn_ok:
                Intent intent=new Intent();
                intent.putExtra("state",state);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
