/*
 * Lets the user type a place keyword, sends it as a JSON query through the presenter, lists the
 * matching places and hands the tapped place back to the caller. onViewClicked builds the query
 * and shows loading. The presenter replies through getSearchLoca, which dismisses loading, turns
 * each result into a row with name and address, and installs a fresh adapter. The row click
 * listener captures the result list, so a tap reads coordinates, address and name from the same
 * response the list displays.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.wh.cgplatform.model.jsbean.MarkerDataBean;
import com.wh.cgplatform.model.net.GetSearchLocaBean;
import com.wh.cgplatform.model.put.TMApSearchBean;
import com.wh.cgplatform.ui.adapter.AdressAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.ISearchLocationView;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places by keyword (started for result by SelectLocationActivity). A tapped row returns
 * RESULT_OK with the String extras mapLat, mapLng, mapAddress and mapname.
 */
public class SearchLocationActivity extends BaseActivity implements ISearchLocationView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_adress)
    RecyclerView rvAdress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        ButterKnife.bind(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        rvAdress.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolbarHelper) {
        super.onCreateCustomToolBar(toolbarHelper);
        toolbarHelper.getToolBarTitleText().setText("搜索地点");
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        String keyWord = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        TMApSearchBean tMApSearchBean = new TMApSearchBean();
        tMApSearchBean.setKeyWord(keyWord);
        // Plain keyword search (queryType 1) over the whole map.
        tMApSearchBean.setMapBound("-180,-90,180,90");
        // Level 12, start 0 and count 20: only the first twenty matches are requested, and no
        // further pages are fetched here.
        tMApSearchBean.setLevel("12");
        tMApSearchBean.setQueryType("1");
        tMApSearchBean.setStart("0");
        tMApSearchBean.setCount("20");
        showLoading();
        // The bean is serialised with Gson, so the request carries its fields as a JSON string.
        searchLocationPresenter.getSearchLoca(new Gson().toJson(tMApSearchBean));
    }

    @Override
    public void getSearchLoca(GetSearchLocaBean bean) {
        dissLoading();
        // A missing list is treated like an empty one, so the adapter below is still replaced and
        // earlier rows disappear.
        final List<GetSearchLocaBean.PoisBean> pois = bean.getPois() == null ? new ArrayList<>() : bean.getPois();
        if (pois.size() == 0) {
            ToastUtils.showShort("没有找到相关地点");
        }
        // Rows keep only name and address for display. Index i in rows matches index i in pois,
        // and the click handler relies on that.
        List<MarkerDataBean> rows = new ArrayList<>();
        for (GetSearchLocaBean.PoisBean poi : pois) {
            MarkerDataBean row = new MarkerDataBean();
            row.setPoi(poi.getName());
            row.setAddress(poi.getAddress());
            rows.add(row);
        }
        // Each response gets a new adapter, which replaces any earlier one instead of appending to
        // it.
        AdressAdapter adressAdapter = new AdressAdapter(rows);
        rvAdress.setAdapter(adressAdapter);
        adressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // lonlat is "lng lat", as in SelectLocationActivity.
                String[] address = pois.get(position).getLonlat().split(" ");
                Intent intent = new Intent();
                // Example: lonlat "114.3 30.5" splits into ["114.3", "30.5"], so mapLat gets
                // "30.5" and mapLng gets "114.3", both as strings.
                intent.putExtra("mapLat", address[1]);
                intent.putExtra("mapLng", address[0]);
                intent.putExtra("mapAddress", pois.get(position).getAddress());
                intent.putExtra("mapname", pois.get(position).getName());
                // Setting the result before finish() is what delivers these extras to the caller.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
