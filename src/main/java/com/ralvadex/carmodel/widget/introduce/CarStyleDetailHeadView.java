/*
 * Builds the header of a car-style detail screen from a CarStyleDetailHeadBean: the car name, a
 * picture with a count label, local and official prices, an owner-price entry, a subsidised price,
 * a compare toggle and a parameters button. onResult is the entry point. It fills each section in
 * turn and wires click listeners, most of which report an event and start another activity. Every
 * sub-view comes from a lazy getter that inflates the layout into this view on first use, so no
 * setup call is needed before onResult. The compare toggle reads and writes car summaries through
 * BrandTypeDao, and bindMinPrice separately fills a banner from a MinPriceBean.
 */
package com.ralvadex.carmodel.widget.introduce;

import presenter2.BrandTypeDao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.bean.ChartBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.SaleStatusFormatter;
import com.ralvadex.carmodel.utils.SaleTypeMapper;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.view.activity.CarParamActivity;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.carmodel.widget.customview.AdViewContainer;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Header view that serves as the DataCallback for style-detail data; its layout is inflated
 * lazily, so a freshly built instance has no children until one of its getters runs.
 */
public class CarStyleDetailHeadView extends FrameLayout implements DataCallback<CarStyleDetailHeadBean> {

    private static final String TAG = "CarStyleDetailHeadView";
    private RelativeLayout imageContent;
    private ImageView carStyleImage;
    private TextView imageCount;
    private FrameLayout calculatorContent;
    private FrameLayout compareContent;
    private TextView officialPriceText;
    private RelativeLayout sideLayout;
    private LinearLayout officialPriceContent;
    private TextView downPriceText;
    private TextView paramText;
    private OnHeaderCompareClickListener headerCompareListener;
    private TextView carNameText;
    private RelativeLayout extraLayout;
    private TextView subtitleText;
    private TextView guidePriceText;
    private TextView helpPriceText;
    private TextView priceLabelText;
    private TextView localPrice;
    private TextView priceTipText;
    private TextView discountText;
    private TextView compareText;
    ViewTreeObserver.OnScrollChangedListener scrollListener;
    private RelativeLayout carmodelDownLayout;
    private AdViewContainer adContainer;
    private TextView carmodelDownText;
    LinearLayout ownerPriceLayout;
    TextView ownerPriceText;
    private View mainView;
    /**
     * Values for imageMode: real photos from getImages are used, the first of
     * getHighestWeightImages is used, or neither list has entries.
     */
    private static final int IMAGE_MODE_OF_SHI_PAI = 0;
    private static final int IMAGE_MODE_OF_GROUP_IMAGE = 1;
    private static final int IMAGE_MODE_OF_NO_IMAGE = 2;
    /**
     * First image of whichever list chose the mode; in the no-image mode it is left as it was and
     * the click listener does not read it.
     */
    private CarStyleDetailHeadBean.ImagesBean selectedImage;
    /**
     * Stays at -1 until loadImages runs; the image click listener reads this field at click time,
     * not a value captured when it was set.
     */
    private int imageMode = -1;
    private boolean imagesLoaded;

    public CarStyleDetailHeadView(@NonNull Context context) {
        super(context);
    }

