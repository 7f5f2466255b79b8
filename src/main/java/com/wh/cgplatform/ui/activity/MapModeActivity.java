/*
 * Drives a map page in a DWebView through named JS handlers and fills native detail cards from
 * presenter replies. init reads the Intent extras, centers the map, picks a layer and asks the
 * presenter for the starting detail. Each reply callback fills its own card and hides the other
 * three. Marker taps from the page arrive in ClickMarkerData and go to a presenter request chosen
 * by the current layer. Data kept from replies (incidentId, userMobile, monitorDetailBean) is what
 * the click handlers later pass on, so those clicks act on the most recent reply of each kind.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.jsbean.MarkerDataBean;
import com.wh.cgplatform.model.net.GetIncidentInFoBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.ModelPlotDetailBean;
import com.wh.cgplatform.model.net.ModelUserDetailBean;
import com.wh.cgplatform.model.net.MonitorDetailBean;
import com.wh.cgplatform.model.net.PositionsBean;
import com.wh.cgplatform.model.net.PositionsGetBean;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.iview.IJsApiView;
import com.wh.cgplatform.ui.iview.ILocationView;
import com.wh.cgplatform.ui.iview.IMapModeView;
import com.wh.cgplatform.ui.iview.JsApi;
import com.wh.cgplatform.ui.view.RoundImageView;
import com.wh.cgplatform.utils.LocationUtils;
import com.wh.cgplatform.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * The H5 map with four layers (0 monitors, 1 plots, 2 incidents, 3 staff; one shown at a time) and
 * a detail card for a tapped marker of the shown layer. Extras: type "0" a user {id, lat, lng}
 * (detail card and track), "1" a plot {id, lat, lng, plotlist} (detail card and outline),
 * "2" a monitor {id} (detail card); no extras: the overview. The monitor card opens the live view
 * and the playback.
 */
public class MapModeActivity extends BaseActivity implements IMapModeView, IJsApiView, ILocationView {

