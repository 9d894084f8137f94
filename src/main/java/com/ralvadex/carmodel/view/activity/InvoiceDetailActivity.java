/*
 * Shows one invoice's detail page and fills it from several tagged requests. onCreate binds the
 * views, fills the id fields from routed params or plain extras, and falls back to the chosen city
 * when none is given. loadAll then sends the combined request plus the bar's count and price
 * requests through the presenter, which reports every result back here as RequestListener with its
 * tag. onRequestSuccess dispatches on that tag. The combined response alone drives the loading
 * overlay (error, empty or success), while the others fill parts of the ask-price bar. The
 * button-count response chains a further minimum-price request, and a sort change re-requests only
 * the dealer list with the new order.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.InvoiceDetailPresenter;
import presenter2.RequestListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.BottomButtonTextBean;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.bean.InvoiceDealerListBean;
import com.ralvadex.carmodel.bean.InvoiceDetailAllDataBean;
import com.ralvadex.carmodel.bean.InvoiceDetailBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.widget.InvoiceContactUsView;
import com.ralvadex.carmodel.widget.InvoiceDealerListView;
import com.ralvadex.carmodel.widget.InvoiceDetailInfoView;
import com.ralvadex.carmodel.widget.InvoiceDetailListView;
import com.ralvadex.carmodel.widget.InvoiceEndFloatView;
import com.ralvadex.carmodel.widget.InvoicePriceDetailView;
import com.ralvadex.carmodel.widget.InvoiceRecommendListView;
import com.ralvadex.carmodel.widget.InvoiceRelatedPicturesView;
import com.ralvadex.carmodel.widget.introduce.IntroduceConstants;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;

/**
 * 裸车价详情页 (route "ralvadex.yicheapp://draronoApp/xuanche/InvoiceDetail"): one uploaded invoice
 * (id) of a car (carId) of a serial in a city, with its price breakdown, dealers selling the car
 * (sortable), other invoices of the car, related cars and pictures, and the ask-price bar.
 */
