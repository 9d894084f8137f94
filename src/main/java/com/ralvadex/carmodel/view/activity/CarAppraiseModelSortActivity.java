/*
 * Screen that lists one series' car models grouped by model year and returns the one the user
 * picks. The series id, series name and current car id come from the intent, and a load is
 * requested only for a positive series id. Results arrive in onRequestSuccess under TAG_ALL_CARS,
 * either as a CacheResult wrapping an HttpResult or as the bean itself. They are flattened into a
 * year title row followed by that year's cars, with the current car marked selected. Picking a row
 * or the all-cars text sets RESULT_OK with EXTRA_CAR_ID and EXTRA_CAR_NAME and finishes.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarAppraiseModelSortPresenter;
import presenter2.ItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.kobeiadapter.CarAppraiseModelSortAdapter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.model.AppraiseCarSectionBean;
import com.ralvadex.carmodel.model.AppraiseCarSortDetail;
import com.ralvadex.carmodel.model.AppraiseModelSortBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class CarAppraiseModelSortActivity extends BaseCarModelActivity<CarAppraiseModelSortPresenter> implements View.OnClickListener {
    public static final String EXTRA_SERIAL_ID = "serialId";
    CarAppraiseModelSortAdapter mAdapter;
    @BindView(R2.id.carmodel_all_car_sort_rv)
    RecyclerView mAllCarSortRv;
    @BindView(R2.id.carmodel_all_car_tv)
    TextView mAllCarSortTv;
    private Unbinder mUnbinder;
    private Loading mLoading;
    public static final String EXTRA_SERIAL_NAME = "serialName";
    /**
     * This key carries the current car id in and also the chosen car id back out in the result.
     */
    public static final String EXTRA_CAR_ID = "carId";
    public static final String EXTRA_CAR_NAME = "carName";
    /**
     * Tag of the appraisal list request, checked in onRequestSuccess.
     */
    public static final String TAG_ALL_CARS = "csAllCars";
    private int mSerialId;
    private String mSerialName;
    /**
     * Current car id from the intent; a value of 0 or less means "all cars" is the current choice.
     */
    private int mCarId;

    @BindView(R2.id.carmodel_container_rl)
    ViewGroup mLoadingContainer;

    /**
     * Builds an intent with the three extras that readIntent reads back; the selection comes back
     * through setResult.
     */
    public static Intent newIntent(Context context, String serialName, int serialId, int carId) {
        Intent intent = new Intent(context, CarAppraiseModelSortActivity.class);
        intent.putExtra(EXTRA_SERIAL_ID, serialId);
        intent.putExtra(EXTRA_SERIAL_NAME, serialName);
        intent.putExtra(EXTRA_CAR_ID, carId);
        return intent;
    }

    @Override
    public CarAppraiseModelSortPresenter createPresenter() {
        return new CarAppraiseModelSortPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_appraise_model_sort_activity);
        mUnbinder = ButterKnife.bind(this);
        // readIntent must run before initViews and loadData, which use the series name, car id and
        // series id it sets.
        readIntent();
        initViews();
        bindListeners();
        loadData();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 0, which makes loadData skip the request.
            mSerialId = intent.getIntExtra(EXTRA_SERIAL_ID, 0);
            mSerialName = intent.getStringExtra(EXTRA_SERIAL_NAME);
            mCarId = intent.getIntExtra(EXTRA_CAR_ID, 0);
        }
    }

    private void loadData() {
        // With no positive series id nothing is requested, so no callback changes the loading
        // widget.
        if (mSerialId > 0) {
            presenter.loadAppraiseList(TAG_ALL_CARS, mSerialId);
        }
    }

    private void bindListeners() {
        mAllCarSortTv.setOnClickListener(this);
    }

    private void initViews() {
        titleStyle().defaultStyle().setTitle(StringUtils.nullToEmpty(mSerialName));
        mAllCarSortRv.setLayoutManager(new LinearLayoutManager(this));
        mLoading = Loading.create(this, mLoadingContainer);
        // A retry from the loading widget repeats loadData with the same series id.
        mLoading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loadData();
            }
        });
        // The all-cars text gets the carmodel_c_FE4B3B color when no specific car is current, and
        // carmodel_c_222222 otherwise.
        if (mCarId <= 0) {
            mAllCarSortTv.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_FE4B3B));
        } else {
            mAllCarSortTv.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_222222));
        }
    }

    @Override
    public void onRequestStart(String tag) {
        if (mLoading != null) {
            // Each request start, reloads included, shows the loading state.
            mLoading.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        if (TAG_ALL_CARS.equals(tag)) {
            // Two result shapes are accepted: a CacheResult whose HttpResult holds the bean, or
            // the bean itself. Anything else is ignored.
            if (object instanceof CacheResult) {
                HttpResult<AppraiseModelSortBean> data = ((CacheResult<HttpResult<AppraiseModelSortBean>>) object).getData();
                if (data != null) {
                    showData(data.data);
                }
            } else if (object instanceof AppraiseModelSortBean) {
                AppraiseModelSortBean data = (AppraiseModelSortBean) object;
                showData(data);
            }
        }
    }

    private void showData(AppraiseModelSortBean data) {
        // A null bean, a null list or an empty list shows the empty state.
        List<AppraiseCarSectionBean> appraiseCarSectionBeans = data != null ? data.list : null;
        if (appraiseCarSectionBeans != null && appraiseCarSectionBeans.size() > 0) {
            mLoading.setStatus(Loading.Status.SUCCESS);
            List<AppraiseCarSortDetail> carSortDetails = new ArrayList<>();
            for (AppraiseCarSectionBean appraiseCarSectionBean : appraiseCarSectionBeans) {
                int year = appraiseCarSectionBean.year;
                // 年份标题
                AppraiseCarSortDetail titleSortBean = new AppraiseCarSortDetail();
                titleSortBean.yearTitle = year + "";
                // For example, a 2019 section with two cars and a 2018 section with one give the
                // rows [2019 title, car, car, 2018 title, car], and adapter positions index this
                // flattened list.
                carSortDetails.add(titleSortBean);
                List<AppraiseCarSortDetail> carList = appraiseCarSectionBean.carList;
                for (AppraiseCarSortDetail detail : carList) {
                    // Every car is marked again on each load, so only cars whose carId equals
                    // mCarId are selected.
                    detail.isSelected = detail.carId == mCarId ? true : false;
                }
                carSortDetails.addAll(carList);
            }
            // The first result creates the adapter; later results replace its data.
            if (mAdapter == null) {
                mAdapter = new CarAppraiseModelSortAdapter(this, carSortDetails);
                mAllCarSortRv.setAdapter(mAdapter);
            } else {
                mAdapter.setData(carSortDetails);
            }
            // The click listener is set again after every load and looks up the clicked row in the
            // adapter's current data by position.
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int adapterPosition) {
                    AppraiseCarSortDetail appraiseCarSortDetail = mAdapter.getData().get(adapterPosition);
                    // The returned name is the year, then "款 ", then the car name; for example,
                    // year 2019 and name "1.5T" give "2019款 1.5T".
                    returnCarResult(appraiseCarSortDetail.carId, appraiseCarSortDetail.year + "款 " + appraiseCarSortDetail.carName);
                    // Reporting runs after finish() is requested, since finish does not end this
                    // method.
                    new EventReporter.Builder()
                            .setCtitle("xuanzechekuan")
                            .setRefid(mSerialId + "")
                            .setPid("car_model")
                            .build().report();
                }

                @Override
                public boolean onItemLongClick(View view, int adapterPosition) {
                    // Long clicks are not consumed.
                    return false;
                }
            });
        } else {
            mLoading.setStatus(Loading.Status.EMPTY);
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (mLoading != null) {
            // A failure keeps the list showing if rows were already loaded; otherwise it shows the
            // failure state.
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                mLoading.setStatus(Loading.Status.SUCCESS);
            } else {
                mLoading.setStatus(Loading.Status.FAILURE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            // Releases the view bindings made in onCreate.
            mUnbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.carmodel_all_car_tv) {
            // The all-cars choice returns car id 0 with the fixed name "全部车款".
            returnCarResult(0, "全部车款");
        }
    }

    /**
     * Used by both the all-cars text and row clicks: it sets RESULT_OK with the car id and name
     * under the same extra keys used for input, then finishes.
     */
    private void returnCarResult(int carId, String carName) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CAR_ID, carId);
        intent.putExtra(EXTRA_CAR_NAME, carName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
