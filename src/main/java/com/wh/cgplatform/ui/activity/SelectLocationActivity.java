/*
 * Lets the user pick a place from a web map or a search screen and returns it to the caller as the
 * result extras mapLat, mapLng, mapAddress and mapname. The DWebView loads the map page and
 * exposes a JsApi bridge object. Map events come back through getinitData and getMarkerData, which
 * build a search request around the tapped point and pass it as JSON to selectLocationPresenter.
 * Its answer arrives in getSearchLocalatlng, which lists the places, and tapping one finishes the
 * screen. A device fix from LocationUtils arrives in getLocation, which centres the map and adds a
 * marker.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.jsbean.MarkerDataBean;
import com.wh.cgplatform.model.net.GetSearchLocaBean;
import com.wh.cgplatform.model.put.TMApSearchBean;
import com.wh.cgplatform.ui.adapter.SearchLocaAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.IJsApiView;
import com.wh.cgplatform.ui.iview.ILocationView;
import com.wh.cgplatform.ui.iview.ISelectLocationView;
import com.wh.cgplatform.ui.iview.JsApi;
import com.wh.cgplatform.utils.LocationUtils;
import com.wh.cgplatform.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * One object serves as the LocationUtils callback, the JS bridge view and the presenter view, so
 * results from all three sources land in the methods of this class.
 */