public class InvoiceDetailActivity extends BaseCarModelActivity<InvoiceDetailPresenter>
        implements RequestListener, Loading.OnReloadListener, InvoiceDealerListView.OnSortChangedListener {
    /**
     * Each tag routes a response to its branch in onRequestSuccess. Only TAG_ALL_DATA affects the
     * loading overlay on failure.
     */
    static final String TAG_ALL_DATA = "S_TAG_INVOICE_DETAIL_ALL";
    static final String TAG_VENDORS = "S_TAG_INVOICE_DETAIL_VENDORS";
    static final String TAG_BUTTON_NUM = "S_TAG_INVOICE_DETAIL_BUTTON_NUM";
    static final String TAG_BOTTOM_PRICE = "S_TAG_INVOICE_DETAIL_BOTTOM_PRICE";
    static final String TAG_MIN_PRICE = "S_TAG_INVOICE_DETAIL_MIN_PRICE";

    @IntentParam(value = "id")
    String invoiceId;
    @IntentParam(value = "serialId")
    String serialId;
    @IntentParam(value = "serialName")
    String serialName;
    @IntentParam(value = "carId")
    String carId;
    @IntentParam(value = "cityId")
    String cityId;

    @BindView(R.id.carmodel_end_float)
    InvoiceEndFloatView mEndFloat;
    @BindView(R.id.carmodel_detail_info)
    InvoiceDetailInfoView mDetailInfo;
    @BindView(R.id.carmodel_price_view)
    InvoicePriceDetailView mPriceView;
    @BindView(R.id.carmodel_dealer_list)
    InvoiceDealerListView mDealerList;
    @BindView(R.id.carmodel_detail_list)
    InvoiceDetailListView mDetailList;
    @BindView(R.id.carmodel_recommend_list)
    InvoiceRecommendListView mRecommendList;
    @BindView(R.id.carmodel_pic_view)
    InvoiceRelatedPicturesView mPicView;
    @BindView(R.id.carmodel_contact_us)
    InvoiceContactUsView mContactUs;
    @BindView(R.id.carmodel_loading_content)
    RelativeLayout mLoadingContent;

    private Loading loading;
    /** Dealer order of the list: IntroduceConstants.sortRecommend, sortNearest or sortReducePrice. */
    private String dealerSort = IntroduceConstants.sortRecommend;

    /**
     * @param id       the invoice's id
     * @param carId    the invoiced car (trim)
     * @param cityId   the invoice's city; empty: the chosen city
     */
    public static Intent createIntent(Context context, String id, String serialId, String serialName, String carId, String cityId) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("cityId", cityId);
        return intent;
    }

    @Override
    public InvoiceDetailPresenter createPresenter() {
        // An existing presenter is returned, so a repeated call does not replace it.
        return presenter != null ? presenter : new InvoiceDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_invoice_detail);
        ButterKnife.bind(this);
        // Extras set without the router (createIntent) are read here too.
        Intent intent = getIntent();
        invoiceId = orExtra(invoiceId, intent, "id");
        serialId = orExtra(serialId, intent, "serialId");
        serialName = orExtra(serialName, intent, "serialName");
        carId = orExtra(carId, intent, "carId");
        cityId = orExtra(cityId, intent, "cityId");
        if (TextUtils.isEmpty(cityId)) {
            cityId = AppInfoUtils.getPrimaryConfig();
        }
        // The loading overlay must exist before loadAll, which sets it to START. The reload
        // listener makes its retry call loadAll again.
        loading = Loading.create(this, mLoadingContent);
        loading.setOnReloadListener(this);
        // The bar gets its ids up front. The count and price responses then only add numbers to
        // it.
        mEndFloat.setIds(serialId, carId);
        mDealerList.setOnSortChangedListener(this);
        loadAll();
    }

    private static String orExtra(String value, Intent intent, String key) {
        // A value already injected by the router wins; otherwise the extra is used, with null
        // turned into "". For example, value null with extra "123" gives "123", and both null
        // gives "". If the intent itself is null, the value is returned as it is and may be null.
        if (!TextUtils.isEmpty(value) || intent == null) {
            return value;
        }
        String extra = intent.getStringExtra(key);
        return extra == null ? "" : extra;
    }

    /**
     * The detail, dealers, invoice list and recommendations in one request, then the ask-price
     * bar's counts and prices.
     */
    private void loadAll() {
        loading.setStatus(Loading.Status.START);
        // The presenter hands its maps to the model in this order: detail, dealers, list,
        // recommendations.
        presenter.loadInvoiceDetail(TAG_ALL_DATA,
                presenter.buildIdParams(invoiceId),
                presenter.buildPriceParams(cityId, carId, dealerSort),
                presenter.buildSerialParams(serialId, carId, cityId),
                presenter.buildCityParams(serialId, carId, cityId));
        // The presenter passes its first argument on as the tag and its third as the serial.
        presenter.loadButtonNumText(TAG_BUTTON_NUM, carId, serialId, this);
        // The count and price requests run alongside the combined one. Their results only update
        // the bar and never change the overlay.
        presenter.loadDealerPrice(TAG_BOTTOM_PRICE, carId, cityId, serialId, this);
    }

    @OnClick(R.id.carmodel_iv_back)
    public void onPageBackClick() {
        finish();
    }

    @Override
    public void onSortChanged(String sort) {
        // An empty sort or the sort already in use sends no request, so tapping the active sort
        // again does nothing.
        if (TextUtils.isEmpty(sort) || sort.equals(dealerSort)) {
            return;
        }
        // The new sort is stored before the request, so a later reload through loadAll also orders
        // dealers this way.
        dealerSort = sort;
        presenter.loadVendorList(TAG_VENDORS, presenter.buildPriceParams(cityId, carId, dealerSort));
    }

    @Override
    public void reload(Loading.Status status) {
        // Whatever the overlay status, a retry repeats every request from the start.
        loadAll();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (TAG_ALL_DATA.equals(tag)) {
            // A missing or unexpected payload is treated like a failed request.
            if (!(data instanceof InvoiceDetailAllDataBean)) {
                loading.setStatus(Loading.Status.ERROR);
                return;
            }
            InvoiceDetailAllDataBean all = (InvoiceDetailAllDataBean) data;
            InvoiceDetailBean detail = all.getInvoiceDetailBean();
            // Without the detail part the page shows as empty, even if the dealer, list or
            // recommendation parts arrived.
            if (detail == null) {
                loading.setStatus(Loading.Status.EMPTY, "暂无发票信息", "");
                return;
            }
            // The overlay is cleared before the widgets are filled with the response parts.
            loading.setStatus(Loading.Status.SUCCESS);
            mDetailInfo.setInvoiceInfo(carId, serialId, detail);
            mPriceView.bindDetail(serialId, serialName, detail);
            showDealers(all.getInvoiceDealerListBean());
            mDetailList.setData(carId, serialId, InvoiceDetailPresenter.convertInvoiceList(all.getInvoiceListBean(), serialId));
            // The same recommendation bean feeds both the related-cars list and the pictures view.
            mRecommendList.bindData(serialId, all.getInvoiceRecommendBean());
            mPicView.setData(serialId, all.getInvoiceRecommendBean());
        } else if (TAG_VENDORS.equals(tag)) {
            // A payload of another type is ignored, and the dealer list keeps its current rows.
            if (data instanceof InvoiceDealerListBean) {
                showDealers((InvoiceDealerListBean) data);
            }
        } else if (TAG_BUTTON_NUM.equals(tag)) {
            if (data instanceof BottomButtonTextBean) {
                mEndFloat.setBottomNumToView((BottomButtonTextBean) data);
            }
            // The minimum-price request is chained after the counts arrive. It is sent even when
            // the count payload has an unexpected type.
            presenter.loadSerialMinPrice(TAG_MIN_PRICE, serialId);
        } else if (TAG_BOTTOM_PRICE.equals(tag)) {
            if (data instanceof BottomPriceBean) {
                mEndFloat.setLocalPriceToView((BottomPriceBean) data);
            }
        } else if (TAG_MIN_PRICE.equals(tag)) {
            // With a transaction price the bar offers it instead of the plain price ask.
            if (data instanceof MinPriceBean && !TextUtils.isEmpty(((MinPriceBean) data).referTotalPrice)) {
                mEndFloat.setReferTotalPrice(((MinPriceBean) data).referTotalPrice);
                mEndFloat.showDealPriceHint();
            }
        }
    }

    private void showDealers(InvoiceDealerListBean dealers) {
        // A null bean passes a null list on to the dealer view.
        mDealerList.setData(serialId, carId, dealers == null ? null : dealers.getList());
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Failures of the count, price, dealer and minimum-price requests are ignored and leave
        // those parts unchanged. Only the combined request shows the error overlay, whose retry
        // reloads everything.
        if (TAG_ALL_DATA.equals(tag)) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }
}