    public CarStyleDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarStyleDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the header when data arrives; a null bean leaves every view as it was. The string s is
     * handed to updatePriceSection as the data source, where it only decides whether a car with no
     * prices shows "--" or "暂无报价". The parameters button gets a fresh listener on every call,
     * replacing the previous one.
     */
    @Override
    public void onResult(String s, final CarStyleDetailHeadBean bean) {
        if (bean != null) {
            // A null car name becomes empty text rather than being passed to setText as null.
            getCarName().setText(StringUtils.nullToEmpty(bean.getCarName()));
            getCarName().setTypeface(Typeface.DEFAULT_BOLD);
            loadImages(bean);
            updatePriceSection(s, bean);
            bindCompare(bean);
            updateHelpPrice(bean);
            getTvParam().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the raw status "2", the same value updatePriceSection treats as stopped
                    // sale, gives 2; any other value, null included, gives 1. The activity also
                    // receives the status mapped by SaleTypeMapper.
                    int saleType = 1;
                    if ("2".equalsIgnoreCase(bean.getSaleStatus())) {
                        saleType = 2;
                    }
                    //参配点击上报
                    EventReporter.trackRefTypeClick("canpei", bean.getCarId() + "", "car_style");
                    Intent intent = CarParamActivity.createIntent(
                            getContext(),
                            StringUtils.nullToEmpty(bean.getSerialId() + ""),
                            StringUtils.nullToEmpty(bean.getSerialName()),
                            StringUtils.nullToEmpty(bean.getCarId() + ""),
                            SaleTypeMapper.mapSaleType(bean.getSaleStatus()),
                            saleType
                    );
                    getContext().startActivity(intent);
                }
            });
        }

    }

    /**
     * 看点击通栏
     */
    private RelativeLayout getCarmodelDown() {
        // Finds the banner once by id and caches it; getMainView inflates the layout first if that
        // has not happened yet.
        if (carmodelDownLayout == null) {
            carmodelDownLayout = (RelativeLayout) getMainView().findViewById(R.id.carmodel_down);
        }
        return carmodelDownLayout;
    }

    /**
     * 通栏的文字
     */
    private TextView getCarmodelDownText() {
        if (carmodelDownText == null) {
            carmodelDownText = (TextView) getMainView().findViewById(R.id.carmodel_down_text);
        }
        return carmodelDownText;
    }

    /**
     * Chooses one image source and mode, binds the click target, then loads the picture. Real
     * photos take precedence over the grouped images. With neither list filled, the default image
     * URL is loaded with "{0}" replaced by "6", and the count label is hidden. The image container
     * is always made visible, whatever the mode.
     */
    private void loadImages(final CarStyleDetailHeadBean bean) {
        getImageContent().setVisibility(VISIBLE);
        List<CarStyleDetailHeadBean.ImagesBean> imageList = bean.getImages();
        List<CarStyleDetailHeadBean.ImagesBean> groupImageList = bean.getHighestWeightImages();
        // CollectionUtils.isEmpty guards both lists, so get(0) only runs on a list with at least
        // one entry.
        if (!CollectionUtils.isEmpty(imageList)) {
            selectedImage = imageList.get(0);
            imageMode = IMAGE_MODE_OF_SHI_PAI;
        } else if (!CollectionUtils.isEmpty(groupImageList)) {
            selectedImage = groupImageList.get(0);
            imageMode = IMAGE_MODE_OF_GROUP_IMAGE;
        } else {
            imageMode = IMAGE_MODE_OF_NO_IMAGE;
        }
        getImageContent().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the two image modes open the gallery; in the no-image mode a tap does
                // nothing. The photo mode also passes the car id and car name, while the group
                // mode passes only the serial id and group id.
                if (imageMode == IMAGE_MODE_OF_SHI_PAI) {
                    Intent intent = CarImageVideoVrActivity.createStyleIntent(
                            getContext(),
                            StringUtils.nullToEmpty(bean.getSerialId() + ""),
                            StringUtils.nullToEmpty(selectedImage.getGroupId()),
                            bean.getCarId() + "",
                            bean.getCarName()
                    );
                    getContext().startActivity(intent);
                    EventReporter.trackRefClick("chekuantupian", StringUtils.nullToEmpty(bean.getSerialId() + ""));
                } else if (imageMode == IMAGE_MODE_OF_GROUP_IMAGE) {
                    Intent intent = CarImageVideoVrActivity.createImageIntent(
                            getContext(),
                            StringUtils.nullToEmpty(bean.getSerialId() + ""),
                            StringUtils.nullToEmpty(selectedImage.getGroupId())
                    );
                    getContext().startActivity(intent);
                    EventReporter.trackRefClick("chekuantupian", StringUtils.nullToEmpty(bean.getSerialId() + ""));
                }
            }
        });
        if (imageMode == IMAGE_MODE_OF_SHI_PAI || imageMode == IMAGE_MODE_OF_GROUP_IMAGE) {
            getImageCount().setVisibility(VISIBLE);
            if (imageMode == IMAGE_MODE_OF_SHI_PAI) {
                // The label is the photo count followed by "实拍图"; for example, a count of "12"
                // gives "12实拍图", and a null count gives just "实拍图".
                getImageCount().setText(StringUtils.nullToEmpty(selectedImage.getImageCount()) + "实拍图");
            } else {
                getImageCount().setText("当前车款暂无图片");
            }
            // Both image modes load the chosen image's path with 6dp rounded corners; a null path
            // is turned into an empty string first.
            ImageLoaderFacade.load(StringUtils.nullToEmpty(selectedImage.getPath()))
                    .cornerRadius(ResourceUtils.dp2px(6.0F))
                    .into(getCarStyleImage());
        } else {
            getImageCount().setVisibility(GONE);
            ImageLoaderFacade.load(StringUtils.nullToEmpty(
                    ImageUrlUtils.replacePlaceholder(bean.getDefaultImage(), "{0}", "6")))
                    .into(getCarStyleImage());
        }
    }

    private void updateHelpPrice(CarStyleDetailHeadBean bean) {
        if (TextUtils.isEmpty(bean.getSubsidizedReferPrice())) {// 无补贴后售价时隐藏
            getTvHelpPrice().setVisibility(View.GONE);
        } else {
            getTvHelpPrice().setVisibility(View.VISIBLE);
            // For example, a subsidised price of "15.2" is shown as "补贴后售价 15.2".
            getTvHelpPrice().setText(String.format("补贴后售价 %s", bean.getSubsidizedReferPrice()));
        }
    }

    /**
     * Sets the compare button from this car's stored state and installs its click handler. A car
     * that is not yet stored is built by buildCarSummary, saved and shown as not added, so later
     * lookups by the same id find it. A stored mCompare of "1" shows it as added.
     */
    private void bindCompare(final CarStyleDetailHeadBean bean) {
        // The lookup key is the car id turned into text.
        CarSummary carSummary = BrandTypeDao.getInstance().getCar(bean.getCarId() + "");
        if (carSummary == null) {
            // 库中不存在，添加
            CarSummary summary = buildCarSummary(bean);
            BrandTypeDao.getInstance().saveCar(summary, summary.getmSerierId(), summary.getmSeriesName(), summary.getmSeriesImage());
            showCompareIdle();
        } else if ("1".equals(carSummary.getmCompare())) {// 1表示已经在对比列表，显示已加状态
            showCompareAdded();
        } else {// 未加入对比列表，显示对比状态
            showCompareIdle();
        }

        getCarStyleCompareContent().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the added state before saving. showCompareAdded also disables the
                // container, so further taps do not reach this listener until showCompareIdle
                // enables it again.
                CarSummary summary = buildCarSummary(bean);
                showCompareAdded();
                BrandTypeDao carCompareDao = BrandTypeDao.getInstance();
                // The last argument is true only while countCompareCars(true) returns fewer than
                // 10; for example, 9 gives true and 10 gives false. The header listener is called
                // after the save.
                int count = carCompareDao.countCompareCars(true);
                carCompareDao.saveCarAndCompare(summary, summary.getmSerierId(), summary.getmSeriesName(), null, count < 10);
                if (headerCompareListener != null) {
                    headerCompareListener.onClick(getCarStyleCompareContent());
                }
            }
        });

        // Statuses "4" and "8" hide the compare container; nothing in this class sets it back to
        // visible.
        if ("4".equalsIgnoreCase(bean.getSaleStatus()) || "8".equalsIgnoreCase(bean.getSaleStatus())) {
            getCarStyleCompareContent().setVisibility(View.GONE);
        }
    }

    /**
     * 构建加入对比用的车款信息
     */
    private CarSummary buildCarSummary(CarStyleDetailHeadBean carData) {
        // A null bean gives an empty CarSummary. The stored name drops every occurrence of the
        // serial name followed by a space; for example, serial "A4" and car "A4 豪华型" give "豪华型". A
        // null car name becomes "", and with a null serial name the car name is kept whole.
        if (carData != null) {
            CarSummary summary = new CarSummary();
            summary.setmGroupName("");
            String carName = carData.getCarName();
            if (carName == null) {
                carName = "";
            }
            summary.setName(carData.getSerialName() != null ? carName.replace(carData.getSerialName() + " ", "") : carName);

            summary.setmSerierId(carData.getSerialId() + "");
            summary.setmSeriesName(carData.getSerialName());
            summary.setYear("");
            summary.setCarId(carData.getCarId() + "");
            summary.setMinPrice(carData.getCityMinPrice());
            summary.setReferPrice(carData.getReferPrice());
            // Concatenating with "" stores a null status as the text "null".
            summary.setSaleState(carData.getSaleStatus() + "");
            return summary;
        }
        return new CarSummary();
    }

    /**
     * Not-added look: the text "对比", dark text, the compare icon, and the container enabled so its
     * click handler can run.
     */
    public void showCompareIdle() {
        getCarStyleCompareTextView().setText("对比");
        getCarStyleCompareTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_222222));
        getCarStyleCompareTextView().setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.carmodel_compare_small_icon, 0, 0, 0);
        getCarStyleCompareContent().setEnabled(true);
    }

    /**
     * Added look: the text "已加", light grey text, the added icon, and the container disabled so
     * taps no longer trigger its listener.
     */
    public void showCompareAdded() {
        getCarStyleCompareTextView().setText("已加");
        getCarStyleCompareTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_CCCCCC));
        getCarStyleCompareTextView().setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.carmodel_yijia, 0, 0, 0);
        getCarStyleCompareContent().setEnabled(false);
    }

    /**
     * Holds a single listener and replaces any earlier one; with null, a compare tap only updates
     * the look and saves the car.
     */
    public void setOnHeaderCompareClickListener(OnHeaderCompareClickListener headerCompareListener) {
        this.headerCompareListener = headerCompareListener;
    }

    private SpannableStringBuilder highlightCommaPrice(String price) {
        try {
            int length = price.length();
            if (price.contains(",")) {
                int index = price.indexOf(",");
                String replaced = price.replace(",", " ");
                SpannableStringBuilder style = new SpannableStringBuilder(replaced);
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.carmodel_c_FF4B3B)),
                        2, index - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.carmodel_c_FF4B3B)),
                        index + 3, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return style;
            }
            return new SpannableStringBuilder(price);
        } catch (Exception e) {
            return new SpannableStringBuilder(price);
        }
    }

    /**
     * Fills the price area. When both the city minimum price and the reference price are empty,
     * the official block and calculator are hidden, and the local price shows a bold 22sp
     * placeholder: "--" when dataSource equals "S_DB_ONLY_ONE_CARSTYLE_DATA" ignoring case,
     * otherwise "暂无报价". When either price is present, the calculator, the official price and the
     * owner-price entry are bound instead.
     */
    private void updatePriceSection(String dataSource, final CarStyleDetailHeadBean bean) {
        String minPrice = bean.getCityMinPrice();
        String carPrice = bean.getReferPrice();
        bean.getDownPrice();
        String carOwnerPrice = bean.getCarOwnerPrice();
        if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(carPrice)) {
            getCarStyleOfficialPriceContent().setVisibility(GONE);
            getCarStyleCalculatorContent().setVisibility(GONE);
            getLocalPrice().setVisibility(View.VISIBLE);
            getLocalPrice().setTextSize(22);
            getLocalPrice().setTypeface(Typeface.DEFAULT_BOLD);
            if ("S_DB_ONLY_ONE_CARSTYLE_DATA".equalsIgnoreCase(dataSource)) {
                getLocalPrice().setText("--");
            } else {
                getLocalPrice().setText("暂无报价");
            }
        } else {
            getCarStyleCalculatorContent().setVisibility(VISIBLE);
            getCarStyleCalculatorContent().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event's ref id is the serial id. The prices are read from the bean when
                    // the button is tapped, not when the listener is set.
                    EventReporter.trackRefClick("gouchejisuan", bean.getSerialId() + "");
                    // Prices come in units of ten thousand and are turned into whole yuan, so
                    // "12.5" becomes 125000, rounded to the nearest yuan.
                    int minPriceInt = (int) Math.round(CommonUtils.parseDoubleSafe(bean.getCityMinPrice()) * 10000.0);
                    int carPriceInt = (int) Math.round(10000.0 * CommonUtils.parseDoubleSafe(bean.getReferPrice()));
                    Intent intent = CarCalculatorActivity.buildIntentWithPrices(getContext(), "",
                            StringUtils.nullToEmpty(bean.getCarId() + ""),
                            StringUtils.nullToEmpty(bean.getSerialId() + ""),
                            StringUtils.nullToEmpty(bean.getCarName()),
                            0,
                            minPriceInt,
                            carPriceInt);
                    getContext().startActivity(intent);
                }
            });
            getCarStyleOfficialPriceContent().setVisibility(VISIBLE);

            // buildLocalPriceText also sets the local price's size and typeface; the stop-sale
            // check below may still replace the text it returns.
            getLocalPrice().setText(buildLocalPriceText(bean));

            // Only the reference price decides this line; formatOfficialPrice joins the formatted
            // sale status and the price.
            if (TextUtils.isEmpty(carPrice)) {
                getOfficialPrice().setText("暂无报价");
            } else {
                getOfficialPrice().setText(formatOfficialPrice(carPrice, bean.getSaleStatus()));
            }

            // This row is only touched in this branch; when neither main price exists, it keeps
            // whatever visibility it already had.
            if (TextUtils.isEmpty(carOwnerPrice)) {
                getOwnerPrice().setVisibility(GONE);
            } else {
                getOwnerPrice().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.trackRegionRefOnlyClick("chezhujiagerukou", "", bean.getSerialId() + "");
                        Intent intent = InvoicePriceListActivity.createIntent(getContext(), StringUtils.nullToEmpty(bean.getSerialId() + ""), StringUtils.nullToEmpty(bean.getSerialName()), bean.getCarId() + "", bean.getCarName());
                        getContext().startActivity(intent);
                    }
                });
                getOwnerPrice().setVisibility(VISIBLE);
                // The whole owner-price string is coloured, because indexOf on identical text
                // returns 0; for example, "18.6" gets the span from 0 to 4.
                int carPriceColor = getResources().getColor(R.color.carmodel_shap_ff4b3b);
                String totalOwnerPrice = carOwnerPrice + "";
                SpannableString spannableString = new SpannableString(totalOwnerPrice);
                spannableString.setSpan(new ForegroundColorSpan(carPriceColor), totalOwnerPrice.indexOf(carOwnerPrice), totalOwnerPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getOwnerPriceText().setText(spannableString);
            }
        }

        // This check runs after both branches, so status "2" always ends with the local price text
        // "停售" and no calculator, whatever prices are present.
        if ("2".equalsIgnoreCase(bean.getSaleStatus())) {// 停售
            getLocalPrice().setText("停售");
            getCarStyleCalculatorContent().setVisibility(GONE);
        }
    }

    private LinearLayout getOwnerPrice() {
        if (ownerPriceLayout == null) {
            ownerPriceLayout = (LinearLayout) getMainView().findViewById(R.id.carmodel_ll_owner_price);
        }
        return ownerPriceLayout;
    }

    private TextView getOwnerPriceText() {
        if (ownerPriceText == null) {
            ownerPriceText = (TextView) getMainView().findViewById(R.id.carmodel_home_owner_price);
        }
        return ownerPriceText;
    }

    /**
     * Returns SaleStatusFormatter's text for the status, then a space, then the price unchanged.
     */
    private String formatOfficialPrice(String price, String saleStatus) {
        String saleStatusString = SaleStatusFormatter.format(saleStatus);
        return saleStatusString + " " + price;
    }

    /**
     * Returns the city minimum price styled by buildPriceSpan, setting the local price to 24sp in
     * normal weight. When that price is empty, it returns "暂无报价" and sets 22sp bold. The size and
     * typeface are applied here as a side effect on the local price view.
     */
    @NonNull
    private SpannableStringBuilder buildLocalPriceText(CarStyleDetailHeadBean bean) {
        String minPrice = bean.getCityMinPrice();
        if (!TextUtils.isEmpty(minPrice)) {
            getLocalPrice().setTextSize(24);
            getLocalPrice().setTypeface(Typeface.DEFAULT);
            return buildPriceSpan(minPrice);
        } else {
            getLocalPrice().setTypeface(Typeface.DEFAULT_BOLD);
            getLocalPrice().setTextSize(22);
            return new SpannableStringBuilder("暂无报价");
        }
    }

    /**
     * Makes every character except the last two bold and draws those two at 14dp; for example,
     * "12.58" gives a bold "12." and a small "58". A string of two characters or fewer gets no
     * spans.
     */
    private SpannableStringBuilder buildPriceSpan(String minPrice) {
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(minPrice);
        if (minPrice.length() > 2) {
            priceBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, minPrice.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceBuilder.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(14.0F)), minPrice.length() - 2, minPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return priceBuilder;
    }

    /**
     * Inflates the header layout into this FrameLayout on the first call and caches the result.
     * Because inflate with a root returns that root, the cached view is this view itself. Every
     * getter goes through here, so the first getter call of any kind performs the inflation.
     */
    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_car_style_detail_head_view, this);
        }
        return mainView;
    }

    /**
     * Like each getter below, finds its child by id only on the first call and returns the cached
     * field after that.
     */
    private TextView getCarName() {
        if (carNameText == null) {
            carNameText = (TextView) getMainView().findViewById(R.id.carmodel_car_style_name);
        }
        return carNameText;
    }

    private RelativeLayout getImageContent() {
        if (imageContent == null) {
            imageContent = (RelativeLayout) getMainView().findViewById(R.id.carmodel_car_style_image_content);
        }
        return imageContent;
    }

    private TextView getImageCount() {
        if (imageCount == null) {
            imageCount = (TextView) getMainView().findViewById(R.id.carmodel_car_style_image_count);
        }
        return imageCount;
    }

    private TextView getLocalPrice() {
        if (localPrice == null) {
            localPrice = (TextView) getMainView().findViewById(R.id.carmodel_car_style_local_price);
        }
        return localPrice;
    }

    private TextView getTvHelpPrice() {
        if (helpPriceText == null) {
            helpPriceText = (TextView) getMainView().findViewById(R.id.carmodel_style_help_price);
        }
        return helpPriceText;
    }

    private ImageView getCarStyleImage() {
        if (carStyleImage == null) {
            carStyleImage = (ImageView) getMainView().findViewById(R.id.carmodel_car_style_image);
        }
        return carStyleImage;
    }

    private FrameLayout getCarStyleCalculatorContent() {
        if (calculatorContent == null) {
            calculatorContent = (FrameLayout) getMainView().findViewById(R.id.carmodel_car_style_calculator_content);
        }
        return calculatorContent;
    }

    private FrameLayout getCarStyleCompareContent() {
        if (compareContent == null) {
            compareContent = (FrameLayout) getMainView().findViewById(R.id.carmodel_car_style_compare_content);
        }
        return compareContent;
    }

    private TextView getCarStyleCompareTextView() {
        if (compareText == null) {
            compareText = (TextView) getMainView().findViewById(R.id.carmodel_tv_compare);
        }
        return compareText;
    }

    private LinearLayout getCarStyleOfficialPriceContent() {
        if (officialPriceContent == null) {
            officialPriceContent = (LinearLayout) getMainView().findViewById(R.id.carmodel_car_style_official_price_content);
        }
        return officialPriceContent;
    }

    private TextView getOfficialPrice() {
        if (officialPriceText == null) {
            officialPriceText = (TextView) getMainView().findViewById(R.id.carmodel_car_style_official_price);
        }
        return officialPriceText;
    }

    private TextView getDownPrice() {
        if (downPriceText == null) {
            downPriceText = (TextView) getMainView().findViewById(R.id.carmodel_car_style_down_price);
        }
        return downPriceText;
    }

    private TextView getTvParam() {
        if (paramText == null) {
            paramText = (TextView) getMainView().findViewById(R.id.carmodel_params_btn);
        }
        return paramText;
    }

    /**
     * Receives the compare container after a compare tap has shown the added state and saved the
     * car.
     */
    public interface OnHeaderCompareClickListener {
        void onClick(FrameLayout view);
    }

    /**
     * Reports a content event titled "fenbutu" on page "car_price", with cttitle as the ref id,
     * and only when isChecked is true.
     */
    public void trackChartEvent(ChartBean chartBean, String cttitle, boolean isChecked) {
        if (isChecked) {
            new EventReporter.Builder()
                    .setType(Eventor.Type.CONTENT)
                    .setCttitle("fenbutu")
                    .setRefid(cttitle)
                    .setPid("car_price")
                    .build()
                    .report();
        }
    }

    /**
     * The bean must be non-null, because its field is read at once. The banner is shown only when
     * referTotalPrice is non-empty and is hidden otherwise. Its click reports an event and opens a
     * price-ask dialog intent with the serial id, the car id, the current page and the raw total
     * price.
     */
    public void bindMinPrice(final MinPriceBean bean) {
        final String referTotalPrice = bean.referTotalPrice;
        if (TextUtils.isEmpty(referTotalPrice)) {
            getCarmodelDown().setVisibility(GONE);
        } else {
            getCarmodelDown().setVisibility(VISIBLE);//显示通栏
            //点击效果
            getCarmodelDown().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //统计点击
                    EventReporter.trackRegionRefTypeClick("xundijia", StringUtils.nullToEmpty(bean.serialId + ""), "car_model", "chachengjiao");
                    getContext().startActivity(PriceAskIntents.createPriceAskTransactionDialogIntent(
                            getContext(),
                            StringUtils.nullToEmpty(bean.serialId + ""),
                            StringUtils.nullToEmpty(bean.carId + ""),
                            "xundijia",
                            Eventor.getCurrentPage(),
                            "chachengjiao",
                            StringUtils.nullToEmpty(referTotalPrice)
                    ));
                }
            });
            // The price is parsed as a float and formatted with two decimals and the "万" suffix;
            // for example, "12.5" becomes "12.50万". Any parse or format failure is printed and
            // leaves the banner text and this view's visibility unchanged.
            try {
                String hsh = new DecimalFormat("##.00万").format(Float.valueOf(referTotalPrice));//保留2位小数
                char[] hshChars = hsh.toCharArray();
                hshChars[hsh.length() - 5] = '?';
                String str = new String(hshChars);
                getCarmodelDownText().setText(str);
                // The whole header is made visible only after the banner text has been set.
                setVisibility(VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
