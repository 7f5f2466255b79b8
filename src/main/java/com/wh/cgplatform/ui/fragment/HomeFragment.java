/*
 * Runs the home screen: header counts, an embedded map page, and a paged list of tasks in the
 * ACCEPTABLE or EXECUTING state. The first onCreateView runs init, which injects the presenter,
 * requests counts and menu, loads the map page with a JS bridge and sizes it. Each onResume
 * creates a LocationUtils and asks for page 1 of tasks, the counts and announcements. The
 * presenter answers through the IHomeView callbacks below, which update the views. A location fix
 * passes through getLocation and dsinit to an address request whose reply, GetOnlineUser, draws a
 * marker at the stored location; the page counter current is shared by resume, refresh, load-more
 * and the replies.
 */
package com.wh.cgplatform.ui.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.tianditu.android.maps.TGeoAddress;
import com.tianditu.android.maps.TGeoDecode;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.fragment.DaggerFragmentCommonConponent;
import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.jsbean.GeocoderLocaBean;
import com.wh.cgplatform.model.jsbean.MarkerDataBean;
import com.wh.cgplatform.model.net.GetMessagesBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.RecordsBean;
import com.wh.cgplatform.model.net.StatHomeBean;
import com.wh.cgplatform.model.net.TaskListBean;
import com.wh.cgplatform.model.put.PostStrBean;
import com.wh.cgplatform.ui.activity.FinisTaskActivity;
import com.wh.cgplatform.ui.activity.MainActivity;
import com.wh.cgplatform.ui.activity.MapModeActivity;
import com.wh.cgplatform.ui.activity.MessagesListActivity;
import com.wh.cgplatform.ui.activity.MonitorListActivity;
import com.wh.cgplatform.ui.activity.OnlineUserActivity;
import com.wh.cgplatform.ui.activity.PlotsListAcitvity;
import com.wh.cgplatform.ui.activity.PutIncidentActivity;
import com.wh.cgplatform.ui.activity.SearchHomeActivity;
import com.wh.cgplatform.ui.activity.TaskDetailActivity;
import com.wh.cgplatform.ui.activity.TaskHomeActivity;
import com.wh.cgplatform.ui.adapter.HomeAdapter;
import com.wh.cgplatform.ui.base.BaseFragment;
import com.wh.cgplatform.ui.iview.IHomeView;
import com.wh.cgplatform.ui.iview.IJsApiView;
import com.wh.cgplatform.ui.iview.ILocationView;
import com.wh.cgplatform.ui.iview.JsApi;
import com.wh.cgplatform.ui.view.RoundImageView;
import com.wh.cgplatform.utils.LocationUtils;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.SpUtils;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * Implements the location, map-bridge, home-view, refresh and geocoder listener interfaces so that
 * each of these sources calls straight back into this fragment.
 */
