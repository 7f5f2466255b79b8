/*
 * Shows one camera's live video through the airimos SDK and lets the user steer it, call presets,
 * open cruise paths and switch to playback. onCreate binds views and injects the presenter, then
 * init() reads the intent extras and asks the presenter for the login account, the preset list and
 * the cruise list. The account reply logs in through ServiceManager, onLoginResult() creates the
 * Player on the SurfaceView's holder and calls startLive(), and the start-live result starts a
 * RecvStreamThread for that session. Pressing the round menu sends a PTZ direction command and
 * releasing it sends a stop. mPlayer and mRecvStreamThread are shared by these callbacks and by
 * onDestroy(), which stops the thread, frees the player and logs out.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dlong.rep.dlroundmenuview.DLRoundMenuView;
import com.dlong.rep.dlroundmenuview.Interface.OnMenuTouchListener;
import com.lanvitia.airimos.Player;
import com.lanvitia.airimos.listener.OnLoginListener;
import com.lanvitia.airimos.listener.OnLogoutListener;
import com.lanvitia.airimos.listener.OnPtzCommandListener;
import com.lanvitia.airimos.listener.OnQueryPresetListener;
import com.lanvitia.airimos.listener.OnStartLiveListener;
import com.lanvitia.airimos.listener.OnStopLiveListener;
import com.lanvitia.airimos.listener.OnUsePresetListener;
import com.lanvitia.airimos.manager.ServiceManager;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.parameter.LoginParam;
import com.lanvitia.airimos.parameter.PtzCommandParam;
import com.lanvitia.airimos.parameter.QueryPresetParam;
import com.lanvitia.airimos.parameter.StartLiveParam;
import com.lanvitia.airimos.parameter.UseAndDelPresetParam;
import com.lanvitia.airimos.protocol.PresetInfo;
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
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.iview.IMonitorView;
import com.wh.cgplatform.ui.view.SelectMonitorPresetCruisepopup;
import com.wh.cgplatform.ui.view.SelectMonitorSpresetspopup;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频监控详情页面
 */
public class MonitorActivity extends BaseActivity implements OnLoginListener, IMonitorView {

    /**
     * Tag for the Log calls in the surface callback, the login result and the preset query.
     */
    private static final String TAG = "MonitorDetailActivity";

