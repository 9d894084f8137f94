/*
 * Shows a car series' simplified parameter list in a RecyclerView and opens a dialog of matching
 * car models when a parameter group is published through CarPublishObservable. loadData and reload
 * both go through loadSimpleParams, which asks the presenter for two results tagged
 * SIMPLE_PARAM_TYPE and SIMPLE_PARAM_CAR_PRICE_TYPE. onRequestSuccess switches on that tag: the
 * parameter list fills the adapter, and the car list fills carInfoList. update later matches a
 * group's car ids against carInfoList, so the car list must have arrived first or the user only
 * sees a toast. The observer is added in onCreateView and removed in onDestroyView, and a page
 * view event is sent from either onViewCreated or setUserVisibleHint.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarPublishObservable;
import presenter2.CarSimpleParamPresenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.SimpleParamAdapter;
import com.ralvadex.carmodel.adapter.SimpleParamPopCarPriceAdapter;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.carsimpleparam.CarSimpleParamBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.DataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.dialog.SimpleParamDialog;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CarModelSimpleParamFragment extends BaseLazyFragment implements Loading.OnReloadListener, Observer {
    /**
     * Request tag for the parameter list; both onRequestSuccess and onRequestFail switch on it.
     */
    public static final String SIMPLE_PARAM_TYPE = "simple_param";

    private RecyclerView recyclerView;
    private SimpleParamAdapter paramAdapter;
    private RelativeLayout contentLayout;
    private Loading loadingView;

    @Override
    public Object getPresenter() {
        // Each call builds a new presenter, as createPresenter does, so the two methods never
        // return the same instance.
        return createRequestHelper();
    }

    /**
     * Filled by the param injector and again from the arguments in onViewCreated; it is parsed as
     * an int before any request is sent.
     */
    @IntentParam(key = "serialId")
    String serialId;

    private Activity hostActivity;
    private SimpleParamDialog paramDialog;
    /**
     * Passed to the presenter's buildItemList with every parameter response; this class never
     * reads it itself.
     */
    private ArrayList<IBaseBean> allItems = new ArrayList<>();
    /**
     * Cars of the series from the price request, each with type_id 1; update searches it, and it
     * stays empty until that response arrives.
     */
    private ArrayList<IBaseBean> carInfoList = new ArrayList<>();
    /**
     * Rebuilt, together with carIdsText, on every update that reaches the matching loop.
     */
    private ArrayList<IBaseBean> selectedCarInfos = new ArrayList<>();
    private String carIdsText;
    private String serialName;
    /**
     * Set only by setUserVisibleHint; true means a view event already went out with a non-empty
     * serialId, so onViewCreated does not send another.
     */
    private boolean eventSent;
    /**
     * Request tag for the car list; onRequestFail ignores failures under this tag.
     */
    public static final String SIMPLE_PARAM_CAR_PRICE_TYPE = "simple_param_car_price";
    private ImageView askPriceView;

    @Override
    public BasePresenter createPresenter() {
        return createRequestHelper();
    }

    /**
     * The keys written here are the ones onViewCreated reads back.
     */
    public static CarModelSimpleParamFragment newInstance(String serialId, String serialName) {
        CarModelSimpleParamFragment fragment = new CarModelSimpleParamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("serialName", serialName);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.carmodel_fragment_simple_param, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recy_view);
        contentLayout = (RelativeLayout) view.findViewById(R.id.fl_content);
        askPriceView = (ImageView) view.findViewById(R.id.carmodel_iv_ask_price);
        loadingView = Loading.create(getContext(), contentLayout);
        loadingView.setOnReloadListener(this);
        // Lets update receive published groups; onDestroyView removes it, so each created view
        // pairs one add with one removal.
        CarPublishObservable.getInstance().addObserver(this);
        return view;
    }


    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            serialId = bundle.getString("serialId");
            serialName = bundle.getString("serialName");
        }

        initRecycleView();
        initDialog();
        initAskPriceClick();
        // Sends the view event when the fragment is already visible but setUserVisibleHint sent
        // none, for example because serialId was still empty when the hint arrived.
        if (!eventSent && getUserVisibleHint()) {
            HashMap<String, Object> props = new HashMap<>();
            props.put("refid", serialId);
            props.put("pid", serialId);
            props.put("ptitle", "jianbancanpeiye");
            props.put("dtype", "car_params");
            Eventor.sendEventNow(Eventor.Type.VIEW, props, "SimpleParamFragment");
        }
    }

    private void initAskPriceClick() {
        this.askPriceView.setOnClickListener(view -> {
            // Opens the city chooser for this series with the "xundijia" labels, then reports the
            // matching click.
            CityChooseNavigator.launchCityChoose(activity, serialId, "", "xundijia", "jianbancanpeiye", "jianbancanpei");
            new EventReporter.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setCtitle("xundijia")
                    .setCrgn("jianbancanpei")
                    .setRefid(serialId)
                    .setPid("car_model")
                    .build().report();
        });
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // initDialog builds the dialog from this activity, which relies on onAttach running before
        // onViewCreated.
        hostActivity = getActivity();
        Log.e("df,简版：", "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("df,简版：", "onDetach");
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemClock.currentThreadTimeMillis();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible matters; hiding the fragment leaves eventSent as it was.
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(serialId)) {
                HashMap<String, Object> props = new HashMap<>();
                props.put("refid", serialId);
                props.put("pid", serialId);
                props.put("ptitle", "jianbancanpeiye");
                props.put("dtype", "car_params");
                Eventor.sendEventNow(Eventor.Type.VIEW, props, "SimpleParamFragment");
                eventSent = true;
            } else {
                eventSent = false;
            }
        }
    }

    @Override
    public void onHiddenChanged(final boolean isHidden) {
        super.onHiddenChanged(isHidden);
    }

    @Override
    public void loadData() {
        //懒加载
        loadSimpleParams();
    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshView() {

    }

    private void initDialog() {
        // The dialog lives until onDestroyView nulls it, so the next view builds a fresh one.
        if (paramDialog == null) {
            paramDialog = new SimpleParamDialog(hostActivity);
        }
    }

    private void loadSimpleParams() {
        //请求参数
        loadingView.setStatus(Loading.Status.START);
        //车系请求
        if (serialId != null) {
            // parseInt runs before either request, so a serialId like "abc" throws, is caught
            // here, sends nothing and leaves the loading view at START; the car list is requested
            // only if the first call returns normally.
            try {
                ((CarSimpleParamPresenter) presenter).loadSimpleParamList(SIMPLE_PARAM_TYPE, Integer.parseInt(serialId), this);
                ((CarSimpleParamPresenter) presenter).loadCarList(SIMPLE_PARAM_CAR_PRICE_TYPE, this, serialId, AppInfoUtils.getPrimaryConfig());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initRecycleView() {
        // The adapter is made once and keeps its rows; each new view gets a layout manager and
        // the adapter.
        if (paramAdapter == null) {
            paramAdapter = new SimpleParamAdapter(getContext());
        } else {
            paramAdapter.notifyDataSetChanged();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(paramAdapter);
    }


    @Override
    public void onRequestStart(final String requestId) {
    }

    @Override
    public void onRequestSuccess(final String requestId, final Object response) {
        switch (requestId) {
            case SIMPLE_PARAM_TYPE:
                if (response instanceof CarSimpleParamBeen) {
                    CarSimpleParamBeen data = (CarSimpleParamBeen) response;
                    // The presenter turns the response into adapter rows, also given allItems.
                    ArrayList<IBaseBean> list = ((CarSimpleParamPresenter) presenter).buildItemList(data, allItems);
                    paramAdapter.setItems(list);
                    loadingView.setStatus(Loading.Status.SUCCESS);
                    //saleStatus 为 "1" 时才显示询底价入口
                    String saleStatus = data.saleStatus;
                    // For example, saleStatus "1" shows the ask-price button, while "0" or null
                    // hides it.
                    askPriceView.setVisibility(!TextUtils.isEmpty(saleStatus) && saleStatus.equals("1") ? View.VISIBLE : View.GONE);
                } else {
                    // Any other response type, including null, shows the empty state.
                    loadingView.setStatus(Loading.Status.EMPTY, "暂无数据", "");
                }
                break;
            case SIMPLE_PARAM_CAR_PRICE_TYPE:
                if (response != null) {
                    // An unchecked cast; an empty or null list leaves carInfoList as it was,
                    // because it is cleared only when a non-empty list arrives.
                    List<CarInfo> carData = (List<CarInfo>) response;
                    if (!CollectionUtils.isEmpty(carData)) {
                        carInfoList.clear();
                        //为车系下所有车款设置 type_id
                        for (int i = 0; i < carData.size(); i++) {
                            CarInfo item = carData.get(i);
                            item.type_id = 1;
                            carInfoList.add(item);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(final String requestId, final Throwable e) {
        // Only the parameter request shows the error state; a failed car list keeps the old
        // carInfoList, so later taps may find no match.
        switch (requestId) {
            case SIMPLE_PARAM_TYPE:
                loadingView.setStatus(Loading.Status.ERROR);
                break;
        }

    }



    public CarSimpleParamPresenter createRequestHelper() {
        return new CarSimpleParamPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CarPublishObservable.getInstance().deleteObserver(this);
        // Dismisses a dialog that is still showing before the reference is dropped.
        if (paramDialog.isShowing()) {
            paramDialog.dismiss();
        }
        paramDialog = null;
    }

    @Override
    public void update(final Observable o, final Object arg) {
        // Ignores every notification whose argument is not an ItemsBeen.
        if (arg == null || !(arg instanceof ItemsBeen)) {
            return;
        }
        EventReporter.trackClick("zhankaichekuan");
        //点击展开车款/dialog
        ItemsBeen been = (ItemsBeen) arg;
        String title = been.groupName;
        // The title changes before the car id checks, so it is set even when the dialog ends up
        // not being shown.
        TextView textView = paramDialog.titleView;
        if (textView != null) {
            textView.setText(!TextUtils.isEmpty(title) ? title : "");
        }

        DataBeen dataBeen = been.data;
        if (dataBeen == null) {
            return;
        }
        List<Integer> carIds = dataBeen.carIds;
        if (CollectionUtils.isEmpty(carIds)) {
            return;
        }
        selectedCarInfos.clear();
        carIdsText = "";
        // For each id in order, every car is scanned; with carIds [12, 7] and cars "7" and "12",
        // the selection is 12 then 7 and carIdsText is "12,7", and a repeated id adds the same car
        // twice.
        for (int i = 0; i < carIds.size(); i++) {
            Integer ids = carIds.get(i);
            for (int j = 0; j < carInfoList.size(); j++) {
                CarInfo temp = (CarInfo) carInfoList.get(j);
                String id = temp.carId;
                // carId is parsed here with no catch, so a non-numeric carId throws out of update.
                if (ids.equals(Integer.parseInt(id))) {
                    selectedCarInfos.add(temp);
                    if (TextUtils.isEmpty(carIdsText)) {
                        carIdsText = id;
                    } else {
                        carIdsText = carIdsText + "," + id;
                    }
                }
            }
        }
        // Nothing matched, for example because the car list has not arrived yet, so only a toast
        // is shown.
        if (CollectionUtils.isEmpty(selectedCarInfos)) {
            ToastUtils.showToast("未匹配到");
            return;
        }
        // The serial info is set before show, and the dialog adapter is refilled afterwards with
        // the fresh selection.
        paramDialog.setSerialInfo(serialId, serialName, carIdsText);
        paramDialog.show();
        SimpleParamPopCarPriceAdapter mAdapter = paramDialog.adapter;
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.setItems(selectedCarInfos);
        }
    }

    @Override
    public void reload(final Loading.Status status) {
        // Any reload status re-runs both requests from the loading state.
        loadSimpleParams();
    }
}
