/*
 * Shows a five-column grid of quick car-filter entries on the home screen and turns a tapped entry
 * into a preselected filter. bindCars merges two bean lists and hands them to a lazily created
 * adapter. A tap splits the entry's condition string at "=" and marks matching options in the
 * shared config list held by CarParamManager, then opens the filter activity, which works from
 * that same list.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.HomeSelCarViewAdapter;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.bean.NewCarHomePageBean;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCarView extends LinearLayout {
    private Context hostContext;
    /**
     * List owned by this view and given to the adapter by reference; bindCars clears and refills
     * this same instance instead of replacing it.
     */
    private List<NewCarHomePageBean.SelectCarsBean> selectCars = new ArrayList<>();
    private RecyclerView carRecyclerView;
    private HomeSelCarViewAdapter adapter;



    public SelectCarView(@NonNull Context context) {
        this(context, null);
    }

    public SelectCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.hostContext = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Starts hidden; bindCars makes it visible only once there is at least one entry.
        setVisibility(GONE);
        inflate(getContext(), R.layout.carmodel_view_homeheader_item_select_car, this);
        carRecyclerView = (RecyclerView) findViewById(R.id.carmodel_rlv_sel_car);
        carRecyclerView.setLayoutManager(new GridLayoutManager(hostContext, 5));
        carRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Entries from selectCars come first, then those from tagList; null lists count as empty.
     */
    public void bindCars(List<NewCarHomePageBean.SelectCarsBean> selectCars, List<NewCarHomePageBean.SelectCarsBean> tagList) {
        List<NewCarHomePageBean.SelectCarsBean> cars = new ArrayList<>();
        if (selectCars != null) {
            cars.addAll(selectCars);
        }
        if (tagList != null) {
            cars.addAll(tagList);
        }
        // With no entries it returns early, so the view keeps its current state: hidden if never
        // bound, or the earlier entries if bound before.
        if (cars.size() == 0) {
            return;
        }
        setVisibility(VISIBLE);
        this.selectCars.clear();
        this.selectCars.addAll(cars);
        if (adapter == null) {
            adapter = new HomeSelCarViewAdapter(hostContext, this.selectCars);
            adapter.setOnSelCarClickListener(new HomeSelCarViewAdapter.OnSelCarClickListener() {
                @Override
                public void onClick(NewCarHomePageBean.SelectCarsBean bean, String position) {
                    // Entries without a condition do nothing on tap, with no tracking and no
                    // navigation.
                    String condition = bean.getCondition();
                    if (condition == null) {
                        return;
                    }
                    // Example: a condition "p=X" splits into "p" and "X". Any parts after the
                    // second are ignored by applyCondition.
                    String[] processedCondition = condition.split("=");
                    applyCondition(processedCondition);

                    EventReporter.trackClick(position);

                    // The config selection is updated before the activity starts, so the filter
                    // screen opens with it already applied.
                    Intent intent = new Intent(hostContext, FiltrateSelectCarActivity.class);
                    intent.putExtra("S_KEY_WHERE", 1);
                    hostContext.startActivity(intent);
                }
            });
            carRecyclerView.setAdapter(adapter);
        } else {
            adapter.setCars(this.selectCars);
        }
    }

    /**
     * Requires a key and a value. It walks every option group in the shared config and acts on
     * options whose key equals the first part.
     */
    private void applyCondition(String[] processedCondition) {
        if (processedCondition == null || processedCondition.length < 2) {
            return;
        }
        boolean isPrice = false;
        String compareText = "";
        // Only the key "p" is treated as a price; compareText then equals the value and becomes
        // the custom entry's tip.
        if ("p".equals(processedCondition[0])) {
            isPrice = true;
            compareText = processedCondition[1];
        }
        // Without a loaded config list nothing is marked.
        List<ConfigBean> configBeans = CarParamManager.getInstance().configList;
        if (configBeans == null || configBeans.size() <= 0) {
            return;
        }

        for (ConfigBean configBean : configBeans) {
            List<ConfigBean.CarOptionBean> lv2OptionList = configBean.optionList;
            if (lv2OptionList == null || lv2OptionList.size() <= 0) {
                continue;
            }
            for (ConfigBean.CarOptionBean optionBean : lv2OptionList) {
                if (processedCondition[0].equals(optionBean.key)) {
                    List<ConfigBean.CarOptionDetailBean> details = optionBean.optionDetailBeans;
                    // Price options are exclusive: each detail is selected only if its value
                    // equals the condition value, and every other detail is deselected.
                    if (isPrice) {
                        boolean isMatchWithRanges = false;
                        for (ConfigBean.CarOptionDetailBean detail : details) {
                            if (processedCondition[1].equals(detail.value)) {
                                detail.isSetelect = true;
                                isMatchWithRanges = true;
                            } else {
                                detail.isSetelect = false;
                            }
                        }
                        // 价格不在预设区间内时，写入最后一项作为自定义价格
                        if (optionBean.key.equals("p") & !isMatchWithRanges) {
                            ConfigBean.CarOptionDetailBean customPrice = details.get(details.size() - 1);
                            customPrice.value = processedCondition[1];
                            customPrice.tip = compareText;
                            customPrice.isSetelect = true;
                        }
                    } else {
                        // Other options are only added to: matching details are selected, and
                        // earlier selections stay in place.
                        for (ConfigBean.CarOptionDetailBean detail : details) {
                            if (processedCondition[1].equals(detail.value)) {
                                detail.isSetelect = true;
                            }
                        }
                    }
                }
            }
        }
    }
}
