/*
 * Shows one message's time and text, both passed in through the launching Intent, and titles the
 * toolbar by message kind. onCreate reads the kind, sets the layout and binds the views, then init
 * copies the time and content extras into the two text views.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;

public class MsgInfoActivity extends BaseActivity {
    String time;
    String content;
    int type;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView, so type holds the Intent's value from that point on; a
        // missing extra gives 0.
        type = getIntent().getIntExtra("type",0);
        setContentView(R.layout.activity_msg_web);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolBarHelper) {
        super.onCreateCustomToolBar(toolBarHelper);
        // Only 1 gives the system-message title; 0, a missing extra or any other value gives the
        // platform-announcement title.
        if(type==1){
            toolBarHelper.getToolBarTitleText().setText("系统消息");
        }else {
            toolBarHelper.getToolBarTitleText().setText("平台公告");
        }
    }

    void init(){
        Intent intent = getIntent();
        time = intent.getStringExtra("time");
        content = intent.getStringExtra("content");
        type = intent.getIntExtra("type",0);
        tvTime.setText(time);
        tvContent.setText(content);
    }
}
