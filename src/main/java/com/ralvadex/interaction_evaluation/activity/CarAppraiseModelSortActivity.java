/*
 * Screen for picking one car model within a series. createIntent carries the series name and id
 * and the currently selected car id. onCreate must create the presenter before loading and read
 * the extras before building the views, because the title, highlight color and request all depend
 * on them. The presenter answers through onAppraiseListLoaded or onAppraiseListError, which drive
 * the Loading overlay. The year sections are flattened into one list for the adapter, and choosing
 * a car or the all-cars entry returns RESULT_OK with a car id and label.
 */
package com.ralvadex.interaction_evaluation.activity;

import presenter2.AppraiseModelSortCallbacks;
import presenter2.AppraiseModelSortPresenter;
import presenter2.TextHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.R2;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseModelSortAdapter;
import com.ralvadex.interaction_evaluation.bean.AppraiseCarSectionBean;
import com.ralvadex.interaction_evaluation.bean.AppraiseCarSortDetail;
import com.ralvadex.interaction_evaluation.bean.AppraiseModelSortBean;
import com.ralvadex.interaction_evaluation.utils.EventorUtils2;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import presenter2.OnItemClickListener;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class CarAppraiseModelSortActivity extends BaseInteractionActivity<AppraiseModelSortPresenter>
        implements AppraiseModelSortCallbacks.AppraiseModelSortView, View.OnClickListener {

    /**
     * Tag passed with every list request to the presenter.
     */
    public static final String allCarsTag = "csAllCars";
    /**
     * carIdKey and carNameKey are also the keys of the result Intent built by finishWithCar.
     */
    public static final String serialIdKey = "serialId";
    public static final String carIdKey = "carId";
    public static final String serialNameKey = "serialName";
    public static final String carNameKey = "carName";

    /**
     * Left non-private so the generated view binding can assign these views.
     */
    @BindView(R2.id.interaction_evaluation_all_car_tv)
    TextView mAllCarSortTv;
    @BindView(R2.id.interaction_evaluation_all_car_sort_rv)
    RecyclerView mAllCarSortRv;
    @BindView(R2.id.interaction_evaluation_container_rl)
    ViewGroup mLoadingContainer;

    /**
     * Stays 0 when the extra is missing, and then no list is requested.
     */
    private int serialId;
    private String serialName;
    /**
     * Zero or less means no specific car is chosen, so the all-cars entry is treated as selected.
     */
    private int selectedCarId;

    private CarAppraiseModelSortAdapter sortAdapter;
    private Loading loading;

    public static Intent createIntent(Context context, String serialName, int serialId, int carId) {
        Intent intent = new Intent(context, CarAppraiseModelSortActivity.class);
        intent.putExtra(serialIdKey, serialId);
        intent.putExtra(serialNameKey, serialName);
        intent.putExtra(carIdKey, carId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPresenter();

        readIntentExtras();

        initViews();

        bindListeners();

        loadCarList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_evaluation_appraise_model_sort_activity;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            serialId = intent.getIntExtra(serialIdKey, 0);
            serialName = intent.getStringExtra(serialNameKey);
            selectedCarId = intent.getIntExtra(carIdKey, 0);
        }
    }

    /**
     * Also serves as the reload action of the Loading overlay. With no valid serialId nothing is
     * requested.
     */
    private void loadCarList() {
        if (serialId > 0) {
            presenter.onCountUpdated(allCarsTag, serialId);
        }
    }

    private void bindListeners() {
        mAllCarSortTv.setOnClickListener(this);
    }

    private void initViews() {
        titleStyle().defaultStyle().setTitle(TextHelper.stringOrEmpty(serialName));
        mAllCarSortRv.setLayoutManager(new LinearLayoutManager(this));
        loading = Loading.create(this, mLoadingContainer);
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loadCarList();
            }

        });
        // Highlights the all-cars entry in red when no specific car is selected, and uses dark
        // text otherwise.
        if (selectedCarId <= 0) {
            mAllCarSortTv.setTextColor(ResourceUtils.getColor(R.color.interaction_evaluation_FE4B3A));
        } else {
            mAllCarSortTv.setTextColor(ResourceUtils.getColor(R.color.interaction_evaluation_222222));
        }
    }

    /**
     * Each year section becomes a header row followed by its cars. For example, sections 2020 [A,
     * B] and 2019 [C] become [header "2020", A, B, header "2019", C]. The header row is a fresh
     * detail with only yearTitle set. A car is marked selected when its carId equals
     * selectedCarId. The adapter is created once and later refreshed with setData, while the click
     * listener is set again on every load.
     */
    private void showSortList(AppraiseModelSortBean sortBean) {
        List<AppraiseCarSectionBean> sectionBeans = sortBean.list;
        if (sectionBeans != null && sectionBeans.size() > 0) {
            loading.setStatus(Loading.Status.SUCCESS);
            List<AppraiseCarSortDetail> allModels = new ArrayList<>();
            AppraiseCarSortDetail carSortDetail;
            for (AppraiseCarSectionBean sectionBean : sectionBeans) {
                int year = sectionBean.year;
                carSortDetail = new AppraiseCarSortDetail();
                carSortDetail.yearTitle = year + "";
                allModels.add(carSortDetail);

                List<AppraiseCarSortDetail> details = sectionBean.carList;
                for (AppraiseCarSortDetail carSort : details) {
                    carSort.isSelected = carSort.carId == selectedCarId;
                }

                allModels.addAll(details);
            }
            if (sortAdapter == null) {
                sortAdapter = new CarAppraiseModelSortAdapter(this, allModels);
                mAllCarSortRv.setAdapter(sortAdapter);
            } else {
                sortAdapter.setData(allModels);
            }

            sortAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the flattened list that includes header rows. The label
                    // joins year and name, e.g. year 2020 and name "X" gives "2020款 X".
                    AppraiseCarSortDetail carSort = sortAdapter.getData().get(position);
                    finishWithCar(carSort.carId, carSort.year + "款 " + carSort.carName);

                    new EventorUtils2.Builder()
                            .setTitle("xuanzechekuan")
                            .setRefId(serialId + "")
                            .setPid("car_model")
                            .build()
                            .send();
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    return false;
                }
            });
        } else {
            // A null or empty section list shows the empty state.
            loading.setStatus(Loading.Status.EMPTY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.interaction_evaluation_all_car_tv) {
            // Car id 0 together with this label means every model of the series.
            finishWithCar(0, "全部车款");
        }
    }

    /**
     * Returns the choice to the caller under carIdKey and carNameKey with RESULT_OK, then closes
     * the screen.
     */
    private void finishWithCar(int carId, String carName) {
        Intent intent = new Intent();
        intent.putExtra(carIdKey, carId);
        intent.putExtra(carNameKey, carName);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onAppraiseListLoaded(String tag, AppraiseModelSortBean sortBean) {
        // A null result is ignored, which leaves the overlay in its current state.
        if (sortBean != null) {
            showSortList(sortBean);
        }
    }

    @Override
    public void onAppraiseListError(String tag, Throwable throwable) {
        // Keeps an already shown list visible on error. The failure state, with its reload option,
        // appears only when nothing has been shown yet.
        if (loading != null) {
            if (sortAdapter != null && sortAdapter.getItemCount() > 0) {
                loading.setStatus(Loading.Status.SUCCESS);
            } else {
                loading.setStatus(Loading.Status.FAILURE);
            }
        }
    }

    @Override
    public boolean isActive() {
        // Reports false once the activity has been destroyed.
        return !isDestroyed();
    }

    @Override
    public void initPresenter() {
        presenter = new AppraiseModelSortPresenter(this);
    }
}
