/*
 * Lists a model's car styles, one tab per model year, loaded through the presenter with the color
 * ids taken from the caller's filter map. When the result arrives, years with no styles are
 * dropped and the tabs are rebuilt. The year holding the currently chosen style is selected and
 * its styles shown. A tap on a style or on the all-styles button writes the style id and title
 * into the same map and returns it with RESULT_OK; cancel finishes without setting a result.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarImageCarStylePickPresenter;
import presenter2.RequestParams2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarImageCarListAdapter;
import com.ralvadex.carmodel.bean.ImageCarStylePickListBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the car style whose pictures the picture screens show: the model's styles by model year,
 * in the colors already chosen. The choice goes back as the "extra_data" map (the style id under
 * styleId, its title under styleName); 全部车款 clears the style.
 */
public class CarImageCarStylePickActivity extends BaseCarModelActivity<CarImageCarStylePickPresenter>
        implements Loading.OnReloadListener, TabLayout.OnTabSelectedListener, CarImageCarListAdapter.OnStyleClickListener {
    /**
     * Tag for the one request this screen makes; results under other tags are ignored.
     */
    private static final String STYLE_LIST_TAG = "S_TAG_GET_STYLE_LIST";

    /**
     * A copy of the caller's filters that is edited and sent back whole, so colors chosen
     * elsewhere survive the round trip.
     */
    private HashMap<String, String> extraData;
    private String modelId;
    private TabLayout yearTabs;
    private RecyclerView styleList;
    private Loading loading;
    /**
     * Holds only years with at least one style; index i here is tab position i.
     */
    private List<ImageCarStylePickListBean.CarYearListBean> years = new ArrayList<>();

    /**
     * extraData: the picture screen's filters (colors and style); a null map counts as empty.
     */
    public static Intent createIntent(Context context, String modelId, Map<String, String> extraData) {
        Intent intent = new Intent(context, CarImageCarStylePickActivity.class);
        // A new HashMap is stored rather than the caller's map, so later changes to the caller's
        // map do not reach the intent; the cast relies on HashMap being Serializable.
        intent.putExtra("extra_data", (Serializable) (extraData == null ? new HashMap<String, String>() : new HashMap<>(extraData)));
        intent.putExtra("ModelId", modelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_image_style_pick);
        // Guarded for intents that were not built by createIntent and so carry no map.
        extraData = (HashMap<String, String>) getIntent().getSerializableExtra("extra_data");
        if (extraData == null) {
            extraData = new HashMap<>();
        }
        modelId = getIntent().getStringExtra("ModelId");

        yearTabs = (TabLayout) findViewById(R.id.carmodel_tl_style_years);
        yearTabs.addOnTabSelectedListener(this);
        styleList = (RecyclerView) findViewById(R.id.carmodel_rv_styles);
        styleList.setLayoutManager(new LinearLayoutManager(this));
        loading = Loading.create(this, (ViewGroup) findViewById(R.id.carmodel_style_pick_content));
        loading.setOnReloadListener(this);
        findViewById(R.id.carmodel_iv_cancel).setOnClickListener(v -> finish());
        // An empty id with a null title clears the style and drops its title key.
        findViewById(R.id.carmodel_tv_all_style).setOnClickListener(v -> returnStyle("", null));
        loadStyles();
    }

    private void loadStyles() {
        loading.setStatus(Loading.Status.START);
        // Color keys that are missing from the map are sent as null.
        presenter.loadColorOrSerialList(STYLE_LIST_TAG, modelId,
                extraData.get(RequestParams2.colorIdCamel2), extraData.get(RequestParams2.innerColorIdCamel));
    }

    @Override
    public CarImageCarStylePickPresenter createPresenter() {
        return new CarImageCarStylePickPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (!STYLE_LIST_TAG.equals(tag)) {
            return;
        }
        // Cleared first so a reload replaces the list instead of appending to it.
        years.clear();
        if (data instanceof ImageCarStylePickListBean && ((ImageCarStylePickListBean) data).carYearList != null) {
            for (ImageCarStylePickListBean.CarYearListBean year : ((ImageCarStylePickListBean) data).carYearList) {
                // Null years, and years with a null or empty style list, are skipped, which keeps
                // tab positions aligned with the years list.
                if (year != null && year.styleList != null && !year.styleList.isEmpty()) {
                    years.add(year);
                }
            }
        }
        // With no styles left, the empty state is shown instead of tabs.
        if (years.isEmpty()) {
            loading.setStatus(Loading.Status.EMPTY, "暂无车款", "");
            return;
        }
        loading.setStatus(Loading.Status.SUCCESS);
        // The year of the chosen style is shown first; without one, the newest year.
        String selectedStyleId = extraData.get(RequestParams2.styleIdCamel2);
        // Falls back to the first kept year when no style matches.
        int selectedYear = 0;
        yearTabs.removeAllTabs();
        for (int i = 0; i < years.size(); i++) {
            ImageCarStylePickListBean.CarYearListBean year = years.get(i);
            // Added without selecting, so building the tabs fires no selection callbacks. Year "0"
            // gets the unknown-year label; any other year Y is shown as Y followed by 款.
            yearTabs.addTab(yearTabs.newTab().setText("0".equals(year.carYear) ? "未知年款" : year.carYear + "款"), false);
            for (ImageCarStylePickListBean.CarYearListBean.StyleListBean style : year.styleList) {
                // A null selected id matches nothing. If the id appears under several years the
                // last one wins: matches at 0 and 2 give 2.
                if (style.styleId != null && style.styleId.equals(selectedStyleId)) {
                    selectedYear = i;
                }
            }
        }
        yearTabs.getTabAt(selectedYear).select();
        showYear(selectedYear);
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (STYLE_LIST_TAG.equals(tag)) {
            // The error state's retry action calls reload, which requests the list again.
            loading.setStatus(Loading.Status.ERROR, "网络错误", "重试");
        }
    }

    private void showYear(int index) {
        ImageCarStylePickListBean.CarYearListBean year = years.get(index);
        CarImageCarListAdapter adapter = new CarImageCarListAdapter(this, year.styleList);
        // A null year reaches the adapter as "0", the same value that gets the unknown-year tab
        // label.
        adapter.setModelYear(year.carYear == null ? "0" : year.carYear);
        // Lets the adapter mark the style currently in the filters.
        adapter.setSelectedStyleId(extraData.get(RequestParams2.styleIdCamel2));
        adapter.setStyleClickListener(this);
        styleList.setAdapter(adapter);
    }

    @Override
    public void onClick(String styleId, String styleName) {
        returnStyle(styleId, styleName);
    }

    private void returnStyle(String styleId, String styleName) {
        // A null id is stored as "", so the key is always present in the result.
        extraData.put(RequestParams2.styleIdCamel2, styleId == null ? "" : styleId);
        // An empty title removes the key, so a title from an earlier choice never stays with a new
        // style.
        if (TextUtils.isEmpty(styleName)) {
            extraData.remove("styleName");
        } else {
            extraData.put("styleName", styleName);
        }
        Intent intent = new Intent();
        intent.putExtra("extra_data", extraData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Guards against a tab position outside the current year list.
        if (tab.getPosition() < years.size()) {
            showYear(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void reload(Loading.Status status) {
        loadStyles();
    }
}
