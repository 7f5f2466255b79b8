/*
 * Shows one combined search result in three lists (incidents, plots, users). Each list can hand
 * off to the host search screen or open a detail or map screen. On the first onCreateView, init
 * injects the presenter, resolves the host activity, reads the stored user id and sends the search
 * with the current name, and setSearch sends it again later. The response arrives in getSearch,
 * which rebuilds all three lists from scratch, gives each a footer that calls setPage on the host,
 * and wires item clicks. Call setName before setSearch, since the name is read only when a request
 * is sent.
 */
package com.wh.cgplatform.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wh.cgplatform.MyApplication;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.fragment.DaggerFragmentCommonConponent;
import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule;
import com.wh.cgplatform.model.net.GetIncidentsBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.PositionsBean;
import com.wh.cgplatform.model.net.SearchHomeBean;
import com.wh.cgplatform.ui.activity.MapModeActivity;
import com.wh.cgplatform.ui.activity.SearchHomeActivity;
import com.wh.cgplatform.ui.activity.TaskInFoActivity;
import com.wh.cgplatform.ui.adapter.InciSearchFragmentAdapter;
import com.wh.cgplatform.ui.adapter.SearchIncidentAdapter;
import com.wh.cgplatform.ui.adapter.SearchPlotAdapter;
import com.wh.cgplatform.ui.adapter.SearchUserAdapter;
import com.wh.cgplatform.ui.base.BaseFragment;
import com.wh.cgplatform.ui.iview.ISearchAllView;
import com.wh.cgplatform.ui.view.MaxRecyclerView;
import com.wh.cgplatform.utils.FullyLinearLayoutManager;
import com.wh.cgplatform.utils.SpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索全部碎片
 */

public class SearchAllFragment extends BaseFragment implements ISearchAllView {

    /**
     * These four views are filled by SearchAllFragment_ViewBinding each time ButterKnife.bind runs
     * in onCreateView, and set back to null by its unbind.
     */
    @BindView(R.id.sv_lianxiang)
    ScrollView svLianxiang;
    @BindView(R.id.rv_searchincident)
    MaxRecyclerView rvSearchincident;
    @BindView(R.id.rv_searchplots)
    MaxRecyclerView rvSearchplots;
    @BindView(R.id.rv_searchusers)
    MaxRecyclerView rvSearchusers;
    /**
     * Both hold bindings of the same cached view: unbinder is replaced on each onCreateView, and
     * viewUnbinder comes from the extra bind that follows it.
     */
    Unbinder unbinder;
    Unbinder viewUnbinder;

    private View view;
    private int current = 1;
    /**
     * Search text sent with every request; it is null until setName is called.
     */
    private String name;
    /**
     * Read from shared preferences in init, so it stays null if setSearch runs before the first
     * onCreateView.
     */
    private String userid;
    private List<GetIncidentsBean.RecordsBean> list = new ArrayList<>();
    private InciSearchFragmentAdapter inciSearchFragmentAdapter;
    /**
     * Host whose setPage the three footers call. It is given by the one-argument constructor or,
     * when the system recreated the fragment, taken from getActivity in init.
     */
    private SearchHomeActivity searchHomeActivity;

    /**
     * Only stores the text; no request goes out until setSearch or the first onCreateView.
     */
    public void setName(String name) {
        this.name = name;
    }

    public SearchAllFragment(SearchHomeActivity searchHomeActivity) {
        this.searchHomeActivity = searchHomeActivity;
    }

    /**
     * Used by the system to recreate the fragment; init takes the host activity instead.
     */
    public SearchAllFragment() {
    }

    /**
     * Repeats the search with the stored name and user id, and the result replaces all three lists
     * in getSearch.
     */
    public void setSearch(){
        showLoading();
        searchAllPresenter.getSearch(name,userid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so inflation and init (with its network request) run once
        // per fragment instance; a later onCreateView only rebinds the fields to the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search_all, container, false);
            unbinder = ButterKnife.bind(this, view);
            init();
        } else {
            unbinder = ButterKnife.bind(this, view);
        }
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        // Injection must come first because it supplies searchAllPresenter, which init uses a few
        // lines below.
        DaggerFragmentCommonConponent.builder().fragmentPresenterModule(new FragmentPresenterModule(this)).build().in(this);
        // The cast assumes the fragment is hosted by SearchHomeActivity.
        if (searchHomeActivity == null) {
            searchHomeActivity = (SearchHomeActivity) getActivity();
        }
        // The stored "id" value falls back to the "" default when none is saved, and toString
        // turns it into the String the presenter takes.
        userid = SpUtils.getData(MyApplication.getContext(), "id", "").toString();
        showLoading();
        searchAllPresenter.getSearch(name,userid);
    }

