/*
 * Shows the details of one incident and lets the user open its video, its photos or a
 * convert-to-task screen. onCreate loads the map page into the DWebView and registers a JsApi
 * bridge object. With a loading indicator up, it asks the injected presenter for the incident
 * named by the 'itemId' extra. The presenter answers through IInCidentInFo, which fills the text
 * views, sets the state label, centres the web map with one marker, starts a background grab of a
 * video frame and binds the photo grid. The bean, photo list and video URL it stores are what the
 * click handler later forwards to other screens.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wh.cgplatform.MyApplication;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.jsbean.MarkerDataBean;
import com.wh.cgplatform.model.net.GetIncidentInFoBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.ui.adapter.TaskInFoGridViewAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.iview.IInCidentInFoView;
import com.wh.cgplatform.ui.iview.IJsApiView;
import com.wh.cgplatform.ui.iview.JsApi;
import com.wh.cgplatform.ui.view.MyGridView;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.SpUtils;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class TaskInFoActivity extends BaseActivity implements IJsApiView, IInCidentInFoView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_web)
    ImageView imgWeb;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.rlayout_video)
    RelativeLayout rlayoutVideo;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.gv_pic)
    MyGridView gvPic;
    @BindView(R.id.web_map)
    DWebView webMap;
    @BindView(R.id.tv_totask)
    TextView tvTotask;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.tv_taskid)
    TextView tvTaskid;
    TaskInFoGridViewAdapter adapter;
    /**
     * Incident id from the 'itemId' extra; it is null if the extra is absent, and it is passed to
     * the presenter as is.
     */
    String id;
    /**
     * Photo paths. The list starts empty and is replaced by the response's list only when that
     * list is non-empty. It is then shared by the grid adapter, takePic and the to-task intent.
     */
    List<String> picList=new ArrayList<>();
    /**
     * Full URL of the first video, built on Api.Image_BaseUrl; it stays null until a response with
     * at least one video arrives.
     */
    String videoUrl;
    /**
     * Last incident received, forwarded to IncidentToTaskActivity; it is null before the response.
     */
    private GetIncidentInFoBean getIncidentInFoBean;

    /**
     * Returning false opts out of the base toolbar; the layout's own back image closes the screen
     * instead.
     */
    @Override
    protected boolean isLoadToolbar() {
        return false;
    }

    /**
     * ButterKnife must bind before webMap is touched, and Dagger must inject before init, because
     * init uses the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_in_fo);
        ButterKnife.bind(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        webMap.loadUrl(Api.TMAP);
        // A null namespace registers JsApi's methods in dsbridge's default namespace, so the page
        // calls them without a prefix.
        webMap.addJavascriptObject(new JsApi(this,this),null);
        init();

    }

    /**
     * Shows the loading indicator before the request; IInCidentInFo dismisses it when the result
     * comes back.
     */
    private void init() {
        id = getIntent().getStringExtra("itemId");
        showLoading();
        inCidentInFoPresenter.InCidentInFo(id);
    }

    /**
     * Opens the photo viewer on the given url together with the whole list. The list is cast to
     * Serializable so it fits one extra, which needs picList's runtime class to be serializable.
     */
    public void takePic(String url) {
        Intent intent = new Intent(this, CheckPhotoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("picList", (Serializable) picList);
        startActivity(intent);
    }

    @OnClick({R.id.img_back, R.id.img_play, R.id.web_map, R.id.tv_totask})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_play:
                intent.setClass(TaskInFoActivity.this,VideoActivity.class);
                // When the incident has no video, this puts a null extra.
                intent.putExtra("videoUrl",videoUrl);
                startActivity(intent);
                break;
            case R.id.tv_totask:
                intent.setClass(TaskInFoActivity.this, IncidentToTaskActivity.class);
                intent.putExtra("getIncidentInFoBean",getIncidentInFoBean);
                Bundle bundle=new Bundle();
                // picList is cast to ArrayList, so its runtime type must be an ArrayList or this
                // cast throws.
                bundle.putParcelableArrayList("imglists", (ArrayList) picList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs with the presenter's result; getData() must be non-null, since every line below reads
     * from it. Bar visibility is decided twice: first by the saved flag, then overridden to hidden
     * for TASKED and CLOSED.
     */
    @Override
    public void IInCidentInFo(HttpResult<GetIncidentInFoBean> detailIncidentInFoBeanHttpResult) {
        dissLoading();
        getIncidentInFoBean = detailIncidentInFoBeanHttpResult.getData();
        String menuKey = "intotaskmenu";
        String menu = SpUtils.getData(TaskInFoActivity.this, menuKey, "").toString();
        Log.i("TaskInFoActivity","intotaskmenu "+menu);
        // Only the exact string "1" shows the convert bar; a missing key reads as "" and hides it.
        if(TextUtils.equals(menu,"1")){
            llSure.setVisibility(View.VISIBLE);
        }else {
            llSure.setVisibility(View.GONE);
        }
        dsinit(detailIncidentInFoBeanHttpResult.getData().getLatitude() + "", detailIncidentInFoBeanHttpResult.getData().getLongitude() + "",detailIncidentInFoBeanHttpResult.getData().getAddress());
        tvId.setText("ID: "+detailIncidentInFoBeanHttpResult.getData().getId());
        tvTaskid.setText("ID: "+detailIncidentInFoBeanHttpResult.getData().getId());
        tvTitle.setText("#"+detailIncidentInFoBeanHttpResult.getData().getType()+"#");
        tvTitleContent.setText(detailIncidentInFoBeanHttpResult.getData().getName());
        tvPosition.setText(detailIncidentInFoBeanHttpResult.getData().getAddress());
        tvTime.setText(detailIncidentInFoBeanHttpResult.getData().getCreateTime());
        tvTxt.setText(detailIncidentInFoBeanHttpResult.getData().getRemark());
        // The status decides the label. TASKED and CLOSED also hide the bar, HANDLEABLE keeps the
        // flag's choice, and any other status leaves tvState and the bar untouched.
        if(detailIncidentInFoBeanHttpResult.getData().getStatus().equals("TASKED")){
            tvState.setText("已转为任务");
            llSure.setVisibility(View.GONE);
        }else if(detailIncidentInFoBeanHttpResult.getData().getStatus().equals("HANDLEABLE")){
            tvState.setText("待处理");
        }else if(detailIncidentInFoBeanHttpResult.getData().getStatus().equals("CLOSED")){
            tvState.setText("已关闭");
            llSure.setVisibility(View.GONE);
        }
        // Only the first entry is previewed and played; its path is appended to Api.Image_BaseUrl
        // to form the full URL.
        if (detailIncidentInFoBeanHttpResult.getData().getVideos().size() > 0) {
            rlayoutVideo.setVisibility(View.VISIBLE);

            videoUrl = Api.Image_BaseUrl+detailIncidentInFoBeanHttpResult.getData().getVideos().get(0);

            // The frame is fetched on a background thread, so the grid is set up without waiting.
            getNetVideoBitmap(videoUrl);

        }
        // An empty image list keeps the current picList rather than swapping in the empty one.
        if (detailIncidentInFoBeanHttpResult.getData().getImages().size() > 0) {
            picList = detailIncidentInFoBeanHttpResult.getData().getImages();

        }
        // The adapter is built only after picList is settled for this response, since it receives
        // that list object.
        adapter = new TaskInFoGridViewAdapter(MyApplication.getContext(),picList, TaskInFoActivity.this);
        gvPic.setAdapter(adapter);
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads one frame of the remote video on a background thread and shows it in imgWeb as PNG
     * bytes through Glide on the UI thread. A video with no frame shows none. Only
     * IllegalArgumentException from the retriever is caught.
     */
    public void getNetVideoBitmap(final String videoUrl) {
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                //根据url获取缩略图
                retriever.setDataSource(videoUrl,new HashMap<String,String>());
                Bitmap bitmap = retriever.getFrameAtTime();
                // A null frame ends the thread without touching the view; the finally block still
                // releases the retriever.
                if (bitmap == null) return;
                //bitmap格式转byte[]
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] byteArray = baos.toByteArray();
                //使用Glide显示
                runOnUiThread(() -> Glide.with(MyApplication.getContext()).load(byteArray).into(imgWeb));
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } finally {
                // release is declared to throw IOException here, so it is wrapped. Being in
                // finally, it runs after success, after the null return and after a caught
                // exception.
                try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
            }
        }).start();
    }

    /**
     * Sends the web map its centre and zoom 16, then adds the marker; longitude goes to centerX
     * and latitude to centerY.
     */
    private void dsinit(String latitude,String longitude,String address) {
        Map<String, Object> mapinit = new HashMap<>();
        mapinit.put("centerX", longitude);
        mapinit.put("centerY", latitude);
        mapinit.put("zoom",16);
        LogUtils.i("text", "init"+mapinit.toString());
        webMap.callHandler("init", new Object[]{mapinit}, new OnReturnValue<String>() {
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });
        addMarket(longitude,latitude,address);
    }

    /**
     * Sends a one-element list holding a marker with the 'events' image that cannot be dragged or
     * clicked. It is labelled with the address, but label display is off.
     */
    private void addMarket(String longitude,String latitude,String address) {
            Map<String, Object> marker = new HashMap<>();
            marker.put("img", "events");
            marker.put("lat", latitude);
            marker.put("lng", longitude);
            marker.put("label", false);
            marker.put("labelPosition", "top");
            marker.put("labelText", address);
            marker.put("clickFlag", false);
            marker.put("dragFlag", false);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(marker);
            webMap.callHandler("appMarker", new Object[]{list}, new OnReturnValue<String>() {
                public void onValue(String retValue) {
                    Log.d("jsbridge", "call succeed,return value is " + retValue);
                }
            });
    }

    //点击事件
    @Override
    public void ClickMarkerData(MarkerDataBean markerDataBean) {

    }

    /**
     * The bridge's marker and init callbacks are accepted but ignored on this screen.
     */
    @Override
    public void getMarkerData(MarkerDataBean markerDataBean) {

    }

    @Override
    public void getinitData(MarkerDataBean markerDataBean) {

    }
}
