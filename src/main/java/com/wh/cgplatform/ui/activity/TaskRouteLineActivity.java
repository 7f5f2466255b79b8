/*
 * Shows a task's route from the positions passed in the 'linlist' extra, in three views at once.
 * The DWebView map page gets it through the bridge calls init and addLine. The native MapView
 * shows it as a blue polyline with a marker overlay, and a RecyclerView lists the positions. init
 * runs dsinit, then setMapLine, then sets up the list; dsinit also fills sumpositionsBeans, which
 * the marker overlay receives. Coordinates arrive as strings and are parsed to doubles at each
 * use, so a non-numeric value throws NumberFormatException.
 */
package com.wh.cgplatform.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.MapController;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.overlay.PolylineOverlay;
import com.tianditu.android.maps.renderoption.LineOption;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.jsbean.AddLineBean;
import com.wh.cgplatform.model.jsbean.MarkerDataBean;
import com.wh.cgplatform.model.jsbean.OverLatLngDoubleBean;
import com.wh.cgplatform.model.net.TaskDetailBean;
import com.wh.cgplatform.ui.adapter.TaskRouteLineAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.IJsApiView;
import com.wh.cgplatform.ui.iview.JsApi;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.TaskOverItemT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class TaskRouteLineActivity extends BaseActivity implements IJsApiView {

    @BindView(R.id.dv_routeline)
    DWebView dvRouteline;
    @BindView(R.id.rv_routeline)
    RecyclerView rvRouteline;
    @BindView(R.id.mv_routeline)
    MapView mvRouteline;
    private TaskRouteLineAdapter taskRouteLineAdapter;
    /**
     * Replaced in init by the list from the intent, which then feeds both maps and the adapter.
     */
    private List<TaskDetailBean.PositionsBeanX> linlist = new ArrayList<>();
    /**
     * Filled by dsinit with one entry per position and handed to TaskOverItemT; entries are
     * appended, never cleared.
     */
    List<OverLatLngDoubleBean> sumpositionsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_route_line);
        ButterKnife.bind(this);
        init();

    }

    /**
     * Titles the toolbar and makes its navigation button finish the screen.
     */
    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolbar) {
        super.onCreateCustomToolBar(toolbar);
        toolbar.getToolBarTitleText().setText("任务路线");
        toolbar.setNavigationClickListener(new ToolBarHelper.OnNaviClickListener() {
            @Override
            public void click() {
                finish();
            }
        });
    }
    /**
     * The extra must be a non-empty list, since the first position centres both maps; a missing
     * extra or an empty list throws here.
     */
    private void init() {
        linlist = (List<TaskDetailBean.PositionsBeanX>) getIntent().getSerializableExtra("linlist");
        dvRouteline.loadUrl(Api.TMAP);
        dvRouteline.addJavascriptObject(new JsApi(this,this),null);
       // The first position's longitude goes into the parameter named latitude, and its latitude
       // into longitude. dsinit reverses them again, so GeoPoint gets (lat, lng) and the web map
       // gets centerX = longitude, centerY = latitude.
       dsinit(linlist.get(0).getLongitude(), linlist.get(0).getLatitude());
       setMapLine();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(TaskRouteLineActivity.this);
        rvRouteline.setLayoutManager(layoutmanager);
        taskRouteLineAdapter = new TaskRouteLineAdapter(linlist);
        rvRouteline.setAdapter(taskRouteLineAdapter);

    }
    /**
     * Centres the native map and the web map at zoom 16, then builds the polyline and the marker
     * overlay from every position.
     */
    private void dsinit(String latitude, String longitude) {
        mvRouteline.setMapType(-1);
        mvRouteline.setBuiltInZoomControls(true);
        MapController mMapControl = mvRouteline.getController();
        // GeoPoint takes whole millionths of a degree: 30.5 becomes 30500000, and the int cast
        // drops anything past the sixth decimal.
        mMapControl.setCenter(new GeoPoint((int)(Double.parseDouble(longitude)*1e6),(int)(Double.parseDouble(latitude)*1e6)));
        mMapControl.setZoom(16);
        Map<String, Object> mapinit = new HashMap<>();
        mapinit.put("centerX", latitude);
        mapinit.put("centerY", longitude);
        mapinit.put("zoom",16);
        LogUtils.i("text", "init" + mapinit.toString());
        dvRouteline.callHandler("init", new Object[]{mapinit}, new OnReturnValue<String>() {
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });
        List<Map<String, Object>> list = new ArrayList<>();
        List<GeoPoint > geoPoints=new ArrayList<>();
        // Each position becomes a type-3 bean for the marker overlay and a GeoPoint in (lat, lng)
        // order for the polyline, both kept in list order.
        for(int i=0;i<linlist.size();i++) {
            OverLatLngDoubleBean overLatLngBean = new OverLatLngDoubleBean();
            overLatLngBean.setLatitude(Double.parseDouble(linlist.get(i).getLatitude()));
            overLatLngBean.setLongitude(Double.parseDouble(linlist.get(i).getLongitude()));
            overLatLngBean.setType(3);
            sumpositionsBeans.add(overLatLngBean);
            geoPoints.add(new GeoPoint((int)(Double.parseDouble(linlist.get(i).getLatitude())*1e6),(int)(Double.parseDouble(linlist.get(i).getLongitude())*1e6)));
        }
        LineOption lineOption = new LineOption();
        lineOption.setStrokeWidth(15);
        lineOption.setDottedLine(false);
        lineOption.setStrokeColor(Color.parseColor("#0091FF"));
        PolylineOverlay polyline = new PolylineOverlay();
        polyline.setOption(lineOption);
        polyline.setPoints(geoPoints);
        mvRouteline.addOverlay(polyline);
        LogUtils.i("text", "sumpositionsBeans  "+sumpositionsBeans.size());
        Drawable locationMarker = getResources().getDrawable(R.mipmap.map_icon_staff);
        // The marker overlay is added after the polyline and reads sumpositionsBeans as the loop
        // above filled it.
        TaskOverItemT itemT=new TaskOverItemT(mvRouteline,locationMarker,TaskRouteLineActivity.this,sumpositionsBeans);
        mvRouteline.addOverlay(itemT);
    }
    /**
     * Sends the route to the web map as a list of lines that holds a single line. With two
     * positions the logged JSON looks like [[{"lat":30.5,"lng":114.3},{"lat":30.6,"lng":114.4}]].
     */
    private void setMapLine() {
        List<List<Map<String, Object>>> Linelists = new ArrayList<>();
        List<Map<String, Object>> addLinelists = new ArrayList<>();
        Linelists.add(addLinelists);
        List<List<AddLineBean.PointBean>> pointLines = new ArrayList<>();
        List<AddLineBean.PointBean> pointLine = new ArrayList<>();
        pointLines.add(pointLine);
        for (int i = 0; i < linlist.size(); i++) {
            Map<String, Object> mapline = new HashMap<>();
            mapline.put("lat", Double.parseDouble(linlist.get(i).getLatitude()));
            mapline.put("lng", Double.parseDouble(linlist.get(i).getLongitude()));
            Linelists.get(0).add(mapline);
            AddLineBean.PointBean pointBean = new AddLineBean.PointBean();
            pointBean.setLat(Double.parseDouble(linlist.get(i).getLatitude()));
            pointBean.setLng(Double.parseDouble(linlist.get(i).getLongitude()));
            pointLines.get(0).add(pointBean);
        }
        LogUtils.i("text", "addLinelists2 "+new Gson().toJson(Linelists));
        dvRouteline.callHandler("addLine", new Object[]{Linelists}, new OnReturnValue<String>() {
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
     * Marker and init callbacks from the bridge are ignored here.
     */
    @Override
    public void getMarkerData(MarkerDataBean markerDataBean) {

    }

    @Override
    public void getinitData(MarkerDataBean markerDataBean) {

    }
}
