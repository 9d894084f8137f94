/*
 * Implements the title bar of the car model introduce page as a FrameLayout that fills in its
 * layout the first time any view getter runs, then drives back, share, city and collect controls
 * from serial data and network callbacks. Serial info arrives through onResult or bindSerialInfo,
 * which store it and build the link share data that doShare and shareWithBitmap read later. Every
 * request result comes back to onRequestStart, onRequestSuccess or onRequestFail and is routed by
 * its tag string, so each request must use one of the tag fields. setCollect keeps the collect
 * icon's Boolean tag in step with the collected field, and onScroll reads that tag when tinting.
 * release sets destroyed so canReceive turns false and disposes the held subscriptions.
 */
package com.ralvadex.carmodel.widget.introduce;

import presenter2.ParamKeys;
import presenter2.CarModelView;
import presenter2.ShareGalleryHelper;
import presenter2.IndexSelectListener;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ReducePriceListBean;
import com.ralvadex.carmodel.bean.ShareBean;
import com.ralvadex.carmodel.bean.ShareGraphBean;
import com.ralvadex.carmodel.bean.event.CarModelSerialCollectEvent;
import com.ralvadex.carmodel.bean.summarize.SummarizeCommonShareData;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.carmodel.model.CarFavoriteModel;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.DateUtils2;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.dialog.SubscribeCollectSuccessDialog;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.BpImageDialog;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.StaticsInfo;
import com.drarono.bundleforbundle.event.AppEventBus;
import com.drarono.library.ylog.LogUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车型介绍页-标题栏
 */
public class CarModelIntroduceTopContent extends FrameLayout implements CarModelView, View.OnClickListener,DataCallback<SummarizeHeadSerialInfoBean> {

