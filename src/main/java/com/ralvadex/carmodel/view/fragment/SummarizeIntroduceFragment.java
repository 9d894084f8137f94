/*
 * Shows a car series summary as a lazily loaded RecyclerView list, with a SummarizePresenter
 * building the list items and the fragment reacting to request results. loadData reads serialId,
 * cityId and headerType from the arguments that createInstance put in, shows a Loading overlay and
 * asks the presenter for the series info. onRequestSuccess rebuilds the shared items list and
 * hands it to the adapter. The fragment also observes CarPublishObservable, whose string or object
 * messages swap like items, open safety and ranking dialogs, update prices, filter items or play
 * an add-to-compare animation. Voice views and dialogs are released and the observer is removed in
 * onDestroyView.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.SummarizePresenter;
import presenter2.CarPublishObservable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.cardao.bean.CarTag;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.SummarizeIntroduceAdapter;
import com.ralvadex.carmodel.bean.AdSerialCarBean;
import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.bean.NcapDataBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarPriceList;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeInfoAll;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeIntroduce;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.LikeInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.delegate.CardViewsDelegate;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.AnimationHelper;
import com.ralvadex.carmodel.utils.GuideDialogHelper;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.carmodel.widget.dialog.H5BottomDialog;
import com.ralvadex.carmodel.widget.dialog.SafeBottomDialog;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 车系归纳介绍数据
 */
public class SummarizeIntroduceFragment extends BaseLazyFragment implements Loading.OnReloadListener, Observer {

    /**
     * Built by the presenter in initListeners; its hotDelegate voice views are stopped in onPause
     * and released in onDestroyView.
     */
    public SummarizeIntroduceAdapter adapter;
    RecyclerView recyclerView;
    RelativeLayout carPkLayout;
    ImageView carPkIcon;
    ImageView redPointView;
    /**
     * Request tags passed to the presenter and matched in the onRequestSuccess switch;
     * FOOT_PRINT_KEY has no case there, so its results are not acted on.
     */
    public static final String SAFE_INFO_KEY = "CarSafeInfo";
    public static final String SERIAL_INFO_KEY = "CarSerialInfo";
    public static final String LIKE_INFO_AD_KEY = "likeInfoAdSerialInfo";
    public static final String FOOT_PRINT_KEY = "ADD_FOOT_PRINT";
    public static final int CODE_HUNDRED = 100;
    public static final int CODE_TWO_HUNDRED = 200;
    /**
     * Filled from the arguments in loadData; while null or empty, the series request, reload,
     * safety request and review jump are all skipped.
     */
    private String serialId;

    /**
     * Shared with the presenter and the adapter: cleared and refilled on each series response,
     * then changed in place by ad swaps, filters and compare refreshes.
     */
    private List<IBaseBean> items = new ArrayList<>();
    private Loading loading;
    private SummarizeActivity summarizeActivity;
    private OnDataLoadedListener dataLoadedListener;
    private OnLoadCompleteListener loadCompleteListener;
    private SerialInfo serialInfo;
    private String cityId;
    /**
     * Like list from the last response; the like and ad logic only act when it holds exactly 6
     * entries.
     */
    private List<LikeInfo> likeInfos;
    /**
     * Value returned by addLikeItems or changeLikeItems and fed back into the next changeLikeItems
     * call; a negative result leaves it unchanged.
     */
    private int carIndex;
    /**
     * Filled by addLikeItems; the ad swap only replaces index 2 when each of these lists holds
     * exactly 3 items.
     */
    private List<LikeInfo> adLikeInfos = new ArrayList<>();
    private List<LikeInfo> sideLikeInfos = new ArrayList<>();

    private AnimationHelper animHelper;
    private int[] location;
    private View rootView;

    private RelativeLayout contentLayout;
    /**
     * Stays true until a response carries serialInfo; when false, on-market and introduce items
     * are skipped and addCarPriceItems is told so.
     */
    private boolean onMarket = true;
    /**
     * Copied onto the header bean so the presenter and adapter can pick the header layout.
     */
    private int headerType;

    /**
     * Created lazily by initDialogs after a series response and set to null in onDestroyView.
     */
    private H5BottomDialog h5Dialog;
    private SafeBottomDialog safeDialog;

    private OnFinishListener finishListener;
    private CarParamFilterView paramFilterView;
    /**
     * Built from the last series response; getShareData falls back to an empty instance while it
     * is null.
     */
    private CarSummarizeDetailBean.ShareData shareData;

