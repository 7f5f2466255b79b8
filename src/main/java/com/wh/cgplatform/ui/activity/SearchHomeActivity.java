/*
 * Runs a keyword search over incidents, plots and users and shows the results in four tabbed
 * fragments, while keeping a history of search terms with the most recent first. onCreate loads
 * the stored history JSON into historyList and binds that list to the history view. A tap on a
 * history row or on the search button goes through search(), which moves the term to the front,
 * saves the list and asks the presenter for results, passing the stored user id. The presenter
 * answers through getSearch, which gives the term to all four fragments. On the first result it
 * builds the pager; after that it tells the pages that already have views to search again.
 * search() and getSearch() share the term through the name field.
 */
package com.wh.cgplatform.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.model.net.SearchHomeBean;
import com.wh.cgplatform.ui.adapter.HistoryAdapter;
import com.wh.cgplatform.ui.adapter.MyPagersAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.fragment.SearchAllFragment;
import com.wh.cgplatform.ui.fragment.SearchIncidentsFragment;
import com.wh.cgplatform.ui.fragment.SearchPloteFragment;
import com.wh.cgplatform.ui.fragment.SearchUserFragment;
import com.wh.cgplatform.ui.iview.ISearchHomeView;
import com.wh.cgplatform.utils.SpUtils;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search over incidents, plots and users. Before the first search it shows the stored history
 * (SP "searchhistory", a JSON list, newest first); a search shows four pages: 0 all, 1 incidents,
 * 2 plots, 3 users (setPage is how the "all" page's footers switch).
 */
public class SearchHomeActivity extends BaseActivity implements ISearchHomeView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tab_search)
    TabLayout tabSearch;
    @BindView(R.id.vp_search)
    ViewPager vpSearch;

    /**
     * The all page is given this activity so it can call setPage. The four fragments are created
     * once and reused for every search, so each new term reaches the same instances.
     */
    private SearchAllFragment searchAllFragment = new SearchAllFragment(this);
    private SearchIncidentsFragment searchIncidentsFragment = new SearchIncidentsFragment();
    private SearchPloteFragment searchPloteFragment = new SearchPloteFragment();
    private SearchUserFragment searchUserFragment = new SearchUserFragment();
    /**
     * Starts empty and is replaced by the stored list in onCreate. The history adapter is built on
     * this same list object, so later edits followed by notifyDataSetChanged show up directly.
     */
    private List<String> historyList = new ArrayList<>();
    private HistoryAdapter historyAdapter;
    /**
     * The last trimmed, non-empty term submitted by search(). getSearch reads it, so any response
     * is shown under the most recently searched term.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_home);
        ButterKnife.bind(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        // An empty-string default means nothing was stored, or the history was cleared; in that
        // case the empty list from the field initialiser is kept.
        String json = SpUtils.getData(this, "searchhistory", "").toString();
        if (!TextUtils.isEmpty(json)) {
            historyList = new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
        }
        // The adapter must be created after historyList is reassigned above, or it would hold the
        // discarded empty list.
        historyAdapter = new HistoryAdapter(historyList);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The box is filled first because search() reads the term from the text field, not
                // from the list; the tapped term then moves to the front of the history.
                etSearch.setText(historyList.get(position));
                search();
            }
        });
    }

    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolbarHelper) {
        super.onCreateCustomToolBar(toolbarHelper);
        toolbarHelper.getToolBarTitleText().setText("搜索");
    }

    @OnClick({R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_clear:
                // Clearing in place keeps the list shared with the adapter. The stored value goes
                // back to the empty string, which onCreate treats as no history.
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                SpUtils.saveData(this, "searchhistory", "");
                break;
        }
    }

    private void search() {
        // Because of the trim, "  abc " and "abc" count as the same history entry.
        name = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        // Removing before inserting keeps each term once. With history [b, a], searching a gives
        // [a, b], and a new term c then gives [c, a, b]; nothing here limits the list's length.
        historyList.remove(name);
        historyList.add(0, name);
        historyAdapter.notifyDataSetChanged();
        SpUtils.saveListData(this, "searchhistory", historyList);
        showLoading();
        // The stored "id" value is sent along with the term; the presenter replies through
        // getSearch.
        searchHomePresenter.getSearch(name, SpUtils.getData(this, "id", "").toString());
    }

    @Override
    public void getSearch(SearchHomeBean bean) {
        dissLoading();
        // A null or empty result only adds a toast and still falls through, so the pages are set
        // up and searched anyway. Example: 0 incidents, 2 plots and 0 users sum to 2, so no toast
        // is shown.
        if (bean == null || bean.getIncidents().size() + bean.getPlots().size() + bean.getUsers().size() == 0) {
            ToastUtils.showShort("没有搜索到相关内容");
        }
        // Every page gets the term before the pager is built or refreshed, because both branches
        // below rely on it.
        searchAllFragment.setName(name);
        searchIncidentsFragment.setName(name);
        searchPloteFragment.setName(name);
        searchUserFragment.setName(name);
        // A null adapter marks the first result. The history panel is swapped for the result panel
        // once and is never switched back here.
        if (vpSearch.getAdapter() == null) {
            // The pages search with the name set above when their views are first created.
            llHistory.setVisibility(View.GONE);
            llResult.setVisibility(View.VISIBLE);
            ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(searchAllFragment,
                    searchIncidentsFragment, searchPloteFragment, searchUserFragment));
            ArrayList<String> titles = new ArrayList<>(Arrays.asList("全部", "事件", "地块", "人员"));
            // A limit of 3 keeps all four pages (the current one plus three others) alive, so
            // their views stay created and later searches reach them through the else branch.
            vpSearch.setOffscreenPageLimit(3);
            vpSearch.setAdapter(new MyPagersAdapter(getSupportFragmentManager(), titles, fragments));
            // Tab labels come from the adapter's title list, matched index for index with the
            // fragments.
            tabSearch.setupWithViewPager(vpSearch);
        } else {
            // A page whose view is not created yet searches with the new name when it is.
            if (searchAllFragment.getView() != null) searchAllFragment.setSearch();
            if (searchIncidentsFragment.getView() != null) searchIncidentsFragment.setSearch();
            if (searchPloteFragment.getView() != null) searchPloteFragment.setSearch();
            if (searchUserFragment.getView() != null) searchUserFragment.setSearch();
        }
    }

    /**
     * Has an effect only after getSearch has given the pager its adapter.
     */
    public void setPage(int page) {
        vpSearch.setCurrentItem(page);
    }
}
