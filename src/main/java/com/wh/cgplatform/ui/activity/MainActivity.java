package com.wh.cgplatform.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.fragment.HomeFragment;
import com.wh.cgplatform.ui.fragment.InCidentFragment;
import com.wh.cgplatform.ui.fragment.MineFragment;

/**
 * Main screen after login: three tabs (0 home, 1 incidents, 2 profile) in llayout_tab, each a
 * FrameLayout holding its label at index 0 and its indicator at index 1; the selected page is
 * swapped into main_fragments.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_fragments)
    FrameLayout mainFragments;
    @BindView(R.id.llayout_tab)
    LinearLayout llayoutTab;

    private Fragment[] mPages;
    public int mCurrentTab = 0;

    @Override
    protected boolean isLoadToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // HomeFragment gets this activity: its avatar switches to the profile tab.
        mPages = new Fragment[]{new HomeFragment(this), new InCidentFragment(), new MineFragment()};
        initTabs();
    }

    private void initTabs() {
        final int childCount = llayoutTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final int curr = i;
            llayoutTab.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentTab = curr;
                    selectIndexTab(childCount);
                }
            });
        }
        selectIndexTab(childCount);
    }

    public void selectIndexTab(int childCount) {
        for (int j = 0; j < childCount; j++) {
            FrameLayout frameLayout = (FrameLayout) llayoutTab.getChildAt(j);
            TextView label = (TextView) frameLayout.getChildAt(0);
            View line = frameLayout.getChildAt(1);
            // The selected tab's label is shown through its disabled state, as in MessagesListActivity.
            label.setEnabled(mCurrentTab != j);
            line.setVisibility(mCurrentTab == j ? View.VISIBLE : View.GONE);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fragments, mPages[mCurrentTab]).commitAllowingStateLoss();
    }
}