    /**
     * Returns a newly built SummarizePresenter on each call, not the instance held in presenter.
     */
    @Override
    public Object getPresenter() {
        return newSummarizePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newSummarizePresenter();
    }

    public SummarizePresenter newSummarizePresenter() {
        return new SummarizePresenter(this);
    }

    /**
     * Puts the ids and header type into the arguments bundle, which loadData reads back, and seeds
     * the inherited mapData with pid and dtype.
     */
    public static SummarizeIntroduceFragment createInstance(String serialId, String cityId, int headerType) {
        SummarizeIntroduceFragment fragment = new SummarizeIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("cityId", cityId);
        bundle.putInt("headerType", headerType);
        fragment.setArguments(bundle);
        fragment.mapData.put("pid", serialId);
        fragment.mapData.put("dtype", "car_model");

        return fragment;
    }

    public SummarizeIntroduceFragment(){
        // Page title is looked up in FragmentEvent by this class's simple name.
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Locks the host activity to portrait before the layout is inflated.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // attachToRoot is false because the fragment framework adds the returned view itself.
        rootView = inflater.inflate(R.layout.carmodel_fragment_summarize_introduce,container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All views come from rootView, which onCreateView stored, so onCreateView must run first.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_list);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.fl_content);
        paramFilterView = (CarParamFilterView) rootView.findViewById(R.id.fv_car_price_filter);
        carPkIcon = (ImageView) rootView.findViewById(R.id.iv_car_pk);
        carPkLayout = (RelativeLayout) rootView.findViewById(R.id.rl_car_pk);
        redPointView = (ImageView) rootView.findViewById(R.id.tv_red_point);

