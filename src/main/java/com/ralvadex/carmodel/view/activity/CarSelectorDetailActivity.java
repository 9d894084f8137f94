/*
 * Lists the car trims of one serial, grouped by model year into tabs, and returns the tapped trim
 * to the caller as JSON. onCreate builds the views, then initTitle calls requestData, which asks
 * the presenter for a network list and a local database list. Both results come back through
 * onRequestSuccess into handleResult, which replaces carGroupYears, fills the adapter from
 * buildCarList(0) and rebuilds the tabs. The presenter's local-data flag is cleared when the
 * network request starts and set when the database returns rows. It stops a failed or empty
 * response from hiding a list that is already on screen.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarSelectorPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.ralvadex.cardao.bean.Serial;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarTypesDetailAdapter;
import com.ralvadex.carmodel.bean.CarGroupBean;
import com.ralvadex.carmodel.bean.CarGroupYearBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.widget.TabHelper;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.library.ylog.LogUtils;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(value = "xuanche/selectcarbyserial", description = "三级选车之只选择车款", scheme = "draronoApp")
public class CarSelectorDetailActivity extends BaseCarModelActivity
        implements CarTypesDetailAdapter.OnItemClickListener, Loading.OnReloadListener {
    private TabLayout tabLayout;
    private CarTypesDetailAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Used as a case label in the switches below, which compiles only because the field is final
     * and is set from a literal.
     */
    public final String serialDetailTag = "S_TAG_GET_SERIAL_DETAILLIST";
    private Loading loading;

    /**
     * Tab positions index this list. handleResult replaces the whole list with each non-empty
     * result.
     */
    private List<CarGroupYearBean> carGroupYears = new ArrayList<>();

    @IntentParam(key = "serialId")
    String serialId;

    @IntentParam(key = "serial_name")
    String serialName;

    @IntentParam(key = "whiteImg")
    String whiteImage;

    @IntentParam(key = "S_KEY_FROM")
    String fromKey;

    @IntentParam(key = "masterId")
    String masterId;

    /**
     * If the caller passes no key, onClick stores its result under this literal.
     */
    @IntentParam(key = "S_KEY_PARAMKEY")
    String paramKey = "S_KEY_PARAMKEY";

    /**
     * These defaults, 7 and 1, stay in place when the extra is missing or cannot be parsed.
     */
    @IntentParam(key = "saleState")
    int saleState = 7;

    @IntentParam(key = "source")
    int source = 1;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object getPresenter() {
        return buildPresenter();
    }

    public CarSelectorPresenter buildPresenter() {
        return new CarSelectorPresenter(this);
    }

    /**
     * Sets no whiteImg or masterId, so onClick and buildCarList leave those bean fields as they
     * are.
     */
    public static Intent createIntent(Activity activity, String serialId, String serialName, Serial serial,
                                      String from, String paramKey, int saleState, int source) {
        Intent intent = new Intent(activity, CarSelectorDetailActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serial_name", serialName);
        intent.putExtra("S_KEY_FROM", from);
        intent.putExtra("S_KEY_PARAMKEY", paramKey);
        intent.putExtra("saleState", saleState);
        intent.putExtra("source", source);
        return intent;
    }

    /**
     * The same as createIntent, plus the white image and master id, which are later copied onto
     * every trim row.
     */
    public static Intent createIntentWithMaster(Activity activity, String serialId, String serialName, String whiteImage,
                                                String from, String paramKey, int saleState, int source, String masterId) {
        Intent intent = new Intent(activity, CarSelectorDetailActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serial_name", serialName);
        intent.putExtra("S_KEY_FROM", from);
        intent.putExtra("whiteImg", whiteImage);
        intent.putExtra("S_KEY_PARAMKEY", paramKey);
        intent.putExtra("saleState", saleState);
        intent.putExtra("source", source);
        intent.putExtra("masterId", masterId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views. initTitle comes last because
        // requestData uses the loading view.
        setContentView(R.layout.carmodel_selector_detail_activity);
        initViews();
        initTitle();
    }

    private void initTitle() {
        // A null or empty serial name falls back to the fixed list title.
        titleStyle().defaultStyle().setTitle(StringUtils.isEmpty(serialName) ? "车款列表" : serialName);
        unusedHook();

        requestData();
    }

    private void requestData() {
        // With no serial id, only the empty state is shown, and Integer.valueOf below never sees
        // an empty string. Otherwise both the network and database queries start, and whichever
        // returns data replaces what the other showed.
        if (StringUtils.isEmpty(serialId)) {
            loading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
            return;
        }
        ((CarSelectorPresenter) presenter).requestSerialCarList(serialDetailTag, saleState, source, Integer.valueOf(StringUtils.nullToEmpty(serialId)), AppInfoUtils.getPrimaryConfig(), this);
        ((CarSelectorPresenter) presenter).queryLocalCarList("S_DB_THREE_LEVEL_CAR", saleState, source, serialId);
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.selector_detail_recycleview);
        // The activity is the row click listener, so taps arrive in onClick.
        adapter = new CarTypesDetailAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The loading overlay covers the content frame, and its retry calls reload.
        loading = Loading.create(this, (FrameLayout) findViewById(R.id.content));
        loading.setOnReloadListener(this);
    }

    /**
     * Rebuilds the year tabs and styles the first one selected, to match the rows built by
     * buildCarList(0), also when the number of years is unchanged.
     */
    public void updateTabs() {
        tabLayout.removeAllTabs();
        if (carGroupYears != null) {
            for (int i = 0; i < carGroupYears.size(); i++) {
                final TabLayout.Tab tab = tabLayout.newTab();

                // A year of 2020 is shown as "2020款".
                TabHelper.setTabText(tab, carGroupYears.get(i).getYear() + "款");

                if (i == 0) {
                    TabHelper.selectTab(tab);
                } else {
                    TabHelper.deselectTab(tab);
                }
                tabLayout.addTab(tab, i);//添加Tab
            }

        }
        // Removing before adding keeps a single registration across repeated calls.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);//添加change
    }

    /**
     * A tab's position indexes carGroupYears, so selecting it rebuilds the rows for that year and
     * scrolls to the top.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TabHelper.selectTab(tab);
            adapter.setItems(buildCarList(tab.getPosition()));
            recyclerView.smoothScrollToPosition(0);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TabHelper.deselectTab(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(int position) {
        // Rows mix CarGroupBean headers with ThreeLevelCarBean trims. A header tap returns here
        // without a result.
        Object item = adapter.getItems().get(position);
        if (item == null || !(item instanceof ThreeLevelCarBean))
            return;
        // Non-empty page values overwrite the bean's fields before it is serialised.
        if (!StringUtils.isEmpty(serialName)) {
            ((ThreeLevelCarBean) item).setSerialName(serialName);
        }
        if (!StringUtils.isEmpty(masterId)) {
            ((ThreeLevelCarBean) item).setMasterId(masterId);
        }
        if (!StringUtils.isEmpty(whiteImage)) {
            ((ThreeLevelCarBean) item).setWhiteImg(whiteImage);
        }
        Intent data = new Intent();
        // The caller reads the JSON under paramKey, which is either the key it passed or the
        // field's default.
        data.putExtra(paramKey, GsonUtils.getGson().toJson(item));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Flattens one year into rows: each group header is followed by its non-null cars. For
     * example, group A with cars c1 and c2 and group B with none gives [A, c1, c2, B]. Empty
     * groups still add their header. The setters change the beans inside carGroupYears, so
     * building again applies the same values again.
     */
    public List<Object> buildCarList(int position) {
        List<Object> list = new ArrayList<>();
        // position must be within carGroupYears. handleResult only calls this with 0 after it has
        // checked that the list is non-empty.
        CarGroupYearBean currentGroupByYear = carGroupYears.get(position);
        List<CarGroupBean> yearList = currentGroupByYear.getYearList();
        if (yearList != null && yearList.size() > 0) {
            for (int i = 0; i < yearList.size(); i++) {
                list.add(yearList.get(i));
                List<ThreeLevelCarBean> carList = yearList.get(i).getCarList();
                if (carList != null && carList.size() > 0) {
                    for (int j = 0; j < carList.size(); j++) {
                        ThreeLevelCarBean threeLevelCarBean = carList.get(j);
                        if (threeLevelCarBean != null) {
                            if (!StringUtils.isEmpty(serialId)) {
                                threeLevelCarBean.setSerialId(Long.valueOf(serialId));
                            }
                            if (!StringUtils.isEmpty(serialName)) {
                                threeLevelCarBean.setSerialName(serialName);
                            }
                            if (!StringUtils.isEmpty(masterId)) {
                                threeLevelCarBean.setMasterId(masterId);
                            }
                            if (!StringUtils.isEmpty(whiteImage)) {
                                threeLevelCarBean.setWhiteImg(whiteImage);
                            }
                            list.add(threeLevelCarBean);
                        }
                    }
                }
            }
        }
        return list;
    }


    @Override
    public void onRequestStart(String tag) {
        // Only the network tag is handled: it clears the local-data flag and shows loading until a
        // result arrives.
        switch (tag) {
            case serialDetailTag:
                ((CarSelectorPresenter) presenter).setLocalDataLoaded(false);
                loading.setStatus(Loading.Status.START);
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Network and database results share handleResult. Any other tag only shows the empty
        // state when nothing is cached or listed.
        if (serialDetailTag.equals(tag)) {
            handleResult(data, false);
        } else if ("S_DB_THREE_LEVEL_CAR".equalsIgnoreCase(tag)) {
            handleResult(data, true);
        } else {
            if (((CarSelectorPresenter) presenter).isLocalDataLoaded()) {
                return;
            }
            if (carGroupYears == null || carGroupYears.size() <= 0) {
                loading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
            }
        }
    }

    /**
     * Sets SUCCESS first. A non-empty list then replaces the page data: a database list marks
     * local data as loaded, and a network list is passed to saveCarList.
     */
    private void handleResult(Object data, boolean isFromDb) {
        loading.setStatus(Loading.Status.SUCCESS);
        if (data != null && (data instanceof List)) {
            // Assumes every element is a CarGroupYearBean. Another element type fails later, when
            // getYear or getYearList is called.
            List<CarGroupYearBean> carGroupYears = (List<CarGroupYearBean>) data;
            if (carGroupYears.size() > 0) {
                if (isFromDb) {
                    ((CarSelectorPresenter) presenter).setLocalDataLoaded(true);
                } else {
                    ((CarSelectorPresenter) presenter).saveCarList(carGroupYears);
                }
                if (this.carGroupYears != null) {//先清除旧数据。
                    this.carGroupYears.clear();
                }
                this.carGroupYears = carGroupYears;
                List<Object> objects = buildCarList(0); /*当前选中tab*/
                adapter.setItems(objects);
                updateTabs();
                return;
            }
        }
        // An empty network result shows the empty state. An empty database result changes nothing,
        // so the network result decides what is shown.
        if (!isFromDb) {
            loading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        LogUtils.log("river", "onRequestFail tag is " + tag);
        // The error is shown only when no database list is on screen, so cached rows stay visible.
        switch (tag) {
            case serialDetailTag:
                if (!((CarSelectorPresenter) presenter).isLocalDataLoaded()) {
                    loading.setStatus(Loading.Status.ERROR);
                }
                break;
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Reruns both the network and the database queries.
        requestData();
    }

    private void unusedHook() {
    }
}
