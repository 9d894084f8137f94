/*
 * Shows the user's saved compare cars as a tickable list, tracks which of them are chosen for a
 * comparison, and shows recommended related cars for the series of the first saved car. On each
 * resume, refreshData reloads the cars from CarCompareModel and the ticked ids from BrandTypeDao,
 * then runs updateCompareState, which filters the related list and restyles the compare button. It
 * then asks the presenter for recommendations, and the answer arrives in onRequestSuccess, which
 * runs the same update again. The click handlers, dialogs and filtering all read and change the
 * shared lists compareCarIds, compareCars, relateList, deleteCarIds, relateBean and pinnedBean.
 * Delete mode hides the recommendations, swaps the bottom bar and points the list adapter at
 * deleteCarIds until exitDeleteMode points it back at compareCarIds.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.BrandTypeDao;
import presenter2.CarComparePresenter;
import presenter2.CarComparePresenter2;
import presenter2.CompCarParamDao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CompareListAdapter;
import com.ralvadex.carmodel.adapter.CompareRelateAdapter;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarCompareModel;
import com.ralvadex.carmodel.utils.CarModelConverter;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.ralvadex.carmodel.view.activity.CompareResultActivity;
import com.ralvadex.carmodel.widget.NoScrollListView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 参数对比Fragment
 */
public class CarCompareFragment extends BaseCarModelFragment<CarComparePresenter> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, CarCompareModel.DataObservable {

    private static final String LOG_TAG = "CarCompareFragment";
    public static final String TAG = "CarCompareFragment";
    private static final String CAR_KEY_EXTRA = "intent_car_key";
    /**
     * Upper limit on ticked ids. The list tap, related tap, pinned auto-tick, pinned re-add and
     * new-car paths all check it before adding, and the compare button also needs at least two
     * ids.
     */
    public static final int MAX_COMPARE_COUNT = 10;
    public static final int MODE_DELETE = 1;
    public static final int MODE_COMPARE = 2;

    @BindView(R2.id.carcompare_list)
    NoScrollListView mListView;
    @BindView(R2.id.compare_view)
    Button mCompareView;
    @BindView(R2.id.compare_progress)
    TextView mComparePrompt;
    @BindView(R2.id.delete_view)
    Button mDeleteView;
    @BindView(R2.id.add_view)
    RelativeLayout mAddView;
    @BindView(R2.id.compare_bottom)
    LinearLayout mCompareContainer;
    @BindView(R2.id.delete_bottom)
    LinearLayout mDeleteContainer;
    @BindView(R2.id.delete_clear)
    TextView mDeleteClear;
    @BindView(R2.id.rcv_related_cars)
    RecyclerView mRcvRelateList;
    @BindView(R2.id.tv_relate_title)
    TextView mTvRelate;

    private Activity hostActivity;
    private CarCompareModel compareModel;
    private CompareListAdapter compareAdapter;
    CompareRelateAdapter relateAdapter;
    private String serialId;
    public ArrayList<CarSummary> compareCars;
    public ArrayList<CarCompareRelateBean.ListBean> relateList;
    public ArrayList<String> compareCarIds;
    public ArrayList<String> deleteCarIds;
    /**
     * Decides how onItemClick treats a tap: MODE_DELETE toggles deleteCarIds only, and any other
     * value toggles compareCarIds and persists the change. It starts as MODE_COMPARE.
     */
    public int compareMode; //1删除，2对比
    /**
     * Last recommendation response. Its list has compared cars stripped out, gains related cars as
     * the user ticks them, and is sent as JSON to the result screen.
     */
    CarCompareRelateBean relateBean;
    /**
     * The recommended car with tag 1. It is kept at the head of relateList, may be ticked
     * automatically, and is the id given up when a new car arrives while the limit is reached.
     */
    CarCompareRelateBean.ListBean pinnedBean;
    /**
     * Request tag shared by the recommendation request and both presenter callbacks, which ignore
     * any other tag.
     */
    private final String likedCarsTag = "TAG_GET_LIKED_CARS";
    Unbinder unbinder;
    private LinearLayoutManager relateLayoutManager;
    /**
     * Set on entering delete mode. While it is true, filterRelateList no longer turns the related
     * list and its title visible.
     */
    private boolean relateHidden;
    /**
     * Set when a car is removed through the long-press dialog. The next filterRelateList pass
     * ticks the pinned car once, if there is room, and then clears the flag.
     */
    private boolean autoSelectPending;

