/*
 * Shows a promotion detail screen. It reads a news id from the arguments, builds a RecyclerView
 * whose adapter maps five bean types to their binders, and asks the presenter to fetch the detail
 * under one request tag. The presenter's start, success and fail callbacks drive the Loading view,
 * and on success the presenter binds the response into the adapter. The presenter's detail bean is
 * the state that the buttons and list clicks read, and each handler returns early or shows a toast
 * when it is null. Price queries open a city-choose screen, while phone calls go out as a Router
 * method call.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarPromotionDetailPresenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.multi_type_adapter.MultiTypeItemAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.MultiTypeItemAdapterFactory;
import com.ralvadex.carmodel.adapter.multi_type_adapter.MultiTypeCarPromotionDetailHeaderBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarPromotionDescriptionAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleHeight50Adapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.FavourableConditionAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.PromotionCarItemAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDescriptionBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDetailHeaderBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight50TextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeFavourableConditionBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionDetailCarItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.ConsultTextManager;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.FirstItemSpaceItemDecoration;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.EmptyUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.ExternalMapDialog;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.drarono.router.Router;

import java.util.List;

/**
 * 促销详情页
 */

public class CarPromotionDetailFragment extends BaseWrapperFragment implements View.OnClickListener,
        Loading.OnReloadListener {
    @BindView(R2.id.carmodel_close)
    ImageView mClose;

    @BindView(R2.id.carmodel_four)
    TextView mFour;

    @BindView(R2.id.carmodel_ask_price)
    TextView mAskPrice;

    @BindView(R2.id.carmodel_bottom_content)
    LinearLayout carmodelBottomContent;

    @BindView(R2.id.carmodel_container)
    RelativeLayout mContainer;

    @BindView(R2.id.carmodel_loading)
    RelativeLayout mLoadingContent;

    @BindView(R2.id.carmodel_content)
    FrameLayout mContent;

    private Loading loadingView;

    /**
     * Sent with the detail request and matched in the three request callbacks. As a final field
     * with a constant initializer it is a compile-time constant, which lets it serve as a switch
     * case label.
     */
    public final String requestTag = "S_TAG_LOAD_DATA";
    private static final String TAG = "CarPromotionDetailFragm";
    private String newsId;
    Unbinder unbinder;
    private MultiTypeItemAdapter adapter;

    /**
     * Stores newsId in the arguments under the key that initViews reads back. A null id is stored
     * as is and later passed to requestDetail.
     */
    public static final CarPromotionDetailFragment newInstance(String newsId) {
        CarPromotionDetailFragment fragment = new CarPromotionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("newsId", newsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_promotion_detail;
    }

    @Override
    protected void initViews() {
        // Must be read before requestData, which sends newsId with the request.
        newsId = getStringArg("newsId");
        // Runs before requestData because it creates loadingView, which onRequestStart uses as
        // soon as the request begins.
        initRecyclerView();
        requestData();
    }

    private void initRecyclerView() {
        // getDimension returns pixels as a float, and the cast truncates it, so 20.6 becomes 20.
        int px20 = (int) mContent.getResources().getDimension(R.dimen.x20);
        SpaceItemDecoration spaceDecoration = new SpaceItemDecoration(px20, 0, px20, 0);
        FirstItemSpaceItemDecoration firstItemDecoration = new FirstItemSpaceItemDecoration(px20);
        RecyclerView recyclerView = new RecyclerView(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(spaceDecoration);
        recyclerView.addItemDecoration(firstItemDecoration);
        adapter = MultiTypeItemAdapterFactory.createAdapter();
        // Each bean class gets its own binder. The header, car item and favourable condition
        // binders share itemClickListener, so their clicks reach onItemClick with a code.
        adapter.register(MultiTypeCarPromotionDetailHeaderBean.class,
                new MultiTypeCarPromotionDetailHeaderBinder(mContext, itemClickListener));
        adapter.register(MultiTypeCommonTitleHeight50TextBean.class,
                new CommonTitleHeight50Adapter(mContext));
        adapter.register(MultiTypeCarPromotionDescriptionBean.class,
                new CarPromotionDescriptionAdapter(mContext));
        adapter.register(MultiTypePromotionDetailCarItemBean.class,
                new PromotionCarItemAdapter(mContext, itemClickListener));
        adapter.register(MultiTypeFavourableConditionBean.class,
                new FavourableConditionAdapter(mContext, itemClickListener));
        // The adapter shows whatever list the presenter's getItems returns. What appears after
        // loading depends on bindDetail, which also receives this adapter.
        adapter.setItems(((CarPromotionDetailPresenter) presenter).getItems());
        recyclerView.setAdapter(adapter);
        // The list is built in code and added to mContent, the frame bound from the layout.
        mContent.addView(recyclerView);

        loadingView = Loading.create(mContext, mLoadingContent);
        loadingView.setOnReloadListener(this);
        mClose.setOnClickListener(this);
        mFour.setOnClickListener(this);
        mAskPrice.setOnClickListener(this);
        ((CarPromotionDetailPresenter) presenter).addDisposable(ConsultTextManager.getInstance().fetchPhoneText(result -> {
            // Replaces mFour's text with the text fetchPhoneText delivers. The subscription it
            // returns is handed to the presenter's addDisposable.
            mFour.setText(result);
        }));
    }

    @Override
    public Object getPresenter() {
        // Each call builds a fresh presenter through newPresenter, and createPresenter does the
        // same.
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    private void requestData() {
        // Also used by reload after an error, so a retry sends the same tag and newsId again.
        loadData();
    }

    private void loadData() {
        ((CarPromotionDetailPresenter) presenter).requestDetail(requestTag, newsId);
    }

    public CarPromotionDetailPresenter newPresenter() {
        return new CarPromotionDetailPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        // Only requestTag is handled, and any other tag has no effect.
        switch (tag) {
            case requestTag: {
                loadingView.setStatus(Loading.Status.START);
            }
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case requestTag: {
                // bindDetail receives loadingView and the adapter together with the response.
                loadingView.setStatus(Loading.Status.SUCCESS);
                // Cast without a check, so this tag must deliver a PromotionDetailResponseBean or
                // a ClassCastException is thrown.
                PromotionDetailResponseBean bean = (PromotionDetailResponseBean) data;
                ((CarPromotionDetailPresenter) presenter).bindDetail(loadingView, bean, adapter);
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case requestTag: {
                // The ERROR status is what reload later treats as a retry trigger.
                loadingView.setStatus(Loading.Status.ERROR);
            }
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // After an error the same request is sent again. After an empty result the empty message
        // is shown and the host activity is finished unless it is already finishing. Other
        // statuses do nothing.
        if (status == Loading.Status.ERROR) {
            loadData();
        } else if (status == Loading.Status.EMPTY) {
            loadingView.setStatusWithMessage(Loading.Status.EMPTY, "暂无促销信息", "退出");
            // mContext is cast to Activity here and in onClick, so the host context has to be an
            // Activity.
            if (!((Activity) mContext).isFinishing()) {
                ((Activity) mContext).finish();
            }
        }
    }

    /**
     * Dispatches binder clicks by code, and any other code is ignored.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int code, Object item, View view, int position) {
            if (code == 110) {
                // Only a car list entry starts the price query, with that entry as the car.
                if (item instanceof PromotionDetailResponseBean.CarListBean) {
                    PromotionDetailResponseBean.CarListBean carListBean = (PromotionDetailResponseBean.CarListBean) item;
                    callDealerByCar(carListBean, "xundijia"
                            , "cuxiaoxinwen", "chekuanliebiao");
                }
            } else if (code == 930) {
                // Without a loaded detail and its vendor info there is no map position, so the
                // click is dropped.
                if (((CarPromotionDetailPresenter) presenter).getDetailBean() == null
                        || ((CarPromotionDetailPresenter) presenter).getDetailBean().getVendorInfo() == null) {
                    return;
                }
                EventReporter.trackClick("jingxiaoshang");
                CarModelCommonVendorBean vendorInfo = ((CarPromotionDetailPresenter) presenter).getDetailBean().getVendorInfo();
                // Opens a map dialog at the vendor's latitude and longitude, titled with the
                // dealer name.
                new ExternalMapDialog(mContext, vendorInfo.getMapLat(), vendorInfo.getMapLng(),
                        vendorInfo.getDealerName()).show();
            } else if (code == 20190820) {
                // The serial id comes from the clicked car. The dealer id, car id and phone number
                // come from the detail's vendor info.
                if (item != null && item instanceof PromotionDetailResponseBean.CarListBean) {
                    PromotionDetailResponseBean bean = ((CarPromotionDetailPresenter) presenter).getDetailBean();
                    String serialId = ((PromotionDetailResponseBean.CarListBean) item).getSerialId();

                    if (bean == null) {
                        return;
                    }
                    CarModelCommonVendorBean vendorInfo = bean.getVendorInfo();
                    if (vendorInfo != null) {
                        String dealerId = vendorInfo.getDealerId();
                        String carId = vendorInfo.getCarId();
                        String callCenterNumber = vendorInfo.getCallCenterNumber();
                        EventReporter.trackRegionRefTypeClick("tonghua", "liebiao", serialId, "car_model");
                        // Sends a callPhone method call through the router. Null values become
                        // empty strings, and key_salerId is always empty.
                        Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                                .setMethodValue("callPhone")
                                .addMethodParams("key_activity", mContext)
                                .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                                .addMethodParams("key_carId", StringUtils.nullToEmpty(carId))
                                .addMethodParams("key_type", 1)
                                .addMethodParams("key_id", StringUtils.nullToEmpty(dealerId))
                                .addMethodParams("key_salerId", "")
                                .addMethodParams("key_phone", StringUtils.nullToEmpty(callCenterNumber))
                                .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage()))
                                .addMethodParams("key_crgn", StringUtils.nullToEmpty("liebiao"))
                                .addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage()))
                                .execute();
                    } else {
                        // Reached when the detail is loaded but has no vendor info.
                        ToastUtils.show("未获取到经销商信息");
                    }

                }
            }
        }
    };

    /**
     * Picks the car id for the query. The clicked car's id is used when EmptyUtils reports it
     * non-empty, and otherwise the vendor's car id. For example, carId null with vendor carId "77"
     * calls callDealer with "77", while carId "12" wins over it. The dealer id always comes from
     * the vendor info, and a missing detail or vendor returns without a call.
     */
    private void callDealerByCar(PromotionDetailResponseBean.CarListBean carInfo, String refType, String refTitle, String refRegion) {
        if (carInfo == null) return;
        String carId = carInfo.getCarId();
        String serialId = carInfo.getSerialId();

        PromotionDetailResponseBean bean = ((CarPromotionDetailPresenter) presenter).getDetailBean();
        if (bean == null || bean.getVendorInfo() == null) {
            return;
        }
        CarModelCommonVendorBean vendorInfo = bean.getVendorInfo();
        String privilegeCarId = vendorInfo.getCarId();
        String popDealerId = vendorInfo.getDealerId();
        if (!EmptyUtils.isEmpty(carId)) {
            callDealer(popDealerId, serialId, carId, refType, refTitle, refRegion);
        } else {
            callDealer(popDealerId, serialId, privilegeCarId, refType, refTitle, refRegion);
        }
    }

    /**
     * Records the click first, then opens the city-choose screen. Logged-in users get the variant
     * that takes the current page name; others get the one that carries refType and refTitle. In
     * the logged-in branch only dealerId is passed through nullToEmpty, while the other branch
     * also wraps serialId and carId.
     */
    private void callDealer(String dealerId, String serialId, String carId, String refType, String refTitle, String refRegion) {
        EventReporter.trackRegionRefOnlyClick("xundijia", refRegion, carId);
        if (ModuleRouter.isLoggedIn()) {
            CityChooseNavigator.launchCityChooseVariant(mContext, serialId, carId, StringUtils.nullToEmpty(dealerId), "xundijia"
                    , StringUtils.nullToEmpty(Eventor.getCurrentPage()), refRegion);
        } else {
            CityChooseNavigator.launchCityChooseWithExtras(mContext, StringUtils.nullToEmpty(serialId)
                    , StringUtils.nullToEmpty(carId), StringUtils.nullToEmpty(dealerId), refType, refTitle, refRegion);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button finishes the host activity.
        if (id == R.id.carmodel_close) {
            ((Activity) mContext).finish();
        } else if (id == R.id.carmodel_ask_price) {
            PromotionDetailResponseBean bean = ((CarPromotionDetailPresenter) presenter).getDetailBean();
            if (bean == null) {
                return;
            }
            // A null car list shows a toast and an empty list does nothing. Otherwise only the
            // first car is queried, with region "difu".
            if (bean.getCarList() != null) {
                List<PromotionDetailResponseBean.CarListBean> carList = bean.getCarList();
                if (carList.size() > 0) {
                    callDealerByCar(carList.get(0), "xundijia", "cuxiaoxinwen", "difu");
                }
            } else {
                ToastUtils.show("暂无促销车款");
            }
        } else if (id == R.id.carmodel_four) {

            PromotionDetailResponseBean bean = ((CarPromotionDetailPresenter) presenter).getDetailBean();
            if (bean == null) {
                return;
            }
            CarModelCommonVendorBean vendorInfo = bean.getVendorInfo();
            // Unlike the list's call click, the serial id here comes from the vendor info, and the
            // tracking event is sent after the call executes.
            if (vendorInfo != null) {
                String dealerId = vendorInfo.getDealerId();
                String serialId = vendorInfo.getSerialId();
                String carId = vendorInfo.getCarId();
                String callCenterNumber = vendorInfo.getCallCenterNumber();
                Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                        .setMethodValue("callPhone")
                        .addMethodParams("key_activity", mContext)
                        .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                        .addMethodParams("key_carId", StringUtils.nullToEmpty(carId))
                        .addMethodParams("key_type", 1)
                        .addMethodParams("key_id", StringUtils.nullToEmpty(dealerId))
                        .addMethodParams("key_salerId", "")
                        .addMethodParams("key_phone", StringUtils.nullToEmpty(callCenterNumber))
                        .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage()))
                        .addMethodParams("key_crgn", StringUtils.nullToEmpty("difu"))
                        .addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage()))
                        .execute();
                EventReporter.trackRegionRefOnlyClick("400dianhua",
                        "difu", StringUtils.nullToEmpty(carId));
            } else {
                // Reached when the detail is loaded but has no vendor info.
                ToastUtils.show("未获取到经销商信息");
            }
        }
    }
}
