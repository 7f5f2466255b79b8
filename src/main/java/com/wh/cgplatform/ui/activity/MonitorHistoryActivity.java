/*
 * Plays back recorded video for one camera passed in the intent, with a time picker, a seek bar
 * and a fullscreen toggle. init reads the extras and asks the presenter for the replay account;
 * getMonitorsApp logs in with it, and onLoginResult then runs a resource query whose list is only
 * logged. Choosing a window in the picker calls playHiistory, which queries records, starts a
 * replay session on the first record and feeds a RecvStreamThread into the Player drawing on the
 * surface. A one-second Handler ticker moves the seek bar while isPause is false, and drag,
 * startStop and stopPlayHiistory seek, resume and stop the session through the shared startTime,
 * pg, stopp and Session fields.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitia.airimos.Player;
import com.lanvitia.airimos.listener.OnDragReplayListener;
import com.lanvitia.airimos.listener.OnLoginListener;
import com.lanvitia.airimos.listener.OnLogoutListener;
import com.lanvitia.airimos.listener.OnQueryReplayListener;
import com.lanvitia.airimos.listener.OnQueryResourceListener;
import com.lanvitia.airimos.listener.OnStartReplayListener;
import com.lanvitia.airimos.listener.OnStopReplayListener;
import com.lanvitia.airimos.manager.ServiceManager;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.RecordInfo;
import com.lanvitia.airimos.obj.ResourceInfo;
import com.lanvitia.airimos.parameter.LoginParam;
import com.lanvitia.airimos.parameter.QueryReplayParam;
import com.lanvitia.airimos.parameter.QueryResourceParam;
import com.lanvitia.airimos.parameter.StartReplayParam;
import com.lanvitia.airimos.thread.RecvStreamThread;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.MonitorAppBean;
import com.wh.cgplatform.model.net.MonitorChannelBean;
import com.wh.cgplatform.model.net.MonitorDetailBean;
import com.wh.cgplatform.model.net.MonitorPresetBean;
import com.wh.cgplatform.model.net.PresetCruiseBean;
import com.wh.cgplatform.model.net.SelectTimeBean;
import com.wh.cgplatform.ui.adapter.SelectTimeAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.iview.IMonitorView;
import com.wh.cgplatform.ui.view.HistoryListDialog;
import com.wh.cgplatform.utils.DateUtils;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements OnLoginListener so ServiceManager.login can report back here, and IMonitorView so the
 * injected presenter can deliver getMonitorsApp.
 */
public class MonitorHistoryActivity extends BaseActivity implements OnLoginListener , IMonitorView {