    public CarCompareFragment() {
        compareCars = new ArrayList<>();
        relateList = new ArrayList<>();
        compareCarIds = new ArrayList<>();
        deleteCarIds = new ArrayList<>();
        compareMode = MODE_COMPARE;
        setPtitle("canshuduibi");
    }

    public static CarCompareFragment newInstance(String serialId) {
        CarCompareFragment fragment = new CarCompareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 去除重复项，保持原有顺序
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {
        // HashSet.add returns false for an element already seen, so only first occurrences by
        // equals and hashCode are kept. The argument is then rewritten in place, so callers
        // holding the same list see the result; for example, [a, b, a, c] becomes [a, b, c].
        Set<T> seen = new HashSet<>();
        ArrayList<T> result = new ArrayList<>();

        for (T item : list) {
            if (seen.add(item)) {
                result.add(item);
            }
        }

        list.clear();  // 清空原始列表
        list.addAll(result);  // 添加去重后的元素
        return list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, and later code casts it further to CarCompareActivity to
        // update the title and end edit mode.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.carmodel_fragment_car_compare, container, false);
        unbinder = ButterKnife.bind(this, root);
        // refreshData checks that compareModel is set, so any call made before the view is created
        // does nothing.
        compareModel = CarCompareModel.getsInstance();
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that cars stored while another screen was open show up here.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are null, which is why several methods below check them
        // before use.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes on becoming visible only if ids were already loaded; an empty list is left for
        // onResume to fill.
        if (isVisibleToUser && !CollectionUtils.isEmpty(compareCarIds)) {
            refreshData();
        }
    }

    @Override
    public CarComparePresenter createPresenter() {
        return new CarComparePresenter(this);
    }

    private void setupViews() {
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        relateLayoutManager = new LinearLayoutManager(activity);
        mRcvRelateList.setLayoutManager(relateLayoutManager);

        // The adapter is given the same compareCarIds list that the handlers below change,
        // alongside relateList.
        relateAdapter = new CompareRelateAdapter(relateList, getContext(), compareCarIds);
        // An already ticked car is unticked and, unless it is the tag 1 car, removed from
        // relateBean.list. An unticked car is added to relateBean.list and ticked while fewer than
        // MAX_COMPARE_COUNT are chosen; otherwise a toast states the limit. The position is
        // reported one-based, so the first row reports "1".
        relateAdapter.setItemClickListener((data, position) -> {
            EventReporter.trackCarRegionPosClick("", data.csId, "tuijianchexing", (position + 1) + "");

            if (compareCarIds.contains(data.carId)) {
                compareCarIds.remove(data.carId);
                if (data.tag != 1) {
                    relateBean.list.remove(data);
                }
            } else if (compareCarIds.size() < MAX_COMPARE_COUNT) {
                relateBean.list.add(data);
                compareCarIds.add(data.carId);
            } else {
                ToastUtils.showToast(String.format(ResourceUtils.getString(R.string.carmodel_s_modelcompare_most_toast), MAX_COMPARE_COUNT));
            }

            // Re-runs the filtering and restyles the button so the new count shows at once.
            updateCompareState();
        });

        mRcvRelateList.setNestedScrollingEnabled(true);
        mRcvRelateList.setAdapter(relateAdapter); // 设置适配器
    }


    @OnClick({R2.id.add_view, R2.id.compare_view, R2.id.delete_view, R2.id.delete_clear})
    @SuppressLint("CheckResult")
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.compare_view) {
            // The count must lie between 2 and MAX_COMPARE_COUNT; for example, a single ticked id
            // only produces the minimum toast.
            if (compareCarIds == null || compareCarIds.size() < 2) {
                ToastUtils.showToast("最少对比2个车款");
            } else if (compareCarIds.size() > MAX_COMPARE_COUNT) {
                ToastUtils.showToast("最多对比" + MAX_COMPARE_COUNT + "个车款");
            } else {
                // Joins the ids with a trailing comma for the analytics extra, so the ids "12" and
                // "34" give "12,34,".
                StringBuilder paramList = new StringBuilder();

                for (int i = 0; i < compareCarIds.size(); i++) {
                    String carId = compareCarIds.get(i);
                    paramList.append(carId);
                    paramList.append(",");
                }

                HashMap<String, String> extras = new HashMap<>();
                extras.put("carmodel_pk_params", paramList.toString());

                new EventReporter.Builder().setExtras(extras).setType(Eventor.Type.CLICK).setCtitle("pkduibi").build().report();
                // The extra ad click event is sent only when a pinned recommendation exists.
                if (pinnedBean != null) {
                    EventReporter.trackPosClick("ad_duibiguanggao", "1");
                }
                // Passes relateBean as JSON together with the related ids ticked in the adapter.
                startActivity(CompareResultActivity.createIntentWithRelatedIds(getActivity(), new Gson().toJson(relateBean), relateAdapter.getSelectedIds()));
            }
        } else if (id == R.id.delete_clear) {
            // 清空对比车款
            AlertDialog dialog = new AlertDialog.Builder(hostActivity)
                    .setMessage(R.string.carmodel_string_modelcompare_confirmclear)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            clearAllCars();
                        }
                    })
                    .setNegativeButton("取消", null).create();
            ResourceUtils.showDialog(hostActivity, dialog);

        } else if (id == R.id.delete_view) {
            // 删除对比车款
            if (deleteCarIds.isEmpty()) {
                // Deleting needs at least one car ticked in delete mode; with none, only a toast
                // is shown.
                ToastUtils.showToast(R.string.carmodel_string_modelcompare_notselectanycar);
                return;
            } else {
                AlertDialog dialog = new AlertDialog.Builder(hostActivity)
                        .setMessage(R.string.carmodel_string_modelcompare_confirmdelete)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                deleteSelectedCars();
                            }
                        })
                        .setNegativeButton("取消", null).create();
                ResourceUtils.showDialog(hostActivity, dialog);
            }
        } else if (id == R.id.add_view) {
            // 加入对比车款
            hostActivity.startActivityForResult(CarSelectorActivity.createIntent(hostActivity, "", CAR_KEY_EXTRA,
                    3, 15, 1),
                    CarComparePresenter2.requestCode);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tick icon in the tapped row is changed directly, without rebinding the row.
        ImageView iconImage = (ImageView) view.findViewById(R.id.compare_sel_iv);
        // The position indexes compareCars, the list the adapter was given in refreshData.
        String carId = compareCars.get(position).getCarId();
        if (compareMode == MODE_DELETE) {
            //修改选中车款id数组背景图
            if (deleteCarIds.contains(carId)) {
                // 取消选中
                iconImage.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.carmodel_param_cartype_unselected));
                deleteCarIds.remove(carId);
            } else {

                iconImage.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.carmodel_xuanche_ico_xuanzhong));
                deleteCarIds.add(carId);
            }
        } else {
            //修改选中车款id数组背景图
            if (compareCarIds.contains(carId)) {
                // 取消选中
                iconImage.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.carmodel_param_cartype_unselected));
                // The untick is also written to BrandTypeDao, because refreshData reloads the
                // ticked ids from there.
                BrandTypeDao.getInstance().setCompareSelected(carId, false);
                compareCarIds.remove(carId);
            } else if (compareCarIds.size() >= MAX_COMPARE_COUNT) {
                ToastUtils.showToast(String.format(ResourceUtils.getString(R.string.carmodel_s_modelcompare_most_toast), MAX_COMPARE_COUNT));
            } else {
                // 选中
                iconImage.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.carmodel_xuanche_ico_xuanzhong));
                BrandTypeDao.getInstance().setCompareSelected(carId, true);
                // A new tick is inserted at index 0, so the most recent choice comes first in the
                // ids sent for comparison.
                compareCarIds.add(0, carId);
            }
            // Only the compare branch restyles the button, because ticks made in delete mode do
            // not change the compare count.
            updateCompareState();
        }
    }

    /**
     * Rebuilds relateList in place. It moves the tag 1 car to the front, drops duplicates, keeps
     * only that car when nothing is compared, shows the section unless delete mode hid it, and
     * removes cars already compared. It then matches the pinned car against compareCarIds and
     * relateBean.list before notifying the adapter.
     */
    private void filterRelateList() {
        // 筛选 tag=1 的项第一个展示
        if (!CollectionUtils.isEmpty(relateList)) {
            // Every tag 1 bean is removed, and pinnedBean ends up as the last one seen, so only
            // that one goes back at index 0. When none is found, pinnedBean keeps its earlier
            // value.
            Iterator<CarCompareRelateBean.ListBean> iterator = relateList.iterator();
            while (iterator.hasNext()) {
                CarCompareRelateBean.ListBean bean = iterator.next();
                if (bean != null && bean.tag == 1) {
                    pinnedBean = bean;
                    iterator.remove();
                }
            }
            if (pinnedBean != null) {
                relateList.add(0, pinnedBean); // 把 tag=1 的项放到第一个位置
            }
            //去除相同的车款
            removeDuplicates(relateList);

            //重置顺序，把tag=1放到第一位
            Iterator<CarCompareRelateBean.ListBean> iterator1 = relateList.iterator();
            // Repeats the pinning on the deduplicated list, again leaving pinnedBean at index 0.
            while (iterator1.hasNext()) {
                CarCompareRelateBean.ListBean bean = iterator1.next();
                if (bean != null && bean.tag == 1) {
                    pinnedBean = bean;
                    iterator1.remove();
                }
            }
            if (pinnedBean != null) {
                relateList.add(0, pinnedBean);
            }
        }

        // 没有对比车款时，只保留 tag=1 的推荐车款
        if (CollectionUtils.isEmpty(compareCars) && relateList != null) {
            // With no compared cars, only tag 1 entries survive; for example, [P, A, B] becomes
            // [P].
            Iterator<CarCompareRelateBean.ListBean> iterator = relateList.iterator();
            while (iterator.hasNext()) {
                CarCompareRelateBean.ListBean bean = iterator.next();
                if (bean != null && bean.tag != 1) {
                    iterator.remove();
                }
            }
        }

        // 设置初始可见性
        if (relateList != null && relateList.size() > 0 && !relateHidden) {
            // This step only turns the section on; onRequestSuccess, onRequestFail and
            // enterDeleteMode hide it.
            if (mRcvRelateList != null) {
                mRcvRelateList.setVisibility(View.VISIBLE);
            }
            if (mTvRelate != null) {
                mTvRelate.setVisibility(View.VISIBLE);
            }
        }

        // 移除已在对比列表中的推荐车款
        if (!CollectionUtils.isEmpty(compareCars) && !CollectionUtils.isEmpty(relateList) && relateList != null) {
            // Removes a recommendation whose carId matches any compared car. Beans without an id,
            // and null entries on either side, are not matched.
            Iterator<CarCompareRelateBean.ListBean> iterator = relateList.iterator();
            while (iterator.hasNext()) {
                CarCompareRelateBean.ListBean bean = iterator.next();
                for (int i = 0; i < compareCars.size(); i++) {
                    if (bean != null && bean.carId != null && compareCars.get(i) != null &&
                            bean.carId.equals(compareCars.get(i).getCarId())) {
                        iterator.remove();
                    }
                }
            }
        }
        // Auto-ticks the pinned car once per autoSelectPending, and only while it is still listed,
        // not yet ticked and within the limit.
        if (relateList != null && pinnedBean != null && relateList.contains(pinnedBean) && !compareCarIds.contains(pinnedBean.carId) && autoSelectPending && compareCarIds.size() < MAX_COMPARE_COUNT) {
            // 自动选中 tag=1 的推荐车款
            compareCarIds.add(pinnedBean.carId);
            autoSelectPending = false;
        }
        // A ticked pinned car is added to relateBean.list so the result screen receives it.
        if (relateList != null && pinnedBean != null && relateList.contains(pinnedBean) && !relateBean.list.contains(pinnedBean) && compareCarIds.contains(pinnedBean.carId)) {
            // 已选中的 tag=1 车款加入对比数据
            relateBean.list.add(pinnedBean);
        }
        // If the ids exceed the limit, the pinned id is the one dropped; for example, 11 ids that
        // include it leave 10.
        if (pinnedBean != null && compareCarIds != null && compareCarIds.size() > MAX_COMPARE_COUNT) {
            compareCarIds.remove(pinnedBean.carId);
        }
        // 去除重复项
        removeDuplicates(compareCarIds);

        // Notified after both relateList and compareCarIds have settled.
        relateAdapter.notifyDataSetChanged();
    }

    /**
     * Filtering runs even when the views are unbound, so the lists stay consistent. With zero ids
     * the button is grey and not clickable, otherwise red, and its label ends with the count, for
     * example "(3)".
     */
    private void updateCompareState() {
        filterRelateList();
        if (mComparePrompt == null || mCompareView == null) {
            return;
        }
        mComparePrompt.setText(String.format(ResourceUtils.getString(R.string.carmodel_s_modelcompare_most_hint), MAX_COMPARE_COUNT));
        if (compareCarIds.isEmpty()) {
            mCompareView.setClickable(false);
            mCompareView.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.carmodel_rectangle_dcdcdc_selector));
        } else {
            mCompareView.setClickable(true);
            mCompareView.setBackgroundDrawable(DrawableUtils
                    .getDrawable(R.drawable.carmodel_rectangle_red_ff4b3b_selector));
        }
        mCompareView.setText(ResourceUtils.getString(R.string.carmodel_s_modelcompare_compare) + "(" + compareCarIds.size() + ")");
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so no item click fires for the same touch.
        ResourceUtils.showDialog(getActivity(), buildDeleteDialog(position));
        return true;
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        if (likedCarsTag.equals(tag)) {
            // refreshData has just reloaded compareCarIds from the DAO, so the pinned id is added
            // again here when it is missing and there is room under MAX_COMPARE_COUNT.
            if (pinnedBean != null && !compareCarIds.contains(pinnedBean.carId) && compareCarIds.size() < MAX_COMPARE_COUNT) {
                compareCarIds.add(pinnedBean.carId);
            }

            // Results of any other type are ignored. The filtered response list is copied into
            // relateList, and the whole response is kept as relateBean.
            if (result instanceof CarCompareRelateBean) {
                CarCompareRelateBean resultBean = (CarCompareRelateBean) result;
                relateList.clear();
                appendRelateBeans(resultBean.list);
                relateBean = resultBean;
                // Both branches run updateCompareState; they differ only in whether the section is
                // shown.
                if (CollectionUtils.isEmpty(relateList)) {
                    mRcvRelateList.setVisibility(View.GONE);
                    mTvRelate.setVisibility(View.GONE);
                    updateCompareState();
                } else {
                    mRcvRelateList.setVisibility(View.VISIBLE);
                    mTvRelate.setVisibility(View.VISIBLE);
                    // 强制更新UI
                    updateCompareState();
                }
            }
        }
    }

    /**
     * Compared cars are removed from the passed list itself through its iterator, so
     * relateBean.list is the filtered list afterwards.
     */
    private void appendRelateBeans(List<CarCompareRelateBean.ListBean> data) {
        // 过滤掉已在对比列表中的车款
        if (!CollectionUtils.isEmpty(compareCars) && !CollectionUtils.isEmpty(data)) {
            Iterator<CarCompareRelateBean.ListBean> iterator = data.iterator();
            while (iterator.hasNext()) {
                CarCompareRelateBean.ListBean bean = iterator.next();
                for (int i = 0; i < compareCars.size(); i++) {
                    if (bean != null && bean.carId != null && compareCars.get(i) != null &&
                            bean.carId.equals(compareCars.get(i).getCarId())) {
                        iterator.remove();
                    }
                }
            }
        }

        relateList.addAll(data);
    }

    @Override
    public void onRequestFail(String tag, Throwable ex) {
        Log.e(LOG_TAG, "onRequestFail: ");
        if (likedCarsTag.equals(tag)) {
            // A failure hides the section only when it is empty, so recommendations from an
            // earlier load stay visible.
            if (CollectionUtils.isEmpty(relateList)) {
                if (mRcvRelateList != null && mTvRelate != null) {
                    mRcvRelateList.setVisibility(View.GONE);
                    mTvRelate.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void notifyDataChange() {
        // A model change triggers a full reload from storage.
        refreshData();
    }

    @Override
    public void notifyItemDataAdd(CarSummary mBrand) {
        // At the limit the new car is still saved, but with the compare flag false, so it appears
        // unticked; below the limit it is saved ticked. A null compareCarIds skips the save but
        // still reloads.
        if (compareCarIds != null && compareCarIds.size() >= MAX_COMPARE_COUNT) {
            BrandTypeDao.getInstance().saveCarAndCompare(mBrand, mBrand.getmSerierId(), mBrand.getmSeriesName(), null, false);
        } else if (compareCarIds != null) {
            BrandTypeDao.getInstance().saveCarAndCompare(mBrand, mBrand.getmSerierId(), mBrand.getmSeriesName(), null, true);
        }
        notifyDataChange();
    }

    // 删除选中的车款
    private void deleteSelectedCars() {
        // Each car ticked for deletion is removed from compareCars, compareCarIds and compare
        // storage. The delete ticks are then cleared and the button and list are refreshed.
        Iterator<CarSummary> iterator = compareCars.iterator();
        while (iterator.hasNext()) {
            CarSummary carSaved = iterator.next();
            if (deleteCarIds.contains(carSaved.getCarId())) {
                compareCarIds.remove(carSaved.getCarId());
                compareModel.removeBrandTypeCompare(carSaved.getCarId());
                iterator.remove();
            }
        }
        deleteCarIds.clear();
        updateCompareState();

        if (compareAdapter != null) {
            compareAdapter.notifyDataSetChanged();
        }
    }

    // 更新数据
    public void refreshData() {
        if (compareCars != null && compareModel != null && compareCarIds != null) {
            compareCars.clear();
            compareCars.addAll(compareModel.queryAllCompares(false));
            compareCarIds.clear();
            // The ids are replaced from the DAO, which drops in-memory ticks that are not stored
            // there, such as the pinned recommendation that onRequestSuccess puts back.
            compareCarIds.addAll(BrandTypeDao.getInstance().getCompareCarIds(true));
            updateCompareState();
            if (compareAdapter == null) {
                // The adapter is created once and gets the live compareCarIds list. Later calls
                // notify it and attach it to a recreated list view.
                compareAdapter = new CompareListAdapter(getActivity(), this.compareCarIds);
                compareAdapter.setCars((List) compareCars);
                updateActivityTitle();
                mListView.setAdapter(compareAdapter);
            } else {
                updateActivityTitle();
                if (mListView != null && mListView.getAdapter() != compareAdapter) {
                    mListView.setAdapter(compareAdapter);
                }
                compareAdapter.notifyDataSetChanged();
            }
            // 获取相关推荐车型
            if (!CollectionUtils.isEmpty(compareCars)) {
                // Recommendations follow the series of the first compared car. With no cars no
                // request is made, and relateList keeps its current contents.
                CarSummary carSummary = compareCars.get(0);
                relateList.clear();

                presenter.loadCompareRelated(likedCarsTag, carSummary.getmSerierId());
            }
        }
    }

    public AlertDialog buildDeleteDialog(final int position) {
        // The row is read when the dialog is built, so the position must still match compareCars
        // when the user confirms.
        final CarSummary data = compareCars.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (data != null) {
            builder.setTitle(data.getName());
        }

        builder.setMessage(R.string.carmodel_s_modelcompare_confirmdelete);
        DialogInterface.OnClickListener clickListener = (dialog, which) -> {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    // Lets the next filterRelateList pass tick the pinned car to fill the freed
                    // slot.
                    autoSelectPending = true;
                    compareCars.remove(position);
                    if (data != null && compareCarIds.contains(data.getCarId())) {
                        compareCarIds.remove(data.getCarId());

                        // The button is restyled here only when the removed car was ticked.
                        updateCompareState();
                    }
                    if (data != null) {
                        compareModel.removeBrandTypeAndCompDao(data.getCarId());
                    }

                    compareAdapter.notifyDataSetChanged();
                    // When the last car is gone, this branch repeats the clearAllCars reset,
                    // ending edit mode and restoring the compare bar.
                    if (CollectionUtils.isEmpty(compareCars)) {
                        for (CarSummary car : compareCars) {
                            CompCarParamDao.getInstance().deleteCarParamRow(car.getCarId());
                        }

                        compareCars.clear();
                        compareCarIds.clear();
                        deleteCarIds.clear();
                        compareModel.clearAllItemsFromDataBase();
                        ((CarCompareActivity) hostActivity).finishEditMode();
                        mAddView.setVisibility(View.VISIBLE);
                        mCompareContainer.setVisibility(View.VISIBLE);
                        mDeleteContainer.setVisibility(View.GONE);
                        updateCompareState();
                        // The adapter goes back to showing compareCarIds as its ticks.
                        compareAdapter.setSelectedIds(compareCarIds);
                        compareAdapter.notifyDataSetChanged();
                    }
                    if (data != null) {
                        ToastUtils.showToast(data.getName() + ResourceUtils.getString(R.string.carmodel_s_modelcompare_hasdelete));
                    }
                    break;
                default:
                    break;
            }
        };
        builder.setNegativeButton("取消", clickListener);
        builder.setPositiveButton("确定", clickListener);
        return builder.create();
    }

    //退出编辑模式
    public void exitDeleteMode() {
        // Reloads first so the rows reflect any deletions before the compare layout returns.
        refreshData();
        // Nothing more is done once the views are unbound or before the adapter exists.
        if (mAddView == null || mCompareContainer == null || mDeleteContainer == null || compareAdapter == null) {
            return;
        }
        deleteCarIds.clear();
        mAddView.setVisibility(View.VISIBLE);
        mCompareContainer.setVisibility(View.VISIBLE);
        mDeleteContainer.setVisibility(View.GONE);
        // The adapter again draws its ticks from compareCarIds instead of deleteCarIds.
        compareAdapter.setSelectedIds(compareCarIds);
        updateActivityTitle();
        compareAdapter.notifyDataSetChanged();
    }

    //进入编辑模式
    public void enterDeleteMode() {
        // Set before the null checks, so the recommendations stay hidden even if the views are not
        // ready.
        relateHidden = true;
        if (mRcvRelateList != null) {
            mRcvRelateList.setVisibility(View.GONE);
        }
        if (mTvRelate != null) {
            mTvRelate.setVisibility(View.GONE);
        }
        if (mAddView == null || mCompareContainer == null || mDeleteContainer == null || compareAdapter == null) {
            return;
        }
        mAddView.setVisibility(View.GONE);
        mCompareContainer.setVisibility(View.GONE);
        mDeleteContainer.setVisibility(View.VISIBLE);
        // In delete mode, the adapter's ticks come from deleteCarIds.
        compareAdapter.setSelectedIds(deleteCarIds);
        compareAdapter.notifyDataSetChanged();
    }

    public void updateActivityTitle() {
        CarCompareActivity carActivity = (CarCompareActivity) hostActivity;
        if (carActivity != null) {
            // Passes the current car count to the activity's edit control.
            carActivity.setEditVisibility(compareCars.size());
        }

    }

    private void clearAllCars() {
        // Each car's parameter rows are deleted while compareCars still holds the ids, before the
        // lists are cleared.
        for (CarSummary car : compareCars) {
            CompCarParamDao.getInstance().deleteCarParamRow(car.getCarId());
        }

        compareCars.clear();
        compareCarIds.clear();
        deleteCarIds.clear();
        compareModel.clearAllItemsFromDataBase();
        ((CarCompareActivity) hostActivity).finishEditMode();
        mAddView.setVisibility(View.VISIBLE);
        mCompareContainer.setVisibility(View.VISIBLE);
        mDeleteContainer.setVisibility(View.GONE);
        updateCompareState();
        compareAdapter.setSelectedIds(compareCarIds);
        compareAdapter.notifyDataSetChanged();
    }

    public interface SelectionListener{
        public void onSelectionChanged(boolean selected, String carId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result carrying CarComparePresenter2.requestCode is handled, and an empty
        // extra is ignored.
        if (resultCode == Activity.RESULT_OK && CarComparePresenter2.requestCode == requestCode) {
            String carBeanString = data.getStringExtra(CAR_KEY_EXTRA);
            if (!TextUtils.isEmpty(carBeanString)) {
                Gson gson = GsonUtils.getGson();
                // The selector returns the chosen car as JSON, which is parsed back into a
                // ThreeLevelCarBean.
                ThreeLevelCarBean carBean = gson.fromJson(carBeanString, ThreeLevelCarBean.class);
                addSelectedCar(carBean);
            }
        }
    }

    public void addSelectedCar (ThreeLevelCarBean carBean) {
        // At the limit with the pinned car ticked, the pinned id is dropped to make room and the
        // new car is saved ticked. At the limit otherwise, the new car is saved unticked, and
        // below the limit it is saved ticked. notifyDataChange then reloads everything.
        if (compareCarIds != null && compareCarIds.size() >= MAX_COMPARE_COUNT) {
            if (pinnedBean != null && compareCarIds.contains(pinnedBean.carId)) {
                // 达到最大对比数且有默认推荐车款时，取消默认车款的选中，选中新加入的车款
                compareCarIds.remove(pinnedBean.carId);

                BrandTypeDao.getInstance().saveCarAndCompare(CarModelConverter.toCarSummary(carBean)
                        , carBean.getSerialId() + "", carBean.getSerialName(), null, true);
            } else {
                BrandTypeDao.getInstance().saveCarAndCompare(CarModelConverter.toCarSummary(carBean)
                        , carBean.getSerialId() + "", carBean.getSerialName(), null, false);
            }

        } else if (compareCarIds != null) {
            BrandTypeDao.getInstance().saveCarAndCompare(CarModelConverter.toCarSummary(carBean)
                    , carBean.getSerialId() + "", carBean.getSerialName(), null, true);
        }
        notifyDataChange();
    }
}