public class HomeFragment extends BaseFragment implements IJsApiView, ILocationView, IHomeView, SwipeRefreshLayout.OnRefreshListener, TGeoDecode.OnGeoResultListener {
    @BindView(R.id.coorlayout_home)
    CoordinatorLayout coorlayoutHome;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.riv_head)
    RoundImageView rivHead;
    @BindView(R.id.wv_map)
    DWebView wvMap;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.swf_home)
    SwipeRefreshLayout swfHome;
    @BindView(R.id.rev_home)
    RecyclerView revHome;
    @BindView(R.id.rv_red)
    RoundImageView rvRed;
    @BindView(R.id.tv_tasknum)
    TextView tvTasknum;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_mytask)
    TextView tvMytask;
    @BindView(R.id.tv_todayin)
    TextView tvTodayin;
    @BindView(R.id.tv_onlineuesr)
    TextView tvOnlineuesr;
    private View view;
    /**
     * onCreateView assigns both on every call, each from its own ButterKnife.bind of the same kept
     * view.
     */
    Unbinder unbinder, viewUnbinder;
    /**
     * Page number of the task list, starting at 1. Resume, refresh and a successful accept reset
     * it to 1, load-more raises it, and an empty later page lowers it again.
     */
    private int current = 1;
    private HomeAdapter homeAdapter;
    private String userid;
    /**
     * Holds the rows shown by the adapter. It is replaced by each first page, and the click
     * listeners read positions from it.
     */
    private List<RecordsBean> records = new ArrayList<>();
    /**
     * Statuses sent with every task-list request. The child-click handler switches on these same
     * two values.
     */
    private String[] task = {"ACCEPTABLE", "EXECUTING"};
    private LocationUtils locationUtils;
    TGeoDecode mGeoDecode = new TGeoDecode(this);
    private MainActivity mainActivity;
    /**
     * Last fix passed to dsinit. GetOnlineUser reads it to place the marker, so an address reply
     * relies on a dsinit call having come first.
     */
    private Location location;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused when the fragment's view is recreated.
        // init, with its requests and map load, therefore runs only on the first creation, and
        // later calls only rebind the fields.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            unbinder = ButterKnife.bind(this, view);      //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()
            init();
        } else {
            unbinder = ButterKnife.bind(this, view);      //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()
        }

        viewUnbinder = ButterKnife.bind(this, view);      //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()

        return view;
    }

    /**
     * Keeps the host activity so the avatar click can switch tabs. The no-argument constructor
     * leaves it for init to fill.
     */
    public HomeFragment(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public HomeFragment() {
    }

    private void init() {
        // Injection into this fragment runs before any homePresenter call below.
        DaggerFragmentCommonConponent.builder().fragmentPresenterModule(new FragmentPresenterModule(this)).build().in(this);
        //下拉刷新
        initRefreshLayout();
        // A fragment the system recreated through the no-argument constructor takes its host here.
        if (mainActivity == null) {
            mainActivity = (MainActivity) getActivity();
        }
        //获取用户id
        userid = SpUtils.getData(getActivity(), "id", "").toString();
        //获取用户头像
        String avatar = SpUtils.getData(getActivity(), "avatar", "").toString();

        // The stored avatar is treated as a path relative to Api.Image_BaseUrl.
        Glide.with(getActivity()).load(Api.Image_BaseUrl + avatar).into(rivHead);

        // Hidden again by dissLoading in getTaskList, which answers the task request that onResume
        // sends.
        showLoading();
        //获取顶部数据数量
        homePresenter.GetStatHome(userid);
        //获取导航菜单目录
        homePresenter.GetMenu(getActivity());
        //加载地图页面并注册js方法
        wvMap.loadUrl(Api.TMAP);

        // Exposes JsApi to the page's scripts under the default namespace (null), so the page can
        // call back through IJsApiView.
        wvMap.addJavascriptObject(new JsApi(this, getActivity()), null);

        //获取当前屏幕的大小
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        Point screenSize = new Point();
        display.getSize(screenSize);
        // The map is half the screen tall, and a negative top margin of one seventh pulls it up.
        // For example, on a 1920-pixel-high screen it is 960 tall and shifted up by 274 (1920 / 7
        // by integer division).
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screenSize.y / 2);
        layoutParams.setMargins(0, -(screenSize.y / 7), 0, 0);
        wvMap.setLayoutParams(layoutParams);

        //只有展开到顶部时才允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative while it
                // collapses, so refresh is enabled only at 0.
                if (verticalOffset >= 0) {
                    swfHome.setEnabled(true);
                } else {
                    swfHome.setEnabled(false);
                }
                LogUtils.i("text", "verticalOffset  " + verticalOffset);
            }
        });
    }

    //下拉刷新
    private void initRefreshLayout() {
        swfHome.setOnRefreshListener(this);
        // The spinner appears 20 px above the top and settles 100 px below it, scaling as it comes
        // in.
        swfHome.setProgressViewOffset(true, -20, 100);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new LocationUtils is made on every resume, with this fragment as ILocationView so that
        // fixes reach getLocation.
        locationUtils = new LocationUtils(getActivity(), this);
        //获取任务列表
        current = 1;
        // Requests 40 tasks per page, the same size that getTaskList uses to detect the last page.
        homePresenter.getTaskList(current, 40, task, userid);
        //获取数据显示
        homePresenter.GetStatHome(userid);
        //是否有新消息
        homePresenter.InCident(current, false, false, "ANNOUNCEMENT", 10);
    }

    @OnClick({R.id.img_message, R.id.riv_head, R.id.ll_search, R.id.ll_alltask, R.id.ll_task, R.id.ll_dikuai, R.id.ll_map, R.id.ll_jiankong, R.id.iv_addin, R.id.ll_people, R.id.wv_map})
    public void onViewClicked(View view) {
        // Shared intent for cases that need no extras; the other cases build their own. riv_head
        // switches tabs instead of starting an activity, and wv_map has no case, so its clicks do
        // nothing here.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_message:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), MessagesListActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_search:
                intent.setClass(getActivity(), SearchHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.riv_head:
                LogUtils.i("text", "riv_head");
                // mainActivity is set by the one-argument constructor, or from the host in init.
                mainActivity.mCurrentTab = 2;
                mainActivity.selectIndexTab(3);

                break;


            case R.id.ll_alltask:
                //所有任务
                intent.setClass(getActivity(), TaskHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_task:
                //我的任务
                intent.setClass(getActivity(), TaskHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_dikuai:
                //查看地块
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), PlotsListAcitvity.class);
                startActivity(intent2);
                break;
            case R.id.ll_jiankong:
                //查看监控

                Intent intent3 = new Intent();
                intent3.setClass(getActivity(), MonitorListActivity.class);
                startActivity(intent3);

                break;
            case R.id.iv_addin:
                //发布事件
                intent.setClass(getActivity(), PutIncidentActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_map:
                //查看地图
                intent.setClass(getActivity(), MapModeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_people:
                //当前登录人员
                Intent intent4 = new Intent();
                intent4.setClass(getActivity(), OnlineUserActivity.class);
                startActivity(intent4);
                break;
        }
    }


    @Override
    public void getLocation(Location location) {
        //清除之前的marke
        wvMap.callHandler("clear", new Object[]{}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });
        dsinit(location);
    }

    private void dsinit(Location location) {
        this.location = location;
        //定位成功后初始化地图中心点，级别
        Map<String, Object> paramMap = new HashMap<>();
        // Centers the map on the fix at zoom 13, passed as a single map argument to the page's
        // init handler.
        paramMap.put("centerX", location.getLongitude());//中心点经度
        paramMap.put("centerY", location.getLatitude());//中心点纬度
        paramMap.put("zoom", 13);//级别
        LogUtils.i("text", "init" + paramMap.toString());
        //初始化
        wvMap.callHandler("init", new Object[]{paramMap}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });
        // Latitude and longitude are sent as strings. The presenter's address reply arrives in
        // GetOnlineUser.
        addMarket("" + location.getLatitude(), "" + location.getLongitude());


    }

    //据经纬度获取地址
    private void addMarket(String lat, String lon) {
        // Gson serializes the bean with the coordinates and version 1 into one JSON string, which
        // is the argument to getAddress.
        PostStrBean postStrBean = new PostStrBean();
        postStrBean.setLat(lat);
        postStrBean.setLon(lon);
        postStrBean.setVer(1);
        String s = new Gson().toJson(postStrBean);
        homePresenter.getAddress(s);
    }


    @Override
    public void getinitData(MarkerDataBean markerDataBean) {

    }

    @Override
    public void ClickMarkerData(MarkerDataBean markerDataBean) {

    }

    @Override
    public void getMarkerData(MarkerDataBean markerDataBean) {

    }

    /**
     * 是否有新消息，决定小红点
     */
    @Override
    public void IInCident(HttpResult<GetMessagesBean> result) {
        // Any returned record at all shows the dot; an empty page hides it.
        if (result.getData().getRecords().size() > 0) {
            rvRed.setVisibility(View.VISIBLE);
        } else {
            rvRed.setVisibility(View.GONE);
        }
    }

    /**
     * 任务列表
     */
    @Override
    public void getTaskList(HttpResult<TaskListBean> data) {
        // Stops both the initial loading indicator and any pull-to-refresh spinner before handling
        // the reply.
        dissLoading();
        swfHome.setRefreshing(false);
        // An empty first page shows the empty view. An empty later page falls to the else branch,
        // which keeps the list and steps current back.
        if (data.getData().getRecords().size() == 0 && current == 1) {
            llEmpty.setVisibility(View.VISIBLE);
            revHome.setVisibility(View.GONE);
        } else {
            // The count is the rows shown: those already loaded on a later page, plus this reply.
            tvTasknum.setText("进行中的任务（" + ((current > 1 ? records.size() : 0) + data.getData().getRecords().size()) + "）");
            llEmpty.setVisibility(View.GONE);
            revHome.setVisibility(View.VISIBLE);
            if (data.getData().getRecords().size() > 0) {
                // On a later page the count text was set before appending. For example, 40 rows
                // shown plus a reply of 15 reads 55.
                if (current > 1) {
                    // records is the adapter's own list, so addData appends to it as well.
                    homeAdapter.addData(data.getData().getRecords());

                } else {
                    // A first page, whether from resume, refresh or accept, replaces the list and
                    // builds a fresh adapter and listeners around it.
                    records = data.getData().getRecords();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    revHome.setLayoutManager(linearLayoutManager);
                    homeAdapter = new HomeAdapter(records, getActivity());
                    revHome.setAdapter(homeAdapter);
                    homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // Raises the page before requesting it. If that page comes back empty,
                            // getTaskList lowers it again.
                            current++;
                            homePresenter.getTaskList(current, 40, task, userid);
                        }
                    });
                    // A page short of 40 tells the adapter that no more pages follow.
                    if (records.size() < 40) {
                        // For example, a first page of 25 rows ends loading at once. With exactly
                        // 40 rows the next page is requested, and an empty reply shows the no-more
                        // toast.
                        homeAdapter.loadMoreEnd();
                    }
                    homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //任务详情
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), TaskDetailActivity.class);
                            // Reads records, the adapter's own list, so positions line up with the
                            // rows shown.
                            intent.putExtra("taskid", records.get(position).getId());
                            startActivity(intent);
                        }
                    });

                    homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.tv_homesure) {
                                //签到、完成任务
                                switch (records.get(position).getStatus()) {
                                    case "ACCEPTABLE":
                                        //签到   ACCEPT
                                        showLoading();
                                        // The loading indicator stays shown; AcceptTask's reply
                                        // reloads page 1, whose getTaskList hides it.
                                        homePresenter.AcceptTask(records.get(position).getId());
                                        break;
                                    case "EXECUTING":
                                        //完成
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), FinisTaskActivity.class);
                                        intent.putExtra("taskid", records.get(position).getId());
                                        startActivity(intent);
                                        break;
                                }
                            }
                        }
                    });
                }

            } else {
                if (current > 1) {
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again.
                    current--;
                    ToastUtils.showShort("没有更多数据了");
                }
            }
        }

    }

    /**
     * 任务签到
     */
    @Override
    public void AcceptTask(HttpResult<RecordsBean> data) {
        ToastUtils.showShort("任务接受成功");
        // Reloads from page 1 so the list and adapter are rebuilt from fresh data.
        current = 1;
        homePresenter.getTaskList(current, 40, task, userid);
    }

    /**
     * 主页上面的总数显示
     */
    @Override
    public void GetStatHome(HttpResult<StatHomeBean> result) {
        // Appending "" turns each count into a string for setText.
        tvMytask.setText(result.getData().getMyTaskCount() + "");
        tvTodayin.setText(result.getData().getTodayIncidentCount() + "");
        tvOnlineuesr.setText(result.getData().getOnlineUserCount() + "");
    }

    /**
     * 根据逆地理编码结果在当前位置添加标记
     */
    @Override
    public void GetOnlineUser(GeocoderLocaBean tGeoAddress) {

        LogUtils.i("text", "tGeoAddress.getAddress()  " + tGeoAddress.getResult().getFormatted_address());
        Map<String, Object> paramMap1 = new HashMap<>();
        // Builds one marker at the location saved by dsinit, labeled with the address component
        // from the reply, and sends it inside a list to the page's appMarker handler.
        paramMap1.put("img", "start1");//点样式
        paramMap1.put("lat", location.getLatitude());//纬度
        paramMap1.put("lng", location.getLongitude());//经度
        paramMap1.put("label", true);//标记显示方式，true为永恒显示，false为触发显示
        paramMap1.put("labelPosition", "right");//标记显示方式
        paramMap1.put("clickFlag", false);//是否允许触发事件
        paramMap1.put("dragFlag", false);//是否允许拖动
        paramMap1.put("labelText", tGeoAddress.getResult().getAddressComponent().getAddress());//标记显示内容
        List<Object> dataList = new ArrayList<>();
        dataList.add(paramMap1);
        //添加标记
        wvMap.callHandler("appMarker", new Object[]{dataList}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });

    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the task list, starting from page 1. getTaskList then stops
        // the spinner.
        current = 1;
        homePresenter.getTaskList(current, 40, task, userid);
    }

    @Override
    public void onGeoDecodeResult(TGeoAddress tGeoAddress, int i) {

    }

    public void loca() {
    }
}