    private static final String TAG = "MonitorHistoryActivity" ;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.img_stop)
    ImageView imgStop;
    @BindView(R.id.progress_bar_h)
    SeekBar progressBarH;
    @BindView(R.id.ll_seekf)
    LinearLayout llSeekf;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.tv_timecontext)
    TextView tvTimecontext;
    /**
     * Camera code from the intent extra; every replay query and start in this screen targets this
     * camera.
     */
    private String cameraCode;
    private MonitorDetailBean monitorDetailBean;
    /**
     * Session id from the latest successful startReplay; stopPlayHiistory and onDestroy stop this
     * one, while seeks use mPlayer.getPlaySession(), which is set to the same value at the same
     * moment.
     */
    private String Session;

    //播放需要的对象
    private Player mPlayer;
    //实时流接收线程
    private RecvStreamThread mRecvStreamThread = null;
    private TimePickerView pvCustomTime;
    /**
     * Which side of the custom range the picker wheels edit: 0 writes startTime, 1 writes endTime.
     * The ll_left and ll_right tabs switch it, and opening the picker resets it to 0.
     */
    int type = 0 ;
    /**
     * Window bounds as yyyy-MM-dd HH:mm:ss strings; first filled by the picker, then overwritten
     * with the bounds of the record that actually plays, so seek offsets count from the record's
     * begin.
     */
    private String startTime;
    private String endTime;
    /**
     * Index of the chosen preset row, 0 to 3; 5 matches no row and marks that nothing has been
     * chosen yet, which blocks the pause button and the picker's confirm.
     */
    private int selposition = 5 ;
    /**
     * Rows of the preset list; rebuilt each time the picker layout is inflated and read by
     * onTimeSelect for the label text.
     */
    ArrayList<SelectTimeBean> seltimelist =  new  ArrayList<>() ;
    /**
     * True while the player is in landscape fullscreen.
     */
    private boolean isAll = false ;
    /**
     * True after the pause button stopped the session; onDestroy then skips its own stopReplay.
     */
    private boolean isstop = false ;
    /**
     * Last progress seen by the bar's listener; only logged.
     */
    int seekBarvalue ;
    /**
     * Parameters of the last replay started by playHiistory, reused by startStop to open a new
     * session on the same record.
     */
    StartReplayParam stopp  = new StartReplayParam();



    /**
     * Ticks counted into the current window: the ticker adds one per second, a successful drag
     * sets it to the dropped position, and startStop seeks back to it.
     */
    private int pg = 0 ;
    /**
     * Set once the ticker has been posted, so later successful starts don't post a second copy
     * that would advance pg twice per second.
     */
    private boolean isHand = false ;
    private Handler mhandle = new Handler();
    /**
     * While true the ticker keeps rescheduling but stops advancing pg; seeks set it before their
     * request and clear it in the callback.
     */
    private boolean isPause = false;
    /**
     * Dialog listing records when the first one doesn't match the window; kept so a second query
     * result can't open another one on top.
     */
    private HistoryListDialog historyListDialog ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_history);
        // Views must be bound and the Dagger members injected before init, which touches the views
        // and calls monitorPresenter.
        ButterKnife.bind(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }
    /**
     * Answers false to BaseActivity; init wires myToolbar's back navigation itself.
     */
    @Override
    protected boolean isLoadToolbar() {
        return false;
    }
    /**
     * Reads the extras, starts the account request and prepares the player and seek bar; playback
     * waits for a window from the picker.
     */
    private void init() {
        Intent intent = getIntent();
        cameraCode = (String) intent.getSerializableExtra("cameraCode");
        monitorDetailBean = (MonitorDetailBean) intent.getSerializableExtra("monitorDetailBean");
        myToolbar.setNavigationOnClickListener(v -> finish());
        // monitorDetailBean must be in the intent: without the extra the cast yields null and
        // these getters throw.
        tvLocation.setText(monitorDetailBean.getAddress());
        tvTime.setText(monitorDetailBean.getAccessDate());

        // The loading indicator stays up until getMonitorsApp answers.
        showLoading();
        monitorPresenter.getMonitorsApp();
        // The Player gets the surface holder here, before any session exists, so every later
        // session renders onto surfaceView.
        mPlayer = new Player();
        //初始化音视频
        mPlayer.AVInitialize(surfaceView.getHolder());
        // Widens the bar's touch target: touches on the container are re-sent to the bar so a
        // finger near it can still drag.
        llSeekf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取seekbar的位置
                Rect seekRect = new Rect();
                progressBarH.getHitRect(seekRect);
                // Accepts touches up to 300 px above or below the bar, but only inside its
                // horizontal span; anything else returns false and is not consumed.
                if((event.getY() >= (seekRect.top-300))&&(event.getY()<=(seekRect.bottom+300))&&
                        (event.getX()>=(seekRect.left))&&(event.getX()<=(seekRect.right))){
                    // The copy is moved to the bar's vertical centre and its x made relative to
                    // the bar's left edge, clamped to 0..width. Example: rect left 40, right 1040,
                    // top 500, bottom 540 and a touch at (540, 250): y is inside 200..840, x
                    // becomes 500 and y becomes 500 + 40/2 = 520.
                    float y = seekRect.top + seekRect.height() / 2;
                    float x = event.getX() - seekRect.left;
                    if(x < 0){
                        x = 0;
                    }
                    else if(x > seekRect.width()){
                        x = seekRect.width();
                    }
                    // obtain keeps the original down time, event time and action, so a down, move,
                    // up sequence reaches the bar as one continuous drag.
                    MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                            event.getAction(), x, y, event.getMetaState());
                    return progressBarH.onTouchEvent(me);
                }
                return false;
            }
        });
        // The bar starts disabled because startTime is still empty and there is nothing to seek
        // in; playHiistory enables it once a window is known.
        progressBarH.setClickable(false);
        progressBarH.setEnabled(false);
        progressBarH.setSelected(false);
        progressBarH.setFocusable(false);
        progressBarH.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBarvalue = seekBar.getProgress() ;
                LogUtils.i("text","seekBarvalue  :  "+seekBarvalue) ;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.i("text","onStopTrackingTouch  seekBarvalue  :  "+seekBarvalue) ;
                // Seeking happens only when the finger lifts, using the final progress as the
                // offset drag adds to startTime.
                drag(seekBar.getProgress()) ;
            }
        });
    }

    /**
     * Called by ServiceManager.login started in getMonitorsApp; a zero errorCode leads to a
     * resource query, any other code only shows a toast with the code and text.
     */
    @Override
    public void onLoginResult(long errorCode, String errorDesc) {
        if (errorCode == 0) {
            LogUtils.i("text","onLoginResult  :  ") ;
            //查询资源
            QueryResourceParam param = new QueryResourceParam("", "", new QueryCondition(0, 200, true));
            ServiceManager.queryResource(param, new OnQueryResourceListener() {
                @Override
                public void onQueryResourceResult(long errorCode, String errorDesc, List<ResourceInfo> resourceList) {
                    // A successful query with an empty list shows a toast and logs nothing.
                    if (errorCode == 0 && resourceList != null) {
                        if (resourceList.size() == 0) {
                            ToastUtils.showShort("查询不到摄像机资源...");
                            return;
                        }

                        // Builds one comma-separated log line per resource and stops after the
                        // first entry whose type is 1001 and that is online; the result is only
                        // written to the log and nothing here stores it.
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0, len = resourceList.size(); i < len; i++) {
                            sb.append(resourceList.get(i).getResCode() + ",");
                            sb.append(resourceList.get(i).getResName() + ",");
                            sb.append(resourceList.get(i).getResType() + ",");
                            sb.append(resourceList.get(i).getResSubType() + ",");
                            sb.append(resourceList.get(i).getIsOnline() + "\n");
                            if (resourceList.get(i).getResType() == 1001 && resourceList.get(i).getIsOnline() == true) {
                                break;
                            }
                        }
                        Log.d(TAG, sb.toString());

                    } else {
                        ToastUtils.showShort("error info: " + errorDesc);
                    }
                }
            });
        } else {
            ToastUtils.showShort("登录失败：" + errorCode + "," + errorDesc);
        }
    }

    /**
     * Presenter callback with the replay account: hides the loader, and on a zero code with data
     * logs in through ServiceManager with its ip, socket, username and password, reporting back to
     * onLoginResult.
     */
    @Override
    public void  getMonitorsApp (HttpResult<MonitorAppBean> httpResult){
        dissLoading();
        if (TextUtils.isEmpty(monitorDetailBean.getOtherSystemId())){
            dissLoading();
        }
        // A failed query shows its message; there is no account to log in with.
        if (httpResult.getCode() != 0 || httpResult.getData() == null) {
            ToastUtils.showShort(httpResult.getMessage());
            return;
        }
        LoginParam loginParam = new LoginParam();
        loginParam.setServer(httpResult.getData().getIp());
        // Integer.parseInt throws NumberFormatException if the socket field is not a decimal
        // integer.
        loginParam.setPort(Integer.parseInt(httpResult.getData().getSocket()));
        loginParam.setUserName(httpResult.getData().getUsername());
        loginParam.setPassword(httpResult.getData().getPassword());
        ServiceManager.login(loginParam,this);

    }

    /**
     * These three IMonitorView callbacks have empty bodies; this screen acts only on
     * getMonitorsApp.
     */
    @Override
    public void getMonitors(HttpResult<List<MonitorPresetBean>> httpResult) {

    }

    @Override
    public void getMonitorsChannel(HttpResult<List<MonitorChannelBean>> httpResult) {

    }

    @Override
    public void getPresetCruise(HttpResult<List<PresetCruiseBean>> httpResult) {

    }

    /**
     * Dispatches the fullscreen, pause/resume and time-picker clicks by view id.
     */
    @OnClick({ R.id.img_stop, R.id.ll_selecttime,R.id.img_fangda ,R.id.rl_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fangda :
                // Leaving fullscreen restores portrait, the toolbar and the lower panel, and gives
                // the surface a fixed height of 300 dp converted to pixels.
                if (isAll){
                    isAll = false ;
                    myToolbar.setVisibility(View.VISIBLE);
                    llOther.setVisibility(View.VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    RelativeLayout.LayoutParams surfaceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BGARefreshLayout.dp2px(this,300));
                    rlPlay.setLayoutParams(params);
                    surfaceView.setLayoutParams(surfaceParams);
                }else {
                    isAll = true ;
                    myToolbar.setVisibility(View.GONE);
                    llOther.setVisibility(View.GONE);
                    // Entering fullscreen hides the toolbar and lower panel, switches to landscape
                    // and lets the play area fill its parent.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    rlPlay.setLayoutParams(params);
                    // rlPlay.getHeight() still reports the height from the last layout pass,
                    // because the new params take effect only on the next one; the surface gets
                    // that height plus 95 px.
                    RelativeLayout.LayoutParams surfaceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rlPlay.getHeight()+95);
                    surfaceView.setLayoutParams(surfaceParams);
                    LogUtils.i("height  ","  hei  "+rlPlay.getHeight());
                }
                break;
            // Without a chosen window there is no session to pause, so the button only shows a
            // toast.
            case R.id.img_stop:
                if (selposition==5){
                    ToastUtils.showShort("请选择历史播放时间");
                    return;
                }
                // isstop picks the branch: true stops the session and shows the start icon, false
                // reopens it through startStop and shows the pause icon. isPause flips alongside,
                // so from a running state the first press also freezes the ticker.
                isPause = !isPause;
                isstop = !isstop;
                if (isstop) {
                    imgStop.setImageResource(R.mipmap.monitor_icon_start);
                    stopPlayHiistory();
                } else {
                    imgStop.setImageResource(R.mipmap.monitor_icon_pause);
                    startStop();
                }
                break;
            // Opens the picker with the preset rows on top and the custom start and end wheels
            // hidden until the custom row is chosen.
            case R.id.ll_selecttime:
                type = 0 ;
                // The selectable range runs from a fixed earlier day up to now, with now
                // preselected.
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                startDate.set(2019, 11, 23);
                Calendar endDate = Calendar.getInstance();
                //时间选择器 ，自定义布局
                pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    // Runs when returnData is called from the confirm button. Rows 0, 1 and 2 pass
                    // 30, 60 and 180 with the selected date to DateUtils.setDate for startTime,
                    // take endTime from DateUtils.getSystemDate2, show the row's text and start
                    // playback; row 3 and no choice only dismiss, since the confirm handler plays
                    // the custom range itself.
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        LogUtils.i("text","getTime  :  "+ getTime(date)) ;
                        LogUtils.i("text","onTimeSelect Date :  "+ new Date(System.currentTimeMillis())) ;
                        if (selposition<3){
                            switch (selposition){
                                case 0:
                                    LogUtils.i("text","getTime of hour  :  "+ DateUtils.setDate(date,30)) ;
                                    startTime = DateUtils.setDate(date,30) ;
                                    break;
                                case 1:
                                    LogUtils.i("text","getTime of hour  :  "+ DateUtils.setDate(date,60)) ;
                                    startTime = DateUtils.setDate(date,60) ;
                                    break;
                                case 2:
                                    LogUtils.i("text","getTime of hour  :  "+ DateUtils.setDate(date,180)) ;
                                    startTime = DateUtils.setDate(date,180) ;
                                    break;
                            }
                            tvTimecontext.setText(seltimelist.get(selposition).getTimes());
                            endTime = DateUtils.getSystemDate2();
                            playHiistory();
                            pvCustomTime.dismiss();
                        }else {
                            pvCustomTime.dismiss();
                        }
                    }
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Each wheel movement rewrites the side chosen by type: the stored value uses
                    // the full query format, the label the shorter MM-dd HH:mm. The preset path
                    // later replaces both bounds, so these values count only for row 3.
                    @Override
                    public void onTimeSelectChanged(Date date, View v) {
                        TextView tv_leftdate = v.findViewById(R.id.tv_leftdate);
                        TextView tv_rightdate = v.findViewById(R.id.tv_rightdate);
                        if (type==0){
                            startTime = getHttpTime(date) ;
                            tv_leftdate.setText(getTime(date));
                        }else {
                            endTime =getHttpTime(date) ;
                            tv_rightdate.setText(getTime(date));
                        }
                        LogUtils.i("text","getTime onTimeSelectChanged :  "+ getTime(date)) ;
                    }
                }).setLineSpacingMultiplier(1.6f).setDate(selectedDate).setRangDate(startDate, endDate)
                        .setLayoutRes(R.layout.popop_selecttime, new CustomListener() {
                            // Builds the custom layout once per picker: the four preset rows,
                            // their selection handling, the confirm button and the start/end tabs.
                            @Override
                            public void customLayout(View v) {
                                TextView tv_finish = v.findViewById(R.id.tv_finish);
                                TextView tv_sure = v.findViewById(R.id.tv_sure);
                                RecyclerView rv_selecttime = v.findViewById(R.id.rv_selecttime);
                                LinearLayout timepicker = v.findViewById(R.id.timepicker);
                                LinearLayout ll_left = v.findViewById(R.id.ll_left);
                                TextView tv_leftdate = v.findViewById(R.id.tv_leftdate);
                                TextView tv_lefttext = v.findViewById(R.id.tv_lefttext);
                                LinearLayout ll_right = v.findViewById(R.id.ll_right);
                                LinearLayout ll_seltime = v.findViewById(R.id.ll_seltime);
                                TextView tv_rightdate = v.findViewById(R.id.tv_rightdate);
                                TextView tv_righttext = v.findViewById(R.id.tv_righttext);
                                // The list is recreated here, so rows 0 to 3 are the four labels
                                // below in this order: last 30 minutes, last hour, last 3 hours,
                                // custom.
                                seltimelist =  new ArrayList<>();
                                SelectTimeBean selectTimeBean = new SelectTimeBean() ;
                                selectTimeBean.setTimes("最近30分钟");
                                seltimelist.add(selectTimeBean);
                                selectTimeBean =  new SelectTimeBean() ;
                                selectTimeBean.setTimes("最近1小时");
                                seltimelist.add(selectTimeBean);
                                selectTimeBean =  new SelectTimeBean() ;
                                selectTimeBean.setTimes("最近3小时");
                                seltimelist.add(selectTimeBean);
                                selectTimeBean =  new SelectTimeBean() ;
                                selectTimeBean.setTimes("自定义时间");
                                seltimelist.add(selectTimeBean);
                                rv_selecttime.setLayoutManager(new LinearLayoutManager(MonitorHistoryActivity.this));
                                SelectTimeAdapter selectTimeAdapter = new SelectTimeAdapter(seltimelist);
                                rv_selecttime.setAdapter(selectTimeAdapter);
                                selectTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    // Marks only the clicked row selected by replacing every row
                                    // with a fresh bean, then shows the custom wheels for row 3
                                    // and hides them for any other row.
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        selposition = position;
                                        for (int i = 0; i < seltimelist.size(); i++) {
                                            SelectTimeBean timeBean = new SelectTimeBean();
                                            timeBean.setTimes(seltimelist.get(i).getTimes());
                                            LogUtils.i("text","position  i  :  "+i) ;
                                            if (i == selposition) {
                                                timeBean.setIsselect(true);
                                            } else {
                                                timeBean.setIsselect(false);
                                            }
                                            seltimelist.set(i, timeBean);
                                            if (position==3){
                                                ll_seltime.setVisibility(View.VISIBLE);
                                                timepicker.setVisibility(View.VISIBLE);
                                            }else {
                                                ll_seltime.setVisibility(View.GONE);
                                                timepicker.setVisibility(View.GONE);
                                            }
                                        }
                                        selectTimeAdapter.notifyDataSetChanged();
                                    }
                                });
                                // With no row chosen it shows a toast and still calls returnData,
                                // which then only dismisses. For the custom row, each failed check
                                // returns early and leaves the picker open for another try.
                                tv_sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        LogUtils.i("text",  "tv_sure  ") ;
                                        if (selposition==5){
                                            ToastUtils.showShort("请选择历史播放时间");
                                        } else if (selposition==3){
                                            if (TextUtils.isEmpty(startTime)){
                                                ToastUtils.showShort("请选择开始时间");
                                                return;
                                            }
                                            if (TextUtils.isEmpty(endTime)){
                                                ToastUtils.showShort("请选择结束时间");
                                                return;
                                            }
                                            // Results 2 and 1 from DateUtils.timeCompare are both
                                            // rejected with their own toast; only other results
                                            // reach the length check.
                                            if (DateUtils.timeCompare(startTime,endTime)==2){
                                                ToastUtils.showShort("开始时间不能与结束时间相同");
                                                return;
                                            }
                                            if (DateUtils.timeCompare(startTime,endTime)==1){
                                                ToastUtils.showShort("开始时间不能小于结束时间");
                                                return;
                                            }
                                            // The span may not exceed 24*60*60*1000 = 86,400,000
                                            // as measured by DateUtils.getTimeString.
                                            if (DateUtils.getTimeString(startTime,endTime)>24*60*60*1000){
                                                ToastUtils.showShort("历史回放的选择时间段不能超过24小时。");
                                                return;
                                            }
                                            // playHiistory answers asynchronously, so the label
                                            // shows the requested range even when the query later
                                            // finds no record.
                                            playHiistory();
                                            tvTimecontext.setText(startTime+" - "+endTime);
                                        }
                                        // returnData fires onTimeSelect, which builds and plays a
                                        // preset window, or only dismisses the picker.
                                        pvCustomTime.returnData();
                                    }
                                });
                                // The tabs only switch type and the highlight; onTimeSelectChanged
                                // writes to startTime or endTime according to type.
                                ll_left.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        type = 0 ;
                                        ll_left.setBackgroundResource(R.mipmap.form_tixing_left_sel);
                                        ll_right.setBackgroundResource(R.mipmap.form_tixing_right_nor);
                                        tv_leftdate.setTextColor(Color.parseColor("#ffffffff"));
                                        tv_lefttext.setTextColor(Color.parseColor("#ffffffff"));
                                        tv_rightdate.setTextColor(Color.parseColor("#333333"));
                                        tv_righttext.setTextColor(Color.parseColor("#333333"));
                                    }
                                });
                                ll_right.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        type = 1 ;
                                        ll_left.setBackgroundResource(R.mipmap.form_tixing_left_nor);
                                        ll_right.setBackgroundResource(R.mipmap.form_tixing_right_sel);
                                        tv_leftdate.setTextColor(Color.parseColor("#333333"));
                                        tv_lefttext.setTextColor(Color.parseColor("#333333"));
                                        tv_rightdate.setTextColor(Color.parseColor("#ffffffff"));
                                        tv_righttext.setTextColor(Color.parseColor("#ffffffff"));
                                    }
                                });
                            }
                        })
                        .setContentTextSize(18)
                        .setType(new boolean[]{false, true, true, true, true, false})
                        .setLabel("年", "月", "日", "时", "分", "")
                        .setLineSpacingMultiplier(1.2f)
                        .setTextXOffset(0, 0, 0, 40, 0, -40)
                        .isCenterLabel(false)
                        .setDividerColor(0xFF24AD9D)
                        .build();
                // The picker built above shows the month, day, hour and minute wheels and hides
                // year and seconds, matching the labels it is given.
                pvCustomTime.show();
                break;

        }

    }
    /**
     * Starts playback for startTime..endTime: resets the ticker position, enables the bar sized to
     * the window, queries the recordings and either plays the first one or lists them in a dialog.
     */
    private void playHiistory() {
        showLoading();
        pg = 0 ;
        progressBarH.setClickable(true);
        progressBarH.setEnabled(true);
        progressBarH.setSelected(true);
        progressBarH.setFocusable(true);
        Log.i("text","getTimeExpend  "+DateUtils.getTimeExpend(startTime,endTime)/1000) ;
        // Example: a window for which DateUtils.getTimeExpend gives 1,800,000 sets max to 1800,
        // which the ticker fills one step per tick.
        progressBarH.setMax((int)((DateUtils.getTimeExpend(startTime,endTime)/1000)));
        QueryReplayParam param = new QueryReplayParam(cameraCode, startTime, endTime, new QueryCondition(0, 100, true));
        ServiceManager.queryReplay(param, new OnQueryReplayListener() {
            @Override
            public void onQueryReplayResult(long errorCode, String errorDesc, List<RecordInfo> recordList) {
                // The loader is hidden before any branch, so failures and empty results don't
                // leave it showing.
                dissLoading();
                if (errorCode == 0 && recordList != null) {
                    if (recordList.size() <= 0) {
                        ToastUtils.showShort("此时段没有录像...");
                        // With no record the surface is hidden until a later successful start
                        // shows it again.
                        surfaceView.setVisibility(View.INVISIBLE);
                        return;
                    }
                    LogUtils.i("text","recordList  :  "+recordList.size()) ;
                    RecordInfo recordInfo = recordList.get(0);
                    // startTimes and endTimes come from the requested window, since the locals
                    // named startTime and endtime are declared only below; those two hold the
                    // first record's bounds and shadow the fields, which are reached through
                    // MonitorHistoryActivity.this from here on.
                    long startTimes = Long.parseLong(DateUtils.todata(startTime));
                    long endTimes = Long.parseLong(DateUtils.todata(endTime));
                    long startTime = Long.parseLong(DateUtils.todata(recordInfo.getBeginTime()));
                    long endtime =  Long.parseLong(DateUtils.todata(recordInfo.getEndTime()));
                    LogUtils.i("text"," recordInfo   startTime :  "+MonitorHistoryActivity.this.startTime) ;
                    LogUtils.i("text"," recordInfo   endTime :  "+MonitorHistoryActivity.this.endTime) ;
                    // The record plays directly only when neither requested bound is more than
                    // 2000 past the record's matching bound, in todata's units. The differences
                    // are signed, so a request that starts or ends before the record also passes.
                    // Example: a requested start 1500 after the record's begin passes; 2500 after
                    // sends the list to the dialog.
                    if ((startTimes-startTime<=2000)&&(endTimes-endtime<=2000)){
                        // From here the window is the record's own span, so later seeks count from
                        // the record's begin.
                        MonitorHistoryActivity.this.startTime = recordInfo.getBeginTime() ;
                        MonitorHistoryActivity.this.endTime = recordInfo.getEndTime() ;
                        StartReplayParam param = new StartReplayParam();
                        param.setCameraCode(cameraCode);
                        param.setRecodeInfo(recordInfo);
                        param.setBitrate(512);
                        param.setFramerate(20);
                        param.setResolution(2);
                        // Saved so startStop can reopen this record after a stop.
                        stopp = param ;
                        ServiceManager.startReplay(param, new OnStartReplayListener() {
                            @Override
                            public void onStartReplayResult(long errorCode, String errorDesc, String session) {

                                if (errorCode != 0) {
                                    ToastUtils.showShort("error info: " + errorDesc);
                                } else {
                                    mPlayer.setPlaySession(session);
                                    Session = session ;
                                    //开启接收流线程
                                    if (null != mRecvStreamThread) {
                                        // Any earlier stream is stopped and its thread interrupted
                                        // before the new one starts, so a single thread feeds the
                                        // Player.
                                        mPlayer.AVStopPlay();
                                        mRecvStreamThread.interrupt();
                                        mRecvStreamThread = null;
                                    }
                                    mPlayer.AVStartPlay();
                                    mRecvStreamThread = new RecvStreamThread(mPlayer, session);
                                    mRecvStreamThread.start();
                                    // The ticker is posted only on the first successful start;
                                    // later starts reuse the one already running.
                                    if (!isHand){
                                        //进行百分比
                                        mhandle.postDelayed(timeRunable, 1000);
                                        isHand = true ;
                                    }
                                    surfaceView.setVisibility(View.VISIBLE);
                                    ToastUtils.showShort("加载成功");
                                }
                            }
                        });
                    }else {
                        // Each row drops the year from both bounds: "Y-M-D t1" and "Y-M-D t2"
                        // become "M-D t1-M-D t2". A bound without a space or without two hyphens
                        // makes the indexing throw ArrayIndexOutOfBoundsException.
                        List<String> stringList = new ArrayList<String>();
                        for (RecordInfo record :recordList){
                            LogUtils.i("text"," recordInfo.getBeginTime()  :  "+record.getBeginTime()) ;
                            LogUtils.i("text","recordInfo.getEndTime()  :  "+record.getEndTime()) ;
                            String datetime = record.getBeginTime() ;
                            String beginTime[] = datetime.split(" ") ;
                            String date[] = beginTime[0].split("-") ;
                            String endDatetime = record.getEndTime() ;
                            String endTime[] = endDatetime.split(" ") ;
                            String end[] = endTime[0].split("-") ;
                            stringList.add(date[1]+"-"+date[2]+" "+beginTime[1]+"-"+end[1]+"-"+end[2]+" "+endTime[1]);
                        }
                        // A dialog already on screen is kept and no second one opens.
                        if ((historyListDialog!=null) && (historyListDialog.isshow())){
                            return;
                        }
                        historyListDialog  = new HistoryListDialog(MonitorHistoryActivity.this,stringList).setTitle("提示")
                                .onClickCancle(new HistoryListDialog.canncleClickListener() {
                                    @Override
                                    public void onClick(HistoryListDialog dialog) {
                                        // Cancel only resets the label and plays nothing.
                                        tvTimecontext.setText("选择回放时间");
                                        dialog.dismiss();
                                    }
                                })
                                .onClickSure(new HistoryListDialog.sureClickListener() {
                                    @Override
                                    public void onClick(HistoryListDialog dialog) {
                                        // Sure plays recordInfo, the first record of the query,
                                        // through the same start sequence as the direct path.
                                        dialog.dismiss();
                                        MonitorHistoryActivity.this.startTime = recordInfo.getBeginTime() ;
                                        MonitorHistoryActivity.this.endTime = recordInfo.getEndTime() ;
                                        StartReplayParam param = new StartReplayParam();
                                        param.setCameraCode(cameraCode);
                                        param.setRecodeInfo(recordInfo);
                                        param.setBitrate(512);
                                        param.setFramerate(20);
                                        param.setResolution(2);
                                        stopp = param ;
                                        ServiceManager.startReplay(param, new OnStartReplayListener() {
                                            @Override
                                            public void onStartReplayResult(long errorCode, String errorDesc, String session) {

                                                if (errorCode != 0) {
                                                    ToastUtils.showShort("error info: " + errorDesc);
                                                } else {
                                                    mPlayer.setPlaySession(session);
                                                    Session = session ;
                                                    //开启接收流线程
                                                    if (null != mRecvStreamThread) {
                                                        mPlayer.AVStopPlay();
                                                        mRecvStreamThread.interrupt();
                                                        mRecvStreamThread = null;
                                                    }
                                                    mPlayer.AVStartPlay();
                                                    mRecvStreamThread = new RecvStreamThread(mPlayer, session);
                                                    mRecvStreamThread.start();
                                                    if (!isHand){
                                                        //进行百分比
                                                        mhandle.postDelayed(timeRunable, 1000);
                                                        isHand = true ;
                                                    }
                                                    surfaceView.setVisibility(View.VISIBLE);
                                                    ToastUtils.showShort("加载成功");
                                                }
                                            }
                                        });
                                    }
                                });
                        historyListDialog.show();
                    }
                } else {
                    ToastUtils.showShort("error info: " + errorDesc);
                }
            }
        });

    }
    /**
     * Stops the current Session after re-querying the window: a failed query or an empty list only
     * shows a toast and sends no stop, while one or more records lead to stopReplay, whose result
     * is ignored.
     */
    private void stopPlayHiistory() {
        QueryReplayParam param = new QueryReplayParam(cameraCode, startTime, endTime, new QueryCondition(0, 100, true));
        ServiceManager.queryReplay(param, new OnQueryReplayListener() {
            @Override
            public void onQueryReplayResult(long errorCode, String errorDesc, List<RecordInfo> recordList) {
                if (errorCode == 0 && recordList != null) {
                    if (recordList.size() <= 0) {
                        ToastUtils.showShort("此时段没有录像...");
                        return;
                    }
                    LogUtils.i("text","recordList  :  "+recordList.size()) ;
                    RecordInfo recordInfo = recordList.get(0);
                    StartReplayParam param = new StartReplayParam();
                    param.setCameraCode(cameraCode);
                    param.setRecodeInfo(recordInfo);
                    param.setBitrate(512);
                    param.setFramerate(20);
                    param.setResolution(2);
                    OnStopReplayListener onStopReplayListener = new OnStopReplayListener() {
                        @Override
                        public void onStopReplayResult(long errorCode, String errorDesc) {
                        }
                    };
                    ServiceManager.stopReplay(Session, onStopReplayListener);
                } else {
                    ToastUtils.showShort("error info: " + errorDesc);
                }
            }

        });

    }
    /**
     * Resumes after a stop by opening a new session from stopp, swapping the stream thread as in
     * playHiistory, then seeking to startTime plus pg so playback continues where the ticker
     * stopped. isPause stays true from the start callback until the seek answers, whatever its
     * code.
     */
    private void startStop() {
        OnStartReplayListener onStartReplayListener = new OnStartReplayListener() {
            @Override
            public void onStartReplayResult(long errorCode, String errorDesc, String session) {

                if (errorCode == 0) {
                    mPlayer.setPlaySession(session);
                    Session = session ;
                    if (null != mRecvStreamThread) {
                        mPlayer.AVStopPlay();
                        mRecvStreamThread.interrupt();
                        mRecvStreamThread = null;
                    }

                    mPlayer.AVStartPlay();

                    mRecvStreamThread = new RecvStreamThread(mPlayer, session);
                    mRecvStreamThread.start();
                    isPause = true ;
                    LogUtils.i("text","getTimeaddstr  :  "+DateUtils.getTimeaddstr(startTime,pg));
                    LogUtils.i("text","getTimeaddstr  pg :  "+pg);
                    ServiceManager.dragReplay(mPlayer.getPlaySession(),DateUtils.getTimeaddstr(startTime,pg), new OnDragReplayListener() {
                        @Override
                        public void onDragReplayResult(long errorCode, String errorDesc) {
                            LogUtils.i("text","errorCode  :  "+errorCode);
                            LogUtils.i("text","errorDesc  :  "+errorDesc);
                            isPause = false ;
                        }
                    });

                } else {
                    ToastUtils.showShort("error info: " + errorDesc);
                }
            }
        };
        ServiceManager.startReplay(stopp,onStartReplayListener);
    }

    /**
     * Seeks the session to startTime plus the dropped offset; the ticker is frozen until the
     * answer, and only a success moves pg to the new offset.
     */
    private void drag(int seek) {
        isPause = true ;
        LogUtils.i("text","getTimeaddstr  :  "+DateUtils.getTimeaddstr(startTime,seek));

        ServiceManager.dragReplay(mPlayer.getPlaySession(),DateUtils.getTimeaddstr(startTime,seek), new OnDragReplayListener() {
            @Override
            public void onDragReplayResult(long errorCode, String errorDesc) {
                if (errorCode != 0){
                    ToastUtils.showShort("error info: " + errorDesc);
                    // The bar keeps ticking from the old pg.
                    isPause = false ;
                }else {
                    LogUtils.i("text","errorCode  :  "+errorCode);
                    LogUtils.i("text","errorDesc  :  "+errorDesc);
                    isPause = false ;
                    pg = seek ;
                }

            }
        });
    }
    /**
     * Seeks the session back to startTime plus pg; unlike drag, a failed seek leaves isPause true,
     * so the ticker stays frozen.
     */
    private void toStart () {
        isPause = true ;
        ServiceManager.dragReplay(mPlayer.getPlaySession(),DateUtils.getTimeaddstr(startTime,pg), new OnDragReplayListener() {
            @Override
            public void onDragReplayResult(long errorCode, String errorDesc) {
                if (errorCode != 0){
                    ToastUtils.showShort("error info: " + errorDesc);
                }else {
                    LogUtils.i("text","errorCode  :  "+errorCode);
                    LogUtils.i("text","errorDesc  :  "+errorDesc);
                    isPause = false ;
                }

            }
        });
    }
    /**
     * Label format without year or seconds, using the default locale and time zone.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(date);
    }
    /**
     * Full yyyy-MM-dd HH:mm:ss form stored in startTime and endTime for queries and DateUtils
     * comparisons.
     */
    private String getHttpTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    private long currentSecond  ;

    /**
     * Reposts itself every 1000 ms on mhandle in both branches, so once started it runs until
     * onDestroy removes it; only the branch with isPause false advances pg and the bar.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            currentSecond += 1000;
            if (!isPause)
            {
                // post定时 1秒后 再次 执行定时任务
                mhandle.postDelayed(this, 1000);
                pg++;
                progressBarH.setProgress(pg);
                LogUtils.i("text","progress  : "+progressBarH.getProgress()) ;
                LogUtils.i("text","progress  : "+progressBarH.getMax()) ;
            } else
            {
                // post定时 1秒后 再次 执行定时任务
                mhandle.postDelayed(this, 1000);
                LogUtils.i("text","progress  : true") ;
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks and messages stops the ticker, which would otherwise keep
        // reposting itself after the screen is gone.
        mhandle.removeCallbacksAndMessages(null);
        // The receive thread, the replay session (unless already stopped) and the player end with
        // the screen.
        if (null != mRecvStreamThread) {
            mRecvStreamThread.interrupt();
            mRecvStreamThread = null;
        }
        if (Session != null && !isstop) {
            ServiceManager.stopReplay(Session, new OnStopReplayListener() {
                @Override
                public void onStopReplayResult(long errorCode, String errorDesc) {
                }
            });
        }
        // AVFinalize releases the Player set up in init, and logout ends the login begun in
        // getMonitorsApp; neither result is checked.
        mPlayer.AVFinalize();
        //退出登陆
        ServiceManager.logout(new OnLogoutListener() {
            @Override
            public void onLogoutResult(long errorCode, String errorDesc) {

            }
        });
    }
}