    /**
     * The views below are filled by ButterKnife.bind() in onCreate and are null before that call.
     */
    @BindView(R.id.layout_site11)
    LinearLayout layoutSite11;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.img_fangda)
    ImageView imgFangda;
    @BindView(R.id.tv_seekbar)
    TextView tvSeekbar;
    @BindView(R.id.layout_seekbar)
    SeekBar layoutSeekbar;
    @BindView(R.id.zoom_add)
    ImageView zoomAdd;
    @BindView(R.id.zoom_minus)
    ImageView zoomMinus;
    @BindView(R.id.double_add)
    ImageView doubleAdd;
    @BindView(R.id.double_minus)
    ImageView doubleMinus;
    @BindView(R.id.ll_mon)
    LinearLayout llMon;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.dl_rmv)
    DLRoundMenuView dlRmv;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;//视频布局

    /**
     * Read from the intent in init(); its ip, address and access date fill the text views, and it
     * is passed on to the playback screen.
     */
    private MonitorDetailBean monitorDetailBean;
    /**
     * Keeps the last direction position (0 to 7) pressed on the round menu; a stop (position -1 or
     * release) leaves it unchanged.
     */
    private int playtye;
    /**
     * Set by getPresetCruise() when the request succeeds; until then it is null, and the cruise
     * button shows a toast instead of a popup.
     */
    private List<PresetCruiseBean> presetCruiseBeanList;
    /**
     * Set by getMonitors() on success; the preset button checks it for null or empty before
     * opening the popup.
     */
    private List<MonitorPresetBean> presetBeanList;

    /**
     * Created for each successful start-live result, and interrupted and cleared on a restart, on
     * a successful stopLive() or in onDestroy().
     */
    private RecvStreamThread mRecvStreamThread = null; // 码流接收线程

    /**
     * Created only after a successful login; it is null before that and after onDestroy(), and the
     * surface and start-live callbacks check for null.
     */
    private Player mPlayer; // 操作类
    /**
     * Camera code from the intent; every SDK call and presenter request in this activity uses it.
     */
    private String cameraCode;//监控码
    /**
     * Mute state sent to the player; it flips only when a player exists, so it stays in step with
     * the player.
     */
    private boolean mute = false;
    /**
     * True while in full screen; each tap on img_fangda flips it and applies the matching layout.
     */
    private boolean isAll = false;//是否全屏


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind(), which looks up the views in it.
        setContentView(R.layout.activity_monitor);
        ButterKnife.bind(this);
        // init() calls monitorPresenter, so injection has to finish before init() runs.
        DaggerCommonComponent.builder().presenterModule(new
                PresenterModule(this)).build().in(this);
        init();
    }

    @OnClick({R.id.iv_playback, R.id.img_voice, R.id.img_fangda, R.id.double_minus, R.id.double_add, R.id.zoom_minus, R.id.zoom_add, R.id.iv_yuzhiwei,
            R.id.iv_xunhang})
    public void onViewClicked(View view) {
        // Some ids in the annotation have no case below, so tapping them does nothing here.
        switch (view.getId()) {
            case R.id.img_voice://声音
                if (mPlayer != null) {
                    mute = !mute;
                    mPlayer.setMute(mute);
                }
                break;

            case R.id.iv_xunhang://巡航
                // The cruise popup opens at llMon only when the list has loaded and is not empty.
                if (presetCruiseBeanList != null && presetCruiseBeanList.size() != 0) {
                    new SelectMonitorPresetCruisepopup.Builder(this).onSelectClickC(new
                            SelectMonitorPresetCruisepopup.Builder.selectClickListener() {
                                @Override
                                public void onClick(SelectMonitorPresetCruisepopup.Builder dialog,
                                                    String selId) {
                                }
                            }).create(this.presetCruiseBeanList).showPopup(llMon);
                } else {
                    ToastUtils.showShort("没有可选择的巡航路径");
                }
                break;

            case R.id.iv_yuzhiwei://预置位
                // The chosen preset id comes back as a string. Integer.parseInt throws
                // NumberFormatException if it is not a decimal integer. Otherwise the number goes
                // to usePreset() with the current camera code.
                if (presetBeanList != null && presetBeanList.size() != 0) {
                    new SelectMonitorSpresetspopup.Builder(this).onSelectClickC(new SelectMonitorSpresetspopup.Builder.selectClickListener() {
                        @Override
                        public void onClick(SelectMonitorSpresetspopup.Builder dialog, String selId) {
                            LogUtils.i("text", "selId  : " + selId);
                            usePreset(cameraCode, Integer.parseInt(selId));
                        }
                    }).create(this.presetBeanList).showPopup(llMon);
                } else {
                    ToastUtils.showShort("没有可选择的预置位");
                }
                break;
            case R.id.iv_playback://回放
                // The playback screen gets the same camera code and detail bean that this screen
                // got from its own intent.
                Intent intent = new Intent();
                intent.setClass(MonitorActivity.this, MonitorHistoryActivity.class);
                intent.putExtra("cameraCode", cameraCode);
                intent.putExtra("monitorDetailBean", monitorDetailBean);
                startActivity(intent);
                break;

            case R.id.img_fangda://全屏
                LogUtils.i("text", "img_fangda");
                // Leaving full screen brings back the toolbar and the info panel and locks
                // portrait. The play area wraps its content, and the surface gets a fixed height
                // of 300 dp, which dp2px converts to pixels.
                if (isAll) {//全屏改小屏
                    isAll = false;
                    myToolbar.setVisibility(View.VISIBLE);
                    llOther.setVisibility(View.VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    RelativeLayout.LayoutParams surfaceParams = new
                            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BGARefreshLayout.dp2px(this, 300));
                    rlPlay.setLayoutParams(layoutParams);
                    surfaceView.setLayoutParams(surfaceParams);
                } else {//小屏改全屏
                    // Entering full screen hides the toolbar and the info panel, locks landscape
                    // and makes the play area fill its parent.
                    isAll = true;
                    myToolbar.setVisibility(View.GONE);
                    llOther.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    rlPlay.setLayoutParams(layoutParams);
                    // rlPlay.getHeight() is read before the new params and orientation have been
                    // laid out, so it returns the old height. If rlPlay measured 900 px, the
                    // surface becomes 995 px.
                    RelativeLayout.LayoutParams surfaceParams = new
                            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rlPlay.getHeight() + 95);
                    surfaceView.setLayoutParams(surfaceParams);
                    LogUtils.i("height  ", "  hei  " + rlPlay.getHeight());
                }
                break;
        }
    }

    private void init() {
        Intent intent = getIntent();
        // Both extras come from the launching screen; monitorDetailBean must be present, or the
        // getIp() call below throws NullPointerException.
        cameraCode = (String) intent.getSerializableExtra("cameraCode");
        monitorDetailBean = (MonitorDetailBean) intent.getSerializableExtra("monitorDetailBean");

        myToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        tvIp.setText(monitorDetailBean.getIp());
        tvLocation.setText(monitorDetailBean.getAddress());
        tvTime.setText(monitorDetailBean.getAccessDate());
        // The indicator is cleared later by getPresetCruise(), by onLoginResult(), by a failed
        // account query or by an empty channel list.
        showLoading();
        // The three requests run together; their results come back through the IMonitorView
        // methods of the same names further down. The account result starts the login.
        monitorPresenter.getMonitorsApp();
        monitorPresenter.getMonitors(cameraCode, null);
        monitorPresenter.getPresetCruise(cameraCode, null);
        dlRmv.setOnMenuTouchListener(new OnMenuTouchListener() {
            @Override
            public void OnTouch(MotionEvent event, int position) {
                // Only press and release send commands, so the camera moves while a segment is
                // held. Pressing segment 2 sends 1282 (right), and lifting the finger sends 2305.
                // Position -1 on press also sends the stop, and other actions such as ACTION_MOVE
                // send nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (position) {
                        case -1:
                            ptzCommand(cameraCode, 2305);//停止所有PTZ操作
                            break;
                        case 0:
                            playtye = position;
                            ptzCommand(cameraCode, 1026);//上
                            break;
                        case 1:
                            playtye = position;
                            ptzCommand(cameraCode, 2050);//右上
                            break;
                        case 2:
                            playtye = position;
                            ptzCommand(cameraCode, 1282);// 右
                            break;
                        case 3:
                            playtye = position;
                            ptzCommand(cameraCode, 2052);//右下
                            break;
                        case 4:
                            playtye = position;
                            ptzCommand(cameraCode, 1028);//下
                            break;
                        case 5:
                            playtye = position;
                            ptzCommand(cameraCode, 1796);//左下
                            break;
                        case 6:
                            playtye = position;
                            ptzCommand(cameraCode, 1284);//左
                            break;
                        case 7:
                            playtye = position;
                            ptzCommand(cameraCode, 1794);//左上
                            break;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ptzCommand(cameraCode, 2305);//停止所有PTZ操作
                }
            }
        });
    }

    @Override
    protected boolean isLoadToolbar() {
        // Returns false to the base class; the toolbar's back navigation is set up here in init().
        return false;
    }

    @Override
    protected void onDestroy() {
        // The receive thread is stopped, then the player is released and nulled before logout.
        // Any later surface or live-start callbacks then skip it.
        if (mRecvStreamThread != null) {
            mRecvStreamThread.interrupt();//确保码流接收线程中断
            mRecvStreamThread = null;
        }
        if (mPlayer != null) {
            mPlayer.AVFinalize();
            mPlayer = null;
        }

        // Logout runs after the player is finalized, and its result is ignored.
        ServiceManager.logout(new OnLogoutListener() {
            public void onLogoutResult(final long errorCode, final String errorDesc) {

            }
        });

        // The base class is destroyed last, after the thread, the player and the session are
        // released.
        super.onDestroy();
    }

    /**
     * Registered on the surface holder in onLoginResult(). Only surfaceChanged acts: it passes the
     * new size to the player, for example after a full-screen toggle.
     */
    class surfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.d(TAG, "===== surfaceCreated =====");
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.d(TAG, "===== surfaceChanged =====");
            if (mPlayer != null) {
                mPlayer.changeDisplaySize(width, height);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.d(TAG, "===== surfaceDestroyed =====");
        }
    }

    /**
     * 开始播放视频流
     *
     * @param cameraCode
     */
    public void startLive(final String cameraCode) {
        // Asks the SDK to start live video for the camera; playback begins only inside the result
        // listener, once a session id has arrived.
        try {
            OnStartLiveListener listener = new OnStartLiveListener() {
                public void onStartLiveResult(final long errorCode, final String errorDesc, final String session) {
                    // The screen was closed before the result came; its player is gone.
                    if (mPlayer == null) {
                        return;
                    }
                    if (errorCode == 0) {
                        // A thread left over from an earlier session is stopped, together with
                        // playback, before the new session is bound, so only one thread feeds the
                        // player.
                        if (mRecvStreamThread != null) {
                            mPlayer.AVStopPlay();
                            mRecvStreamThread.interrupt();//确保码流接收线程中断
                            mRecvStreamThread = null;
                        }

                        mPlayer.setPlaySession(session);
                        mPlayer.AVStartPlay();

                        // The receive thread gets the player and the new session, and stops when
                        // it is interrupted.
                        mRecvStreamThread = new RecvStreamThread(mPlayer, session);
                        mRecvStreamThread.start();
                    } else {
                        // A failed start only shows the SDK's error text; no thread or playback is
                        // started.
                        Toast.makeText(MonitorActivity.this, errorDesc, Toast.LENGTH_SHORT).show();
                    }
                }
            };

            StartLiveParam param = new StartLiveParam();
            param.setCameraCode(cameraCode);
            // Fixed request values (second stream, bitrate 256, frame rate 12, resolution code 2)
            // passed to the SDK unchanged.
            param.setUseSecondStream(true); //使用次码流
            param.setBitrate(256); //码率
            param.setFramerate(12); //帧率
            param.setResolution(2); //分辨率

            ServiceManager.startLive(param, listener);

        } catch (Exception e) {
            // An exception here only prints a stack trace; no listener call follows, and nothing
            // is shown to the user.
            e.printStackTrace();
        }
    }

    public void stopLive() {
        // mPlayer.getPlaySession() is called directly, so a player must exist when this runs.
        ServiceManager.stopLive(mPlayer.getPlaySession(), new OnStopLiveListener() {
            public void onStopLiveResult(final long errorCode, final String errorDesc) {
                // The thread is interrupted and playback stopped only when the SDK reports
                // success; on failure both keep running.
                if (errorCode == 0) {
                    if (mRecvStreamThread != null) {
                        mRecvStreamThread.interrupt();//确保码流接收线程中断
                        mRecvStreamThread = null;
                    }
                    mPlayer.AVStopPlay();
                }
            }
        });
    }

    public void queryPreset(String cameraCode) {
        try {
            OnQueryPresetListener listener = new OnQueryPresetListener() {
                @Override
                public void onQueryPresetResult(long errorCode, String errorDesc, List<PresetInfo> presetInfoList) {
                    // The loading indicator is cleared for every result, success or failure.
                    dissLoading();
                    if (errorCode == 0L && presetInfoList != null) {
                        int size = presetInfoList.size();
                        // An empty preset list returns quietly, while an error or a null list
                        // shows the error text.
                        if (size == 0) {
                            return;
                        }
                        // Each preset adds its value and its description on separate lines to the
                        // logged text, and adds a one-entry map from value to description to the
                        // list.
                        StringBuffer data = new StringBuffer();
                        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
                        for (int i = 0; i < size; i++) {
                            data.append(presetInfoList.get(i).getPresetValue() + "\n");
                            data.append(presetInfoList.get(i).getPresetDesc() + "\n");
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put(presetInfoList.get(i).getPresetValue(), presetInfoList.get(i).getPresetDesc());
                            list.add(map);
                        }
                        Log.d(TAG, data.toString());
                    } else {
                        ToastUtils.showShort(errorDesc);
                    }

                }
            };

            //查询前100个预置位
            QueryCondition queryCondition = new QueryCondition(0, 100, true);
            // The condition (0, 100, true) asks for the first 100 presets, as the comment above
            // says.
            QueryPresetParam param = new QueryPresetParam(cameraCode, queryCondition);
            ServiceManager.queryPreset(param, listener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用预置位
     */
    public void usePreset(String cameraCode, int prePoint) {
        try {
            // Only failures are reported to the user; a successful preset call gives no feedback.
            OnUsePresetListener listener = new OnUsePresetListener() {
                @Override
                public void usePresetResult(long errorCode, String errorDesc) {
                    if (errorCode != 0L) {
                        ToastUtils.showShort(errorDesc);
                    }
                }
            };

            // The same parameter type carries the camera code and the preset number that was
            // chosen in the popup.
            UseAndDelPresetParam param = new UseAndDelPresetParam(cameraCode, prePoint);
            ServiceManager.usePreset(param, listener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLoginResult(long errorCode, String errorDesc) {
        Log.i(TAG, "===== onLoginResult =====" + errorDesc);
        Log.i("text", errorCode + "errorDesc  :  " + errorDesc);
        // The surface callback is added on every login result, including a failed one, before the
        // error code is checked.
        surfaceView.getHolder().addCallback(new surfaceCallback());

        // On success the player is bound to the surface holder before startLive() runs, because
        // the start-live listener needs mPlayer to be set.
        if (errorCode == 0L) {
            mPlayer = new Player();
            mPlayer.AVInitialize(surfaceView.getHolder());
            startLive(cameraCode);
        } else {
            ToastUtils.showShort("登录失败：" + errorCode + "," + errorDesc);
        }
        // The indicator is cleared whether or not the login worked, although the video itself
        // starts later in the start-live listener.
        dissLoading();
    }

    @Override
    public void getMonitors(HttpResult<List<MonitorPresetBean>> httpResult) {
        // A success code stores the data as returned, even if it is null; the preset button's null
        // check covers that case.
        if (httpResult.getCode() == 0) {
            presetBeanList = httpResult.getData();
        } else {
            ToastUtils.showShort(httpResult.getMessage());
        }
    }

    /**
     * 查询巡航路径列表
     *
     * @param httpResult
     */
    @Override
    public void getPresetCruise(HttpResult<List<PresetCruiseBean>> httpResult) {
        // The loading indicator is cleared as soon as the cruise list arrives, whichever result it
        // carries.
        dissLoading();
        if (httpResult.getCode() == 0) {
            presetCruiseBeanList = httpResult.getData();
        } else {
            ToastUtils.showShort(httpResult.getMessage());
        }
    }

    @Override
    public void getMonitorsApp(HttpResult<MonitorAppBean> httpResult) {
        // A failed query shows its message and clears the loading indicator; there is no account
        // to log in with. The port arrives as a string in the socket field, and parseInt throws if
        // it is not a decimal integer. The login result comes back to this activity through
        // onLoginResult().
        if (httpResult.getCode() != 0 || httpResult.getData() == null) {
            ToastUtils.showShort(httpResult.getMessage());
            dissLoading();
            return;
        }
        LoginParam param = new LoginParam();
        param.setServer(httpResult.getData().getIp());
        param.setPort(Integer.parseInt(httpResult.getData().getSocket()));
        param.setUserName(httpResult.getData().getUsername());
        param.setPassword(httpResult.getData().getPassword());
        // This activity is the login listener, so the result arrives in onLoginResult().
        ServiceManager.login(param, this);
    }

    @Override
    public void getMonitorsChannel(HttpResult<List<MonitorChannelBean>> httpResult) {
        // On success the list is dereferenced directly, so a null data field would throw. An empty
        // list shows a message and clears the loading indicator, and a list with entries needs no
        // further action here.
        if (httpResult.getCode() == 0) {
            if (httpResult.getData().size() <= 0) {
                ToastUtils.showShort("监控通道为空，请联系后台人员解决");
                dissLoading();
            }
        } else {
            ToastUtils.showShort(httpResult.getMessage());
        }
    }

    /**
     * 控制摇头机方向
     *
     * @param cameraCode 监控编码
     * @param command    方向指令
     */
    public void ptzCommand(String cameraCode, int command) {
        // Each command uses a fixed speed of 5 for both speed values. Holding the right segment
        // sends 1282 and releasing it sends 2305, and each call is a separate SDK request.
        PtzCommandParam param = new PtzCommandParam();
        param.setCameraCode(cameraCode);
        param.setCmd(command);
        param.setSpeed1(5);
        param.setSpeed2(5);
        try {
            ServiceManager.ptzCommand(param, new OnPtzCommandListener() {
                public void onPtzCommandResult(long errorCode, String errorDesc) {
                    // Errors are shown with a plain Toast using the SDK's error text; a successful
                    // command is silent.
                    if (errorCode != 0L) {
                        Toast.makeText(MonitorActivity.this, errorDesc, Toast.LENGTH_SHORT).show();
                    }
                }

            });

        } catch (Exception e) {
            // An exception thrown while sending is only printed, so the user gets no feedback for
            // that command.
            e.printStackTrace();
        }
    }

}
