/*
 * Lists announcement messages in pages of ten, with pull-to-refresh and load-more from a
 * BGARefreshLayout. The presenter is injected by Dagger the first time the view is built, and the
 * first page is requested at that point. Tapping an item asks the presenter for that message's
 * details. When they arrive, readMsg opens MsgInfoActivity and reports the collected ids as read,
 * and the resulting upRead callback reloads from page 1. The current field tracks which page the
 * last request asked for, and IInCident uses it to choose between replacing the list and appending
 * to it.
 */
package com.wh.cgplatform.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.wh.cgplatform.model.net.GetMessagesBean;
import com.wh.cgplatform.model.net.GetReadMsg;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.ui.activity.MsgInfoActivity;
import com.wh.cgplatform.ui.adapter.MessagePlatformFragmentAdapter;
import com.wh.cgplatform.ui.base.BaseFragment;
import com.wh.cgplatform.ui.iview.IMessageListView;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessagePlatformFragment extends BaseFragment implements IMessageListView, BGARefreshLayout.BGARefreshLayoutDelegate {

    Unbinder unbinder, viewUnbinder;
    private View view;

    /**
     * One-based page number of the most recent request. Refresh resets it to 1 and load-more
     * increments it.
     */
    private int current = 1;
    private List<GetMessagesBean.RecordsBean> listBean = new ArrayList<>();
    MessagePlatformFragmentAdapter adapter;
    @BindView(R.id.rev_msg_platform_fgm)
    RecyclerView revMsgPlatformFgm;
    /**
     * Collects the id of every message opened, never cleared here, so each upRead call sends every
     * id opened so far.
     */
    List<String> idList = new ArrayList<>();
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    public MessagePlatformFragment() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_msg_platform, container, false);
            unbinder = ButterKnife.bind(this, view);
            init();
        } else {
            unbinder = ButterKnife.bind(this, view);
        }
        // Binds the view again and keeps this binding in viewUnbinder. Only the first creation of
        // the view runs init().
        viewUnbinder = ButterKnife.bind(this, view);


        return view;
    }



    /**
     * The Dagger injection has to come before the first request, because messageListPresenter is
     * an inherited field that this component fills in.
     */
    private void init() {
        DaggerFragmentCommonConponent.builder().fragmentPresenterModule(new FragmentPresenterModule(this)).build().in(this);
        initRefreshLayout();
        showLoading();
        messageListPresenter.InCident(current, false, false, "ANNOUNCEMENT", 10);
    }

    @Override
    public void IInCident(HttpResult<GetMessagesBean> result) {
        dissLoading();
        if (null != rlRefresh) {
            rlRefresh.endLoadingMore();
            rlRefresh.endRefreshing();
            if (result.getData().getRecords().size() > 0) {
                rlRefresh.setVisibility(View.VISIBLE);
                // Page 1 rebuilds the layout manager and adapter from scratch, while a later page
                // appends its records to the existing adapter.
                if (current > 1) {
                    adapter.addData(result.getData().getRecords());
                } else {
                    listBean = result.getData().getRecords();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    revMsgPlatformFgm.setLayoutManager(linearLayoutManager);
                    adapter = new MessagePlatformFragmentAdapter(result.getData().getRecords());
                    revMsgPlatformFgm.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            // The position is looked up in the records of the page-1 result that
                            // created this listener.
                            messageListPresenter.readId(result.getData().getRecords().get(i).getId());

                        }

                    });
                }
            } else {
                // An empty later page undoes the increment. For example, if page 3 comes back
                // empty, current drops to 2, so the next load-more asks for page 3 again. An empty
                // page 1 hides the whole list instead.
                if (current > 1) {
                    current--;
                    ToastUtils.showShort("没有更多数据了");

                } else {
                    rlRefresh.setVisibility(View.GONE);
                }
            }


        }
        if (null != rlRefresh) {
            rlRefresh.endLoadingMore();
            rlRefresh.endRefreshing();
        }
    }

    /**
     * Called after the presenter reports ids as read. It restarts from page 1 so the list reflects
     * the new read state.
     */
    @Override
    public void upRead(HttpResult<String> result) {

        current = 1;
        messageListPresenter.InCident(current, false, false, "ANNOUNCEMENT", 10);
    }

    @Override
    public void readMsg(HttpResult<GetReadMsg> result) {
        Intent intent = new Intent();
        intent.putExtra("time", result.getData().getSendTime());
        intent.putExtra("content", result.getData().getContent());

        intent.putExtra("type", 2);

        intent.setClass(getActivity(), MsgInfoActivity.class);
        idList.add(result.getData().getId());
        messageListPresenter.upRead(idList);

        startActivity(intent);
    }


    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        // The true argument enables the loading-more footer, which the load-more callback below
        // relies on.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    /**
     * Reports all ids collected so far as read, then reloads page 1 at once, without waiting for
     * the read report to finish.
     */
    public void upRead() {
        messageListPresenter.upRead(idList);

        current = 1;
        messageListPresenter.InCident(current, false, false, "ANNOUNCEMENT", 10);
    }


    /**
     * Pull-to-refresh always goes back to page 1, which makes IInCident replace the adapter rather
     * than append to it.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        current = 1;
        messageListPresenter.InCident(current, false, false, "ANNOUNCEMENT", 10);
    }

    /**
     * Returning true keeps the loading-more footer showing until IInCident calls endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        current++;
        messageListPresenter.InCident(current, false, false, "ANNOUNCEMENT", 10);
        return true;
    }
}
