/*
 * Hosts four TaskFragment pages in a ViewPager with a sliding tab strip, one tab per page. A
 * toolbar titled "All tasks" sits above them, and its navigation button closes the screen. init()
 * builds the titles and fragments as two parallel lists, hands both to the pager adapter, and then
 * attaches the tab strip to the pager.
 */
package com.wh.cgplatform.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.adapter.MyPagersAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.fragment.TaskFragment;

import java.util.ArrayList;

public class TaskHomeActivity extends BaseActivity {
    @BindView(R.id.tab_task)
    SlidingTabLayout tabTask;
    @BindView(R.id.vp_task)
    ViewPager vpTask;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private MyPagersAdapter myPagersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_home);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 自定义toolbar 方法
     */
    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolBarHelper) {
        super.onCreateCustomToolBar(toolBarHelper);
        // Sets the title after the base setup so it replaces whatever the superclass put there.
        toolBarHelper.getToolBarTitleText().setText("全部任务");
        toolBarHelper.setNavigationClickListener(new ToolBarHelper.OnNaviClickListener() {
            @Override
            public void click() {
                finish();
            }
        });
    }


    private void init() {
        // Titles are pending acceptance, in progress, completed and closed. They are added in the
        // same order as the fragments below, so title i and fragment i share an index.
        title.add("待接受");
        title.add("执行中");
        title.add("已完成");
        title.add("已关闭");
        // Each fragment gets its own index, 0 to 3, which matches its tab position.
        mFragments.add(new TaskFragment(0));
        mFragments.add(new TaskFragment(1));
        mFragments.add(new TaskFragment(2));
        mFragments.add(new TaskFragment(3));
        myPagersAdapter = new MyPagersAdapter(getSupportFragmentManager(), title, mFragments);
        vpTask.setAdapter(myPagersAdapter);
        // The tab strip needs the pager's adapter already in place when it is attached, so this
        // call must follow setAdapter.
        tabTask.setViewPager(vpTask);
        // With false, each tab's width follows its title instead of the strip being split evenly.
        tabTask.setTabSpaceEqual(false);
    }
}
