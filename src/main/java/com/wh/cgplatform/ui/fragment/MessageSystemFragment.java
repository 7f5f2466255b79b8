/*
 * Shows the paged list of "SYSTEM" messages in a pull-to-refresh list and routes taps on them.
 * Requests go through messageListPresenter, and answers return through the IMessageListView
 * callbacks. IInCident fills or extends the list, readMsg opens a detail screen, and
 * upRead(HttpResult) reloads page one. The field current is the page number shared by the refresh,
 * load-more and result handlers. idList collects the ids of read messages, which go back to the
 * presenter through upRead. Views are bound before init runs, since init touches rlRefresh.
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
import com.wh.cgplatform.ui.activity.MyEquipmentsActivity;
import com.wh.cgplatform.ui.activity.TaskDetailActivity;
import com.wh.cgplatform.ui.adapter.MessageSystemFragmentAdapter;
import com.wh.cgplatform.ui.base.BaseFragment;
import com.wh.cgplatform.ui.iview.IMessageListView;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageSystemFragment extends BaseFragment implements IMessageListView, BGARefreshLayout.BGARefreshLayoutDelegate {

    Unbinder unbinder;
    @BindView(R.id.rev_msg_system_fgm)
    RecyclerView revMsgSystemFgm;
    Unbinder viewUnbinder;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    private View view;
    /**
     * Page number sent with every list request: set to 1 on refresh, raised by load-more, and
     * lowered again when a later page comes back empty.
     */
    private int current = 1;
    private List<GetMessagesBean.RecordsBean> listBean = new ArrayList<>();
    MessageSystemFragmentAdapter adapter;
    /**
     * Ids of messages whose read call has answered; it only grows, since nothing here clears it.
     */
    List<String> idList =new ArrayList<>();
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in the field, so init, with its injection and first request,
        // runs only the first time; later calls rebind the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_msg_system, container, false);
            unbinder = ButterKnife.bind(this, view);
            init();
        } else {
            unbinder = ButterKnife.bind(this, view);
        }
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        // Builds the Dagger component around this fragment and passes the fragment to it; this
        // runs before the first presenter call below.
        DaggerFragmentCommonConponent.builder().fragmentPresenterModule(new FragmentPresenterModule(this)).build().in(this);
        initRefreshLayout();
        // The loading indicator shown here is closed by dissLoading in IInCident.
        showLoading();
        messageListPresenter.InCident(current, false, true, "SYSTEM",10);
    }

    //下拉刷新
    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    public void IInCident(HttpResult<GetMessagesBean> result) {

        dissLoading();
        // rlRefresh is null once the bindings are cleared, so a result that arrives after that
        // skips all list work.
        if (rlRefresh != null) {
            rlRefresh.endLoadingMore();
            rlRefresh.endRefreshing();
            if (result.getData().getRecords().size() > 0) {
                rlRefresh.setVisibility(View.VISIBLE);
                // Later pages are appended to the existing adapter. Page one builds a new layout
                // manager, adapter and click listener, replacing what a previous refresh set up.
                if (current > 1) {
                    adapter.addData(result.getData().getRecords());

                } else {
                    listBean = result.getData().getRecords();
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    revMsgSystemFgm.setLayoutManager(manager);
                    adapter = new MessageSystemFragmentAdapter(result.getData().getRecords());
                    revMsgSystemFgm.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The listener reads the record from the list of the response that
                            // built this adapter. Only "TASK" messages open the task screen, with
                            // the record's resourceId as "taskid". Every tapped message is then
                            // reported through readId, whose answer arrives in readMsg.
                            if(result.getData().getRecords().get(position).getMessageType().equals("TASK")){
                                Intent intent=new Intent();
                                intent.setClass(getActivity(), TaskDetailActivity.class);
                                intent.putExtra("taskid",result.getData().getRecords().get(position).getResourceId());
                                startActivity(intent);
                            }

                            messageListPresenter.readId(result.getData().getRecords().get(position).getId());



                        }
                    });
                }
            } else {
                // An empty later page steps current back, so the next load-more asks for the same
                // page again. For example, an empty page 3 leaves current at 2, and the next pull
                // requests 3 once more. An empty first page hides the whole list.
                if (current > 1) {
                    current = current - 1;
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    rlRefresh.setVisibility(View.GONE);
                }
            }
        }
        // Ends both indicators again, whichever branch ran above.
        if (rlRefresh != null) {
            rlRefresh.endLoadingMore();
            rlRefresh.endRefreshing();
        }
    }
    /**
     * Sends the ids gathered so far to the presenter; its answer comes back in upRead(HttpResult).
     */
    public void upRead(){
        messageListPresenter.upRead(idList);
    }

    @Override
    public void upRead(HttpResult<String> idHttpResult) {
        // After read ids are sent, the list is reloaded from page one.
        current=1;
        messageListPresenter.InCident(current, false, true, "SYSTEM",10);

    }

    @Override
    public void readMsg(HttpResult<GetReadMsg> readMsgHttpResult) {
        // The upRead request goes out before this message's id is appended, so it carries only ids
        // from earlier reads.
        messageListPresenter.upRead(idList);
        Intent intent = new Intent();
        // A "SYSTEM" message opens the detail screen with its send time, content and type 1. A
        // "TIMEOUT" message opens the equipment list. Any other type opens nothing.
        if(readMsgHttpResult.getData().getMessageType().equals("SYSTEM")){
            intent.putExtra("time",readMsgHttpResult.getData().getSendTime());
            intent.putExtra("content",readMsgHttpResult.getData().getContent());
            intent.putExtra("type",1);
            intent.setClass(getActivity(),MsgInfoActivity.class);
            startActivity(intent);
        }else  if(readMsgHttpResult.getData().getMessageType().equals("TIMEOUT")){
            intent.setClass(getActivity(),MyEquipmentsActivity.class);
            startActivity(intent);
        }

        idList.add( readMsgHttpResult.getData().getId());


    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        current = 1;
        messageListPresenter.InCident(current, false, true,  "SYSTEM",10);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more view shown until IInCident ends it.
        current++;
        messageListPresenter.InCident(current, false, true,  "SYSTEM",10);
        return true;
    }
}
