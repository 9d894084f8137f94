/*
 * Lists every car of a series, grouped by city section, year and engine group, and returns the
 * picked car to the caller through setResult. onCreate binds the views, sets up the list and the
 * Loading view, then asks the presenter for data. onRequestSuccess flattens the response into
 * items, which backs both the adapter and the tab logic. The city and country tabs are shown only
 * for a positive cityId. Tapping a tab scrolls the list, and the scroll listener keeps the
 * highlight in step with the first visible row. findCityIndex locates the country header in items,
 * and both the tabs and the returned cityId depend on it.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.TransactionPriceAllCarsPresenter;
import presenter2.ItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.TransactionPriceAllCarAdapter;
import com.ralvadex.carmodel.bean.TPCarCitySectionBean;
import com.ralvadex.carmodel.bean.TPCarSectionBean;
import com.ralvadex.carmodel.bean.TPCarSectionResponseBean;
import com.ralvadex.carmodel.bean.TPCarsBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.widget.layoutmanager.TopLayoutManager;
import com.ralvadex.libcommon.tools.TextUtil;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;

public class TransactionPriceAllCarsActivity extends BaseCarModelActivity {
    public static final int TAB_CITY = 0;
    public static final int TAB_COUNTRY = 1;
    private Unbinder unbinder;
    /**
     * These fields are filled from the launch extras by the param injector, using the same keys
     * that createIntent writes.
     */
    @IntentParam(key = "serialid")
    String            serialId;
    @IntentParam(key = "cityid")
    String            cityId;
    @IntentParam(key = "selectCarId")
    int               selectCarId;
    @IntentParam(key = "serial_name")
    String            serialName;
    @IntentParam(key = "cityName")
    String                 cityName;
    /**
     * View fields are assigned by TransactionPriceAllCarsActivity_ViewBinding through
     * ButterKnife.bind in onCreate and set back to null on unbind.
     */
    @BindView(2131493820)
    RecyclerView     mAllCarsRv;
    @BindView(2131493962)
    ViewGroup        mLoadingContainer;
    @BindView(2131493208)
    TextView         carmodelCountry;
    private Loading               loading;
    private TopLayoutManager      layoutManager;
    /**
     * True while a scroll started by a tab tap is running. onScrolled then keeps the tapped tab
     * instead of deriving it from position, and the flag resets when scrolling goes idle.
     */
    private boolean               isManualScroll;
    /**
     * Flat adapter rows rebuilt by showCarList in this order: city header, an optional all-cars or
     * empty-notice row, year header, engine-group header, then car rows. findCityIndex searches
     * this list and item clicks read from it.
     */
    ArrayList<TPCarsBean>         items;
    @BindView(2131493553)
    LinearLayout llCitys;
    @BindView(2131493211)
    TextView currentCity;
    /**
     * Records which tab is highlighted; only selectCurrentCity and selectCountryTab set it.
     */
    boolean countrySelected;

    public static final String TAG_ALL_CARS = "tpAllCars";

    /**
     * Builds the launch Intent with the keys the param injector reads back; carId is stored as an
     * int.
     */
    public static Intent createIntent(Context context, String serialId, String serialName, String cityId, int carId, String cityName) {
        Intent intent = new Intent(context, TransactionPriceAllCarsActivity.class);
        intent.putExtra("serialid", serialId);
        intent.putExtra("serial_name", serialName);
        intent.putExtra("cityid", cityId);
        intent.putExtra("selectCarId", carId);
        intent.putExtra("cityName",cityName);
        return intent;
    }

    int currentIndex;

    public TransactionPriceAllCarsActivity() {
        currentIndex = 0;
        items = new ArrayList<TPCarsBean>();
        countrySelected = false;
    }

    @Override
    public BasePresenter createPresenter() {
        // Each call builds a new TransactionPriceAllCarsPresenter through onCancel, so repeated
        // calls give separate instances.
        return onCancel();
    }

    @Override
    public Object getPresenter() {
        // Also builds a new instance on every call.
        return onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_transaction_price_all_cars);
        // Binding must come before initViews, which uses mAllCarsRv, llCitys and
        // mLoadingContainer.
        unbinder = ButterKnife.bind(this);
        initViews();
        bindListeners();
        // The request starts last, so loading is already created when onRequestSuccess or
        // onRequestFail uses it.
        loadAllCars();
    }

    /**
     * The tag routes the response back to onRequestSuccess. The reload listener calls this again
     * to retry after a failure.
     */
    private void loadAllCars() {
        ((TransactionPriceAllCarsPresenter) presenter).loadAllCars(TAG_ALL_CARS, serialId, cityId, false);
    }

    private void bindListeners() {
        currentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the city tab first, then marks the scroll as manual so onScrolled
                // keeps that tab until the list stops at the top.
                selectCurrentCity();
                isManualScroll = true;
                mAllCarsRv.smoothScrollToPosition(0);
            }
        });
        carmodelCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isManualScroll = true;
                // With no country header findCityIndex returns 0, so the list does not move but
                // the country tab is still highlighted.
                int index = findCityIndex();
                if (index > 0) {
                    mAllCarsRv.smoothScrollToPosition(index);
                }
                selectCountryTab();
            }
        });
        mAllCarsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // scrolling has stopped
                if (newState == 0) {
                    isManualScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tabs only matter while the city row is visible. The null check also covers
                // callbacks that arrive after unbind has cleared llCitys.
                if (llCitys == null || llCitys.getVisibility() != View.VISIBLE) {
                    return;
                }
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                int index = findCityIndex();
                // During a scroll started by a tab tap, the current choice is reapplied so rows
                // passing by do not flip the tab.
                if (isManualScroll) {
                    if (countrySelected) {
                        selectCountryTab();
                    } else {
                        selectCurrentCity();
                    }
                } else {
                    // For example, with the country header at 12, a first visible row of 15
                    // selects the country tab and 8 selects the city tab. With no header every
                    // position selects the city tab.
                    if (hasCountrySection() && firstVisiblePosition >= index) {
                        selectCountryTab();
                    } else {
                        selectCurrentCity();
                    }
                }
            }
        });
    }

    /**
     * Moves the highlighted background and white text onto the city tab and returns the country
     * tab to plain colours; selectCountryTab does the reverse.
     */
    private void selectCurrentCity() {
        countrySelected = false;
        carmodelCountry.setBackgroundColor(ContextCompat.getColor(this, R.color.carmodel_white));
        currentCity.setBackground(ContextCompat.getDrawable(this, R.drawable.carmodel_shape_100dp_ff4b3b));
        currentCity.setTextColor(ContextCompat.getColor(this, R.color.carmodel_white));
        carmodelCountry.setTextColor(ContextCompat.getColor(this, R.color.carmodel_c_222222));
    }

    private void selectCountryTab() {
        countrySelected = true;
        carmodelCountry.setBackground(ContextCompat.getDrawable(this, R.drawable.carmodel_shape_100dp_ff4b3b));
        currentCity.setBackgroundColor(ContextCompat.getColor(this, R.color.carmodel_white));
        carmodelCountry.setTextColor(ContextCompat.getColor(this, R.color.carmodel_white));
        currentCity.setTextColor(ContextCompat.getColor(this, R.color.carmodel_c_222222));
    }

    private void initViews() {
        // serialName is null when the extra is absent, so it goes through StringUtils.nullToEmpty
        // before becoming the title.
        titleStyle().defaultStyle().setTitle(StringUtils.nullToEmpty(serialName));

        // onScrolled queries this same layoutManager for the first visible row.
        layoutManager = new TopLayoutManager(this);
        mAllCarsRv.setLayoutManager(layoutManager);

        loading = Loading.create(TransactionPriceAllCarsActivity.this, mLoadingContainer);
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // An EMPTY status returns RESULT_OK with no data and closes the screen. Any other
                // status, such as FAILURE, retries the request.
                if (status == Loading.Status.EMPTY) {
                    setResult(RESULT_OK, null);
                    finish();
                } else {
                    loadAllCars();
                }
            }
        });

        // The tab row starts visible only when parseIntSafe(cityId) is above zero; showCarList may
        // change this again for each section.
        if (CommonUtils.parseIntSafe(cityId) > 0) {
            llCitys.setVisibility(View.VISIBLE);
        } else {
            llCitys.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a presenter bound to this activity; createPresenter and getPresenter both use it.
     */
    public TransactionPriceAllCarsPresenter onCancel() {
        return new TransactionPriceAllCarsPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        // Responses with other tags are ignored. A null or wrongly typed response is shown as the
        // empty state.
        if (TAG_ALL_CARS.equals(tag)) {
            if (response != null && response instanceof TPCarSectionResponseBean) {
                showCarList((TPCarSectionResponseBean) response);
            } else {
                showCarList(null);
            }
        }
    }

    private void showCarList(TPCarSectionResponseBean response) {
        // SUCCESS is set first and replaced by EMPTY below when there are no sections. items is
        // cleared so a reload never appends to old rows.
        loading.setStatus(Loading.Status.SUCCESS);
        items.clear();
        if (response == null || CollectionUtils.isEmpty(response.getList())) {
            loading.setStatus(Loading.Status.EMPTY);
            return;
        }

        List<TPCarCitySectionBean> cities = response.getList();
        for (int i = 0; i < cities.size(); i++) {
            TPCarCitySectionBean citySectionBean = cities.get(i);
            if (citySectionBean == null) {
                continue;
            }
            // These locals shadow the cityId field, which is reached as this.cityId further down.
            String cityId = citySectionBean.cityId;
            String cityName = citySectionBean.cityName;
            String invoiceCount = citySectionBean.invoiceCount;
            List<TPCarSectionBean> transactionPriceCars = citySectionBean.cityList;
            // A header row is added only for sections that have cars. findCityIndex recognises the
            // country header as one whose cityId is not positive.
            if (!CollectionUtils.isEmpty(transactionPriceCars)) {
                TPCarsBean city = new TPCarsBean();
                city.cityName = cityName;
                city.invoiceCount = invoiceCount;
                city.cityId = cityId;
                items.add(city);
            }
            // A section with a positive id gets an extra row after its header, or alone when it
            // has no cars. The last such section decides whether the tab row stays visible.
            if(CommonUtils.parseIntSafe(cityId) > 0) {
                if(!CollectionUtils.isEmpty(transactionPriceCars)) {
                    llCitys.setVisibility(View.VISIBLE);
                    //城市有数据时，加'全部车款'
                    TPCarsBean allTpCar = new TPCarsBean();
                    allTpCar.hasData = true;
                    allTpCar.setmAllName("全部车款");
                    // The all-cars row starts selected only when no car was preselected at launch.
                    if(selectCarId == 0) {
                        allTpCar.setSelected(true);
                    }
                    items.add(allTpCar);
                } else {
                    llCitys.setVisibility(View.GONE);
                    //城市无数据时，展示指定车型地区暂无价格
                    TPCarsBean empty = new TPCarsBean();
                    empty.hasData = false;
                    // A null serialName is formatted as an empty string rather than the text
                    // "null".
                    empty.setmAllName(String.format("%s地区暂无%s价格",cityName,serialName == null ? "" : serialName));
                    items.add(empty);
                }
            }
            if (CollectionUtils.isEmpty(transactionPriceCars)) {
                continue;
            }
            for (int j = 0; j < transactionPriceCars.size(); j++) {
                TPCarSectionBean tpCarSectionBean = transactionPriceCars.get(j);
                if (tpCarSectionBean == null) {
                    continue;
                }
                String carYear = tpCarSectionBean.year;
                List<TPCarSectionBean.CarGroup> carList = tpCarSectionBean.yearList;
                TPCarsBean year = new TPCarsBean();
                // String.valueOf turns a null year into the text "null".
                year.firstName = String.valueOf(carYear);
                items.add(year);
                if (CollectionUtils.isEmpty(carList)) {
                    continue;
                }
                for (int k = 0; k < carList.size(); k++) {
                    TPCarSectionBean.CarGroup carGroup = carList.get(k);
                    String motor = carGroup.name;
                    TPCarsBean motorTemp = new TPCarsBean();
                    motorTemp.secondName = motor;
                    items.add(motorTemp);
                    List<TPCarsBean> cars = carGroup.carList;
                    // Cars are marked selected only in the section whose id equals the launch
                    // cityId; with a null cityId nothing is marked.
                    if(this.cityId == null) {
                        markSelectedCars(cars,carGroup,selectCarId,false);
                    } else {
                        markSelectedCars(cars,carGroup,selectCarId,this.cityId.equals(cityId));
                    }
                    // Car rows are the response beans themselves, so the selection and sale status
                    // set above reach the adapter.
                    if (cars != null) {
                        items.addAll(cars);
                    }
                }
            }
        }
        // A new adapter is built on each load and replaces the earlier one.
        TransactionPriceAllCarAdapter adapter = new TransactionPriceAllCarAdapter(this, items);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 1 returns an empty carid, guide price "0" and the launch cityId,
                // without checking dataCount.
                if (position == 1) {
                    EventReporter.trackRefTypeClick("quanbuchekuan", serialId, "car_model");
                    getIntent().putExtra("carid", "");
                    getIntent().putExtra("cityId", TransactionPriceAllCarsActivity.this.cityId);
                    getIntent().putExtra("guidePrice", "0");
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    try {
                        // A count above zero returns the car. A zero count, or any exception here
                        // such as a non-numeric dataCount, shows the no-price toast.
                        if (Integer.valueOf(items.get(position).dataCount) > 0) {
                            EventReporter.trackCarRefPosClick(items.get(position).carId + "", position + 1, serialId, "car_model", "car_style");
                            getIntent().putExtra("carid", items.get(position).carId + "");
                            // Rows at or after the country header send cityId "0". For example,
                            // with the header at 12, position 15 sends "0" and position 8 sends
                            // the launch cityId.
                            if (hasCountrySection() && position >= findCityIndex()) {
                                getIntent().putExtra("cityId", "0");
                            } else {
                                getIntent().putExtra("cityId", TransactionPriceAllCarsActivity.this.cityId);
                            }
                            getIntent().putExtra("guidePrice", items.get(position).referPrice);
                            // The target name is formatted from the row's year and name through a
                            // string resource.
                            getIntent().putExtra("targetName", getString(R.string.carmodel_s_tp_car_name, items.get(position).year, items.get(position).name));
                            setResult(RESULT_OK, getIntent());
                            finish();
                        } else {
                            ToastUtils.show(getString(R.string.carmodel_tp_no_price));
                        }
                    } catch (Exception e) {
                        ToastUtils.show(getString(R.string.carmodel_tp_no_price));
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        mAllCarsRv.setAdapter(adapter);
    }

    /**
     * Copies the group's sale status onto every car. When selected is true, it also marks each car
     * whose id equals carId. Rows with id 0 are skipped, so the default selectCarId of 0 marks
     * none. Flags are only ever set here, never cleared.
     */
    private void markSelectedCars(List<TPCarsBean> cars, TPCarSectionBean.CarGroup carGroup,int carId,boolean selected) {
        if(cars == null || cars.size() <= 0 || carGroup == null) {
            return;
        }
        for (int i = 0;i < cars.size();i ++) {
            TPCarsBean bean = cars.get(i);
            bean.setSaleStatus(carGroup.getSaleStatus());
            if(bean.carId == 0) {
                continue;
            }
            if(carId == bean.carId && selected) {
                bean.setSelected(true);
            }
        }
    }

    @Override
    public void onRequestStart(String tag) {
        // no impl
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Any failed request shows FAILURE whatever its tag; reloading from that state calls
        // loadAllCars again.
        loading.setStatus(Loading.Status.FAILURE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null, which the llCitys check in the scroll
        // listener guards against.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Returns the first row that has a cityName and an invoiceCount but a cityId that parses to
     * zero or less. Only section headers built in showCarList carry these fields. It also returns
     * 0 when no such row exists, which is why hasCountrySection checks the row again.
     */
    public int findCityIndex() {
        if(!CollectionUtils.isEmpty(items)) {
            for(int i = 0;i< items.size() ;i++) {
                TPCarsBean bean = items.get(i);
                if(bean == null) {
                    continue;
                }
                if (!TextUtil.isEmpty(bean.cityName) && !TextUtil.isEmpty(bean.invoiceCount) && CommonUtils.parseIntSafe(bean.cityId) <= 0) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Checks the row at findCityIndex against the same test, so the result is true only when a
     * real country header exists. The size check covers an empty list, where the index is 0.
     */
    private boolean hasCountrySection() {
        int index = findCityIndex();
        if (index >= items.size()) {
            return false;
        }
        TPCarsBean bean = items.get(index);
        return bean != null && !TextUtil.isEmpty(bean.cityName) && !TextUtil.isEmpty(bean.invoiceCount) && CommonUtils.parseIntSafe(bean.cityId) <= 0;
    }
}
