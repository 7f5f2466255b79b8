/*
 * Shows one task, fetched by the id in the intent, and lets the user accept it, assign vehicles,
 * equipment and assistants, or move on to finishing it. The injected presenter makes the network
 * calls and answers through the ITaskDetailView callbacks here. getTaskDetail fills the screen,
 * rebuilds the current selections and requests the user list, while getCarList and getEquipList
 * group the choosable items by type for the selection popups. Each successful assignment stores
 * the submitted selection and reloads the detail. A DWebView map page gets the first position as
 * its center and all positions as one line through dsbridge handlers.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wh.cgplatform.MyApplication;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.jsbean.MarkerDataBean;
import com.wh.cgplatform.model.jsbean.OverLatLngDoubleBean;
import com.wh.cgplatform.model.net.CarBean;
import com.wh.cgplatform.model.net.EquipSelectBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.RecordsBean;
import com.wh.cgplatform.model.net.TaskDetailBean;
import com.wh.cgplatform.model.net.TypeBean;
import com.wh.cgplatform.model.net.USerSelectListBean;
import com.wh.cgplatform.model.put.PutEquipmentBean;
import com.wh.cgplatform.ui.adapter.ImageListAdaoter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.iview.IJsApiView;
import com.wh.cgplatform.ui.iview.ILocationView;
import com.wh.cgplatform.ui.iview.ITaskDetailView;
import com.wh.cgplatform.ui.iview.JsApi;
import com.wh.cgplatform.ui.view.SelectCarPopup;
import com.wh.cgplatform.ui.view.SelectEquipPopup;
import com.wh.cgplatform.ui.view.SelectPeoplePopup;
import com.wh.cgplatform.utils.LocationUtils;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.SpUtils;
import com.wh.cgplatform.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * Implements three view interfaces: the task-detail callbacks carry the data, while the JS-bridge
 * and location callbacks do nothing on this screen.
 */
