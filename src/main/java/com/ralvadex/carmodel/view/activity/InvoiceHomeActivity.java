/*
 * Drives the invoice price home screen: a coloured title bar over a scrolling page, a horizontal
 * list of liked cars, and a bottom recommendation view. On create it binds views, registers for
 * EventBus, builds widgets, then loadData starts two requests: a config read for a resource bean
 * and a like-car request through the presenter. Presenter replies come back through
 * onRequestSuccess and are routed by tag. A Loading overlay shows the start, error, empty and
 * success states, and its reload callback reruns loadData. A city change event reloads the list
 * data and scrolls back to the top. onDestroy unregisters, cancels the bottom view's requests and
 * disposes the config subscription.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.Consumer;
import presenter2.DensityUtils;
import presenter2.InvoiceHomePresenter;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.InvoiceLikeAdapter;
import com.ralvadex.carmodel.bean.InvoiceLikeCarBean;
import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelSerialBean;
import com.ralvadex.carmodel.bean.event.CarModelCityChangeEvent;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.widget.InvoiceHomeBottomView;
import com.ralvadex.carmodel.widget.InvoiceHomeHeaderView;
import com.ralvadex.libcommon.address.view.CarCityChooseActivity;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(path = "xuanche/invoiceHomePage",
        desc = "发票价首页",
        scheme = "draronoApp")
public class InvoiceHomeActivity extends BaseCarModelActivity implements Loading.OnReloadListener {

    /**
     * Request tags that onRequestSuccess matches, ignoring case, to choose how to handle a
     * response.
     */
    private static final String TAG_GET_RES_DATA = "S_TAG_GET_RES_DATA";
    private static final String TAG_GET_LIKE_CAR_LIST = "S_TAG_GET_LIKE_CAR_LIST";

    private InvoiceHomeHeaderView headerView;
    private InvoiceHomeBottomView bottomView;

    private LinearLayout likeInfoLayout;
    private RecyclerView likeCarRecyclerView;
    private InvoiceLikeAdapter likeAdapter;

    /**
     * Created in initViews over the carmodel_loading_content container; null before that, which
     * the show*State methods allow for.
     */
    private Loading loadingView;

    @BindView(R.id.carmodel_iv_tp_back)
    ImageView mIvTpBack;
    @BindView(R.id.carmodel_tv_tp_title)
    TextView mTvTpTitle;
    @BindView(R.id.carmodel_tv_city_name)
    TextView mTvCityName;
    @BindView(R.id.carmodel_fl_invoice_title)
    FrameLayout mFlInvoiceTitle;

    @BindView(R.id.carmodel_nes_content)
    NestedScrollView mNesContent;
    /**
     * Subscription of the latest config read in requestResData, disposed in onDestroy if it is
     * still active.
     */
    private io.reactivex.disposables.Disposable requestDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and the fields bound before initViews, which uses mTvCityName and
        // mNesContent, and before loadData, which reports states through loadingView.
        setContentView(R.layout.carmodel_activity_invoice_home);
        ButterKnife.bind(this);
        setTitleBack(getResources().getColor(R.color.carmodel_c_3377FF), false);
        EventBus.getDefault().register(this);
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops bottom-view requests so that their results do not arrive after the screen is gone.
        getBottomView().cancelRequests();
        if (requestDisposable!=null&&!requestDisposable.isDisposed()){
            requestDisposable.dispose();
        }
    }

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, InvoiceHomeActivity.class);
        return intent;
    }

    @Override
    public BasePresenter createPresenter() {
        // Both presenter accessors delegate to onCancel, which builds a fresh InvoiceHomePresenter
        // on each call.
        return onCancel();
    }

    @Override
    public Object getPresenter() {
        return onCancel();
    }

    public InvoiceHomePresenter onCancel() {
        return new InvoiceHomePresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        // Cached requests answer with the cache's wrapper around the server's answer.
        if (response instanceof CacheResult && ((CacheResult) response).getData() instanceof HttpResult) {
            // After this line, both cached and direct responses are handled as the same unwrapped
            // data type by the tag checks below.
            response = ((HttpResult) ((CacheResult) response).getData()).data;
        }
        if (TAG_GET_LIKE_CAR_LIST.equalsIgnoreCase(tag)) {
            if (response instanceof InvoiceLikeCarBean && likeAdapter != null) {
                InvoiceLikeCarBean likeBean = (InvoiceLikeCarBean) response;
                // An empty or missing list hides the whole liked-car section instead of showing an
                // empty strip; otherwise the adapter gets the list and redraws.
                if (CollectionUtils.isEmpty(likeBean.list)) {
                    likeInfoLayout.setVisibility(View.GONE);
                } else {
                    likeInfoLayout.setVisibility(View.VISIBLE);
                    likeAdapter.setData(likeBean.list);
                    likeAdapter.notifyDataSetChanged();
                }
            }
        } else if (TAG_GET_RES_DATA.equalsIgnoreCase(tag)) {
            // Header data is handed to the presenter; any other type of response under this tag
            // puts the page in the empty state.
            if (response instanceof InvoiceHomeHeaderBean) {
                ((InvoiceHomePresenter) presenter).onInvoiceHeaderLoaded((InvoiceHomeHeaderBean) response);
            } else {
                showEmptyState();
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

    private void initViews() {
        // The overlay reports reload taps to this activity through reload(Status).
        loadingView = Loading.create(this, (ViewGroup) findViewById(R.id.carmodel_loading_content));
        loadingView.setOnReloadListener(this);

        likeInfoLayout = (LinearLayout) findViewById(R.id.carmodel_ll_like_info);
        likeCarRecyclerView = (RecyclerView) findViewById(R.id.carmodel_rcv_like_car);
        // The liked-car list scrolls horizontally.
        likeCarRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        likeAdapter = new InvoiceLikeAdapter(this);
        likeCarRecyclerView.setAdapter(likeAdapter);

        mTvCityName.setText(AppInfoUtils.getTertiaryConfig());

        mNesContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Converted to pixels on every scroll event so it can be compared with scrollY,
                // which is in pixels.
                float headerHeight = DensityUtils.dp2px(InvoiceHomeActivity.this, 290.0F);    //头部主体View的高度


                // 按滚动比例渐变标题栏的文字与背景颜色
                if (headerHeight >= scrollY) {
                    // Example: with scrollY at half of headerHeight, the ratio is 0.5 and each
                    // colour is evaluated halfway between its start and end value. scrollY 0 gives
                    // the start colours, and scrollY equal to headerHeight gives the end colours.
                    float ratio = (float) scrollY / headerHeight;
                    ArgbEvaluator evaluator = new ArgbEvaluator();
                    int textColor = (int) evaluator.evaluate(ratio, 0xFFFFFFFF, 0xFF222222);
                    int bgColor = (int) evaluator.evaluate(ratio, 0xFF3377FF, 0xFFFFFFFF);
                    mTvCityName.setTextColor(textColor);
                    mTvTpTitle.setTextColor(textColor);
                    mIvTpBack.setColorFilter(textColor);
                    mFlInvoiceTitle.setBackgroundColor(bgColor);
                } else {
                    // Past the header, the end colours of the gradient are applied directly, so
                    // fast flings cannot leave the bar stuck at a mid-way colour.
                    mTvCityName.setTextColor(0xFF222222);
                    mTvTpTitle.setTextColor(0xFF222222);
                    mIvTpBack.setColorFilter(0xFF222222);
                    mFlInvoiceTitle.setBackgroundColor(0xFFFFFFFF);
                }

            }
        });
        setupBottomView();
    }

    private InvoiceHomeBottomView getBottomView() {
        // Looked up lazily and cached, so onDestroy and event handlers can use it without
        // depending on initViews having stored it.
        if (bottomView == null)
            bottomView = (InvoiceHomeBottomView) findViewById(R.id.carmodel_invoice_bottom_view);
        return bottomView;
    }

    private void setupBottomView() {
        // Loads recommendation page 0 and makes a reload request from the bottom view rerun the
        // full loadData.
        getBottomView().loadRecommendPage(0);
        getBottomView().setOnHomeReLoadListener(new InvoiceHomeBottomView.ReloadListener() {
            @Override
            public void onReload() {
                loadData();
            }
        });
    }

    @OnClick(R.id.carmodel_iv_publish_invoice)
    public void onPublishClicked() {
    }

    /**
     * Starts both page requests. The config read reports its own result, while the like-car result
     * returns through onRequestSuccess under TAG_GET_LIKE_CAR_LIST.
     */
    private void loadData() {
        requestResData();
        ((InvoiceHomePresenter) presenter).loadLikeCar(TAG_GET_LIKE_CAR_LIST);
    }


    private void requestResData() {
        // The start state is shown before subscribing, so the overlay covers the page until a
        // result, an empty result or an error arrives.
        showLoadingState();
        requestDisposable = ConfigReader.read("draronoCar_jisu", ResDraroNoCarBean.class).subscribe(new Consumer<ResDraroNoCarBean>() {
            @Override
            public void accept(ResDraroNoCarBean resDraroNoCarBean) {
                // A null bean shows the empty state; a present one goes to the presenter, and an
                // error from the read shows the error state.
                if (resDraroNoCarBean == null) {
                    showEmptyState();
                } else {
                    ((InvoiceHomePresenter) presenter).onResDraroNoCarLoaded(resDraroNoCarBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showErrorState();
            }
        });
    }

    public void showErrorState() {
        // Each state setter does nothing when canReceive returns false or the overlay has not been
        // created yet.
        if (!canReceive()) {
            return;
        }

        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.ERROR);
        }
    }

    public void showLoadingState() {
        if (!canReceive()) {
            return;
        }

        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.START);
        }
    }

    public void showEmptyState() {
        if (!canReceive()) {
            return;
        }

        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.EMPTY);
        }
    }

    public void showSuccessState() {
        if (!canReceive()) {
            return;
        }

        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Only FAILURE or ERROR reloads and only EMPTY closes the screen. Every other status is ignored.
        if (status == Loading.Status.FAILURE || status == Loading.Status.ERROR) {
            // Reruns both requests, not only the one that failed.
            loadData();
        } else if (status == Loading.Status.EMPTY) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelCityChangeEvent event) {
        // 城市切换事件
        if (presenter != null) {
            ((InvoiceHomePresenter) presenter).loadLikeCar(TAG_GET_LIKE_CAR_LIST);

            // setupBottomView reloads recommendation page 0 and sets the reload listener again.
            setupBottomView();
        }
        if (mNesContent != null) {
            // Scrolling to the top also brings the title bar back to its start colours through the
            // scroll listener.
            mNesContent.scrollTo(0, 0);
        }
        if (mTvCityName != null) {
            // The city label is read again from AppInfoUtils so that it shows the current value
            // after the change.
            mTvCityName.setText(AppInfoUtils.getTertiaryConfig());
        }
        getBottomView().loadRecommendPage(0);
    }

    public InvoiceHomeHeaderView getHeaderView() {
        if (headerView == null)
            headerView = (InvoiceHomeHeaderView) findViewById(R.id.carmodel_invoice_header_view);
        return headerView;
    }

    @OnClick(R.id.carmodel_iv_tp_back)
    public void onBackIconClicked() {
        finish();
    }

    @OnClick(R.id.carmodel_tv_city_name)
    public void onCityNameClicked() {
        // The click is reported to the event tracker before the city chooser opens.
        EventReporter.trackClick("xuanzechengshi");
        startActivity(CarCityChooseActivity.createIntent(this, "", "introduce", 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 101 with a non-empty SELECT_CAR_PAR extra is
        // handled; every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            if (data != null) {
                String serialPar = data.getStringExtra("SELECT_CAR_PAR");
                if (StringUtils.isEmpty(serialPar)) return;

                // The extra holds a ThreeLevelSerialBean as JSON. Its serial id is turned into a
                // string and passed with its name to open the invoice price list.
                ThreeLevelSerialBean serialBean = GsonUtils.getGson().fromJson(serialPar, ThreeLevelSerialBean.class);
                if (serialBean != null) {
                    startActivity(
                            InvoicePriceListActivity.createIntent(this, serialBean.getSerialId() + "", serialBean.getSerialName(), "", "")
                    );
                }
            }
        }
    }
}
