/*
 * Shows the tasks of one status for the user id saved in preferences as a paged pull-to-refresh
 * list, and opens the detail screen for a tapped task. The type passed to the constructor picks
 * the status string and stores it in the arguments. init runs on the first onCreateView only: it
 * wires up the presenter, reads back the status and the user id, then asks for page 1. Refresh and
 * load-more set current before asking again, and getTaskList reads current to choose between
 * replacing and appending, lowering it when a later page is empty.
 */
package com.wh.cgplatform.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.fragment.DaggerFragmentCommonConponent;
import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.RecordsBean;
import com.wh.cgplatform.model.net.TaskListBean;
import com.wh.cgplatform.ui.activity.TaskDetailActivity;
import com.wh.cgplatform.ui.adapter.TaskAdapter;
import com.wh.cgplatform.ui.base.BaseFragment;
import com.wh.cgplatform.ui.iview.ITaskView;
import com.wh.cgplatform.utils.SpUtils;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment implements ITaskView, BGARefreshLayout.BGARefreshLayoutDelegate {
    private View view;
    Unbinder unbinder;
    Unbinder viewUnbinder;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Context captured in onAttach and used for the layout manager in getTaskList.
     */
    private Context mContext;
    /**
     * 1-based page index, like the other lists; refresh resets it to 1; only values above 1 take
     * the append branch in getTaskList.
     */
    private int current = 1;
    /**
     * Status string sent with each request; null when type is outside 0 to 3.
     */
    private String taskstatu;
    private TaskAdapter taskAdapter;
    private String userid;
    /**
     * Rows read by the click listener; reassigned by each first page.
     */
    private List<RecordsBean> records = new ArrayList<>();
    private int type;

    public TaskFragment(int type) {
        this.type = type;
        // Example: type 1 gives "EXECUTING"; any type other than 0 to 3 leaves taskstatu null, and
        // the arguments then carry null.
        switch (type) {
            case 0:
                taskstatu = "ACCEPTABLE";
                break;
            case 1:
                taskstatu = "EXECUTING";
                break;
            case 2:
                taskstatu = "COMPLETED";
                break;
            case 3:
                taskstatu = "CLOSED";
                break;
        }
        // The arguments outlive the instance: the system hands them to the fragment it recreates.
        Bundle arguments = new Bundle();
        arguments.putString("taskstatu", taskstatu);
        setArguments(arguments);
    }

    /**
     * Used by the system to recreate the fragment; init takes taskstatu back from the arguments.
     */
    public TaskFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates and runs init, so the first page is requested once per
        // instance; later calls rebind the fields to the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_task, container, false);
            unbinder = ButterKnife.bind(this, view);
            init();
        } else {
            unbinder = ButterKnife.bind(this, view);
        }
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        DaggerFragmentCommonConponent.builder()
                .fragmentPresenterModule(new FragmentPresenterModule(this))
                .build().in(this);
        initRefreshLayout();
        // Without arguments, taskstatu keeps whatever the constructor set, which is null after the
        // no-arg constructor.
        if (getArguments() != null) {
            taskstatu = getArguments().getString("taskstatu");
        }
        // The saved "id" preference, or "" when none is saved, is sent with every request.
        userid = SpUtils.getData(getActivity(), "id", "").toString();
        showLoading();
        taskPresenter.getTaskList(current, 10, taskstatu, userid);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    /**
     * Both indicators end first whatever the result. The replace branch reassigns records and
     * creates a new adapter over that same list; the append branch adds through the adapter.
     */
    @Override
    public void getTaskList(HttpResult<TaskListBean> result) {
        dissLoading();
        // A reply after the views were cleared does nothing beyond dissLoading.
        if (rlRefresh != null) {
            rlRefresh.endLoadingMore();
            rlRefresh.endRefreshing();
            if (result.getData().getRecords().size() > 0) {
                llEmpty.setVisibility(View.GONE);
                rlRefresh.setVisibility(View.VISIBLE);
                if (current > 1) {
                    taskAdapter.addData(result.getData().getRecords());
                } else {
                    records = result.getData().getRecords();
                    // mContext is already set here because onAttach runs before onCreateView.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    rvTask.setLayoutManager(layoutManager);
                    taskAdapter = new TaskAdapter(result.getData().getRecords());
                    rvTask.setAdapter(taskAdapter);
                    taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), TaskDetailActivity.class);
                            // Positions index records, which the adapter shares, so rows from
                            // appended pages resolve too; e.g. with two pages of 10 loaded,
                            // position 13 is the fourth row of page 2.
                            intent.putExtra("taskid", records.get(position).getId());
                            startActivity(intent);
                        }
                    });
                }
            } else {
                // Example: load-more moves current from 2 to 3; an empty page 3 sets it back to 2
                // and shows a toast, so the next load-more retries page 3.
                if (current > 1) {
                    current--;
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    rlRefresh.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts at page 1 without the loading dialog; getTaskList ends the layout's
        // own indicator.
        current = 1;
        taskPresenter.getTaskList(current, 10, taskstatu, userid);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        current++;
        taskPresenter.getTaskList(current, 10, taskstatu, userid);
        // Returning true keeps the loading-more footer until getTaskList calls endLoadingMore.
        return true;
    }
}