public class TaskDetailActivity extends BaseActivity implements ITaskDetailView, IJsApiView, ILocationView {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cars)
    TextView tvCars;
    @BindView(R.id.ll_selectcar)
    LinearLayout llSelectcar;
    @BindView(R.id.tv_equis)
    TextView tvEquis;
    @BindView(R.id.ll_selectequi)
    LinearLayout llSelectequi;
    @BindView(R.id.tv_peoples)
    TextView tvPeoples;
    @BindView(R.id.ll_selectpeople)
    LinearLayout llSelectpeople;
    @BindView(R.id.tv_creattime)
    TextView tvCreattime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.rv_taskdetaimg)
    RecyclerView rvTaskdetaimg;
    @BindView(R.id.tv_taskid)
    TextView tvTaskid;
    @BindView(R.id.dwv_taskdetail)
    DWebView dwvTaskdetail;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_vedio)
    ImageView imgVedio;
    @BindView(R.id.rl_vedio)
    RelativeLayout rlVedio;
    @BindView(R.id.ll_selectall)
    LinearLayout llSelectall;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_taskdetail)
    LinearLayout llTaskdetail;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_finishtime)
    TextView tvFinishtime;
    @BindView(R.id.tv_taskfinishid)
    TextView tvTaskfinishid;
    @BindView(R.id.rv_taskfinishimg)
    RecyclerView rvTaskfinishimg;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_vediofinish)
    ImageView imgVediofinish;
    @BindView(R.id.rl_vediofinish)
    RelativeLayout rlVediofinish;
    @BindView(R.id.tv_contextfinish)
    TextView tvContextfinish;
    @BindView(R.id.tv_carfinish)
    TextView tvCarfinish;
    @BindView(R.id.tv_finishequ)
    TextView tvFinishequ;
    @BindView(R.id.tv_peofinish)
    TextView tvPeofinish;
    @BindView(R.id.ll_moreaddress)
    LinearLayout llMoreaddress;
    @BindView(R.id.tv_oneaddress)
    TextView tvOneaddress;
    @BindView(R.id.ll_oneaddress)
    LinearLayout llOneaddress;
    /**
     * Read from the intent extra in init. Every presenter call on this screen uses it, so it must
     * be set before onResume's first reload.
     */
    private String taskid;
    /**
     * Holds the last detail received. Click handlers and getUserList read it, so they assume a
     * detail load has already completed.
     */
    private TaskDetailBean taskDetailBean;
    private ImageListAdaoter imageListAdaoter;
    /**
     * Type headers for the car popup, one per distinct car type, built in getCarList. While this
     * list is empty, tapping the car row only shows a toast.
     */
    private List<TypeBean> cartype = new ArrayList<>();
    /**
     * Cars grouped under their type string, filled in getCarList alongside cartype.
     */
    private Map<String, List<CarBean.RecordsBean>> carinfolist = new HashMap<>();
    private List<CarBean.RecordsBean> carlist = new ArrayList<>();
    /**
     * Ids of the vehicles currently assigned. Rebuilt from the server on each detail load,
     * replaced after a successful car submission, and handed to the popup as the current
     * selection.
     */
    private List<String> selcar = new ArrayList<>();
    private SelectCarPopup selectCarPopup;
    private List<TypeBean> equtype = new ArrayList<>();
    private Map<String, List<EquipSelectBean>> equinfolist = new HashMap<>();
    private List<EquipSelectBean> equlist = new ArrayList<>();
    /**
     * Current equipment assignments as equipment id plus claim number, kept in step with the
     * server the same way as selcar.
     */
    private List<PutEquipmentBean> selequ = new ArrayList<>();
    private SelectEquipPopup selectEquipPopup;
    private List<TypeBean> peotype = new ArrayList<>();
    /**
     * People grouped under their group name, filled in getUserList.
     */
    private Map<String, List<USerSelectListBean>> peoinfolist = new HashMap<>();
    private List<USerSelectListBean> peolist = new ArrayList<>();
    /**
     * Ids of the currently assigned assistants, maintained like selcar.
     */
    private List<String> selpeo = new ArrayList<>();
    private SelectPeoplePopup selectPeoplePopup;
    private LocationUtils locationUtils;
    List<OverLatLngDoubleBean> sumpositionsBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound and the presenter is injected before init, because
        // init uses both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
        //注册
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        taskid = getIntent().getStringExtra("taskid");
        // Loads the map page; the bridge handlers called later by dsinit and setMapLine run on
        // this page.
        dwvTaskdetail.loadUrl(Api.TMAP);
        // 启用调试
        DWebView.setWebContentsDebuggingEnabled(true);
        dwvTaskdetail.getSettings().setJavaScriptEnabled(true);
        // Registers the JS-facing object under the default namespace (null); it reports back
        // through this activity's IJsApiView methods.
        dwvTaskdetail.addJavascriptObject(new JsApi(this, this), null);
        locationUtils = new LocationUtils(this, this);
        // The loading indicator is cleared in getTaskDetail, when the reload started in onResume
        // comes back.
        showLoading();
        // Car and equipment choices are requested once here. User choices are requested after each
        // detail load instead, because getUserList filters out the task's manager.
        taskDetailPresenter.getCarList(taskid);
        taskDetailPresenter.getEquipList(taskid);
    }

    @Override
    protected void onResume() {
        // Reloads the detail on every resume, including the first one after onCreate, so returning
        // from the route, video, photo or finish screens shows fresh data.
        super.onResume();
        taskDetailPresenter.getTaskDetail(taskid);
    }

    @Override
    protected boolean isLoadToolbar() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.ll_selectcar, R.id.ll_selectequi, R.id.ll_selectpeople, R.id.rl_dweb, R.id.rl_vedio, R.id.rl_vediofinish, R.id.tv_sure})
    public void onViewClicked(View view) {
        // A single Intent is shared by the branches that start another screen; the other branches
        // never use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_selectcar:
                // cartype stays empty until getCarList has returned at least one car, so earlier
                // taps only get a toast.
                if (cartype.size() == 0) {
                    ToastUtils.showShort("没有可选择的车辆");
                    return;
                }
                LogUtils.i("text", "selcar  :  " + selcar.size());
                // The confirm listener ignores an empty selection. Otherwise it shows loading and
                // submits the ids as an array for the request, plus the list itself, which comes
                // back in PutTaskCar.
                selectCarPopup = new SelectCarPopup.Builder(this)
                        .onClickConfirm(new SelectCarPopup.Builder.sureClickListener() {
                            @Override
                            public void onClick(SelectCarPopup.Builder sheet, List<String> selcarlist) {
                                if (selcarlist.size() == 0) {
                                    ToastUtils.showShort("没有选择任何车辆");
                                    return;
                                }
                                showLoading();
                                taskDetailPresenter.PutTaskCar(taskid, selcarlist.toArray(new String[selcarlist.size()]), selcarlist);
                            }
                        }).create(cartype, carinfolist, selcar);
                selectCarPopup.showPopup(llTaskdetail);
                break;
            case R.id.ll_selectequi:
                if (equtype.size() == 0) {
                    ToastUtils.showShort("没有可选择的装备");
                    return;
                }
                // Same flow as the car popup, but the selection is a list of PutEquipmentBean.
                // That list is sent both as the request data and as the value handed back to
                // PutTaskEqu.
                selectEquipPopup = new SelectEquipPopup.Builder(this)
                        .onClickConfirm(new SelectEquipPopup.Builder.sureClickListener() {
                            @Override
                            public void onClick(SelectEquipPopup.Builder sheet, List<PutEquipmentBean> selequlist) {
                                if (selequlist.size() == 0) {
                                    ToastUtils.showShort("没有选择任何装备");
                                    return;
                                }
                                LogUtils.i("text", "selcarlist  " + selequlist.size());
                                showLoading();
                                taskDetailPresenter.PutTaskEqu(taskid, selequlist, selequlist);
                            }
                        }).create(equtype, equinfolist, selequ);
                selectEquipPopup.showPopup(llTaskdetail);
                break;
            case R.id.ll_selectpeople:
                if (peotype.size() == 0) {
                    ToastUtils.showShort("没有可选择的人员");
                    return;
                }
                // Same flow as the car popup, using the groups built in getUserList and the
                // assigned assistant ids.
                selectPeoplePopup = new SelectPeoplePopup.Builder(this)
                        .onClickConfirm(new SelectPeoplePopup.Builder.sureClickListener() {
                            @Override
                            public void onClick(SelectPeoplePopup.Builder sheet, List<String> selidlist) {
                                if (selidlist.size() == 0) {
                                    ToastUtils.showShort("没有选择任何人员");
                                    return;
                                }
                                showLoading();
                                taskDetailPresenter.PutTaskPeo(taskid, selidlist.toArray(new String[selidlist.size()]), selidlist);
                            }
                        }).create(peotype, peoinfolist, selpeo);
                selectPeoplePopup.showPopup(llTaskdetail);
                break;
            case R.id.rl_dweb:
                LogUtils.i("text", "dwv_taskdetail");
                // Opens the route screen with the task's positions, so taskDetailBean must already
                // be loaded.
                intent.setClass(this, TaskRouteLineActivity.class);
                intent.putExtra("linlist", (Serializable) taskDetailBean.getPositions());
                startActivity(intent);
                break;
            case R.id.rl_vedio:
                intent.setClass(this, VideoActivity.class);
                // Only the first video is played. Its stored path is prefixed with
                // Api.Image_BaseUrl, the same prefix used for the thumbnails.
                intent.putExtra("videoUrl", Api.Image_BaseUrl + taskDetailBean.getVideos().get(0));
                startActivity(intent);
                break;
            case R.id.rl_vediofinish:
                intent.setClass(this, VideoActivity.class);
                intent.putExtra("videoUrl", Api.Image_BaseUrl + taskDetailBean.getCompletedVideos().get(0));
                startActivity(intent);
                break;
            case R.id.tv_sure:
                // Only ACCEPTABLE and EXECUTING act; for any other status the tap does nothing.
                // Accepting calls the presenter directly. Executing opens the finish screen with
                // request code 1000, which onActivityResult checks.
                switch (taskDetailBean.getStatus()) {
                    case "ACCEPTABLE":
                        showLoading();
                        taskDetailPresenter.AcceptTask(taskDetailBean.getId());
                        break;
                    case "EXECUTING":
                        intent.setClass(this, FinisTaskActivity.class);
                        intent.putExtra("taskid", taskDetailBean.getId());
                        startActivityForResult(intent, 1000);
                        break;
                }
                break;
        }
    }


    @Override
    public void getTaskDetail(HttpResult<TaskDetailBean> resule) {
        dissLoading();
        taskDetailPresenter.getUserList();
        taskDetailBean = resule.getData();
        // Centers the map on the first position, passing the longitude and latitude strings
        // unchanged.
        dsinit(resule.getData().getPositions().get(0).getLongitude(), resule.getData().getPositions().get(0).getLatitude());
        setMapLine();
        tvType.setText("#" + resule.getData().getType() + "#");
        tvName.setText(resule.getData().getName());
        // A new list is built each time, so the ids always mirror the vehicles the server
        // currently has.
        selcar = new ArrayList<>();
        String carcode = "";
        // Joins the codes with commas and no trailing comma. Codes A, B, C go "A,", "A,B,",
        // "A,B,C". A single code takes the last-element branch and gives "A". No vehicles leave
        // the string empty.
        for (int i = 0; i < resule.getData().getVehicles().size(); i++) {
            selcar.add(resule.getData().getVehicles().get(i).getId());
            if (i == 0 && resule.getData().getVehicles().size() > 1) {
                carcode = resule.getData().getVehicles().get(i).getCode() + ",";
            } else if (i == resule.getData().getVehicles().size() - 1) {
                carcode = carcode + resule.getData().getVehicles().get(i).getCode();
            } else {
                carcode = carcode + resule.getData().getVehicles().get(i).getCode() + ",";
            }
        }
        // An empty string means no vehicles are assigned, so a prompt is shown instead.
        if (TextUtils.isEmpty(carcode)) {
            tvCars.setText("请选择执行任务的车辆");
        } else {
            tvCars.setText(carcode);
        }

        selequ = new ArrayList<>();
        String equstring = "";
        // Equipment is joined by the same rule, with each item written as name×claimNum; names X
        // and Y with counts 2 and 1 give "X×2,Y×1". Each entry also becomes a PutEquipmentBean
        // that holds only the equipment id and claim number.
        for (int i = 0; i < resule.getData().getEquipments().size(); i++) {
            PutEquipmentBean putEquipmentBean = new PutEquipmentBean();
            putEquipmentBean.setClaimNum(resule.getData().getEquipments().get(i).getClaimNum());
            putEquipmentBean.setEquipmentId(resule.getData().getEquipments().get(i).getEquipmentId());
            selequ.add(putEquipmentBean);
            if (i == 0 && resule.getData().getEquipments().size() > 1) {
                equstring = resule.getData().getEquipments().get(i).getEquipment().getName() + "×" + resule.getData().getEquipments().get(i).getClaimNum() + ",";
            } else if (i == resule.getData().getEquipments().size() - 1) {
                equstring = equstring + resule.getData().getEquipments().get(i).getEquipment().getName() + "×" + resule.getData().getEquipments().get(i).getClaimNum() ;
            } else {
                equstring = equstring + resule.getData().getEquipments().get(i).getEquipment().getName() + "×" + resule.getData().getEquipments().get(i).getClaimNum() + ",";
            }
        }
        if (TextUtils.isEmpty(equstring)) {
            tvEquis.setText("请选择执行任务的装备");
        } else {
            tvEquis.setText(equstring);
        }

        selpeo = new ArrayList<>();
        String peostring = "";
        // Assistants are joined by real name with the same rule, and their ids go into selpeo.
        for (int i = 0; i < resule.getData().getAssistants().size(); i++) {
            selpeo.add(resule.getData().getAssistants().get(i).getId());
            if (i == 0 && resule.getData().getAssistants().size() > 1) {
                peostring = resule.getData().getAssistants().get(i).getRealName() + ",";
            } else if (i == resule.getData().getAssistants().size() - 1) {
                peostring = peostring + resule.getData().getAssistants().get(i).getRealName();
            } else {
                peostring = peostring + resule.getData().getAssistants().get(i).getRealName() + ",";
            }
        }
        if (TextUtils.isEmpty(peostring)) {
            tvPeoples.setText("请选择辅助人员");
        } else {
            tvPeoples.setText(peostring);
        }

        // Status decides which panels appear. ACCEPTABLE hides the selection rows and shows the
        // button. EXECUTING shows the rows and turns the button into the finish action. COMPLETED
        // hides both and fills the finish panel. CLOSED hides both. An unlisted status leaves
        // these views as they were.
        switch (resule.getData().getStatus()) {
            case "ACCEPTABLE":
                tvStatus.setText("待接受");
                llSelectall.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                break;
            case "EXECUTING":
                tvStatus.setText("执行中");
                tvStatus.setTextColor(getResources().getColor(R.color.c_F7B500));
                llSelectall.setVisibility(View.VISIBLE);
                tvSure.setText("完成任务");
                tvSure.setBackgroundResource(R.mipmap.btn_finishtask);
                tvSure.setVisibility(View.VISIBLE);
                break;
            case "COMPLETED":
                tvStatus.setText("已完成");
                tvStatus.setTextColor(Color.parseColor("#03A984"));
                llSelectall.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                llSure.setVisibility(View.GONE);
                llFinish.setVisibility(View.VISIBLE);
                tvFinishtime.setText("处理时间：" + resule.getData().getCreateTime());
                tvTaskfinishid.setText("ID：" + resule.getData().getCode());
                // The finish panel gets its own three-column grid of the completed images.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                rvTaskfinishimg.setLayoutManager(gridLayoutManager);
                ImageListAdaoter taskfinisimglist = new ImageListAdaoter(resule.getData().getCompletedImages(), this);
                rvTaskfinishimg.setAdapter(taskfinisimglist);
                rvTaskdetaimg.setAdapter(taskfinisimglist);
                // Tapping a completed image opens the photo viewer with that image's path and the
                // whole completed list.
                taskfinisimglist.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(TaskDetailActivity.this, CheckPhotoActivity.class);
                        intent.putExtra("url", resule.getData().getCompletedImages().get(position));
                        intent.putExtra("picList", (Serializable) resule.getData().getCompletedImages());
                        startActivity(intent);
                    }
                });
                // The finish video row appears only when there is at least one completed video;
                // its thumbnail is a frame taken from the first one.
                if (resule.getData().getCompletedVideos() != null && resule.getData().getCompletedVideos().size() > 0) {
                    rlVediofinish.setVisibility(View.VISIBLE);
                    getNetVideoBitmap(Api.Image_BaseUrl + resule.getData().getCompletedVideos().get(0), imgVediofinish);
                } else {
                    rlVediofinish.setVisibility(View.GONE);
                }

                tvContextfinish.setText(resule.getData().getCompletedComment());
                // Reuses the joined strings built above and falls back to a "none" label when one
                // is empty.
                if (TextUtils.isEmpty(carcode)) {
                    tvCarfinish.setText("车辆：无");
                } else {
                    tvCarfinish.setText("车辆：" + carcode);
                }
                if (TextUtils.isEmpty(equstring)) {
                    tvFinishequ.setText("装备：无");
                } else {
                    tvFinishequ.setText("装备：" + equstring);
                }
                if (TextUtils.isEmpty(peostring)) {
                    tvPeofinish.setText("人员：无");
                } else {
                    tvPeofinish.setText("人员：" + peostring);
                }
                break;
            case "CLOSED":
                tvStatus.setText("已关闭");
                tvStatus.setTextColor(getResources().getColor(R.color.c_999999));
                llSelectall.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                break;
        }
        // Runs after the status switch and overrides the button visibility it set. The button
        // shows only when the stored user id, which defaults to an empty string, equals the
        // manager's id. It is hidden when the task has no manager.
        String userid = SpUtils.getData(this, "id", "").toString();
        if (resule.getData().getManager() != null && userid.equals(resule.getData().getManager().getId())) {
            tvSure.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.GONE);
        }
        // Splits on the space and then on the colons to drop the seconds, so a value whose time
        // part is 08:30:15 shows as its date part followed by 08:30. A date and a time separated
        // by one space are expected.
        String[] creattime = resule.getData().getCreateTime().split(" ");
        String[] creattime2 = creattime[1].split(":");
        tvCreattime.setText(creattime[0] + " " + creattime2[0] + ":" + creattime2[1] + "创建");
        // Start and end are trimmed to minutes in the same way and joined with " - ".
        String[] starttime = resule.getData().getStartTime().split(" ");
        String[] starttime2 = starttime[1].split(":");
        String[] endtime = resule.getData().getEndTime().split(" ");
        String[] endtime2 = endtime[1].split(":");
        tvTime.setText(starttime[0] + " " + starttime2[0] + ":" + starttime2[1] + " - " + endtime[0] + " " + endtime2[0] + ":" + endtime2[1]);
        // With more than one position, the first and last addresses are shown as start and end;
        // with exactly one, a single address row is shown.
        if (resule.getData().getPositions().size() > 1) {
            llMoreaddress.setVisibility(View.VISIBLE);
            llOneaddress.setVisibility(View.GONE);
            tvStart.setText(resule.getData().getPositions().get(0).getAddress());
            tvEnd.setText(resule.getData().getPositions().get(resule.getData().getPositions().size() - 1).getAddress());
        }else {
            llMoreaddress.setVisibility(View.GONE);
            llOneaddress.setVisibility(View.VISIBLE);
            tvOneaddress.setText(resule.getData().getPositions().get(0).getAddress());
        }
        tvContext.setText(resule.getData().getRemarks());
        // The task's own images go in a three-column grid, and a tap opens the viewer with that
        // image and the full list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvTaskdetaimg.setLayoutManager(gridLayoutManager);
        imageListAdaoter = new ImageListAdaoter(resule.getData().getImages(), this);
        rvTaskdetaimg.setAdapter(imageListAdaoter);
        imageListAdaoter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TaskDetailActivity.this, CheckPhotoActivity.class);
                intent.putExtra("url", resule.getData().getImages().get(position));
                intent.putExtra("picList", (Serializable) resule.getData().getImages());
                startActivity(intent);
            }
        });
        tvTaskid.setText("ID：" + resule.getData().getCode());
        // The video row and its thumbnail follow the same rule as the completed video: shown only
        // when at least one video exists, using the first.
        if (resule.getData().getVideos() != null && resule.getData().getVideos().size() > 0) {
            rlVedio.setVisibility(View.VISIBLE);
            getNetVideoBitmap(Api.Image_BaseUrl + resule.getData().getVideos().get(0), imgVedio);
        } else {
            rlVedio.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the video over the network and grabs one frame on a background thread, then shows it
     * on the UI thread. A video with no frame leaves the view as it is. Only
     * IllegalArgumentException is caught. The retriever is released in finally whether or not the
     * frame was read.
     */
    public void getNetVideoBitmap(String videoUrl, ImageView imageView) {
        // A separate thread is used because reading a network source and extracting a frame block;
        // the image is handed back to the UI thread afterwards.
        new Thread(() -> {
            //这里的网址是输入的网络视频网址
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();//new出实例
            try {
                //videourl是网络路径，要加入网络访问权限
                mmr.setDataSource(videoUrl, new HashMap());
                Bitmap bitmap = mmr.getFrameAtTime();//获取视频中的一帧
                if (bitmap == null) return;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                //下面方法压缩bitmap到字节数组baos
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] imageByte = baos.toByteArray();
                //将字节数组显示到ImageView控件
                runOnUiThread(() -> Glide.with(MyApplication.getContext()).load(imageByte).into(imageView));
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } finally {
                // release is declared to throw IOException, so it gets its own catch inside
                // finally.
                try { mmr.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
            }
        }).start();
    }

    /**
     * The map-bridge callbacks from IJsApiView, here and in the next two methods, are left empty;
     * this screen does not react to map events.
     */
    @Override
    public void getMarkerData(MarkerDataBean markerDataBean) {

    }

    @Override
    public void getinitData(MarkerDataBean markerDataBean) {

    }

    @Override
    public void ClickMarkerData(MarkerDataBean markerDataBean) {

    }

    @Override
    public void AcceptTask(HttpResult<RecordsBean> resule) {
        tvSure.setVisibility(View.GONE);
        ToastUtils.showShort("任务接受成功");
        taskDetailPresenter.getTaskDetail(taskid);
    }

    @Override
    public void getCarList(HttpResult<List<CarBean.RecordsBean>> resule) {
        Map<String, CarBean.RecordsBean> map = new HashMap<>();
        for (int i = 0; i < resule.getData().size(); i++) {
            map.put(resule.getData().get(i).getType(), resule.getData().get(i));
            carlist.add(resule.getData().get(i));
        }
        for (String key : map.keySet()) {
            List<CarBean.RecordsBean> carrecordsBeanList = new ArrayList<>();
            for (int i = 0; i < resule.getData().size(); i++) {
                if (TextUtils.equals(resule.getData().get(i).getType(), key)) {
                    carrecordsBeanList.add(resule.getData().get(i));
                }
            }
            carinfolist.put(key, carrecordsBeanList);
            TypeBean typeBean = new TypeBean();
            typeBean.setType(key);
            cartype.add(typeBean);
        }
    }

    @Override
    public void getEquipList(HttpResult<List<EquipSelectBean>> resule) {
        // Resets all three collections first, because the equipment list is requested again after
        // each equipment submission and entries would otherwise repeat.
        equlist = new ArrayList<>();
        equtype = new ArrayList<>();
        equinfolist = new HashMap<>();
        Map<String, EquipSelectBean> map = new HashMap<>();
        for (int i = 0; i < resule.getData().size(); i++) {
            map.put(resule.getData().get(i).getType(), resule.getData().get(i));
            equlist.add(resule.getData().get(i));
        }
        for (String key : map.keySet()) {
            List<EquipSelectBean> equipSelectBeanList = new ArrayList<>();
            for (int i = 0; i < resule.getData().size(); i++) {
                if (TextUtils.equals(resule.getData().get(i).getType(), key)) {
                    equipSelectBeanList.add(resule.getData().get(i));
                }
            }
            equinfolist.put(key, equipSelectBeanList);
            TypeBean typeBean = new TypeBean();
            typeBean.setType(key);
            equtype.add(typeBean);
        }
    }

    @Override
    public void getUserList(HttpResult<List<USerSelectListBean>> resule) {
        peotype = new ArrayList<>();
        // Drops entries whose id equals the task manager's id, so the manager is not offered as an
        // assistant. This relies on taskDetailBean being set; a task without a manager drops none.
        for (int i = 0; i < resule.getData().size(); i++) {
            if (taskDetailBean.getManager() != null && TextUtils.equals(resule.getData().get(i).getId(), taskDetailBean.getManager().getId())) {
                // remove(i--) steps the index back so the element shifted into slot i is checked
                // too: after removing at index 2, the loop's increment brings i back to 2.
                resule.getData().remove(i--);
            }
        }
        Map<String, USerSelectListBean> map = new HashMap<>();
        for (int i = 0; i < resule.getData().size(); i++) {
            // getGroup() is dereferenced for every remaining user, so each one is expected to
            // belong to a group.
            map.put(resule.getData().get(i).getGroup().getName(), resule.getData().get(i));
            peolist.add(resule.getData().get(i));
        }
        for (String key : map.keySet()) {
            List<USerSelectListBean> userSelectListBeans = new ArrayList<>();
            for (int i = 0; i < resule.getData().size(); i++) {
                if (TextUtils.equals(resule.getData().get(i).getGroup().getName(), key)) {
                    userSelectListBeans.add(resule.getData().get(i));
                }
            }
            peoinfolist.put(key, userSelectListBeans);
            TypeBean typeBean = new TypeBean();
            typeBean.setType(key);
            peotype.add(typeBean);
        }
    }

    @Override
    public void PutTaskCar(HttpResult<String> result, List<String> selcarlist) {
        selcar = selcarlist;
        ToastUtils.showShort("提交成功");
        taskDetailPresenter.getTaskDetail(taskid);
    }

    @Override
    public void PutTaskEqu(HttpResult<String> result, List<PutEquipmentBean> selequLlist) {
        selequ = selequLlist;
        ToastUtils.showShort("提交成功");
        showLoading();
        taskDetailPresenter.getTaskDetail(taskid);
        taskDetailPresenter.getEquipList(taskid);
    }

    @Override
    public void PutTaskPeo(HttpResult<String> result, List<String> selpeoliat) {
        selpeo = selpeoliat;
        ToastUtils.showShort("提交成功");
        taskDetailPresenter.getTaskDetail(taskid);
    }

    /**
     * Calls the page's init handler with a single map argument: centerX is the longitude, centerY
     * the latitude, and zoom is 16. The return value is only logged.
     */
    private void dsinit(String longitude, String latitude) {
        Map map = new HashMap();
        map.put("centerX", longitude);
        map.put("centerY", latitude);
        map.put("zoom", 16);
        LogUtils.i("text", "init" + map.toString());

        dwvTaskdetail.callHandler("init", new Object[]{map}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });
    }

    /**
     * Sends every task position as one polyline. sumpositions is a list of lines holding a single
     * line, wrapped in an array so the handler gets it as its one argument; two positions give
     * [[{lat,lng},{lat,lng}]]. Coordinates are parsed to doubles, so a non-numeric string throws
     * NumberFormatException.
     */
    private void setMapLine() {
        List<OverLatLngDoubleBean> positions = new ArrayList<>();
        List<List<Map>> sumpositions = new ArrayList<>();
        sumpositions.add(new ArrayList<Map>());
        for (int i = 0; i < taskDetailBean.getPositions().size(); i++) {
            Map map = new HashMap();
            map.put("lat", Double.parseDouble(taskDetailBean.getPositions().get(i).getLatitude()));
            map.put("lng", Double.parseDouble(taskDetailBean.getPositions().get(i).getLongitude()));
            sumpositions.get(0).add(map);
        }
        dwvTaskdetail.callHandler("addLine", new List[]{sumpositions}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });
    }


    @Override
    public void getLocation(Location location) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the finish screen (request code 1000) closes this one. Any
        // other result returns to the detail, which onResume reloads.
        if (resultCode == RESULT_OK&&requestCode==1000){
            finish();

        }
    }

    /**
     * 返回键销毁popupWindow
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the first showing popup, checked in the order equipment, people, car. With
        // no popup showing, it finishes the activity. It returns true either way, so the default
        // back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectEquipPopup!=null&&selectEquipPopup.isShowing()){
                selectEquipPopup.dismiss();
            }else if (selectPeoplePopup!=null&&selectPeoplePopup.isShowing()){
                selectPeoplePopup.dismiss();
            }else if (selectCarPopup!=null&&selectCarPopup.isShowing()){
                selectCarPopup.dismiss();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




}
