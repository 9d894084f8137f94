/*
 * A card view that shows the header of a car series: its name, a market tag, guide, local and
 * owner prices, dealer count, new-energy cards and a subsidised price. Each child view is looked
 * up lazily on first use and cached. The layout is inflated into this FrameLayout by the first
 * getter call. The constructor starts a 500 ms timer that greys the two price boxes if no data has
 * arrived by then. onResult sets hasSerialData, clears those backgrounds and fills every section
 * from the bean's serial info. onRequestSuccess routes other request results to a safety dialog or
 * to the message-centre page.
 */
package com.ralvadex.carmodel.widget.introduce;

import presenter2.ResultObserver;
import presenter2.CarModelView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.cardao.bean.CarTag;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.TagFlowAdapter;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.GiftCouponSummaryView;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.bean.NcapDataBeen;
import com.ralvadex.carmodel.bean.SummarizeNewEntryCardBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.SaleTypeMapper;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.utils.SaleStatusFormatter;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.view.activity.CarModelSimpleParamActivity;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.carmodel.widget.NewEnergyCardLayout;
import com.ralvadex.carmodel.widget.SummarizeGuideView;
import com.ralvadex.carmodel.widget.customview.AdViewContainer;
import com.ralvadex.carmodel.widget.customview.QueryPriceView;
import com.ralvadex.carmodel.widget.dialog.SafeBottomDialog;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CarModelIntroduceCardLayout extends FrameLayout implements CarModelView, DataCallback<CarModelIntroduceHeadBean> {
    /**
     * Request tag compared case-insensitively in onRequestSuccess; a match with NcapDataBeen data
     * opens the bottom dialog.
     */
    private final String SALF_DIALOG_TAG = "S_TAG_SALF_DIALOG";
    /**
     * Request tag whose Map result supplies the key used to open the message-centre page.
     */
    private static final String RONG_ID_TAG = "S_TAG_GET_RONG_ID";
    private static final String LOG_TAG = "CarModelIntroduceCardLa";

    /**
     * The context passed at construction. The message-centre branch of onRequestSuccess casts it
     * to Activity, so there it must be one.
     */
    private final Context appContext;
    private String serialId = "";

    public CarModelIntroduceCardLayout(@NonNull Context context) {
        this(context, null);
    }

    public CarModelIntroduceCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarModelIntroduceCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.appContext = context;
        // Starts the placeholder timer during construction, so it runs whether or not data ever
        // arrives.
        resetPriceBackground();
    }

    /**
     * Converts full-width characters to their ASCII forms. The ideographic space U+3000 becomes a
     * plain space. Every char strictly between U+FF00 and U+FF5F (U+FF01 to U+FF5E) is shifted
     * down by 65248. All other chars are copied unchanged.
     */
    public static String toHalfWidth(String SBCStr) {
        try {
            char[] c = SBCStr.toCharArray();
            for (int i = 0; i < c.length; i++) {
                if (c[i] == '\u3000') {
                    c[i] = ' ';
                } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                    // Example: full-width 'Ａ' is 65313, and 65313 - 65248 = 65, which is ASCII
                    // 'A'.
                    c[i] = (char) (c[i] - 65248);
                }
            }
            return new String(c);
        } catch (Exception e) {
            // Reached when the input is null (toCharArray throws), so null comes back unchanged
            // instead of propagating.
            return SBCStr;
        }
    }

    /**
     * One-shot 500 ms timer. When it fires and onResult has not yet set hasSerialData, both price
     * views get the light grey F8F8F8 background as a loading placeholder. The subscription is not
     * kept, so dispose() does not cancel it.
     */
    private void resetPriceBackground() {
        io.reactivex.Observable
                .timer(500L, TimeUnit.MILLISECONDS)
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object o) {
                        onTimer((Long) o);
                    }

                    public void onTimer(Long tick) {
                        // Guards against painting over real data: onResult sets this flag and
                        // clears the same backgrounds, so data that arrives within 500 ms prevents
                        // the grey fill entirely.
                        if (!hasSerialData) {
                            getSerialDirctPrice()
                                    .setBackgroundColor(
                                            ResourceUtils.getResources().getColor(R.color.carmodel_c_F8F8F8));
                            getSerialLocalPrice()
                                    .setBackgroundColor(
                                            ResourceUtils.getResources().getColor(R.color.carmodel_c_F8F8F8));
                        }
                    }

                    // Timer errors are dropped, and the backgrounds are left as they are.
                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });

    }

    /**
     * Becomes true on the first onResult and never returns to false in this class; only the
     * placeholder timer reads it.
     */
    private boolean hasSerialData = false;

    private View cardRoot;

    /**
     * Inflates the card layout into this view once, on the first call; every field getter below
     * goes through here, so no child is looked up before inflation.
     */
    private View getCardRootView() {
        if (cardRoot == null) {
            cardRoot = inflate(getContext(), R.layout.carmodel_view_introduce_card_layout_view, this);
        }
        return cardRoot;
    }

    private TextView serialNameView;
    /**
     * Latch used by toggleQueryPrice to remember that the query-price show animation has been
     * started.
     */
    boolean queryPriceShown;

    public QueryPriceView getQueryPriceView() {
        if (queryPriceView == null) {
            queryPriceView = getCardRootView().findViewById(R.id.carmodel_query_price);
        }
        return queryPriceView;
    }

    /**
     * Main data entry point. It marks data as present, reveals the logo/description group and
     * makes both price backgrounds transparent. It stores the bean, then fills each section from
     * its serial info. A null bean throws at getSerialInfo.
     */
    @Override
    public void onResult(String methodTag, CarModelIntroduceHeadBean carModelIntroduceHeadBean) {
        hasSerialData = true;
        // Clears the grey placeholder the timer may have applied; these ids are the same views
        // returned by getSerialDirctPrice and getSerialLocalPrice.
        getSerialLogoDescGroup().setVisibility(View.VISIBLE);
        findViewById(R.id.carmodel_home_dirct_price).setBackgroundColor(0);
        findViewById(R.id.carmodel_home_local_price).setBackgroundColor(0);

        setHeadData(carModelIntroduceHeadBean);

        SummarizeHeadSerialInfoBean serialInfo = carModelIntroduceHeadBean.getSerialInfo();
        // Without serial info the bean is still stored, but the name, prices and other sections
        // keep whatever they showed before.
        if (serialInfo == null) {
            return;
        }
        getSerialName().setText(toHalfWidth(StringUtils.nullToEmpty(serialInfo.getSerialName())));
        // The listener captures this call's serialInfo, so the parameter page opens for the latest
        // series bound, with its id, name, mapped sale type, level and new-energy flag.
        getSerialParamsBtn().setOnClickListener(v -> {
            //埋点
            EventReporter.trackRefClick("canpei",
                    StringUtils.nullToEmpty("" + serialInfo.getSerialId()));
            Intent intent = CarModelSimpleParamActivity.createIntent(
                    getContext(),
                    StringUtils.nullToEmpty("" + serialInfo.getSerialId()),
                    StringUtils.nullToEmpty(serialInfo.getSerialName()),
                    SaleTypeMapper.mapSaleType("" + serialInfo.getSaleStatus()),
                    serialInfo.getSerialLevelCode(),
                    serialInfo.getNewEnergy());
            getContext().startActivity(intent);
        });

        //车型tag
        final CarTag carMarket = serialInfo.getCarMarket();
        updateSerialType(serialInfo, carMarket);
        //车系的地区报价
        if ("2".equalsIgnoreCase(serialInfo.getSaleStatus())) {
            getSerialLocalPrice().setVisibility(View.GONE);
        } else {
            getSerialLocalPrice().setVisibility(View.VISIBLE);
            // Kept in a field as well as rendered.
            localPriceRange = serialInfo.getLocalPriceRange();
            if (!TextUtils.isEmpty(localPriceRange)) {
                getSerialLocalPrice().setText(
                        buildSpannablePrice(localPriceRange));
            } else {
                // With no local range, the text depends on the request tag:
                // "S_DB_ONLY_ONE_SERIAL_DATA" gives "--", any other tag gives the "no quote" text.
                // Either way it is bolded across its full length.
                String localText = "S_DB_ONLY_ONE_SERIAL_DATA".equalsIgnoreCase(methodTag) ? "--" : "暂无报价";
                SpannableString span = SpanUtils.applyBold(localText, 0, localText.length());
                getSerialLocalPrice().setText(span);
            }
        }
        String referPrice = serialInfo.getReferPrice();
        // With no refer price, statuses 4, 100, 103 and 8 show the "no quote" text and every other
        // status shows the "no guide price" text. Otherwise the text is the status label from
        // SaleStatusFormatter, a space, then the price.
        if (TextUtils.isEmpty(referPrice)) {
            if ("4".equals(serialInfo.getSaleStatus())
                    || "100".equals(serialInfo.getSaleStatus())
                    || "103".equals(serialInfo.getSaleStatus())
                    || "8".equalsIgnoreCase(serialInfo.getSaleStatus())) {
                getSerialDirctPrice().setVisibility(View.VISIBLE);
                getSerialDirctPrice().setText("暂无报价");
            } else {
                getSerialDirctPrice().setVisibility(View.VISIBLE);
                getSerialDirctPrice().setText("暂无指导价");
            }
        } else {
            getSerialDirctPrice().setVisibility(View.VISIBLE);
            getSerialDirctPrice()
                    .setText(String.format("%s %s", SaleStatusFormatter.getPriceLabel(serialInfo.getSaleStatus()), referPrice));
        }
        if (!TextUtils.isEmpty(serialInfo.getSerialSecondLevel())) {
            getSerialDesc().setVisibility(View.VISIBLE);
            // Every branch above leaves the direct-price view visible, so on this path the
            // second-level text gets the " / " separator prefix. Example: "SUV" is shown as " /
            // SUV".
            if (getSerialDirctPrice().getVisibility() == View.VISIBLE) {
                getSerialDesc().setText(String.format(" / %s", serialInfo.getSerialSecondLevel()));
            } else {
                getSerialDesc().setText(serialInfo.getSerialSecondLevel());
            }
        } else {
            getSerialDesc().setVisibility(View.GONE);
            getSerialDesc().setText("");
        }
        String dealerCount = serialInfo.getDealerCount();
        // The dealer-count view is shown only when the string is non-empty; its text is used
        // verbatim.
        if (TextUtils.isEmpty(dealerCount)) {
            getSerialDownPrice().setVisibility(View.GONE);
        } else {
            getSerialDownPrice().setVisibility(View.VISIBLE);
            getSerialDownPrice().setText(dealerCount);
        }
        //车主报价
        getOwnerBzlGroup().setVisibility(View.VISIBLE);
        String carOwnerPrice = serialInfo.getCarOwnerPrice();
        // The owner-price row and its click-through to the invoice price list appear only when an
        // owner price is present. The list is opened with serial id, name and invoice trim id,
        // plus an empty final argument.
        if (!TextUtils.isEmpty(carOwnerPrice)) {
            getSerialOwnerPriceGroup().setVisibility(View.VISIBLE);
            getSerialOwnerPrice().setText(carOwnerPrice);
            getSerialOwnerPriceGroup().setOnClickListener(v -> {
                //埋点
                EventReporter.trackRefTypeClick("chezhujiagerukou",
                        StringUtils.nullToEmpty("" + serialInfo.getSerialId()), "car_model");
                Intent intent = InvoicePriceListActivity.createIntent(
                        getContext(),
                        StringUtils.nullToEmpty("" + serialInfo.getSerialId()),
                        StringUtils.nullToEmpty(serialInfo.getSerialName()),
                        StringUtils.nullToEmpty(serialInfo.getInvoiceTrimId()),
                        ""
                );
                getContext().startActivity(intent);

            });
        } else {
            getSerialOwnerPriceGroup().setVisibility(View.GONE);
        }

        List<SummarizeNewEntryCardBean> newEntryCards = carModelIntroduceHeadBean.getNewEntryCards();
        // New-energy cards are shown, together with their divider line, only when exactly four
        // entries arrive. Three or five entries hide both.
        if (newEntryCards != null && newEntryCards.size() == 4) {
            getNewEnergyCardLayout().setVisibility(View.VISIBLE);
            getCardRootView().findViewById(R.id.carmodel_home_new_enrgy_cards_layout_line).setVisibility(View.VISIBLE);
            getNewEnergyCardLayout().setData(newEntryCards);
        } else {
            getNewEnergyCardLayout().setVisibility(View.GONE);
            getCardRootView().findViewById(R.id.carmodel_home_new_enrgy_cards_layout_line).setVisibility(View.GONE);
        }

        String subsidizedReferPrice = serialInfo.getSubsidizedReferPrice();
        // Subsidised price line, prefixed with the "price after subsidy" label, shown only when
        // the value is non-empty.
        if (TextUtils.isEmpty(subsidizedReferPrice)) {
            getHelpPriceTv().setVisibility(View.GONE);
        } else {
            getHelpPriceTv().setVisibility(View.VISIBLE);
            getHelpPriceTv().setText("补贴后售价 " + subsidizedReferPrice);
        }

    }

    private TextView helpPriceTv;

    private TextView getHelpPriceTv() {
        if (helpPriceTv == null) {
            helpPriceTv = getCardRootView().findViewById(R.id.carmodel_home_tv_help_price);
        }
        return helpPriceTv;
    }

    private NewEnergyCardLayout newEnergyCardLayout;

    private NewEnergyCardLayout getNewEnergyCardLayout() {
        if (newEnergyCardLayout == null) {
            newEnergyCardLayout = getCardRootView().findViewById(R.id.carmodel_home_new_enrgy_cards_layout);
        }
        return newEnergyCardLayout;
    }

    /**
     * Formats a price range by bolding every character except the last and setting the last to 14
     * dp. Example: for "10.5-20万", bold covers "10.5-20" (indices 0 to 7) and the 14 dp size
     * applies to "万". onResult only calls this with a non-empty string.
     */
    private SpannableStringBuilder buildSpannablePrice(String localPriceRange) {
        if (!TextUtils.isEmpty(localPriceRange)) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(localPriceRange);
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    localPriceRange.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(
                    new AbsoluteSizeSpan(ResourceUtils.dp2px(14.0F)),
                    localPriceRange.length() - 1, localPriceRange.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return stringBuilder;
        } else {
            return new SpannableStringBuilder("暂无指导价");
        }
    }

    /**
     * Shows the market tag only when one exists. Its text is the tag value. Type "1" gets the red
     * background and text colour, "3" the grey pair, and any other type, including null, the blue
     * pair.
     */
    private void updateSerialType(SummarizeHeadSerialInfoBean serialInfo,
                                  CarTag carMarket) {
        if (carMarket != null) {
            getSerialType().setVisibility(VISIBLE);
            getSerialType().setText(carMarket.getValue());
            if ("1".equalsIgnoreCase(carMarket.getType())) {
                getSerialType().setBackgroundResource(R.drawable.carmodel_shape_market_tag_c_19_fe4b3a);
                getSerialType().setTextColor(
                        android.support.v4.content.ContextCompat.getColor(getContext(), R.color.carmodel_c_ffff4b3b));
            } else if ("3".equalsIgnoreCase(carMarket.getType())) {
                getSerialType().setBackgroundResource(
                        R.drawable.carmodel_shape_market_tag_c_19_646464);
                getSerialType().setTextColor(
                        android.support.v4.content.ContextCompat.getColor(getContext(),
                                R.color.carmodel_c_646464));
            } else {
                getSerialType().setBackgroundResource(
                        R.drawable.carmodel_shape_market_tag_c_19_3377ff);
                getSerialType().setTextColor(
                        android.support.v4.content.ContextCompat.getColor(getContext(),
                                R.color.carmodel_c_3377FF));
            }
        } else {
            getSerialType().setVisibility(GONE);
        }
    }

    private TextView serialTypeView;
    private TextView paramsBtn;
    private LinearLayout serialLogoDescGroup;
    private ImageView serialLogo;
    private TextView serialDescView;
    private TextView localPriceView;
    private TextView dirctPriceView;
    private TextView downPriceView;
    private TextView ownerPriceView;
    private LinearLayout ownerPriceGroup;
    private LinearLayout bottomGroup;
    private LinearLayout ownerBzlGroup;

    private TextView getSerialName() {
        if (serialNameView == null) {
            serialNameView = getCardRootView().findViewById(R.id.carmodel_home_serial_name);
        }
        return serialNameView;
    }

    /**
     * Two-state latch on the query-price view; the isShow argument is not read. While unlatched, a
     * visible view whose show animation has not played plays it and latches. While latched, a
     * visible view whose animation has played releases the latch. An invisible view changes
     * nothing.
     */
    public void toggleQueryPrice(boolean isShow) {
        if (!queryPriceShown) {
            if (getQueryPriceView().isShown() && !getQueryPriceView().isShowAnimationPlayed()) {
                getQueryPriceView().playShowAnimation();
                queryPriceShown = true;
            }
        } else {
            if (getQueryPriceView().isShown() && getQueryPriceView().isShowAnimationPlayed()) {
                queryPriceShown = false;
            }
        }
    }

    private QueryPriceView queryPriceView;


    /**
     * Forwards the minimum-price data to the query-price view; serialId is not used here.
     */
    public void bindMinPrice(String serialId, MinPriceBean data) {
        getQueryPriceView().setData(data);

    }

    private TextView getSerialType() {
        if (serialTypeView == null) {
            serialTypeView = getCardRootView().findViewById(R.id.carmodel_home_car_type);
        }
        return serialTypeView;
    }

    private TextView getSerialParamsBtn() {
        if (paramsBtn == null) {
            paramsBtn = getCardRootView().findViewById(R.id.carmodel_home_params_btn);
        }
        return paramsBtn;
    }

    private LinearLayout getSerialLogoDescGroup() {
        if (serialLogoDescGroup == null) {
            serialLogoDescGroup =
                    getCardRootView().findViewById(R.id.carmodel_home_ll_image_desc);
        }
        return serialLogoDescGroup;
    }

    private TextView getSerialDesc() {
        if (serialDescView == null) {
            serialDescView = getCardRootView().findViewById(R.id.carmodel_home_car_desc);
        }
        return serialDescView;
    }

    private TextView getSerialLocalPrice() {
        if (localPriceView == null) {
            localPriceView =
                    getCardRootView().findViewById(R.id.carmodel_home_local_price);
        }
        return localPriceView;
    }

    private TextView getSerialDirctPrice() {
        if (dirctPriceView == null) {
            dirctPriceView =
                    getCardRootView().findViewById(R.id.carmodel_home_dirct_price);
        }
        return dirctPriceView;
    }

    private TextView getSerialDownPrice() {
        if (downPriceView == null) {
            downPriceView =
                    getCardRootView().findViewById(R.id.carmodel_home_down_price);
        }
        return downPriceView;
    }

    private TextView getSerialOwnerPrice() {
        if (ownerPriceView == null) {
            ownerPriceView =
                    getCardRootView().findViewById(R.id.carmodel_home_owner_price);
        }
        return ownerPriceView;
    }

    private LinearLayout getSerialOwnerPriceGroup() {
        if (ownerPriceGroup == null) {
            ownerPriceGroup =
                    getCardRootView().findViewById(R.id.carmodel_ll_owner_price);
        }
        return ownerPriceGroup;
    }


    private LinearLayout getOwnerBzlGroup() {
        if (ownerBzlGroup == null) {
            ownerBzlGroup = getCardRootView().findViewById(R.id.carmodel_ll_owner_bzl_group);
        }
        return ownerBzlGroup;

    }

    private TextView headerText;
    private TagFlowLayout tagFlowLayout;
    private LinearLayout tagGroup;
    private RecyclerView recyclerView;
    private RelativeLayout topRelative;
    private RelativeLayout bottomRelative;
    private TextView guideText;
    private TextView extraText;
    private SummarizeGuideView guideView;
    private TextView flipperHint;
    private AdViewContainer adContainer;
    private AdapterViewFlipper noticeFlipper;
    private CarModelIntroduceEntranceLayout entranceLayout;
    private LinearLayout extraGroup;
    private TagFlowAdapter tagAdapter;
    private GiftCouponSummaryView giftCoupon;
    private View divider;
    private View giftDivider;
    private io.reactivex.disposables.Disposable subscription;
    private io.reactivex.disposables.Disposable priceSubscription;

    private CarModelIntroduceHeadBean headData;
    private long lastShowTime;
    private String localPriceRange;

    public CarModelIntroduceHeadBean getHeadData() {
        return headData;
    }

    public void setHeadData(CarModelIntroduceHeadBean headData) {
        this.headData = headData;
    }


    /**
     * Reports true only when the context is an Activity that is not finishing; a non-Activity
     * context gives false.
     */
    @Override
    public boolean canReceive() {
        if (getContext() != null
                && getContext() instanceof Activity
                && !((Activity) getContext()).isFinishing()) {
            return true;
        }
        return false;
    }

    boolean enabled;

    @Override
    public void onRequestStart(String methodTag) {

    }

    /**
     * Dispatches by request tag. The safety tag with NcapDataBeen data shows a SafeBottomDialog,
     * provided the context is an Activity. The id tag with Map data looks up rongIdKey and opens
     * the message centre with the stored title and avatar. Any other tag or data type is ignored.
     */
    @Override
    public void onRequestSuccess(String methodTag,
                                 Object data) {
        if (SALF_DIALOG_TAG.equalsIgnoreCase(methodTag)) {
            if (data instanceof NcapDataBeen) {
                NcapDataBeen ncapDataBeen = (NcapDataBeen) data;
                if (getContext() != null
                        && getContext() instanceof Activity) {
                    SafeBottomDialog bottomDialog =
                            new SafeBottomDialog(((Activity) getContext()));
                    bottomDialog.setData(ncapDataBeen);
                    bottomDialog.show();
                }
            }

        } else if (RONG_ID_TAG.equalsIgnoreCase(methodTag) && data instanceof Map) {
            // Unchecked cast: the Map's keys and values are assumed to be strings.
            Map<String, String> rongKeyMap = (Map<String, String>) data;
            String rongKey = rongKeyMap.get(rongIdKey);
            ModuleRouter.openMsgCenterPage((Activity) appContext, rongKey, rongTitle, rongAvatar);
        }
    }

    @Override
    public void onRequestFail(String methodTag, Throwable t) {
        Log.e(LOG_TAG, "onRequestFail: " + t.getMessage());
    }


    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    private String rongIdKey = "";
    private String rongTitle = "";
    private String rongAvatar = "";

    /**
     * A null or empty name leaves the current text unchanged; otherwise full-width characters are
     * converted first.
     */
    public void setSerialName(String serialName) {
        if (!TextUtils.isEmpty(serialName)) {
            getSerialName().setText(toHalfWidth(serialName));
        }
    }

    /**
     * Each subscription is disposed only when it is non-null and still live, so repeated calls are
     * harmless.
     */
    public void dispose() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (priceSubscription != null && !priceSubscription.isDisposed()) {
            priceSubscription.dispose();
        }
    }

}