    /**
     * Names sent to the page's layer handler, indexed by layer: 0 is monitor, 1 plot, 2 event and
     * 3 staff. An index outside 0–3 throws in selectLayer.
     */
    private static final String[] LAYERS = {"monitor", "plot", "event", "staff"};

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.dwv_map)
    DWebView dwvMap;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.img_monitor)
    ImageView imgMonitor;
    @BindView(R.id.img_plot)
    ImageView imgPlot;
    @BindView(R.id.img_event)
    ImageView imgEvent;
    @BindView(R.id.img_staff)
    ImageView imgStaff;
    @BindView(R.id.ll_staff)
    LinearLayout llStaff;
    @BindView(R.id.in_incident)
    LinearLayout inIncident;
    @BindView(R.id.iv_addin)
    ImageView ivAddin;
    @BindView(R.id.ll_search)
    Toolbar llSearch;
    @BindView(R.id.ll_monitor)
    LinearLayout llMonitor;
    @BindView(R.id.ll_plot)
    LinearLayout llPlot;
    @BindView(R.id.ll_event)
    LinearLayout llEvent;
    @BindView(R.id.tv_intime)
    TextView tvIntime;
    @BindView(R.id.tv_instatus)
    TextView tvInstatus;
    @BindView(R.id.img_inpic)
    ImageView imgInpic;
    @BindView(R.id.tv_intitle)
    TextView tvIntitle;
    @BindView(R.id.tv_incontent)
    TextView tvIncontent;
    @BindView(R.id.tv_inaddress)
    TextView tvInaddress;
    @BindView(R.id.img_userpic)
    RoundImageView imgUserpic;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_usertime)
    TextView tvUsertime;
    @BindView(R.id.tv_useraddress)
    TextView tvUseraddress;
    @BindView(R.id.img_userphone)
    ImageView imgUserphone;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_plottime)
    TextView tvPlottime;
    @BindView(R.id.tv_plotname)
    TextView tvPlotname;
    @BindView(R.id.tv_plotstate)
    TextView tvPlotstate;
    @BindView(R.id.tv_plotaddress)
    TextView tvPlotaddress;
    @BindView(R.id.tv_plotcontext)
    TextView tvPlotcontext;
    @BindView(R.id.ll_includeplot)
    LinearLayout llIncludeplot;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_monitor)
    LinearLayout layoutMonitor;
    @BindView(R.id.layout_playback)
    LinearLayout layoutPlayback;
    @BindView(R.id.ll_inmon)
    LinearLayout llInmon;

    /**
     * Current index into LAYERS. ClickMarkerData switches on it, so it stays equal to the layer
     * last sent to the page.
     */
    private int layer = 0;
    /**
     * Centre taken from the Intent extras. When either value is empty, getPositionsList centers on
     * the last track point instead.
     */
    private String lat;
    private String lng;
    /**
     * Set by IInCidentInFo and sent as itemId when the incident card is tapped; null before any
     * incident reply.
     */
    private String incidentId;
    /**
     * Set by getUser; the phone button does nothing while this is empty.
     */
    private String userMobile;
    /**
     * Set by getMOnitorsDetail and handed to the live and playback screens; null until the first
     * monitor reply.
     */
    private MonitorDetailBean monitorDetailBean;
    /**
     * Created on the first location tap and reused afterwards.
     */
    private LocationUtils locationUtils;

    @Override
    protected boolean isLoadToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_mode);
        // Binding needs the views that setContentView has just created.
        ButterKnife.bind(this);
        // Injection must come before init, because init already calls the presenter for types 0, 1
        // and 2.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        llSearch.setNavigationOnClickListener(v -> finish());
        // The JavaScript object registered next gets this activity as its IJsApiView, whose marker
        // methods close this class.
        dwvMap.loadUrl(Api.TMAP);
        dwvMap.addJavascriptObject(new JsApi(this, this), null);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String id = intent.getStringExtra("id");
        lat = intent.getStringExtra("lat");
        lng = intent.getStringExtra("lng");
        // Both coordinates must be present to center now; otherwise no centre is sent at this
        // point.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            dsinit(lat, lng);
        }
        // Type "0" shows the staff layer, places a staff marker at the given spot, and requests
        // the user card and the user's track. Both replies come back through getUser and
        // getPositionsList.
        if ("0".equals(type)) {
            selectLayer(3);
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                addMarker(lat, lng, "staff");
            }
            showLoading();
            // The second argument is the layer number, as in ClickMarkerData.
            mapModePrewenter.getUser(id, 3);
            mapModePrewenter.getPositionsList(id);
        } else if ("1".equals(type)) {
            // Selecting the layer first also sets layer to 1, so later marker taps ask for plot
            // details.
            selectLayer(1);
            // PlotsListAcitvity / SearchPloteFragment pass PlotPositionsBean, SearchAllFragment
            // PositionsBean: both are {latitude, longitude}.
            Serializable plotlist = intent.getSerializableExtra("plotlist");
            // A missing extra skips the outline but still requests the plot card.
            if (plotlist != null) {
                // The JSON round trip turns any Serializable list of {latitude, longitude} objects
                // into a List<PositionsBean>, whatever its element class.
                List<PositionsBean> points = new Gson().fromJson(new Gson().toJson(plotlist),
                        new TypeToken<List<PositionsBean>>() {}.getType());
                List<Map<String, Object>> line = new ArrayList<>();
                // Each vertex is parsed to doubles, so a non-numeric or null coordinate throws
                // NumberFormatException from point().
                for (PositionsBean point : points) {
                    line.add(point(point.getLatitude(), point.getLongitude()));
                }
                // Repeating the first point closes the outline: A, B, C becomes A, B, C, A. An
                // empty list skips this step and an empty line is sent.
                if (line.size() > 0) {
                    line.add(line.get(0));
                }
                addLine(line);
            }
            showLoading();
            mapModePrewenter.getPlotDetail(id, 1);
        } else if ("2".equals(type)) {
            // Type "2" shows the monitor layer and requests that monitor's card.
            selectLayer(0);
            showLoading();
            mapModePrewenter.getMOnitorsDetail(id, 0);
        } else {
            // Any other or missing type only shows the monitor layer, with no card.
            selectLayer(0);
        }
    }

    /**
     * Handles taps on the search field, the location button, the four layer switches, the incident
     * card, the add button, the phone button and the monitor card's live and playback entries. One
     * Intent is reused for whichever screen the case opens.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_search:
                intent.setClass(this, SearchHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_location:
                // LocationUtils reports back through getLocation, because this activity is also
                // its ILocationView.
                if (locationUtils == null) {
                    locationUtils = new LocationUtils(this, this);
                }
                locationUtils.initManger();
                break;
            case R.id.ll_monitor:
                selectLayer(0);
                break;
            case R.id.ll_plot:
                selectLayer(1);
                break;
            case R.id.ll_event:
                selectLayer(2);
                break;
            case R.id.ll_staff:
                selectLayer(3);
                break;
            case R.id.in_incident:
                intent.setClass(this, TaskInFoActivity.class);
                // incidentId comes from the most recent incident reply.
                intent.putExtra("itemId", incidentId);
                startActivity(intent);
                break;
            case R.id.iv_addin:
                intent.setClass(this, PutIncidentActivity.class);
                startActivity(intent);
                break;
            case R.id.img_userphone:
                if (!TextUtils.isEmpty(userMobile)) {
                    Utils.callPhone(userMobile);
                }
                break;
            case R.id.layout_monitor:
                intent.setClass(this, MonitorActivity.class);
                // cameraCode and the bean come from the most recent monitor reply. The monitor
                // card is made visible only after getMOnitorsDetail has set this field.
                intent.putExtra("cameraCode", monitorDetailBean.getOtherSystemId());
                intent.putExtra("monitorDetailBean", monitorDetailBean);
                startActivity(intent);
                break;
            case R.id.layout_playback:
                intent.setClass(this, MonitorHistoryActivity.class);
                intent.putExtra("cameraCode", monitorDetailBean.getOtherSystemId());
                intent.putExtra("monitorDetailBean", monitorDetailBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows one layer on the page and routes the next marker tap to its detail request.
     */
    private void selectLayer(int index) {
        layer = index;
        // The shown layer's icon is opaque, the others faded.
        imgMonitor.setAlpha(index == 0 ? 1f : 0.3f);
        imgPlot.setAlpha(index == 1 ? 1f : 0.3f);
        imgEvent.setAlpha(index == 2 ? 1f : 0.3f);
        imgStaff.setAlpha(index == 3 ? 1f : 0.3f);
        // Cards from the previous layer are hidden, so no card stays open for a layer that is no
        // longer shown.
        hideCards();
        // The return value is only logged; nothing waits on it.
        dwvMap.callHandler("layer", new Object[]{LAYERS[index]}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });
    }

    /**
     * Each reply callback and selectLayer call this first, so a reply leaves only its own card
     * showing.
     */
    private void hideCards() {
        inIncident.setVisibility(View.GONE);
        llUser.setVisibility(View.GONE);
        llIncludeplot.setVisibility(View.GONE);
        llInmon.setVisibility(View.GONE);
    }

    /**
     * Builds one line vertex. Taking Object lets both string and numeric coordinates pass through
     * String.valueOf, so "30.5" becomes 30.5. A null becomes "null", which makes parseDouble
     * throw.
     */
    private Map<String, Object> point(Object latitude, Object longitude) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", Double.parseDouble(String.valueOf(latitude)));
        map.put("lng", Double.parseDouble(String.valueOf(longitude)));
        return map;
    }

    /**
     * Centres the page's map at zoom 16. centerX takes the longitude and centerY the latitude,
     * both passed as the given strings and not parsed.
     */
    private void dsinit(String latitude, String longitude) {
        Map<String, Object> map = new HashMap<>();
        map.put("centerX", longitude);
        map.put("centerY", latitude);
        map.put("zoom", 16);
        dwvMap.callHandler("init", new Object[]{map}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });
    }

    /**
     * Sends a one-marker list with the given image name. Unlike line vertices, the coordinates
     * stay strings, and label, clickFlag and dragFlag are all false.
     */
    private void addMarker(String latitude, String longitude, String img) {
        Map<String, Object> map = new HashMap<>();
        map.put("img", img);
        map.put("lat", latitude);
        map.put("lng", longitude);
        map.put("label", false);
        map.put("clickFlag", false);
        map.put("dragFlag", false);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map);
        dwvMap.callHandler("appMarker", new Object[]{list}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });
    }

    /**
     * Wraps one line in a list of lines, which is the shape sent to the addLine handler. Points go
     * in the given order and are not closed here.
     */
    private void addLine(List<Map<String, Object>> line) {
        List<List<Map<String, Object>>> lines = new ArrayList<>();
        lines.add(line);
        dwvMap.callHandler("addLine", new Object[]{lines}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });
    }

    @Override
    public void getPositionsList(HttpResult<List<PositionsGetBean>> bean) {
        List<PositionsGetBean> positions = bean.getData();
        // A null or empty track draws nothing and leaves the centre as it was.
        if (positions == null || positions.size() == 0) {
            return;
        }
        List<Map<String, Object>> line = new ArrayList<>();
        for (PositionsGetBean position : positions) {
            line.add(point(position.getLatitude(), position.getLongitude()));
        }
        // The track is drawn open; unlike plot outlines, no first point is appended.
        addLine(line);
        // The map is centered on the newest point, the list's last, only when the extras gave no
        // centre: for P1, P2, P3 that point is P3.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            PositionsGetBean last = positions.get(positions.size() - 1);
            dsinit(String.valueOf(last.getLatitude()), String.valueOf(last.getLongitude()));
        }
    }

    @Override
    public void getUser(HttpResult<ModelUserDetailBean> bean, int userId) {
        // Clears the loading view shown before the request.
        dissLoading();
        ModelUserDetailBean user = bean.getData();
        // Kept for the phone button.
        userMobile = user.getMobile();
        // The avatar path is appended to Api.Image_BaseUrl to form the address that Glide loads.
        Glide.with(this).load(Api.Image_BaseUrl + user.getAvatar()).into(imgUserpic);
        tvUsername.setText(user.getRealName());
        tvUsertime.setText(user.getCreateTime());
        tvUseraddress.setText(user.getAddress());
        hideCards();
        llUser.setVisibility(View.VISIBLE);
    }

    @Override
    public void getPlotDetail(HttpResult<ModelPlotDetailBean> bean, int plotId) {
        dissLoading();
        ModelPlotDetailBean plot = bean.getData();
        tvPlottime.setText(plot.getCreateTime());
        tvPlotname.setText(plot.getName());
        // The plot's reason text goes into the state field of the plot card.
        tvPlotstate.setText(plot.getReason());
        tvPlotaddress.setText(plot.getAddress());
        tvPlotcontext.setText(plot.getRemark());
        hideCards();
        llIncludeplot.setVisibility(View.VISIBLE);
    }

    @Override
    public void IInCidentInFo(HttpResult<GetIncidentInFoBean> bean) {
        dissLoading();
        GetIncidentInFoBean incident = bean.getData();
        // Kept for the tap that opens TaskInFoActivity.
        incidentId = incident.getId();
        tvIntime.setText(incident.getCreateTime());
        // Three known statuses set the status label; any other status leaves the label with its
        // earlier text.
        if ("TASKED".equals(incident.getStatus())) {
            tvInstatus.setText("已转为任务");
        } else if ("HANDLEABLE".equals(incident.getStatus())) {
            tvInstatus.setText("待处理");
        } else if ("CLOSED".equals(incident.getStatus())) {
            tvInstatus.setText("已关闭");
        }
        // Only the first image is shown; with no images, the view keeps whatever it showed before.
        if (incident.getImages() != null && incident.getImages().size() > 0) {
            Glide.with(this).load(Api.Image_BaseUrl + incident.getImages().get(0)).into(imgInpic);
        }
        tvIntitle.setText(incident.getName());
        tvIncontent.setText(incident.getRemark());
        tvInaddress.setText(incident.getAddress());
        hideCards();
        inIncident.setVisibility(View.VISIBLE);
    }

    @Override
    public void getMOnitorsDetail(HttpResult<MonitorDetailBean> bean, int monitorId) {
        dissLoading();
        monitorDetailBean = bean.getData();
        tvTitle.setText(monitorDetailBean.getName());
        tvIp.setText(monitorDetailBean.getIp());
        tvAddress.setText(monitorDetailBean.getAddress());
        // The online flag chooses both the state text and the icon.
        if (monitorDetailBean.isOnlineFlag()) {
            tvState.setText("在线");
            imgState.setImageResource(R.mipmap.icon_online);
        } else {
            tvState.setText("不在线");
            imgState.setImageResource(R.mipmap.icon_unonline);
        }
        if (monitorDetailBean.getImages() != null && monitorDetailBean.getImages().size() > 0) {
            Glide.with(this).load(Api.Image_BaseUrl + monitorDetailBean.getImages().get(0)).into(imgPic);
        }
        hideCards();
        llInmon.setVisibility(View.VISIBLE);
    }

    @Override
    public void ClickMarkerData(MarkerDataBean dataBean) {
        // The marker id selects the record, and the current layer chooses which of the four
        // requests receives it. The layer number is passed along as the second argument.
        String markerId = dataBean.getId();
        showLoading();
        switch (layer) {
            case 0:
                mapModePrewenter.getMOnitorsDetail(markerId, layer);
                break;
            case 1:
                mapModePrewenter.getPlotDetail(markerId, layer);
                break;
            case 2:
                mapModePrewenter.InCidentInFo(markerId, layer);
                break;
            case 3:
                mapModePrewenter.getUser(markerId, layer);
                break;
        }
    }

    /**
     * Left empty; this screen acts only on tapped markers.
     */
    @Override
    public void getMarkerData(MarkerDataBean dataBean) {
    }

    /**
     * The page's init data is not used on this screen.
     */
    @Override
    public void getinitData(MarkerDataBean dataBean) {
    }

    @Override
    public void getLocation(Location location) {
        // Centres on the device's position and marks it with the "start1" image. Numbers become
        // strings by concatenation, so 30.5 becomes "30.5".
        dsinit("" + location.getLatitude(), "" + location.getLongitude());
        addMarker("" + location.getLatitude(), "" + location.getLongitude(), "start1");
    }
}