    /**
     * Each of the three sections follows the same steps: hide the list when its data is empty,
     * otherwise show it, then set a new layout manager and a new adapter, so a repeated search
     * replaces rather than appends. Each adapter also gets a footer and a click listener, and the
     * listeners read from result, the response they were built with.
     */
    @Override
    public void getSearch(HttpResult<SearchHomeBean> result) {
        dissLoading();
        if (result.getData().getIncidents().size()==0){
            rvSearchincident.setVisibility(View.GONE);
        }else{
            rvSearchincident.setVisibility(View.VISIBLE);

        }

        FullyLinearLayoutManager incidentLayoutManager = new FullyLinearLayoutManager(getActivity());
        rvSearchincident.setLayoutManager(incidentLayoutManager);
        SearchIncidentAdapter searchIncidentAdapter=new SearchIncidentAdapter(result.getData().getIncidents(),1);
        rvSearchincident.setAdapter(searchIncidentAdapter);

        // Each section inflates its own footer, since a view can have only one parent and cannot
        // be shared between the three adapters.
        View foot = LayoutInflater.from(getActivity()).inflate(R.layout.food_searchall, null, false);
        LinearLayout ll_searchfoot=foot.findViewById(R.id.ll_searchfoot);
        ll_searchfoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footers pass a fixed number to the host: 1 here for incidents, 2 for plots
                // and 3 for users.
                searchHomeActivity.setPage(1);
            }
        });
        searchIncidentAdapter.addFooterView(foot);

        // position indexes the incident list, and that incident's id is passed to TaskInFoActivity
        // as "itemId".
        searchIncidentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), TaskInFoActivity.class);
                intent.putExtra("itemId", result.getData().getIncidents().get(position).getId());
                startActivity(intent);
            }
        });

        if (result.getData().getPlots().size()==0){
            rvSearchplots.setVisibility(View.GONE);
        }else{
            rvSearchplots.setVisibility(View.VISIBLE);

        }
        FullyLinearLayoutManager plotLayoutManager = new FullyLinearLayoutManager(getActivity());
        rvSearchplots.setLayoutManager(plotLayoutManager);
        SearchPlotAdapter searchPlotAdapter=new SearchPlotAdapter(result.getData().getPlots(),1);
        rvSearchplots.setAdapter(searchPlotAdapter);

        View foot2 = LayoutInflater.from(getActivity()).inflate(R.layout.food_searchall, null, false);
        LinearLayout ll_searchfoot2=foot2.findViewById(R.id.ll_searchfoot);
        ll_searchfoot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchHomeActivity.setPage(2);
            }
        });
        searchPlotAdapter.addFooterView(foot2);

        // Opens the map with "type" "1". The plot's first point gives "lat" and "lng" as strings,
        // and every point is copied into "plotlist". A plot with no points makes get(0) throw
        // IndexOutOfBoundsException.
        searchPlotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MapModeActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("lat", result.getData().getPlots().get(position).getPlotPositions().get(0).getLatitude()+"");
                intent.putExtra("lng", result.getData().getPlots().get(position).getPlotPositions().get(0).getLongitude()+"");
                intent.putExtra("id", result.getData().getPlots().get(position).getId());
                // Only latitude and longitude are copied into fresh PositionsBean objects, and the
                // cast selects the Serializable overload of putExtra for the ArrayList.
                List<PositionsBean> plist=new ArrayList<>();
                for (int i=0;i<result.getData().getPlots().get(position).getPlotPositions().size();i++) {
                    PositionsBean positionsBean=new PositionsBean();
                    positionsBean.setLatitude(result.getData().getPlots().get(position).getPlotPositions().get(i).getLatitude());
                    positionsBean.setLongitude(result.getData().getPlots().get(position).getPlotPositions().get(i).getLongitude());
                    plist.add(positionsBean);
                }
                intent.putExtra("plotlist", (Serializable) plist);
                startActivity(intent);
            }
        });


        if (result.getData().getUsers().size()==0){
            rvSearchusers.setVisibility(View.GONE);
        }else{
            rvSearchusers.setVisibility(View.VISIBLE);

        }
        FullyLinearLayoutManager userLayoutManager = new FullyLinearLayoutManager(getActivity());
        rvSearchusers.setLayoutManager(userLayoutManager);
        SearchUserAdapter searchUserAdapter=new SearchUserAdapter(result.getData().getUsers(),1);
        rvSearchusers.setAdapter(searchUserAdapter);

        View foot3 = LayoutInflater.from(getActivity()).inflate(R.layout.food_searchall, null, false);
        LinearLayout ll_searchfoot3=foot3.findViewById(R.id.ll_searchfoot);
        ll_searchfoot3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchHomeActivity.setPage(3);
            }
        });
        searchUserAdapter.addFooterView(foot3);

        // Users react to child clicks, not row clicks. Only the iv_location view opens the map,
        // with "type" "0" and the user's id, and other child views do nothing here.
        searchUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.iv_location) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), MapModeActivity.class);
                        intent.putExtra("type", "0");
                        intent.putExtra("id", result.getData().getUsers().get(position).getId());
                        startActivity(intent);
                    }
                }
            });
    }
}
