/*
 * Shows a two-tab message list: tapping a tab header swaps the matching fragment into the
 * message_fragments container. ButterKnife binds the views in onCreate, and init then builds the
 * fragment array, wires the tab headers and selects the current tab. The selected index lives in a
 * static field that tab clicks, the fragment swap and the tv_read handler all read. tv_read asks
 * whichever fragment is selected to run its upRead.
 */
package com.wh.cgplatform.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.fragment.MessagePlatformFragment;
import com.wh.cgplatform.ui.fragment.MessageSystemFragment;
import com.wh.cgplatform.utils.LogUtils;

public class MessagesListActivity extends BaseActivity {

    /**
     * Answers false to BaseActivity's toolbar hook. This screen instead uses the my_toolbar it
     * binds itself, whose navigation button finishes the activity.
     */
    @Override
    protected boolean isLoadToolbar() {
        return false;
    }

    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.message_fragments)
    FrameLayout frameLayout;
    @BindView(R.id.llayout_tab)
    LinearLayout llayoutTab;

    /**
     * The array is indexed by tab position, so the order set in init must match the order of the
     * children of llayout_tab.
     */
    private Fragment[] mPages;
    private MessagePlatformFragment messagePlatformFragment = new MessagePlatformFragment();
    private MessageSystemFragment messageSystemFragment = new MessageSystemFragment();
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Static, so the last chosen tab outlives this activity instance and is restored the next time
     * the screen opens in the same process, instead of resetting to 0.
     */
    public static int mCurrentTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // Index 0 is the system fragment and index 1 is the platform fragment. onViewClicked
        // relies on this same mapping.
        mPages = new Fragment[]{messageSystemFragment, messagePlatformFragment};
        initTabs();

        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initTabs() {
        final int childCount = llayoutTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // A copy is made for the listener, because an anonymous class can capture only an
            // effectively final local, not the loop variable i.
            final int curr = i;

            FrameLayout frameLayout = (FrameLayout) llayoutTab.getChildAt(i);


            frameLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mCurrentTab = curr;
                    selectIndexTab(childCount);
                }
            });
        }

        // Applies the current selection once at startup, so one fragment is shown before any tab
        // is tapped.
        selectIndexTab(childCount);
    }

    public void selectIndexTab(int childCount) {
        LogUtils.i("text", "selectIndexTab  :  " + childCount);
        for (int j = 0; j < childCount; j++) {
            // Each tab header must be a FrameLayout whose child 0 is a TextView label and whose
            // child 1 is an indicator view; any other structure fails the casts.
            FrameLayout frameLayout = (FrameLayout) llayoutTab.getChildAt(j);

            TextView childAt = (TextView) frameLayout.getChildAt(0);
            View line = frameLayout.getChildAt(1);

            if (mCurrentTab == j) {
                childAt.setEnabled(false);
                line.setVisibility(View.VISIBLE);
            } else {
                childAt.setEnabled(true);
                line.setVisibility(View.GONE);
            }
            childAt.invalidate();
            line.invalidate();

        }
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // replace swaps out whatever fragment is in the container, even when the same tab is
        // tapped again. commitAllowingStateLoss lets the swap go through after state has been
        // saved instead of throwing, at the cost of not restoring it.
        transaction.replace(R.id.message_fragments, mPages[mCurrentTab]).commitAllowingStateLoss();
    }


    @OnClick(R.id.tv_read)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_read:
                // Tab 1 routes to the platform fragment; any other value, including the default 0,
                // routes to the system fragment.
                if (mCurrentTab == 1) {
                    messagePlatformFragment.upRead();
                } else {
                    messageSystemFragment.upRead();
                }
                break;
        }
    }

}