public class SelectLocationActivity extends BaseActivity implements ILocationView, IJsApiView,ISelectLocationView {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.dwv_map)
    DWebView dwvMap;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.rv_adress)
    RecyclerView rvAdress;
    private LocationUtils locationUtils;


    private SearchLocaAdapter searchLocaAdapter;
    /**
     * Markers accumulate here across calls to addMarket, and nothing in this class clears the
     * list, so each new fix adds a marker rather than replacing the last one.
     */
    List<Map> mapList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);
        init();

    }

    private void init() {
        // The page is loaded before the bridge object is added. LocationUtils gets this activity
        // both as its context and as the ILocationView that receives fixes in getLocation.
        dwvMap.loadUrl(Api.TMAP);
        dwvMap.addJavascriptObject(new JsApi(this, this), null);
        locationUtils = new LocationUtils(this, this);
    }

    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolbar) {
        super.onCreateCustomToolBar(toolbar);
        toolbar.getToolBarTitleText().setText("选择所在位置");
        toolbar.setNavigationClickListener(new ToolBarHelper.OnNaviClickListener() {
            @Override
            public void click() {
                finish();
            }
        });
    }

    @OnClick({R.id.ll_search, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                Intent intent = new Intent();
                intent.setClass(this, SearchLocationActivity.class);
                // Request code 2 must match the only case handled in onActivityResult; any other
                // code would have its result ignored.
                startActivityForResult(intent, 2);
                break;
            case R.id.iv_location:
                // The fix is not returned here; it is delivered later through getLocation, which
                // then redraws the map.
                locationUtils.initManger();
                break;
        }
    }

    @Override
    public void getLocation(Location location) {
        dsinit(location);
    }

    private void dsinit(Location location) {
        // The map page takes longitude as centerX and latitude as centerY. The fixed zoom of 16 is
        // sent with every fix.
        Map map = new HashMap();
        map.put("centerX", location.getLongitude());
        map.put("centerY", location.getLatitude());
        map.put("zoom", 16);
        LogUtils.i("text", "init" + map.toString());
        dwvMap.callHandler("init", new Object[]{map}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });
        // The arguments go latitude first, then longitude, each turned into a String by
        // concatenation with "".
        addMarket("" + location.getLatitude(), "" + location.getLongitude());
    }

    private void addMarket(String lat, String lng) {
        LogUtils.i("text", "addMarket start1  " + lat);
        Map marker;
        marker = new HashMap();
        marker.put("img", "start1");
        marker.put("lat", lat);
        marker.put("lng", lng);
        marker.put("label", "false");
        marker.put("labelPosition", "right");
        marker.put("label",false);
        marker.put("clickFlag",false);
        marker.put("dragFlag",true);
        mapList.add(marker);
        // The whole accumulated list is sent each time, so the page receives every earlier marker
        // again together with the new one.
        dwvMap.callHandler("appMarker", new Object[]{mapList}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                Log.d("jsbridge", "call succeed,return value is " + retValue);
            }
        });

    }

    @Override
    public void getinitData(MarkerDataBean data) {
        // The bridge sends the point as strings. The search centre is "lng,lat", and the bound box
        // extends 0.1 degree on each side. For lng "114.5" and lat "30.5" the box runs from about
        // 114.4 to 114.6 and 30.4 to 30.6, and the strings may carry double rounding digits.
        // Double.parseDouble throws if either value is not numeric.
        String lon_lat=data.getPoint().getLng()+","+data.getPoint().getLat();
        String minLng=""+(Double.parseDouble(data.getPoint().getLng())-0.1);
        String maxLng=""+(Double.parseDouble(data.getPoint().getLng())+0.1);
        String minLat=""+(Double.parseDouble(data.getPoint().getLat())-0.1);
        String maxLat=""+(Double.parseDouble(data.getPoint().getLat())+0.1);
        TMApSearchBean tMApSearchBean=new TMApSearchBean();
        tMApSearchBean.setPointLonlat(lon_lat);
        // getinitData searches with the point's poi text, while getMarkerData below uses the
        // address instead; the other request fields match.
        tMApSearchBean.setKeyWord(data.getPoi());
        tMApSearchBean.setMapBound(minLng+","+minLat+","+maxLng+","+maxLat);
        tMApSearchBean.setQueryType("3");
        tMApSearchBean.setCount("4");
        tMApSearchBean.setStart("0");
        tMApSearchBean.setLevel("15");
        tMApSearchBean.setQueryRadius(1000);

        // The spinner started here is stopped only by dissLoading in getSearchLocalatlng, so a
        // search that never answers leaves it showing.
        showLoading();
        selectLocationPresenter.getSearchLocalatlng(new Gson().toJson(tMApSearchBean));
    }

    @Override
    public void getMarkerData(MarkerDataBean data) {
    // Builds the same bounded search as getinitData, keyed on data.getAddress(), and also logs the
    // JSON it sends.
    String lon_lat=data.getPoint().getLng()+","+data.getPoint().getLat();

        String minLng=""+(Double.parseDouble(data.getPoint().getLng())-0.1);
        String maxLng=""+(Double.parseDouble(data.getPoint().getLng())+0.1);
        String minLat=""+(Double.parseDouble(data.getPoint().getLat())-0.1);
        String maxLat=""+(Double.parseDouble(data.getPoint().getLat())+0.1);
        TMApSearchBean tMApSearchBean=new TMApSearchBean();
        tMApSearchBean.setPointLonlat(lon_lat);
        tMApSearchBean.setKeyWord(data.getAddress());
        tMApSearchBean.setMapBound(minLng+","+minLat+","+maxLng+","+maxLat);
        tMApSearchBean.setQueryType("3");
        tMApSearchBean.setCount("4");
        tMApSearchBean.setStart("0");
        tMApSearchBean.setQueryRadius(1000);
        tMApSearchBean.setLevel("15");
        LogUtils.i("text", "data  :  " + new Gson().toJson(tMApSearchBean));

        showLoading();
        selectLocationPresenter.getSearchLocalatlng(new Gson().toJson(tMApSearchBean));

    }

    @Override
    public void ClickMarkerData(MarkerDataBean data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a non-OK result and a null Intent leave this screen open. Only a successful pick
        // from SearchLocationActivity is relayed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (data != null) {
                        LogUtils.i("text", "onActivityResult  " + data.getDoubleExtra("mapLat", 0));
                        Intent intent = new Intent();
                        // The four extras are copied unchanged, so the caller gets the same keys
                        // whether the place came from the search screen or from this list.
                        intent.putExtra("mapLat", data.getStringExtra("mapLat"));
                        intent.putExtra("mapLng", data.getStringExtra("mapLng"));
                        intent.putExtra("mapAddress", data.getStringExtra("mapAddress"));
                        intent.putExtra("mapname", data.getStringExtra("mapname"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void getSearchLocalatlng(GetSearchLocaBean searchLocaBean) {
        dissLoading();
        // Each answer replaces the layout manager and the adapter, so the list shows only the
        // latest search.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAdress.setLayoutManager(layoutManager);
        searchLocaAdapter=new SearchLocaAdapter(searchLocaBean.getPois());
        rvAdress.setAdapter(searchLocaAdapter);

        searchLocaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // A place's lonlat holds longitude and latitude separated by a space. For "114.3
               // 30.5", index 0 becomes mapLng "114.3" and index 1 becomes mapLat "30.5". The list
               // read here is the one from this answer, captured by the listener.
               String[] address= searchLocaBean.getPois().get(position).getLonlat().split(" ");
                Intent intent = new Intent();
                intent.putExtra("mapLat",address[1]);
                intent.putExtra("mapLng",address[0]);
                intent.putExtra("mapAddress",searchLocaBean.getPois().get(position).getAddress());
                intent.putExtra("mapname",searchLocaBean.getPois().get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