    /**
     * Inflates the layout once into this view as the parent and caches the result, so whichever
     * getter runs first triggers the inflation. With a parent given, View.inflate returns the
     * parent, so mainView refers to this view.
     */
    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_summarize_top_bar_content, this);
        }
        return mainView;
    }

    /**
     * Finds the back icon once and caches it. onClick finishes the hosting Activity when a click
     * arrives from this view's id.
     */
    public ImageView getBackIcon() {
        if (backIcon == null) {
            backIcon = getMainView().findViewById(R.id.carmodel_introduce_back);
        }
        return backIcon;
    }

    /**
     * Looks up and caches the bar background, whose alpha onScroll changes.
     */
    private View getBackGround() {
        if (backGround == null) {
            backGround = getMainView().findViewById(R.id.carmodel_background_view);
        }
        return backGround;
    }

    private ImageView getShareIcon() {
        if (shareIcon == null) {
            shareIcon = getMainView().findViewById(R.id.carmodel_introduce_share);
        }
        return shareIcon;
    }


    /**
     * Looks up and caches the city text button, which updateCityText fills and onClick answers by
     * opening the city chooser.
     */
    private TextView getCityBtn() {
        if (cityBtn == null) {
            cityBtn = getMainView().findViewById(R.id.carmodel_introduce_city);
        }
        return cityBtn;
    }

    /**
     * Looks up and caches the collect icon. Its drawable and Boolean tag are set by setCollect.
     */
    public ImageView getCollectionBtn() {
        if (collectionBtn == null) {
            collectionBtn = getMainView().findViewById(R.id.carmodel_collect_image);
        }
        return collectionBtn;
    }


    /**
     * Tags are matched case-insensitively and unknown tags are ignored. The init tag wires all
     * three listeners and requests the share bean. The city-change tag only replaces the city
     * text, with null shown as empty. The single-serial tag stores the data and wires city and
     * collect but not share, and it builds no share data, so a share click does nothing until
     * share data is set some other way.
     */
    @Override
    public void onResult(String tag, SummarizeHeadSerialInfoBean obj) {
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(tag)) {
            getShareIcon().setOnClickListener(this);
            getCityBtn().setOnClickListener(this);
            getCollectionBtn().setOnClickListener(this);
            // Stored first because getShareNetData reads the serial id back through
            // getSerialInfoData.
            setSerialInfoData(obj);
            updateShareData(obj);
            updateCityText();
            getShareNetData();

        } else if ("S_TAG_CITY_CHANGE_DATA".equalsIgnoreCase(tag)) {
            getCityBtn().setText(StringUtils.nullToEmpty(AppInfoUtils.getTertiaryConfig()));
        } else if ("S_DB_ONLY_ONE_SERIAL_DATA".equalsIgnoreCase(tag)) {
            getCityBtn().setText(StringUtils.nullToEmpty(AppInfoUtils.getTertiaryConfig()));
            getCityBtn().setOnClickListener(this);
            getCollectionBtn().setOnClickListener(this);
            setSerialInfoData(obj);
            updateCityText();
        }
    }




    /**
     * Does the same as the init tag of onResult except that it leaves out the share listener and
     * the share bean request.
     */
    public void bindSerialInfo(SummarizeHeadSerialInfoBean obj) {
        getCityBtn().setOnClickListener(this);
        getCollectionBtn().setOnClickListener(this);
        setSerialInfoData(obj);
        updateShareData(obj);
        updateCityText();
    }

    /**
     * Unlike the city-change branch of onResult, passes the AppInfoUtils.getTertiaryConfig value
     * straight to setText without nullToEmpty.
     */
    public void updateCityText() {
        getCityBtn().setText(AppInfoUtils.getTertiaryConfig());
    }

    /**
     * A null bean leaves any earlier share data in place. Otherwise it replaces the share data
     * with the bean's title, content, link and white image, with each null field turned into an
     * empty string.
     */
    private void updateShareData(SummarizeHeadSerialInfoBean obj) {
        if (obj != null) {
            SummarizeCommonShareData data = new SummarizeCommonShareData();
            data.setContent(StringUtils.nullToEmpty(obj.getShareH5Content()));
            data.setImg(StringUtils.nullToEmpty(obj.getWhiteImg()));
            data.setLink(StringUtils.nullToEmpty(obj.getShareH5Link()));
            data.setTitle(StringUtils.nullToEmpty(obj.getShareH5Title()));
            setShareData(data);
        }
    }


    /**
     * Asks for the share bean of the current serial. The reply comes back to onRequestSuccess
     * under S_TAG_SHARE and is stored by setWXShareBean. With no serial info stored, nothing is
     * requested.
     */
    private void getShareNetData() {
        SummarizeHeadSerialInfoBean serialInfoBean = getSerialInfoData();
        if (serialInfoBean != null) {
            String serialId = "" + serialInfoBean.getSerialId();
            CarIntroduceModel.getsInstance().getSerialShare(TAG_SHARE, this, StringUtils.nullToEmpty(serialId));
        }
    }


    /**
     * On the first call shareUrl is empty, so it asks the server to generate a share image from
     * the serial id, name and refer price. onRequestStart then shows the loading dialog, and
     * onRequestSuccess stores shareUrl and loads it. Later calls skip the request and reuse the
     * cached bitmap, or reload the image from the stored URL.
     */
    private void getShareGraph() {
        SummarizeHeadSerialInfoBean serialInfoBean = getSerialInfoData();
        if (serialInfoBean != null) {
            if (TextUtils.isEmpty(shareUrl)) {
                String serialId = "" + serialInfoBean.getSerialId();
                String serialName = serialInfoBean.getSerialName();
                String referPrice = serialInfoBean.getReferPrice();
                RequestParams2 params = new RequestParams2();
                params.put("serialId", serialId);
                params.put("serialName", serialName);
                params.put(ParamKeys.REFER_PRICE, referPrice);
                CarIntroduceModel.getsInstance().getShareGraph("S_TAG_SHARE_GRAPH", params.getValues(), this);
            } else {
                if (cachedBitmap != null) {
                    shareWithBitmap(cachedBitmap);
                } else {
                    loadShareImage();
                }
            }

        }
    }

    /**
     * Loads shareUrl as a bitmap in the background and caches it, so a later moments share needs
     * no new download. On error it shares with a null bitmap, which falls back to a link share
     * when share data exists. Each outcome dismisses the loading dialog, and release can cancel
     * the latest load through shareDisposable.
     */
    private void loadShareImage() {
        shareDisposable = ImageLoaderFacade.load(shareUrl)
                .toBitmap(context)
                .subscribe((bitmap) -> {
                    cachedBitmap = bitmap;
                    shareWithBitmap(bitmap);
                    LoadingDialogUtils.dismiss(context);
                }, e -> {
                    shareWithBitmap((Bitmap) null);
                    LoadingDialogUtils.dismiss(context);
                }, () -> LoadingDialogUtils.dismiss(context));
    }

    /**
     * Only the share graph request shows a loading dialog. The tag must not be null, because
     * equals is called on it.
     */
    @Override
    public void onRequestStart(String tag) {
        if (tag.equals("S_TAG_SHARE_GRAPH")) {
            LoadingDialogUtils.show(context, "图片生成中...");
        }
    }


    /**
     * 处理request请求结果
     */
    @Override
    public void onRequestSuccess(String tag, Object obj) {
        if ("S_TAG_SHARE".equalsIgnoreCase(tag)) {//设置分享数据

            // Results that are not a ShareBean are ignored, which leaves doShare on its branch
            // without applet fields.
            if (obj != null && obj instanceof ShareBean) {
                setWXShareBean((ShareBean) obj);
            }
        } else if ("S_TAG_SHARE_GRAPH".equals(tag)) {
            // If the result is not a ShareGraphBean, shareUrl keeps any earlier value, so the
            // check below may still find a URL from before.
            if (obj instanceof ShareGraphBean) {
                ShareGraphBean bean = (ShareGraphBean) obj;
                shareUrl = bean.shareUrl;
            }

            if (!TextUtils.isEmpty(shareUrl)) {
                loadShareImage();
            } else {
                shareWithBitmap((Bitmap) null);
            }
        }else if ("S_TAG_CHECK_COLLECT".equalsIgnoreCase(tag)) {
            // The collected state is true only when the server returns exactly the Integer 1. Any
            // other Integer means not collected, and non-Integer results change nothing.
            if (obj instanceof Integer) {
                if (1 == (int) obj) {
                    setCollect(true);
                } else {
                    setCollect(false);
                }
            }
        } else if ("S_TAG_ADD_COLLECT".equalsIgnoreCase(tag)) {
            // The result is read as a JSON string. A missing code defaults to -1. Only code 1
            // shows the toast and marks the car collected, and any other code leaves the state as
            // it was without a message. A parse error is printed and ignored.
            String result = (String) obj;
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    int code = jsonObject.optInt("code", -1);
                    String message = jsonObject.optString("message");
                    if (code == 1) {
                        ToastUtils.show("收藏成功");
                        setCollect(true);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("S_TAG_GET_REDUCE_PRICE".equals(tag)) {
            // Unchecked cast of a cached HTTP result. prices stays empty unless the wrapped result
            // is non-null and has status 1. For example, status 0 shows the subscribe dialog with
            // an empty list.
            CacheResult<HttpResult<ReducePriceListBean>> cr = (CacheResult<HttpResult<ReducePriceListBean>>) obj;
            cr.getFrom();
            HttpResult<ReducePriceListBean> priceListBean = cr.getData();

            List<ReducePriceListBean.ReducePriceBean> prices = new ArrayList<>();
            if (priceListBean instanceof HttpResult) {
                if (1 == priceListBean.status) {
                    prices = (priceListBean.data).getList();
                }
            }
            getSubscribeDialog().showReducePrices(prices);
            ResourceUtils.showDialog(getSubscribeDialog());
        } else if ("S_TAG_REMOVE_COLLECT".equalsIgnoreCase(tag) || TAG_REMOVE_COLLECT_AFTER_LOGIN.equalsIgnoreCase
                (tag)) {
            // Both remove tags clear the icon, post event 1005 with the JSON of a collect event,
            // tell ModuleRouter that carId's favourite state is now 0, and show a toast.
            setCollect(false);
            CarModelSerialCollectEvent collectEvent = new CarModelSerialCollectEvent(1, "quxiaoshoucang");
            AppEventBus.getInstance().post(1005, GsonUtils.getGson().toJson(collectEvent));
            ModuleRouter.onUpdateFavCarState(0, carId);
            ToastUtils.show("取消收藏");
        }
    }


    /**
     * Builds the dialog once, using the carId current at that moment. Later changes to carId do
     * not reach an existing dialog. The context must be an Activity.
     */
    private SubscribeCollectSuccessDialog getSubscribeDialog() {
        if (subscribeDialog == null) {
            subscribeDialog = new SubscribeCollectSuccessDialog((Activity) context, carId, "");
        }
        return subscribeDialog;
    }

    /**
     * Appends the user id so each user's last collect day is stored separately.
     */
    private String getCollectTimeKey() {
        return "CAR_MODEL_INTRODUCE_COLLECTION_TIME" + ModuleRouter.getUserId();
    }

    /**
     * Same per-user suffix for the daily collect count.
     */
    private String getCollectCountKey() {
        return "CAR_MODEL_INTRODUCE_COLLECTION_COUNT" + ModuleRouter.getUserId();
    }

    // Counts collect actions per day and shows the push guide on the third one
    private void checkCollectGuide() {
        // Runs only when the user is logged in and push is disabled. The stored day defaults to
        // -1, so the first call always goes to the reset branch. The day is compared by day of
        // year alone, so a stored day from an earlier year with the same number counts as today.
        // Trace: on day 40 the first collect stores day 40 and count 1, the second makes 2, the
        // third makes 3 and shows the guide, and the fourth and later do nothing.
        if (ModuleRouter.isLoggedIn()) {
            if (!ModuleRouter.isPushEnabled(getContext())) {
                int dayOfYear = DateUtils2.getCurrentDayOfYear();
                int lastDayOfYear = BundleBuilder.forClass(CarModelBundle.class).getInt(getCollectTimeKey(), -1);
                if (lastDayOfYear == dayOfYear) {
                    int count = BundleBuilder.forClass(CarModelBundle.class).getInt(getCollectCountKey(), -1);
                    if (count <= 0) {
                        BundleBuilder.forClass(CarModelBundle.class).putInt(getCollectCountKey(), 1);
                        BundleBuilder.forClass(CarModelBundle.class).commit();
                    } else if (count < 2) {
                        BundleBuilder.forClass(CarModelBundle.class).putInt(getCollectCountKey(), ++count);
                        BundleBuilder.forClass(CarModelBundle.class).commit();
                    } else if (count == 2) {
                        count++;
                        BundleBuilder.forClass(CarModelBundle.class).putInt(getCollectCountKey(), count);
                        BundleBuilder.forClass(CarModelBundle.class).commit();
                        showPushGuideDialog();
                    }
                } else {
                    BundleBuilder.forClass(CarModelBundle.class).putInt(getCollectTimeKey(), dayOfYear);
                    BundleBuilder.forClass(CarModelBundle.class).putInt(getCollectCountKey(), 1);
                    BundleBuilder.forClass(CarModelBundle.class).commit();
                }
            }
        }
    }

    /**
     * The single button reports a click, dismisses the dialog and opens the push settings. The
     * cast needs getContext to be an Activity.
     */
    private void showPushGuideDialog() {
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                EventReporter.trackClick("lijikaiqi");
                if (dialog != null) {
                    dialog.dismiss();
                }
                openPushSettings();
            }
        };

        DialogButton dialogButton = new DialogButton() {
            @Override
            public DialogClickListener clickListener() {
                return listener;
            }

            @Override
            public String text() {
                return "好的，去开启";
            }
        };
        Dialog dialog =
                DialogBuilder.create()
                        .setTitle("收藏成功")
                        .setMessage("开启推送可以收到\n更多收藏车型的新消息哟~")
                        .setImageType(BpImageDialog.ImageType.HALF_WINDWO)
                        .setTopImage(R.drawable.carmodel_push_dialog_top_img)
                        .setButton(dialogButton)
                        .build(
                                (android.app.Activity) getContext()
                        );
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @SuppressLint("CheckResult")
    private void openPushSettings() {
        // Passes the same context both as a Context and cast to an Activity, so it must be an
        // Activity.
        ModuleRouter.openPushSettingAndEnable(getContext(), (Activity) getContext());
    }

    /**
     * Dismisses the loading dialog first on every path. With no share data, a null bitmap ends
     * with no share, and a bitmap gives an image share of type 1 to moments. With share data, a
     * null bitmap gives a link share of type 0, and a bitmap gives an image share that ignores the
     * text fields. Any exception is printed and the share is dropped.
     */
    private void shareWithBitmap(Bitmap bitmap) {
        LoadingDialogUtils.dismiss(context);
        SummarizeCommonShareData data = getShareData();
        try {
            if (null == data) {
                if (null == bitmap) {
                    return;
                }

                ShareGalleryHelper.createDialogShare().shareType(1)
                        .singleShare(ExtraBtnType.WECHAT_MOMENT)
                        .bitmap(bitmap)
                        .staticsInfo(getSerialInfoData() != null ?
                                new StaticsInfo(StringUtils.nullToEmpty("" + getSerialInfoData().getSerialId()), "car_model") :
                                new StaticsInfo("", "car_model"))
                        .excute((android.app.Activity) getContext());
            } else {
                // Without the WeChat share bean this branch shares a plain link with the summary
                // image. Any exception while building the share is printed and the share is dropped.
                if (bitmap == null) {
                    // When the share bean exists, its white cover image, applet id and applet path
                    // are used and setLiteApp is true. Otherwise the share data's image is used
                    // with empty applet fields.
                    ShareGalleryHelper.createDialogShare()
                            .title(data.getTitle())
                            .content(data.getContent())
                            .link(data.getLink())
                            .shareType(0)
                            .singleShare(ExtraBtnType.WECHAT_MOMENT)
                            .staticsInfo(getSerialInfoData() != null ?
                                    new StaticsInfo(StringUtils.nullToEmpty("" + getSerialInfoData().getSerialId()), "car_model") :
                                    new StaticsInfo("", "car_model"))
                            .imgUrl(StringUtils.nullToEmpty(getWXShareBean() != null ? getWXShareBean().getWhiteCoverImg() : data.getImg()))
                            .appletId(StringUtils.nullToEmpty(getWXShareBean() != null ? getWXShareBean().getAppletId() : null))
                            .setLitePath(StringUtils.nullToEmpty(getWXShareBean() != null ? getWXShareBean().getAppletUrl() : null))
                            .setLiteApp(getWXShareBean() != null)
                            .excute((android.app.Activity) getContext());
                } else {
                    // A bitmap share sends only the picture and the statistics info, not the
                    // title, content or link.
                    ShareGalleryHelper.createDialogShare()
                            .staticsInfo(getSerialInfoData() != null ?
                                    new StaticsInfo(StringUtils.nullToEmpty("" + getSerialInfoData().getSerialId()), "car_model") :
                                    new StaticsInfo("", "car_model"))
                            .shareType(1)
                            .singleShare(ExtraBtnType.WECHAT_MOMENT)
                            .bitmap(bitmap)
                            .excute((android.app.Activity) getContext());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called only from onClick after share data is checked to be non-null. Without a share bean it
     * opens a plain link share dialog with the share data image. With one it uses the bean's cover
     * image and applet fields. In both cases index 0 in the moments click callback calls
     * getShareGraph, so that option shares a generated image rather than the link.
     */
    private void doShare() {
        SummarizeCommonShareData data = getShareData();
        if (null == getWXShareBean()) {
            ShareGalleryHelper.createDialogShare().title(data.getTitle())
                    .content(data.getContent())
                    .link(data.getLink())
                    .imgUrl(data.getImg())
                    .staticsInfo(getSerialInfoData() != null ?
                            new StaticsInfo(StringUtils.nullToEmpty("" + getSerialInfoData().getSerialId()), "car_model") :
                            new StaticsInfo("", "car_model"))
                    .shareWXMonentClick(new IndexSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            if (index == 0) {
                                getShareGraph();
                            }
                        }
                    })
                    .excute((android.app.Activity) getContext());
        } else {
            ShareGalleryHelper.createDialogShare().title(data.getTitle())
                    .content(data.getContent())
                    .link(data.getLink())
                    .staticsInfo(getSerialInfoData() != null ?
                            new StaticsInfo(StringUtils.nullToEmpty("" + getSerialInfoData().getSerialId()), "car_model") :
                            new StaticsInfo("", "car_model"))
                    .imgUrl(StringUtils.nullToEmpty(getWXShareBean().getWhiteCoverImg()))
                    .appletId(StringUtils.nullToEmpty(getWXShareBean().getAppletId()))
                    .setLitePath(StringUtils.nullToEmpty(getWXShareBean().getAppletUrl()))
                    .setLiteApp(true)
                    .shareWXMonentClick(new IndexSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            if (index == 0) {
                                getShareGraph();
                            }
                        }
                    })
                    .excute((android.app.Activity) getContext());
        }
    }

    /**
     * 处理request请求错误数据
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        // A failed image request marks loadFailed and falls back to a link share through
        // shareWithBitmap. Add and remove failures show the exception message, or a default text
        // when the message is empty. A failed price request still shows the subscribe dialog,
        // passing null as the list.
        if ("S_TAG_SHARE_GRAPH".equals(tag)) {
            LoadingDialogUtils.dismiss(context);
            loadFailed = true;
            shareWithBitmap((Bitmap) null);
        } else if ("S_TAG_ADD_COLLECT".equals(tag)) {
            ToastUtils.show(StringUtils.defaultIfEmpty(e.getMessage(), "收藏失败"));
        } else if ("S_TAG_REMOVE_COLLECT".equalsIgnoreCase(tag)) {
            ToastUtils.show(StringUtils.defaultIfEmpty(e.getMessage(), "取消失败"));
        } else if ("S_TAG_GET_REDUCE_PRICE".equals(tag)) {
            getSubscribeDialog().showReducePrices(null);
            ResourceUtils.showDialog(getSubscribeDialog());
        }
    }

    /**
     * 判断能否接受请求数据
     */
    @Override
    public boolean canReceive() {
        // Returns false once release has run, or when the context is not an Activity or that
        // Activity is finishing.
        return !destroyed && getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    /**
     * Each constructor keeps the context, because the dialogs, the image loader and the Activity
     * casts in this class use it.
     */
    public CarModelIntroduceTopContent(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CarModelIntroduceTopContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CarModelIntroduceTopContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public SummarizeHeadSerialInfoBean getSerialInfoData() {
        return serialInfoData;
    }

    public void setSerialInfoData(SummarizeHeadSerialInfoBean obj) {
        this.serialInfoData = obj;
    }

    public void onHidden() {

    }

    /**
     * -1 is opaque white (0xFFFFFFFF), the colour the icons start from when the bar is
     * transparent.
     */
    int startColor = -1;
    /**
     * Opaque black, the icon colour once the bar is solid.
     */
    int endColor = 0xff000000;
    /**
     * Dark grey at alpha 0x33. It is the other end of the backColor blend in onScroll.
     */
    int overlayColor = 0x33222222;

    /**
     * Clamps the ratio to the range 0 to 1 and then inverts it, so an input of 0 gives a solid bar
     * with black icons and an input of 1 gives a transparent bar with white icons. For example,
     * 0.25 becomes 0.75: the background alpha is 0.75 and the icons take a colour 75% of the way
     * from white to black. The collect icon is tinted only when its Boolean tag is false, and it
     * is left untouched before setCollect has set any tag.
     */
    public void onScroll(float scrollRatio) {
        if (scrollRatio > 1) {
            scrollRatio = 1;
        } else if (scrollRatio < 0) {
            scrollRatio = 0;
        }
        scrollRatio = 1 - scrollRatio;
        int color = (int) argbEvaluator.evaluate(scrollRatio, startColor, endColor);
        int backColor = (int) argbEvaluator.evaluate(scrollRatio, overlayColor, startColor);
        // Above 0.8 the bar is forced fully opaque, and an icon that is not collected switches to
        // its black drawable.
        if (scrollRatio > 0.8) {
            getBackGround().setAlpha(1.0f);
            getCityBtn().setTextColor(endColor);
            getBackIcon().setColorFilter(endColor);
            getShareIcon().setColorFilter(endColor);
            Object tag = getCollectionBtn().getTag();
            if ((tag instanceof Boolean)) {
                Boolean loved = (Boolean) tag;
                if (!loved) {
                    getCollectionBtn().setImageDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_icon_zongshu_collect_black));
                    getCollectionBtn().setColorFilter(endColor);
                } else {
                    getCollectionBtn().clearColorFilter();
                }
            }
        } else if (scrollRatio < 0.8) {
            getBackGround().setAlpha(scrollRatio);
            getCityBtn().setTextColor(color);
            getBackIcon().setColorFilter(color);
            getShareIcon().setColorFilter(color);
            Object tag = getCollectionBtn().getTag();
            if ((tag instanceof Boolean)) {
                Boolean loved = (Boolean) tag;
                if (!loved) {
                    getCollectionBtn().setColorFilter(color);
                } else {
                    getCollectionBtn().clearColorFilter();
                }
            }
        } else {
            getBackGround().setAlpha(scrollRatio);
            getCityBtn().setTextColor(color);
            getBackIcon().setColorFilter(color);
            getShareIcon().setColorFilter(color);
            getCollectionBtn().clearColorFilter();
        }
    }

    /**
     * The city button opens the chooser with the "introduce" source, and share runs only when
     * share data exists. Collect clicks count only inside CarModelIntroduceActivity and are
     * debounced by 500 ms from the last accepted click. For example, clicks at 1000, 1300 and 1600
     * ms: 1300 is dropped, and 1600 is accepted because 1600 minus 1000 is more than 500.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.carmodel_introduce_city) {
            Intent intent = CityChooseNavigator.createCityChooseIntent
                    (getContext(), "", "introduce", 0);
            getContext().startActivity(intent);
        } else if (v.getId() == R.id.carmodel_introduce_share) {
            if (getShareData() != null) {
                doShare();
                EventReporter.trackRefClick("fenxiang",
                        null != getSerialInfoData() ?
                                StringUtils.nullToEmpty("" + getSerialInfoData().getSerialId()) : "");
            }
        } else if (v.getId() == R.id.carmodel_introduce_back) {
            if (getContext() != null && getContext() instanceof Activity) {
                ((android.app.Activity) getContext()).finish();
            }
        } else if (v.getId() == R.id.carmodel_collect_image) {
            if (getContext() != null && getContext() instanceof CarModelIntroduceActivity) {
                long curTime = System.currentTimeMillis();
                if (curTime - lastClickTime > 500) {
                    lastClickTime = curTime;
                    handleCollectClick();
                }
            }
        }
    }


    /**
     * When logged in, it removes or adds the favourite depending on collected, and the result
     * returns through onRequestSuccess by tag. When logged out, the check observable is built at
     * once but is subscribed only after the login flow emits an intent. The car is then marked
     * collected if it already was, or added as a favourite. collectPending stays true during this
     * flow so refreshCollectState does not overwrite the state. Error messages are shown only when
     * they contain Chinese text and are otherwise logged.
     */
    private void handleCollectClick() {
        if (ModuleRouter.isLoggedIn()) {
            if (collected) {
                disposables.add(CarFavoriteModel.getsInstance().deleteFavoriteCar(TAG_REMOVE_COLLECT, carId, this));
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCrgn("chexing")
                        .setCtitle("quxiaoshoucang")
                        .setRefid(carId)
                        .setPid("car_model")
                        .setCrgn("difu")
                        .build()
                        .report();
            } else {
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCrgn("chexing")
                        .setCtitle("shoucang")
                        .setRefid(carId)
                        .setPid("car_model")
                        .setCrgn("difu")
                        .build()
                        .report();
                disposables.add(CarFavoriteModel.getsInstance().addFavoriteCar(CarModelIntroduceTopContent.this.TAG_ADD_COLLECT, carId, CarModelIntroduceTopContent
                        .this));
            }
        } else {
            io.reactivex.Observable<Intent> add =
                    ModuleRouter.showGoLoginDialogForResult((Activity) context);
            io.reactivex.Observable<HttpResult<Integer>> checkCollect = CarFavoriteModel.getsInstance().getCheckCollectObservable(carId);
            // A null login observable means nothing is subscribed and the click has no effect.
            if (null != add) {
                collectPending = true;
                disposables.add(add.flatMap(intent -> {
                            return checkCollect;
                        }

                ).subscribe(result -> {
                    collectPending = false;
                    if (null != result) {
                        if (1 == result.data) {
                            setCollect(true);
                        } else {
                            setCollect(false);
                            CarFavoriteModel.getsInstance().addFavoriteCar("S_TAG_ADD_COLLECT", carId,
                                    CarModelIntroduceTopContent.this);
                        }
                    }
                }, (e) -> {
                    collectPending = false;
                    if (CommonUtils.containsChinese(e.getMessage())) {
                        ToastUtils.show(e.getMessage());
                    } else {

                        LogUtils.logError(e);
                    }
                }, () -> collectPending = false));
            }
        }
    }

    /**
     * Overload with carName and position in swapped order that delegates to the one below.
     */
    public void bindCarCollect(String carId, String carName, int position, String obj) {
        bindCarCollect(carId, position, carName, obj);

    }

    /**
     * Stores the car ids and makes sure the views exist before setCollect touches the icon. When
     * logged in, the state is set later by the S_TAG_CHECK_COLLECT reply. Otherwise it is set to
     * not collected at once.
     */
    public void bindCarCollect(String carId, int position, String carName, String object) {
        this.carId = carId;
        this.carName = carName;
        this.position = position;
        getMainView();
        if (ModuleRouter.isLoggedIn()) {
            disposables.add(CarIntroduceModel.getsInstance().checkCollect(TAG_CHECK_COLLECT, this.carId, this));
        } else {
            setCollect(false);
        }
    }


    /**
     * destroyed is set first so canReceive rejects callbacks that arrive while disposal runs. Each
     * held subscription that is not yet disposed is disposed, and any exception while walking the
     * list is swallowed.
     */
    public void release() {
        destroyed = true;
        if (stateDisposable != null && !stateDisposable.isDisposed()) {
            stateDisposable.dispose();
            stateDisposable = null;
        }
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        if (!CollectionUtils.isEmpty(disposables)) {
            try {
                for (io.reactivex.disposables.Disposable disposable : disposables) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public SummarizeCommonShareData getShareData() {
        return shareData;
    }

    private void setShareData(SummarizeCommonShareData shareData) {
        this.shareData = shareData;
    }

    /**
     * Returns the share bean stored from the S_TAG_SHARE reply. While it is null, the share
     * dialogs leave out applet fields.
     */
    public ShareBean getWXShareBean() {
        return wxShareBean;
    }


    public void setWXShareBean(ShareBean wxShareBean) {
        this.wxShareBean = wxShareBean;
    }

    /**
     * Makes sure the layout is inflated and reloads the city text.
     */
    public void refresh() {
        getMainView();
        updateCityText();
    }

    /**
     * Skipped while the login-then-collect flow is pending, so its result is not overwritten. It
     * checks the given serialId rather than the stored carId, and only a data value of 1 marks the
     * car collected.
     */
    public void refreshCollectState(String serialId) {
        if (!collectPending) {
            if (ModuleRouter.isLoggedIn()) {
                disposables.add(CarFavoriteModel.getsInstance().getCheckCollectObservable(serialId).forEach(result -> {
                    if (null != result) {
                        if (1 == result.data) {
                            setCollect(true);
                        } else {
                            setCollect(false);
                        }
                    }
                }));
            } else {
                setCollect(false);
                collectPending = false;
            }
        }
    }

    /**
     * Clears any scroll tint first so the new drawable is not left tinted. It then sets the field
     * that handleCollectClick reads and the Boolean tag that onScroll reads, so the two stay
     * equal.
     */
    private void setCollect(boolean collected) {
        if (getCollectionBtn() != null) {
            getCollectionBtn().clearColorFilter();
        }
        this.collected = collected;
        if (this.collected) {
            if (getCollectionBtn() != null) {
                getCollectionBtn().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.carmodel_zongshu_bar_like_press));
                getCollectionBtn().setTag(true);
            }

        } else {
            if (getCollectionBtn() != null) {
                getCollectionBtn().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.carmodel_zongshu_icon_collection));
                getCollectionBtn().setTag(false);
            }
        }
    }

    /**
     * Context passed at construction. Dialogs and share calls cast it to an Activity.
     */
    private Context context;
    /**
     * Shared interpolator that onScroll uses to blend colours.
     */
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private View mainView;
    private FrameLayout frameContainer;
    private TextView cityBtn;
    private TextView titleView;
    private ImageView backIcon;
    private ImageView shareIcon;
    private ImageView collectionBtn;
    private ImageView iconView;
    private View backGround;
    private LottieAnimationView lottieView;
    /**
     * Set when the share image request fails.
     */
    private boolean loadFailed = false;
    /**
     * URL of the generated share image. Once it is non-empty, getShareGraph stops requesting a new
     * one.
     */
    private String shareUrl;
    /**
     * Bitmap from the last successful image load, reused by later moments shares.
     */
    private Bitmap cachedBitmap = null;
    /**
     * Current favourite state. It decides whether a collect click adds or removes.
     */
    private boolean collected = false;
    /**
     * Time of the last accepted collect click, in milliseconds, used for the 500 ms debounce.
     */
    private long lastClickTime = 0;

    /**
     * Serial info from onResult or bindSerialInfo. Its id feeds the share requests and the
     * statistics.
     */
    private SummarizeHeadSerialInfoBean serialInfoData;

    private io.reactivex.disposables.Disposable stateDisposable;

    private io.reactivex.disposables.Disposable requestDisposable;

    /**
     * Empty until bindCarCollect sets it. It is used by every favourite request and report.
     */
    private String carId = "";

    private String carName = "";

    /**
     * Link share data built from the serial info. The share click is ignored while it is null.
     */
    private SummarizeCommonShareData shareData;

    private ShareBean wxShareBean;

    private int position;

    /**
     * These tags must match the strings compared in the request callbacks, or replies are silently
     * ignored.
     */
    private final String TAG_SHARE = "S_TAG_SHARE";

    private final String TAG_SHARE_GRAPH = "S_TAG_SHARE_GRAPH";

    private final String TAG_CHECK_COLLECT = "S_TAG_CHECK_COLLECT";

    private final String TAG_ADD_COLLECT = "S_TAG_ADD_COLLECT";

    private final String TAG_GET_REDUCE_PRICE = "S_TAG_GET_REDUCE_PRICE";

    private final String TAG_REMOVE_COLLECT = "S_TAG_REMOVE_COLLECT";

    /**
     * Set by release and read by canReceive.
     */
    private boolean destroyed = false;

    private SubscribeCollectSuccessDialog subscribeDialog;

    /**
     * True while the login-driven collect flow is running.
     */
    private boolean collectPending;

    /**
     * Request subscriptions disposed together in release.
     */
    private List<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();
    /**
     * Latest share image load, disposed in release.
     */
    private io.reactivex.disposables.Disposable shareDisposable;
    /**
     * Handled in onRequestSuccess the same way as S_TAG_REMOVE_COLLECT.
     */
    private String TAG_REMOVE_COLLECT_AFTER_LOGIN = "S_TAG_REMOVE_COLLECT_AFTER_LOGIN";
}