        // Recycler setup runs before initListeners, which builds the adapter on the same
        // recyclerView.
        initRecyclerView();
        initListeners();
        // Paired with deleteObserver in onDestroyView, so messages reach the fragment only while
        // its view exists.
        CarPublishObservable.getInstance().addObserver(this);
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            cityId = getArguments().getString("cityId");
            headerType = getArguments().getInt("headerType");
        }
        loadData3();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SummarizeActivity, otherwise this cast throws ClassCastException.
        summarizeActivity = (SummarizeActivity) getActivity();
    }

    /**
     * Called after each series response; the null checks keep a single instance of each dialog
     * across reloads, and showListDialog and showNcapDialog depend on them.
     */
    private void initDialogs(){
        if (safeDialog == null) {
            safeDialog = ((SummarizePresenter) presenter).createSafeDialog(summarizeActivity);
        }
        if (h5Dialog == null){
            h5Dialog = ((SummarizePresenter) presenter).createH5Dialog(summarizeActivity);
        }
    }


    @Override
    public void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.d("FragmentTest","onHiddenChanged"+hidden);
        super.onHiddenChanged(hidden);
    }


    private void initListeners() {
        // Request code 101 is the one onActivityResult checks to clear the red point.
        carPkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.trackClick("duibi");
                startActivityForResult(CarCompareActivity.newIntent(summarizeActivity, 0), 101);
            }
        });

        // onRequestSuccess calls adapter.clear and setItems, so the adapter must exist before
        // the first response arrives.
        adapter = ((SummarizePresenter) presenter).initAdapter(recyclerView, summarizeActivity, items, paramFilterView);

        // Tags the filter view's events with a source name.
        paramFilterView.setSource("car_price_source");
        // On each change the list scrolls to the header with a 44dp offset, then filters by the
        // first comma-separated value: "3,7" filters by "3", while an empty filter only scrolls.
        paramFilterView.setOnFilterChangedListener(new CarParamFilterView.OnFilterChangedListener() {
            @Override
            public void onFilterChanged(String filter) {
                //scroll to header
                ((SummarizePresenter) presenter).scrollToHeader(recyclerView, CommonUtils.dpToPx(44));
                if (!TextUtils.isEmpty(filter)) {

                    String[] split = filter.split(",");
                    if (split != null && split.length > 0) {
                        ((SummarizePresenter) presenter).filterCarPrice(split[0]);
                    }
                }
            }
        });


    }

    @Override
    public void refreshView() {

    }

    public interface OnLoadCompleteListener {
        void onLoadComplete(boolean hasData);
    }


    public void setOnLoadCompleteListener(OnLoadCompleteListener onLoadCompleteListener) {
        this.loadCompleteListener = onLoadCompleteListener;
    }

    /**
     * Never returns null, so callers can use the result before the first response arrives.
     */
    public CarSummarizeDetailBean.ShareData getShareData() {
        if (shareData != null) {
            return shareData;
        }
        return new CarSummarizeDetailBean.ShareData();
    }

    @Override
    public void reload(Loading.Status status) {
        if (!TextUtils.isEmpty(serialId)) {
            loading.setStatus(Loading.Status.START);
            ((SummarizePresenter) presenter).requestSerialInfo(serialId, SERIAL_INFO_KEY, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter == null) {
            return;
        }
        CardViewsDelegate delegate = adapter.hotDelegate;
        if (delegate == null) {
            return;
        }
        List<View> allVoiceView = delegate.voiceViews;
        if (CollectionUtils.isEmpty(allVoiceView)) {
            return;
        }
        for (int i = 0; i < allVoiceView.size(); i++) {
            // Views without a voice_view child are skipped.
            KoBeiVoiceView voiceView = (KoBeiVoiceView) allVoiceView.get(i).findViewById(R.id.voice_view);
            if (voiceView != null) {
                voiceView.stopPlaying();
            }
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.finishListener = onFinishListener;
    }

    public interface OnFinishListener {
        void onFinish();
    }


    public interface OnDataLoadedListener {
        void onDataLoaded(boolean isEmpty, boolean onMarket, float serialMaxPrice);
    }


    public void setDataLoadedListener(OnDataLoadedListener onDataLoadedListener) {
        this.dataLoadedListener = onDataLoadedListener;
    }

    /**
     * dataLoadedListener is passed by value at this moment, so setDataLoadedListener must be
     * called before onViewCreated for the presenter to receive it.
     */
    private void initRecyclerView() {
        ((SummarizePresenter) presenter).initRecyclerView(recyclerView, summarizeActivity,dataLoadedListener);

    }

    /**
     * Each call creates a new Loading over contentLayout in START state; with an empty serialId no
     * request is sent and the state stays START.
     */
    public void loadData3() {
        loading = Loading.create(summarizeActivity, contentLayout);
        loading.setOnReloadListener(this);
        loading.setStatus(Loading.Status.START);
        if (!TextUtils.isEmpty(serialId)) {
            ((SummarizePresenter) presenter).requestSerialInfo(serialId, SERIAL_INFO_KEY, this);
        }
    }

    /**
     * 请求成功
     */
    @Override
    public void onRequestSuccess(String tag, Object o) {
        switch (tag) {
            case SERIAL_INFO_KEY:
                if (o instanceof CarSummarizeInfoAll) {
                    CarSummarizeInfoAll carSummarizeInfoAll = (CarSummarizeInfoAll) o;
                    CarSummarizeIntroduce serialIntroduce = carSummarizeInfoAll.mCarSummarizeIntroduce;
                    List<CarPriceList> carPriceLists = carSummarizeInfoAll.carPriceLists;
                    //加入数据源
                    items.clear();
                    adapter.clear();
                    // The header is added only when serialInfo is present, with type_id 11 and
                    // headerType set before it becomes the first item.
                    if (serialIntroduce != null && serialIntroduce.serialInfo != null) {
                        serialInfo = serialIntroduce.serialInfo;
                        serialIntroduce.type_id = 11;
                        serialIntroduce.headerType = headerType;
                        items.add(serialIntroduce);
                        // The footprint request is sent only for a logged-in user with a non-empty
                        // serial id.
                        requestFootPrint(serialIntroduce);
                        onMarket = serialIntroduce.serialInfo.onMarket;
                        shareData = ((SummarizePresenter) presenter).buildShareData(serialIntroduce);
                        if (onMarket) {
                            ((SummarizePresenter) presenter).addOnMarketItems(serialIntroduce, items);
                            ((SummarizePresenter) presenter).addIntroduceItems(serialIntroduce, items);
                        }
                    }
                    // If the response had no header, onMarket still holds its previous value, or
                    // true on the first load.
                    if (!CollectionUtils.isEmpty(carPriceLists)) {
                        ((SummarizePresenter) presenter).addCarPriceItems(carPriceLists, items, onMarket, serialInfo);
                    }
                    ((SummarizePresenter) presenter).addSummaryItems(carSummarizeInfoAll, items);

                    if (serialIntroduce != null && serialIntroduce.evaluateInfo != null) {
                        ((SummarizePresenter) presenter).addEvaluateItems(serialIntroduce, items);
                    }

                    if (serialIntroduce != null && serialIntroduce.unlistedCar != null) {
                        //view筹建车
                        ((SummarizePresenter) presenter).addUnlistedCarItems(serialIntroduce.unlistedCar, items);
                    }


                    // Like items are built only for exactly 6 entries; the presenter returns the
                    // carIndex stored for later swaps.
                    likeInfos = serialIntroduce != null ? serialIntroduce.likeInfo : null;
                    if (!CollectionUtils.isEmpty(likeInfos)) {
                        if (likeInfos != null && likeInfos.size() == 6) {
                            carIndex = ((SummarizePresenter) presenter).addLikeItems(items, likeInfos, adLikeInfos, sideLikeInfos);
                        }
                    }

                    ((SummarizePresenter) presenter).completeItems(items);

                    adapter.setItems(items);

                    // Success path: the overlay shows content, the listener gets true and the
                    // parameter guide dialog may appear.
                    loading.setStatus(Loading.Status.SUCCESS);
                    if (loadCompleteListener != null) {
                        loadCompleteListener.onLoadComplete(true);
                    }
                    GuideDialogHelper.showGuideDialog(getContext(), null, "CarModelParamDeploy");

                } else {
                    // A payload of another type is treated as a failure: error overlay and false
                    // to the listener.
                    loading.setStatus(Loading.Status.ERROR);
                    if (loadCompleteListener != null) {
                        loadCompleteListener.onLoadComplete(false);
                    }
                }
                // Runs on both branches, so the dialogs exist after any series response.
                initDialogs();
                break;
            case SAFE_INFO_KEY:
                // The cast assumes the safety request always yields an NcapDataBeen.
                showNcapDialog((NcapDataBeen) o);
                break;
            case LIKE_INFO_AD_KEY:
                // Only the first ad bean is used, and only when the like list holds exactly 6
                // entries.
                if (o instanceof List) {
                    List<AdSerialCarBean> adSerialCarBeans = (List<AdSerialCarBean>) o;
                    if (!CollectionUtils.isEmpty(adSerialCarBeans)) {
                        AdSerialCarBean adSerialCarBean = adSerialCarBeans.get(0);
                        if (CollectionUtils.isEmpty(likeInfos) || likeInfos.size() != 6) {
                            return;
                        }
                        // The numeric serial id becomes a string so it can be compared with
                        // likeInfo.serialId.
                        String adSerialId = adSerialCarBean.getSerialId() + "";
                        List<LikeInfo> visibleLike = new ArrayList<>();
                        // Keeps up to 4 likes whose serial differs from the ad's: with 6 likes and
                        // one matching the ad, the first 4 of the remaining 5 are kept.
                        for (int i = 0; i < likeInfos.size(); i++) {
                            LikeInfo likeInfo = likeInfos.get(i);
                            if (!adSerialId.equals(likeInfo.serialId) && visibleLike.size() < 4) {
                                visibleLike.add(likeInfo);
                            }
                        }
                        // the ad serial takes the last of the three visible like slots
                        if (visibleLike.size() == 4) {
                            // Maps the ad bean onto a LikeInfo with type_id 10, using reducePrice
                            // as dealerCount and priceRange as referPriceRange.
                            LikeInfo newItem = new LikeInfo();
                            newItem.serialId = adSerialCarBean.getSerialId() + "";
                            newItem.serialName = adSerialCarBean.getSerialName();
                            newItem.image = adSerialCarBean.getImageUrl();
                            newItem.dealerCount = adSerialCarBean.getReducePrice();
                            newItem.referPriceRange = adSerialCarBean.getPriceRange();
                            newItem.type_id = 10;
                            // The market value and its numeric type become a SummarizeBeen with a
                            // string type.
                            AdSerialCarBean.CarMarket carMarket = adSerialCarBean.getCarMarket();
                            if (carMarket != null) {
                                SummarizeBeen summarizeBeen = new SummarizeBeen();
                                summarizeBeen.value = carMarket.getValue();
                                summarizeBeen.type = carMarket.getType() + "";
                                newItem.carMarket = summarizeBeen;
                            }
                            // Each car tag is copied into a SummarizeBeen with string type and id.
                            List<CarTag> carTags = adSerialCarBean.getModelTags();
                            if (!CollectionUtils.isEmpty(carTags)) {
                                List<SummarizeBeen> summarizeBeens = new ArrayList<>();
                                for (int i = 0; i < carTags.size(); i++) {
                                    CarTag tag1 = carTags.get(i);
                                    SummarizeBeen summarizeBeen = new SummarizeBeen();
                                    summarizeBeen.value = tag1.getValue();
                                    summarizeBeen.type = tag1.getType() + "";
                                    summarizeBeen.id = tag1.getId() + "";
                                    summarizeBeens.add(summarizeBeen);
                                }
                                newItem.modelTags = summarizeBeens;
                            }
                            // Marks the new item as the last like entry and as an ad.
                            newItem.isEnd = true;
                            newItem.isAd = true;
                            // Index 2 is replaced in both like lists; the list item is replaced
                            // only when the presenter's position is above 0 and inside items, so
                            // the header at 0 or a missing position (negative) is left alone.
                            if (3 == adLikeInfos.size() && 3 == sideLikeInfos.size()) {
                                adLikeInfos.set(2, newItem);
                                sideLikeInfos.set(2, newItem);
                                int recommendPosition = ((SummarizePresenter) presenter).findLikePosition(recyclerView);
                                if (recommendPosition > 0 && recommendPosition < items.size()) {
                                    items.set(recommendPosition, newItem);
                                    adapter.updateItem(recommendPosition, newItem);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Skipped for logged-out users or when the header has no serial id.
     */
    private void requestFootPrint(CarSummarizeIntroduce serialIntroduce) {
        if (ModuleRouter.isLoggedIn() && serialIntroduce.serialInfo != null && !TextUtils.isEmpty(serialIntroduce.serialInfo.serialId)) {
            ((SummarizePresenter) presenter).addFootPrint(FOOT_PRINT_KEY, serialIntroduce.serialInfo.serialId, this);
        }

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case SERIAL_INFO_KEY:
                if (loadCompleteListener != null) {
                    loadCompleteListener.onLoadComplete(false);
                }
                loading.setStatus(Loading.Status.ERROR);
                break;
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void update(Observable observable, Object o) {
        int carIndex = -1;
        // "3" swaps the like items through the presenter; a negative return keeps the previous
        // carIndex.
        if ("3".equals(o)) {
            carIndex = ((SummarizePresenter) presenter).changeLikeItems(recyclerView, likeInfos, items, adLikeInfos, sideLikeInfos, serialId, adapter, this.carIndex);
            if (carIndex >= 0) {
                this.carIndex = carIndex;
            }
        }
        // "4" requests safety data; serialId must be numeric for parseInt.
        if ("4".equals(o) && !TextUtils.isEmpty(serialId)) {
            ((SummarizePresenter) presenter).requestSafeInfo(Integer.parseInt(serialId), SAFE_INFO_KEY, this);
        }
        // "5" opens the popular list page and "10" the sale list page in the H5 dialog.
        if ("5".equals(o)) {
            showListDialog("5");
        }

        if ("10".equals(o)) {
            showListDialog("10");
        }

        // Reports the click and opens the review page for this series; an empty serialId shows a
        // toast instead.
        if("openKobei".equals(o)){
            if(TextUtils.isEmpty(serialId)){
                ToastUtils.showToast("数据异常");
                return;
            }
            EventReporter.trackCarTitleClick("dianping", serialId, getString(R.string.carmodel_eventor_dtype));
            //jump to kobei
            ((SummarizePresenter) presenter).openKoubei(summarizeActivity, serialId);
        }

        // Follows the commenter only after the login check passes and the user is set; the request
        // tag carries the item position.
        if (o instanceof DiscussInfo) {
            DiscussInfo discussInfo = (DiscussInfo) o;
            if(ModuleRouter.checkLoginWithGuide(summarizeActivity)&&discussInfo.user!=null){
                ((SummarizePresenter) presenter).concernUser("concernUser" + discussInfo.position
                        , discussInfo.user.getUid(), summarizeActivity, this);
            }
        }

        // The text after the marker is the position: "SUMMARIZE_CAR_PRICE_412" leaves "12" and
        // calls updateCarPrice(4, 12).
        if (o.toString().contains("SUMMARIZE_CAR_PRICE_4")) {
            String uid = o.toString().replace("SUMMARIZE_CAR_PRICE_4", "");
            int position = Integer.parseInt(uid);
            ((SummarizePresenter) presenter).updateCarPrice(4, position);
        }

        if (o.toString().contains("SUMMARIZE_CAR_PRICE_1")) {
            String uid = o.toString().replace("SUMMARIZE_CAR_PRICE_1", "");
            int position = Integer.parseInt(uid);

            ((SummarizePresenter) presenter).updateCarPrice(1, position);
        }

        // Expects "<index>:<ids>" after the marker: "SUMMARIZE_CAR_FILTER_CONDITION2:5,8" splits
        // into "2" and "5,8" and calls filterCarItems(items, "5,8", 2); any other colon count is
        // ignored.
        if (o.toString().contains("SUMMARIZE_CAR_FILTER_CONDITION")) {
            String condition = o.toString().replace("SUMMARIZE_CAR_FILTER_CONDITION", "");
            if (condition.contains(":")) {
                String[] split = condition.split(":");
                if (split.length == 2) {

                    String ids = split[1];
                    condition = split[0];
                    int i = Integer.parseInt(condition);
                    ((SummarizePresenter) presenter).filterCarItems(items, ids, i);
                }
            }
        }


        // A View message starts the add-to-compare animation from that view.
        if (o instanceof View) {
            playAddCarAnimation((View) o);
        }

    }


    @NonNull
    private void playAddCarAnimation(View o) {
        location = new int[2];
        o.getLocationInWindow(location);

        if (animHelper == null) {
            animHelper = new AnimationHelper();
            animHelper.setDismissListener(() -> showRedPoint());
        }

        animHelper.startAnimation(location, redPointView, summarizeActivity, contentLayout, 1);
    }

    /**
     * The null check covers calls that arrive before onViewCreated has found the view.
     */
    private void showRedPoint() {
        if (redPointView != null) {
            redPointView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示热销榜弹窗
     */
    private void showListDialog(String prefix) {
        // Without serialInfo from a response there is no URL to show, so nothing opens.
        if (this.serialInfo == null) {
            return;
        }
        if ("5".equals(prefix)) {
            h5Dialog.setUrl(serialInfo.popularListUrl);
            h5Dialog.show();
        }
        if ("10".equals(prefix)) {
            h5Dialog.setUrl(serialInfo.saleListUrl);
            h5Dialog.show();
        }
    }

    /**
     * 安全性dialog消失回调
     */
    public void onSafeDialogDismiss(){
        BasePresenter currentPresenter = presenter;
    }

    public void prepareSafeDialog() {
        BasePresenter currentPresenter = presenter;
    }

    /**
     * 显示安全性dialog
     */
    private void showNcapDialog(NcapDataBeen safeInfoItem) {
        // The dismiss listener is set again on each call and replaces the previous one before the
        // data is set and the dialog shown.
        prepareSafeDialog();
        safeDialog.setOnDismissListener(dialog -> {
            onSafeDialogDismiss();
        });
        safeDialog.setData(safeInfoItem);
        safeDialog.show();
    }

    /**
     * True until a response with serialInfo says otherwise.
     */
    public boolean isOnMarket() {
        return onMarket;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the compare request started from the compare button; result 102 hides the red
        // point and refreshes the compare state of the items.
        if (101 == requestCode && 102 == resultCode) {
            redPointView.setVisibility(View.INVISIBLE);
            ((SummarizePresenter) presenter).refreshCompareState(items);
        }
    }

    @Override
    public void onDestroyView() {
        // Voice views are released and the list cleared, and the dialogs are dismissed and set to
        // null so initDialogs builds new ones for the next view.
        super.onDestroyView();
        if (adapter != null) {
            CardViewsDelegate delegate = adapter.hotDelegate;
            if (delegate != null) {
                List<View> allVoiceView = delegate.voiceViews;
                if (!CollectionUtils.isEmpty(allVoiceView)) {
                    for (int i = 0; i < allVoiceView.size(); i++) {
                        KoBeiVoiceView voiceView = (KoBeiVoiceView) allVoiceView.get(i).findViewById(R.id.voice_view);
                        if (voiceView != null) {
                            voiceView.release();
                        }
                    }
                    allVoiceView.clear();
                }
            }
        }
        if(null!=safeDialog){
            if(safeDialog.isShowing()){
                safeDialog.dismiss();
            }
            safeDialog = null;
        }
        if(null!=h5Dialog){
            if(h5Dialog.isShowing()){
                h5Dialog.dismiss();
            }
            h5Dialog = null;
        }
        CarPublishObservable.getInstance().deleteObserver(this);
    }
}
