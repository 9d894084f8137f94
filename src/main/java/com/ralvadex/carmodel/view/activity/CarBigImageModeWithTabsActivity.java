/*
 * Full-screen car photo gallery that pages through a model's pictures by category tab, with color
 * chips, price and loan buttons, and chips for similar series. onCreate restores saved ids, binds
 * views and calls loadData. loadData fires side requests for prices, loan and similar series, then
 * a photo-group request. The presenter reports every response to onRequestSuccess or onRequestFail
 * under a string tag. The group response builds the parallel groupNames and groupKeys arrays that
 * later photo responses index with groupIndex, so the group list has to arrive before any photo
 * list.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarBigImagePresenter;
import presenter2.Consumer;
import presenter2.ParamKeys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarBigImageWithTabsPagerAdapter;
import com.ralvadex.carmodel.bean.CarModelIntelligentLoanBean;
import com.ralvadex.carmodel.bean.CarPhotoBean;
import com.ralvadex.carmodel.bean.CarPhotoGroupBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.bean.PictureLikeInfoBean;
import com.ralvadex.carmodel.bean.ResIOSAppStoreBean;
import com.ralvadex.carmodel.bean.event.CarModelCityChangeEvent;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.widget.RatioCircleColorView;
import com.ralvadex.carmodel.widget.customview.AdViewContainer;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.permission.PermissionCallback;
import com.ralvadex.libcommon.permission.Permissions;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.root.image.DownloadCallback;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片影像图片浏览集合图片页
 */
@ActivityRouter(path = "xuanche/galleryAggregate", desc = "新大图详情", host = "draronoApp")
public class CarBigImageModeWithTabsActivity extends BaseCarModelActivity implements
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        CarBigImageWithTabsPagerAdapter.OnImageClickListener,
        OnTabSelectedListener {
    /**
     * Each presenter call passes one of these tags, and onRequestSuccess and onRequestFail switch
     * on it to pick the handler for the response.
     */
    private static final String TAG_PHOTO_GROUP = "S_TAG_PHOTO_GROUP";
    private static final String TAG_PHOTO_HAS_NEW = "S_TAG_PHOTO_HAS_NEW";
    private static final String TAG_REQUEST_NORMAL_PICK_COLOR = "S_TAG_REQUEST_NORMAL_PICK_COLOR";
    private static final String TAG_REQUEST_NORMAL = "S_TAG_REQUEST_NORMAL";
    private static final String TAG_REQUEST_NEXTPAGE = "S_TAG_REQUEST_NEXTPAGE";
    private static final String TAG_REQUEST_UPPAGE = "S_TAG_REQUEST_UPPAGE";
    private static final String TAG_GET_SERIAL_PRICE = "S_TAG_GET_SERIAL_PRICE";
    private static final String TAG_GET_PICTURE_LIKE_INFO = "S_TAG_GET_PICTURE_LIKE_INFO";

    /**
     * Bundle key under which onSaveInstanceState stores tabPhotoIdMap as JSON and under which
     * restoreState reads it back.
     */
    private static final String KEY_SID_IN_TABS_MAP = "INTENT_KEY_SIDINTABSMAP";
    private static final String TAG_PHOTO_GROUP_CHANGE_STYLE = "S_TAG_PHOTO_GROUP_CHANGE_STYLE";
    private static final String TAG_GET_SERIAL_MIN_PRICE = "S_TAG_GET_SERIAL_MIN_PRICE";
    @IntentParam(key = "groupId")
    String groupId;
    @IntentParam(key = "photoId")
    String photoId;
    @IntentParam(key = "modelId")
    String modelId;
    @IntentParam(key = "styleId")
    String styleId;
    @IntentParam(key = "colorId")
    String colorId;
    @IntentParam(key = "innerColorId")
    String innerColorId;
    @IntentParam(key = "carName")
    String carName;
    private ViewPager viewPager;
    private CarBigImageWithTabsPagerAdapter pagerAdapter;
    /**
     * Set together with currentCategoryKey from groupId, but only currentCategoryKey changes on
     * tab switches; currentCategory feeds categoryToName and requestNormalPhotos.
     */
    private String currentCategory;
    private TextView indexText;
    private TextView dealerNameView;
    private TextView guidePriceView;
    private TextView dealPriceView;
    private TextView userNameView;
    private View bottomView;
    private View topView;
    private BpTabIndicator tabIndicator;
    /**
     * Position in groups, groupNames and groupKeys; onGroupsLoaded, showPhotoInfo and
     * onTabSelected set it, and every index into those arrays uses it.
     */
    private int groupIndex;
    /**
     * Last pager position passed to onPageSelected; updateCurrentImageInfo reads the image at this
     * position when overlays are shown again or the screen rotates.
     */
    private int currentPosition;
    private TextView loanButton;
    private AdViewContainer interceptAdContainer;
    private TextView styleNameView;
    private TextView introduceAdIcon;
    private TextView introduceAdTitle;
    /**
     * Copied from the current image in showPhotoInfo; 1 allows the loan button and -1 hides the
     * per-photo price views.
     */
    private int saleStatus;
    private String currentCategoryKey;
    private String carPrice;
    private LinearLayout colorContainer;
    /**
     * Color ids of the first image in the latest list or of the selected page; onTabSelected sends
     * them as filters when moving to another color-capable tab.
     */
    private String currentInnerColorId;
    private String currentColorId;
    private FrameLayout emptyView;
    /**
     * Saved and restored across recreation, so a rebuild after rotation reports the
     * orientation-switch event while the very first creation does not.
     */
    private boolean isNotFirstIn;
    private LinearLayout serialsContainer;
    /**
     * Comes from the remote config read in loadIosAppStoreInfo; while it is false, every path that
     * sets the loan button hides it.
     */
    private boolean hasLoan;
    /**
     * When non-empty, the ask-price button changes its label and opens the transaction dialog
     * instead of the dealer price request.
     */
    private String minPrice;
    private String serialPrice;
    private TextView askPriceView;
    private ImageView downloadIcon;
    private ImageView backIcon;
    /**
     * Null until the first group response; the handlers for photo lists index them with
     * groupIndex.
     */
    String[] groupNames = null;
    String[] groupKeys = null;
    List<CarPhotoGroupBean.Group> groups = new ArrayList<>();
    /**
     * A single flag for all requests: set on any start and cleared on any success or failure.
     * loadImageAt fires no paging request while it is set.
     */
    private boolean isRequesting = false;
    private boolean isLandscape = false;
    /**
     * True while overlays are shown; onImageClick toggles it, and it is saved under "isscreen".
     */
    private boolean isScreenMode = true;
    /**
     * Group key to the last photo id viewed in that tab, so returning to a tab asks for that photo
     * again; persisted as JSON.
     */
    private Map<String, String> tabPhotoIdMap = new HashMap<>();
    /**
     * Set when a similar-series chip is tapped and cleared when a photo list arrives; while it is
     * set, tab switches send "0" for style and colors.
     */
    private boolean isSerialChanged = false;
    /**
     * Subscriptions disposed on a series change and in onDestroy; disposed entries stay in the
     * list and are skipped by the isDisposed check.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private int selectedColorIndex = -1;
    /**
     * Group key to the index of the last tapped color chip; onGroupsLoaded resets every group to
     * -1, and buildColorList replays the stored index.
     */
    private HashMap<String, Integer> colorIndexMap = new HashMap<>();

    /**
     * Delegates to getPresenter, which builds a new CarBigImagePresenter on every call.
     */
    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

        public Object getPresenterObject() {
        return getPresenter();
    }


    /**
     * When styleId is empty or "0", photoId is sent as "0" whatever was passed; carName is not
     * set, so the style title stays hidden.
     */
    public static Intent createIntent(Context context, String photoId, String modelId, String groupId, String styleId, String colorId, String innerColorId) {
        Intent intent = new Intent(context, CarBigImageModeWithTabsActivity.class);
        if (isEmptyId(styleId)) {
            intent.putExtra("photoId", "0");
        } else {
            intent.putExtra("photoId", photoId);
        }
        intent.putExtra("modelId", modelId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("styleId", styleId);
        intent.putExtra("colorId", colorId);
        intent.putExtra("innerColorId", innerColorId);
        return intent;
    }


    /**
     * Unlike createIntent, passes photoId through even without a style and also sends carName for
     * the style title.
     */
    public static Intent createIntentWithCarName(Context context, String photoId, String modelId, String groupId, String styleId, String colorId, String innerColorId, String carName) {
        Intent intent = new Intent(context, CarBigImageModeWithTabsActivity.class);
        intent.putExtra("photoId", photoId);
        intent.putExtra("modelId", modelId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("styleId", styleId);
        intent.putExtra("colorId", colorId);
        intent.putExtra("carName", carName);
        intent.putExtra("innerColorId", innerColorId);
        return intent;
    }

    /**
     * Treats null, empty and "0" as no id; for example, "0" and "" both return true, and "123"
     * returns false.
     */
    private static boolean isEmptyId(String id) {
        return StringUtils.isEmpty(id) || StringUtils.isEqual("0", id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this and the
        // fullscreen flag run before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Must run before the orientation check, because the restored isNotFirstIn decides whether
        // an orientation-switch event is reported.
        restoreState(savedInstanceState);
        // Each orientation has its own layout; both branches set isNotFirstIn to true so that the
        // next recreation counts as a switch.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            if (isNotFirstIn) {
                EventReporter.trackRefTypeClick("qiehuanhengping", modelId, "car_model");
            }
            isNotFirstIn = true;
            setContentView(R.layout.carmodel_activity_car_big_image_mode_withtabs_screen);
        } else {
            if (isNotFirstIn) {
                EventReporter.trackRefTypeClick("qiehuanshuping", modelId, "car_model");
            }
            setContentView(R.layout.carmodel_activity_car_big_image_mode_withtabs);
            isNotFirstIn = true;
            isLandscape = false;
        }
        overridePendingTransition(R.anim.carmodel_anim_alpha_in, R.anim.carmodel_anim_alpha_out);
        // Views must be bound before loadData, because loadData calls updateCarNameView and
        // showAllViews or hideAllViews, which touch these views.
        initViews();
        loadData(false);
        // Page-level reporting parameters use the photo and model ids that are current at creation
        // time.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", photoId);
        params.put("dtype", "car_image");
        params.put("refid", modelId);
        params.put("reftype", "car_model");
        Eventor.cachePageParams(params);
        loadIosAppStoreInfo();
    }

    /**
     * Reads the remote config that controls hasLoan and updates the loan button if it already
     * exists; a read error is ignored and leaves hasLoan false.
     */
    private void loadIosAppStoreInfo() {
        Disposable disposable = ConfigReader.read("iOSAppStore_jisu", ResIOSAppStoreBean.class)
                .subscribe((Consumer<ResIOSAppStoreBean>) bean -> {
                    // A null bean leaves hasLoan and the button as they are.
                    if (bean == null) return;
                    hasLoan = bean.getiOSLoan().isShown();
                    if (loanButton != null) {
                        loanButton.setVisibility(hasLoan ? View.VISIBLE : View.GONE);
                    }
                }, (Consumer<Throwable>) throwable -> {
                });
        disposables.add(disposable);
    }

    /**
     * Saves the current filters, plus the photo and group of the pager item currently shown, so
     * that recreation reopens on the same picture and tab.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("modelId", modelId);
            outState.putString("styleId", styleId);
            outState.putString("colorId", colorId);
            outState.putString("innerColorId", innerColorId);
            outState.putBoolean("isscreen", isScreenMode);
            outState.putString("carName", carName);
            outState.putBoolean("isNotFirstIn", isNotFirstIn);
            int index = viewPager.getCurrentItem();
            // photoId and groupId are saved only when the pager item lies inside the adapter's
            // list; otherwise restoreState keeps the injected intent values.
            if (onCancel().getImages() != null && onCancel().getImages().size() > 0
                    && index >= 0 && index < onCancel().getImages().size()) {
                outState.putString("photoId", onCancel().getImages().get(index).getPhotoId() + "");
                // The group name is turned back into a numeric code; for example, an image in "前排"
                // saves groupId "7", which loadData maps to its category again.
                outState.putString("groupId", mapGroupNameToCode(onCancel().getImages().get(index).getGroupName()));
            }
            // The per-tab photo memory is stored as JSON because a Bundle cannot hold the map
            // directly.
            outState.putString(KEY_SID_IN_TABS_MAP, GsonUtils.getGson().toJson(tabPhotoIdMap));
        }
    }

    /**
     * Reverses the groupId switch in loadData; any name not listed, including "外观" or null, falls
     * back to "6".
     */
    private String mapGroupNameToCode(String string) {
        if ("图解".equals(string)) {
            return "12";
        } else if ("前排".equals(string)) {
            return "7";
        } else if ("后排".equals(string)) {
            return "8";
        } else if ("官方".equals(string)) {
            return "11";
        } else if ("车展".equals(string)) {
            return "15";
        } else {
            return "6";
        }
    }

    /**
     * Saved strings override the injected values only when they are non-empty, but both booleans
     * are always taken from the bundle; nothing happens on first creation.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (!StringUtils.isEmpty(savedInstanceState.getString("photoId"))) {
                this.photoId = savedInstanceState.getString("photoId");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString("modelId"))) {
                this.modelId = savedInstanceState.getString("modelId");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString("groupId"))) {
                this.groupId = savedInstanceState.getString("groupId");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString("styleId"))) {
                this.styleId = savedInstanceState.getString("styleId");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString("carName"))) {
                this.carName = savedInstanceState.getString("carName");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString("colorId"))) {
                this.colorId = savedInstanceState.getString("colorId");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString("innerColorId"))) {
                this.innerColorId = savedInstanceState.getString("innerColorId");
            }
            // getBoolean returns false for a missing key, so a bundle without "isscreen" starts
            // with overlays hidden.
            this.isScreenMode = savedInstanceState.getBoolean("isscreen");
            this.isNotFirstIn = savedInstanceState.getBoolean("isNotFirstIn");

            if (!StringUtils.isEmpty(savedInstanceState.getString(KEY_SID_IN_TABS_MAP))) {
                String jsonSidMap = savedInstanceState.getString(KEY_SID_IN_TABS_MAP);
                // The TypeToken carries the generic Map<String, String> type that Gson needs in
                // order to rebuild the map.
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                if (!StringUtils.isEmpty(jsonSidMap))
                    tabPhotoIdMap = GsonUtils.getGson().fromJson(jsonSidMap, type);
            }
        }
    }

    /**
     * Fires four side requests for the current modelId, derives the category from groupId,
     * defaults ids to "0", then requests photo groups in either normal or change-style mode.
     */
    private void loadData(boolean isChangeStyle) {

        ((CarBigImagePresenter) presenter).loadSerialMinPrice(TAG_GET_SERIAL_MIN_PRICE, this.modelId);
        ((CarBigImagePresenter) presenter).loadSerialPriceRange(TAG_GET_SERIAL_PRICE, this.modelId);
        ((CarBigImagePresenter) presenter).loadIntelligentLoan(TAG_PHOTO_HAS_NEW, this.modelId, AppInfoUtils.getPrimaryConfig());
        ((CarBigImagePresenter) presenter).loadPictureLike(TAG_GET_PICTURE_LIKE_INFO, this.modelId);
        // A groupId outside these six codes leaves both category fields as they were; an empty
        // groupId selects the exterior category.
        if (!StringUtils.isEmpty(groupId)) {
            switch (groupId) {
                case "6"://实拍外观
                    currentCategory = "img_shipaiwaiguan";
                    currentCategoryKey = "img_shipaiwaiguan";
                    break;
                case "7"://实拍前排
                    currentCategory = "img_shipaiqianpai";
                    currentCategoryKey = "img_shipaiqianpai";
                    break;
                case "8"://实拍 后排
                    currentCategory = "img_shipaihoupai";
                    currentCategoryKey = "img_shipaihoupai";
                    break;
                case "11"://官方美图
                    currentCategory = "img_meitu";
                    currentCategoryKey = "img_meitu";
                    break;
                case "12"://图解
                    currentCategory = "img_tujie";
                    currentCategoryKey = "img_tujie";
                    break;
                case "15"://车展
                    currentCategory = "img_chezhan";
                    currentCategoryKey = "img_chezhan";
                    break;
                default:
                    break;
            }
        } else {
            currentCategory = "img_shipaiwaiguan";
            currentCategoryKey = "img_shipaiwaiguan";
        }
        // Empty ids become "0" so that every later request and isEmptyId check sees the same no-id
        // value.
        this.colorId = StringUtils.isEmpty(colorId) ? "0" : colorId;
        this.styleId = StringUtils.isEmpty(styleId) ? "0" : styleId;
        this.innerColorId = StringUtils.isEmpty(innerColorId) ? "0" : innerColorId;
        updateCarNameView();
        // Both ids are required; when either is missing, a toast is shown and the page finishes,
        // but the four side requests have already been sent.
        if (StringUtils.isEmpty(photoId) || StringUtils.isEmpty(this.modelId)) {
            ToastUtils.show("photoId或modelId为空");
            finish();
        } else if (isChangeStyle) {
            requestChangeStyle();
        } else {
            requestPhotoGroup();
        }
        // Applies the restored overlay state, so a screen recreated with overlays hidden stays
        // hidden.
        if (isScreenMode) {
            showAllViews();
        } else {
            hideAllViews();
        }
    }

    /**
     * 换款 TAG_PHOTO_GROUP_CHANGE_STYLE
     */
    private void requestChangeStyle() {
        // Sends both colors as "0" so that the new series starts unfiltered; its tag makes
        // onRequestSuccess rebuild only the tabs, without calling requestNormalPhotos.
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put(ParamKeys.modelIdCamel, modelId);
        requestParams.put("app_ver", DeviceInfo.getInstance().getVersionName());
        requestParams.put(ParamKeys.styleIdCamel2, styleId);
        requestParams.put(ParamKeys.colorIdCamel2, "0");
        requestParams.put(ParamKeys.innerColorIdCamel, "0");
        // The returned subscription is kept so that another series tap or onDestroy can dispose of
        // it.
        disposables.add(((CarBigImagePresenter) presenter).requestPhotoGroups(TAG_PHOTO_GROUP_CHANGE_STYLE, requestParams.values));
    }

    /**
     * 控制carstyle view状态
     */
    private void updateCarNameView() {
        // The title shows only with a real style id, a non-empty carName and one of the three
        // color-capable categories; INVISIBLE keeps its layout space.
        if (StringUtils.isEmpty(styleId) || "0".equalsIgnoreCase(styleId)
                || StringUtils.isEmpty(carName)
                || !isExteriorCategory()
                ) {
            styleNameView.setVisibility(View.INVISIBLE);
        } else {
            styleNameView.setVisibility(View.VISIBLE);
            styleNameView.setText(carName);
        }
    }

    /**
     * True for the three category keys that show color chips; buildColorList, updateCarNameView
     * and showAllViews gate on it.
     */
    private boolean isExteriorCategory() {
        return "img_shipaiwaiguan".equalsIgnoreCase(currentCategoryKey)
                || "img_shipaiqianpai".equalsIgnoreCase(currentCategoryKey)
                || "img_shipaihoupai".equalsIgnoreCase(currentCategoryKey);
    }

    /**
     * Repeats loadData's category and id handling but skips the four side requests and always
     * loads groups under the change-style tag.
     */
    private void reloadStyle() {
        //同loadData 仅为不调用与更换款无关接口
        if (!StringUtils.isEmpty(groupId)) {
            switch (groupId) {
                case "6"://实拍外观
                    currentCategory = "img_shipaiwaiguan";
                    currentCategoryKey = "img_shipaiwaiguan";
                    break;
                case "7"://实拍前排
                    currentCategory = "img_shipaiqianpai";
                    currentCategoryKey = "img_shipaiqianpai";
                    break;
                case "8"://实拍 后排
                    currentCategory = "img_shipaihoupai";
                    currentCategoryKey = "img_shipaihoupai";
                    break;
                case "11"://官方美图
                    currentCategory = "img_meitu";
                    currentCategoryKey = "img_meitu";
                    break;
                case "12"://图解
                    currentCategory = "img_tujie";
                    currentCategoryKey = "img_tujie";
                    break;
                case "15"://车展
                    currentCategory = "img_chezhan";
                    currentCategoryKey = "img_chezhan";
                    break;
                default:
                    break;
            }
        } else {
            currentCategory = "img_shipaiwaiguan";
            currentCategoryKey = "img_shipaiwaiguan";
        }
        this.colorId = StringUtils.isEmpty(colorId) ? "0" : colorId;
        this.styleId = StringUtils.isEmpty(styleId) ? "0" : styleId;
        this.innerColorId = StringUtils.isEmpty(innerColorId) ? "0" : innerColorId;
        updateCarNameView();
        if (StringUtils.isEmpty(photoId) || StringUtils.isEmpty(this.modelId)) {
            ToastUtils.show("photoId或modelId为空");
            finish();
        } else {
            // Unlike requestChangeStyle, this sends the current colors, which onActivityResult has
            // already reset to "0" when a specific style was picked.
            RequestParams2 requestParams = new RequestParams2();
            requestParams.put(ParamKeys.modelIdCamel, modelId);
            requestParams.put("app_ver", DeviceInfo.getInstance().getVersionName());
            requestParams.put(ParamKeys.styleIdCamel2, styleId);
            requestParams.put(ParamKeys.colorIdCamel2, colorId);
            requestParams.put(ParamKeys.innerColorIdCamel, innerColorId);
            ((CarBigImagePresenter) presenter).loadPhotoGroups(TAG_PHOTO_GROUP_CHANGE_STYLE, requestParams.values);
        }
    }

    /**
     * Asks for page 1 of currentCategory with the current photoId and filters; the
     * TAG_REQUEST_NORMAL handler then looks for that photo in the returned list.
     */
    private void requestNormalPhotos() {
        ((CarBigImagePresenter) presenter).loadPhotoList(TAG_REQUEST_NORMAL,
                modelId,
                photoId,
                styleId,
                colorId,
                innerColorId,
                currentCategory,
                1);
    }

    /**
     * photoId "0" makes the handler start at the first image of the filtered list; its own tag
     * makes the chips rebuild from the server's selection flags.
     */
    private void requestPickColor(String colorId, String innerId, String category) {
        ((CarBigImagePresenter) presenter).loadPhotoList(TAG_REQUEST_NORMAL_PICK_COLOR,
                modelId,
                "0",
                styleId,
                colorId,
                innerId,
                category,
                1);
    }

    /**
     * Groups are requested with the full filters; the TAG_PHOTO_GROUP handler follows up with
     * requestNormalPhotos.
     */
    private void requestPhotoGroup() {
        //请求项目数据
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put(ParamKeys.modelIdCamel, modelId);
        requestParams.put("app_ver", DeviceInfo.getInstance().getVersionName());
        requestParams.put(ParamKeys.styleIdCamel2, styleId);
        requestParams.put(ParamKeys.colorIdCamel2, colorId);
        requestParams.put(ParamKeys.innerColorIdCamel, innerColorId);
        ((CarBigImagePresenter) presenter).loadPhotoGroups(TAG_PHOTO_GROUP, requestParams.values);
    }

    /**
     * Binds views and click listeners; the page-change listener is attached only after the first
     * photo list arrives, so selecting items before then reports nothing.
     */
    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.car_view_pager);
        downloadIcon = (ImageView) findViewById(R.id.download_icon);
        downloadIcon.setOnClickListener(this);
        indexText = (TextView) findViewById(R.id.carmodel_index_text);
        // onCancel creates the adapter on first use, so the pager has an adapter before any data
        // exists.
        viewPager.setAdapter(onCancel());
        dealerNameView = (TextView) findViewById(R.id.carmodel_dealer_name);
        userNameView = (TextView) findViewById(R.id.carmodel_user_name);
        askPriceView = (TextView) findViewById(R.id.carmodel_ask_price);
        askPriceView.setText(PriceAskIntents.getBottomPriceLabel());
        dealPriceView = (TextView) findViewById(R.id.carmodel_deal_price);
        guidePriceView = (TextView) findViewById(R.id.carmodel_zhidaojia);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        tabIndicator = (BpTabIndicator) findViewById(R.id.carmodel_bptabindicator);
        colorContainer = (LinearLayout) findViewById(R.id.carmodel_ll_image_color_container);
        loanButton = (TextView) findViewById(R.id.carmodel_big_img_daikuan);
        styleNameView = (TextView) findViewById(R.id.carmodel_style_name_title);
        emptyView = (FrameLayout) findViewById(R.id.carmodel_img_empty_view);
        serialsContainer = (LinearLayout) findViewById(R.id.carmodel_ll_image_serials_container);
        bottomView = findViewById(R.id.v_bottom);
        topView = findViewById(R.id.v_top);

        userNameView.setOnClickListener(this);
        dealerNameView.setOnClickListener(this);
        askPriceView.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        styleNameView.setOnClickListener(this);
    }

    /**
     * Returns the single adapter, creating it on first call, and registers this activity as its
     * image-click listener again on every call.
     */
    public CarBigImageWithTabsPagerAdapter onCancel() {
        if (pagerAdapter == null) {
            pagerAdapter = new CarBigImageWithTabsPagerAdapter(this);
        }
        pagerAdapter.setClickListener(this);
        return pagerAdapter;
    }

    /**
     * Builds a new presenter each time it is called; the presenter field is filled through
     * createPresenter.
     */
    public CarBigImagePresenter getPresenter() {
        return new CarBigImagePresenter(this);
    }

    /**
     * Any request start sets the shared flag, including the side requests fired together in
     * loadData.
     */
    @Override
    public void onRequestStart(String tag) {
        isRequesting = true;
    }

    /**
     * The flag is cleared before the switch, so loadImageAt called from inside a handler may start
     * a paging request.
     */
    @Override
    public void onRequestSuccess(String tag, Object object) {
        isRequesting = false;
        switch (tag) {
            // Tabs are built first, then the photo list is requested, so that groupNames and
            // groupKeys exist when the list handler indexes them.
            case TAG_PHOTO_GROUP:
                onGroupsLoaded((CarPhotoGroupBean) object, categoryToName());
                requestNormalPhotos();
                break;
            // A change of style or series only rebuilds the tabs here; no photo list request
            // follows from this handler.
            case TAG_PHOTO_GROUP_CHANGE_STYLE:
                onGroupsLoaded((CarPhotoGroupBean) object, categoryToName());
                break;
            // After a color tap, chips rebuild with defaultPicture true, so the selection ring
            // follows each chip's isSelected flag from the server.
            case TAG_REQUEST_NORMAL_PICK_COLOR:
                isSerialChanged = false;
                CarPhotoBean pickResponse = (CarPhotoBean) object;
                if (pickResponse != null) {
                    if (isExteriorCategory()) {
                        buildColorList(pickResponse, true);
                    }
                    // The response's style info replaces carName, but styleId changes only when
                    // the server returns a real id and not "0" or empty.
                    if (pickResponse.getCarImageStyleInfo() != null) {
                        carName = pickResponse.getCarImageStyleInfo().getStyleName();
                        if (!isEmptyId(pickResponse.getCarImageStyleInfo().getStyleId())) {
                            styleId = pickResponse.getCarImageStyleInfo().getStyleId();
                        }
                    }
                    updateCarNameView();
                    // Each list is stamped with the group position, the group count and the group
                    // name before fillImageDetails; groupNames must already be loaded.
                    pickResponse.setaIndex(groupIndex);
                    pickResponse.setaCount(groupNames.length);
                    pickResponse.setGroupName(this.groupNames[this.groupIndex]);
                    // The first image's colors become the current filters; an empty or null list
                    // throws, which is caught and keeps the previous values.
                    try {
                        CarPhotoBean.ImageBean image = pickResponse.getImages().get(0);
                        currentInnerColorId = image.getInnerColorId();
                        currentColorId = image.getColorId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // fillImageDetails decides between showing the list and showing the empty
                    // view.
                    if (((CarBigImagePresenter) presenter).fillImageDetails(pickResponse)) {
                        hideEmptyView(false);
                        List<CarPhotoBean.ImageBean> images = pickResponse.getImages();
                        onCancel().setImages(images);
                        if (!CollectionUtils.isEmpty(images)) {
                            // An empty photoId is replaced by "-1" before the lookup; when
                            // indexOfPhoto returns -1, the first image is shown instead.
                            if (StringUtils.isEmpty(photoId)) {
                                photoId = "-1";
                            }
                            // A found photo goes through loadImageAt, which can also start paging;
                            // the fallback to index 0 only shows info and does no paging check.
                            int index = ((CarBigImagePresenter) presenter).indexOfPhoto(photoId, images);
                            if (index != -1) {
                                loadImageAt(images, index);
                                if (viewPager != null) {
                                    viewPager.setCurrentItem(index, false);
                                }
                            } else {
                                CarPhotoBean.ImageBean image = images.get(0);
                                if (image != null) {
                                    showPhotoInfo(image.getPhotoIndex(), image.getPhotoCount(), image, false);
                                    if (viewPager != null) {
                                        viewPager.setCurrentItem(0, false);
                                    }
                                }
                            }
                        }
                    } else {
                        hideEmptyView(true);
                    }
                    // Cleared before adding, so repeated list responses never register this
                    // activity twice.
                    if (viewPager != null) {
                        viewPager.clearOnPageChangeListeners();
                        viewPager.addOnPageChangeListener(this);
                    }
                }
                break;
            // Same flow as a color pick, except that chips rebuild with defaultPicture false,
            // which replays the chip last tapped in this group.
            case TAG_REQUEST_NORMAL:
                isSerialChanged = false;
                CarPhotoBean response = (CarPhotoBean) object;
                if (response != null) {
                    if (isExteriorCategory()) {
                        buildColorList(response, false);
                    }
                    if (response.getCarImageStyleInfo() != null) {
                        carName = response.getCarImageStyleInfo().getStyleName();
                        if (!isEmptyId(response.getCarImageStyleInfo().getStyleId())) {
                            styleId = response.getCarImageStyleInfo().getStyleId();
                        }
                    }
                    updateCarNameView();
                    response.setaIndex(groupIndex);
                    response.setaCount(groupNames.length);
                    response.setGroupName(this.groupNames[this.groupIndex]);
                    try {
                        CarPhotoBean.ImageBean image = response.getImages().get(0);
                        currentInnerColorId = image.getInnerColorId();
                        currentColorId = image.getColorId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (((CarBigImagePresenter) presenter).fillImageDetails(response)) {
                        hideEmptyView(false);
                        List<CarPhotoBean.ImageBean> images = response.getImages();
                        onCancel().setImages(images);
                        if (!CollectionUtils.isEmpty(images)) {
                            if (StringUtils.isEmpty(photoId)) {
                                photoId = "-1";
                            }
                            int index = ((CarBigImagePresenter) presenter).indexOfPhoto(photoId, images);
                            if (index != -1) {
                                loadImageAt(images, index);
                                if (viewPager != null) {
                                    viewPager.setCurrentItem(index, false);
                                }
                            } else {
                                CarPhotoBean.ImageBean image = images.get(0);
                                if (image != null) {
                                    showPhotoInfo(image.getPhotoIndex(), image.getPhotoCount(), image, false);
                                    if (viewPager != null) {
                                        viewPager.setCurrentItem(0, false);
                                    }
                                }
                            }
                        }
                    } else {
                        hideEmptyView(true);
                    }
                    if (viewPager != null) {
                        viewPager.clearOnPageChangeListeners();
                        viewPager.addOnPageChangeListener(this);
                    }
                }
                break;
            // A next page is appended, and the pager stays on the same photo by id rather than by
            // position.
            case TAG_REQUEST_NEXTPAGE:
                CarPhotoBean nextPageResponse = (CarPhotoBean) object;
                nextPageResponse.setaIndex(groupIndex);
                nextPageResponse.setaCount(groupNames.length);
                nextPageResponse.setGroupName(this.groupNames[this.groupIndex]);
                if (((CarBigImagePresenter) presenter).fillImageDetails(nextPageResponse)) {
                    List<CarPhotoBean.ImageBean> nextImages = nextPageResponse.getImages();
                    if (nextImages != null) {
                        appendImages(nextImages);
                    }
                }
                break;
            // A previous page is prepended through the presenter; replaceImages finds the photo by
            // id again, because its position has shifted.
            case TAG_REQUEST_UPPAGE:
                CarPhotoBean upPageResponse = (CarPhotoBean) object;
                upPageResponse.setaIndex(groupIndex);
                upPageResponse.setaCount(groupNames.length);
                upPageResponse.setGroupName(this.groupNames[this.groupIndex]);
                if (((CarBigImagePresenter) presenter).fillImageDetails(upPageResponse)) {
                    replaceImages(upPageResponse.getImages());
                }
                break;
            // The remote loan entry replaces the default button only when both schema and text are
            // present; otherwise showLoanButton sets the default text and dialog.
            case TAG_PHOTO_HAS_NEW:
                if (hasLoan) {
                    if (object instanceof CarModelIntelligentLoanBean) {
                        final CarModelIntelligentLoanBean.Loan loan = ((CarModelIntelligentLoanBean) object).getLoan();
                        if (!StringUtils.isEmpty(loan.getSchema()) && !StringUtils.isEmpty(loan.getText())) {
                            // Visible only for on-sale photos (saleStatus 1) outside the 车展, 图解
                            // and 美图 categories; showLoanButton and showPhotoInfo apply the same
                            // rule.
                            if ((1 == saleStatus)) {
                                if ("img_chezhan".equals(currentCategoryKey)
                                        || "img_tujie".equals(currentCategoryKey)
                                        || "img_meitu".equals(currentCategoryKey)) {
                                    loanButton.setVisibility(View.GONE);
                                } else {
                                    loanButton.setVisibility(View.VISIBLE);
                                }
                            } else {
                                loanButton.setVisibility(View.GONE);
                            }
                            loanButton.setText(loan.getText());
                            loanButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (loan != null) {
                                        // The loan flag "1" picks which click event is reported
                                        // before routing.
                                        if ("1".equals(loan.getFlag())) {
                                            EventReporter.trackRefTypeClick("yichehuidaikuanmaiche", modelId, "car_model");
                                        } else {
                                            EventReporter.trackRefTypeClick("yipaidaikuanmaiche", modelId, "car_model");
                                        }
                                        // The current page name is appended as ptitle, and an
                                        // empty string is used when there is no page name.
                                        Router2.build(loan.getSchema() + "&ptitle=" + StringUtils.nullToEmpty(Eventor.getCurrentPage())).go(CarBigImageModeWithTabsActivity.this);
                                    } else {
                                        EventReporter.trackRefTypeClick("yipaidaikuanmaiche", modelId, "car_model");
                                    }
                                }
                            });
                        } else {
                            showLoanButton();
                        }
                    }
                } else {
                    // Without hasLoan, the button is hidden and the handler returns immediately.
                    loanButton.setVisibility(View.GONE);
                    return;
                }

                break;
            case TAG_GET_SERIAL_PRICE:
                if (object instanceof String) {
                    // The series price string is shown only for the three non-photo categories;
                    // updatePriceViews decides this.
                    serialPrice = (String) object;
                    updatePriceViews();
                }
                break;
            // Rebuilds one rounded chip per non-null similar-series entry, replacing any earlier
            // chips; an empty list hides the row but keeps its space.
            case TAG_GET_PICTURE_LIKE_INFO:
                if (object instanceof PictureLikeInfoBean) {
                    PictureLikeInfoBean picInfo = (PictureLikeInfoBean) object;
                    if (picInfo.getLikeInfo().size() > 0) {
                        serialsContainer.setVisibility(View.VISIBLE);
                        serialsContainer.removeAllViews();
                        for (PictureLikeInfoBean.LikeInfoBean info : picInfo.getLikeInfo()) {
                            if (info == null) {
                                continue;
                            }
                            TextView textView = new TextView(this);
                            textView.setBackground(ResourceUtils.getDrawable(R.drawable.carmodel_shape_c_wihte_stroke_1_round_18));
                            textView.setTextColor(ResourceUtils.getColor(R.color.carmodel_white));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            textView.setText(info.getSerialName());
                            textView.setGravity(Gravity.CENTER);
                            textView.setPadding(ResourceUtils.dp2px(12)
                                    , ResourceUtils.dp2px(7)
                                    , ResourceUtils.dp2px(12)
                                    , ResourceUtils.dp2px(7));
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    ResourceUtils.dp2px(30));
                            lp.setMarginEnd(ResourceUtils.dp2px(8));
                            textView.setLayoutParams(lp);
                            // Tapping a chip switches the whole page to that series through
                            // onSerialClick.
                            textView.setOnClickListener(v -> onSerialClick(info));
                            serialsContainer.addView(textView);
                        }
                    } else {
                        serialsContainer.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case TAG_GET_SERIAL_MIN_PRICE:
                if (object instanceof MinPriceBean) {
                    // A non-empty reference price changes the button label and, in onClick, routes
                    // the ask-price tap to the transaction dialog.
                    minPrice = ((MinPriceBean) object).referTotalPrice;
                    if (!StringUtils.isEmpty(minPrice)) {
                        askPriceView.setText("查成交价");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches the page to another series: resets all ids, selects group "6", disposes
     * subscriptions and reloads in change-style mode for the new modelId.
     */
    private void onSerialClick(PictureLikeInfoBean.LikeInfoBean info) {
        EventReporter.trackRefTypeClick("cainixihuanchexing", StringUtils.nullToEmpty(info.getSerialId()), "car_model");
        modelId = info.getSerialId();
        styleId = info.getCarId();
        groupId = "6";
        // photoId "0" passes the non-empty check in loadData, so the reload continues instead of
        // finishing.
        photoId = "0";
        colorId = "0";
        innerColorId = "0";
        // Makes tab switches send "0" for style and colors until a photo list for the new series
        // arrives.
        isSerialChanged = true;
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        loadData(true);
    }

    /**
     * Disposes every live subscription when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * 构建颜色选择器
     *
     * @param response       图片数据
     * @param defaultPicture 为true时按返回的选中状态显示，否则恢复当前分组上次选中的颜色
     */
    private void buildColorList(CarPhotoBean response, boolean defaultPicture) {
        // Old chips are removed first, so any early return below leaves no chips; it returns early
        // when there are no colors, no images, or a null first image.
        colorContainer.removeAllViews();
        List<CarPhotoBean.ColorListBean> colorLists = response.colorList;
        if (CollectionUtils.isEmpty(colorLists)) {
            return;
        }
        if (CollectionUtils.isEmpty(response.getImages())) {
            return;
        }
        List<CarPhotoBean.ImageBean> images = response.getImages();
        if (images.get(0) == null) {
            return;
        }
        for (int i = 0; i < colorLists.size(); i++) {
            CarPhotoBean.ColorListBean color = colorLists.get(i);
            if (color != null) {
                // The chip's position i is captured so that a tap can store it in colorIndexMap
                // for the current group.
                RatioCircleColorView circleColorView = createColorView(color, i);
                colorContainer.addView(circleColorView, ResourceUtils.dp2px(36), ResourceUtils.dp2px(36));

                // With defaultPicture true, each chip is styled from its server isSelected flag;
                // otherwise the chip remembered for this group is tapped again.
                if (defaultPicture) {
                    updateColorBackground(color, circleColorView);
                } else {
                    try {
                        // A missing group gives a null Integer and throws on intValue; the catch
                        // then falls back to the server styling.
                        Integer selectedColor = colorIndexMap.get(groupKeys[groupIndex]);
                        // Example: with remembered index 2, at i = 0 and 1 getChildAt(2) is still
                        // null, throws, and falls back; from i = 2 onward, each pass taps chip 2
                        // and requests a list.
                        if (selectedColor.intValue() != -1) {
                            ((RatioCircleColorView) colorContainer.getChildAt(selectedColor)).callOnClick();
                        } else {
                            updateColorBackground(color, circleColorView);
                        }
                    } catch (Exception e) {
                        updateColorBackground(color, circleColorView);
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Rings the selected chip; with a real style, it also takes that chip's color as the filter
     * and sets the opposite color id to "0".
     */
    private void updateColorBackground(@NonNull CarPhotoBean.ColorListBean color,
                                       @NonNull RatioCircleColorView circleColorView) {
        // Every category other than exterior is handled as interior and filters by innerColorId.
        if (!"img_shipaiwaiguan".equalsIgnoreCase(currentCategoryKey)) {//内饰
            if (color.isSelected()) {
                if (!isEmptyId(styleId)) {
                    innerColorId = color.getColorId();
                    colorId = "0";
                }
                circleColorView.setBackground(ResourceUtils.getResources().getDrawable(R.drawable.carmodel_bg_shape_cycler));
            } else {
                circleColorView.setBackground(ResourceUtils.getResources().getDrawable(R.drawable.carmodel_bg_shape_cycler_transparent));
            }
        } else {//外观
            if (color.isSelected()) {
                if (!isEmptyId(styleId)) {
                    colorId = color.getColorId();
                    innerColorId = "0";
                }
                circleColorView.setBackground(ResourceUtils.getResources().getDrawable(R.drawable.carmodel_bg_shape_cycler));
            } else {
                circleColorView.setBackground(ResourceUtils.getResources().getDrawable(R.drawable.carmodel_bg_shape_cycler_transparent));
            }
        }
    }

    /**
     * Builds a chip whose tap sets the category's color filter, remembers the chip index for this
     * group, and requests the filtered list.
     */
    @NonNull
    private RatioCircleColorView createColorView(CarPhotoBean.ColorListBean color, int index) {
        RatioCircleColorView circleColorView = new RatioCircleColorView(CarBigImageModeWithTabsActivity.this);
        circleColorView.setIsNeedWhiteStroke(true);
        circleColorView.setCircleColor(color.getColorRgb(), ResourceUtils.dp2px(20));
        circleColorView.setPadding(ResourceUtils.dp2px(8), ResourceUtils.dp2px(8), ResourceUtils.dp2px(8), ResourceUtils.dp2px(8));
        circleColorView.setOnClickListener(v -> {
            // The same exterior-versus-interior split as updateColorBackground: exterior sets
            // colorId, and every other key sets innerColorId.
            if (!"img_shipaiwaiguan".equalsIgnoreCase(currentCategoryKey)) {//内饰
                EventReporter.trackRefTypeClick("neishiqiehuan", modelId, "car_model");
                innerColorId = color.getColorId();
                colorId = "0";
            } else {//外观
                EventReporter.trackRefTypeClick("yanseqiehuan", modelId, "car_model");
                innerColorId = "0";
                colorId = color.getColorId();
            }
            selectedColorIndex = index;
            colorIndexMap.put(groupKeys[groupIndex], selectedColorIndex);
            requestPickColor(colorId, innerColorId, currentCategoryKey);
        });
        return circleColorView;
    }

    /**
     * Looks the view up on the first call and caches it in the field.
     */
    private AdViewContainer getInterceptAdContainer() {
        if (interceptAdContainer == null) {
            interceptAdContainer = (AdViewContainer) findViewById(R.id.carmodel_ll_intercept_ad);
        }
        return interceptAdContainer;
    }


    /**
     * Looks the view up on the first call and caches it in the field.
     */
    private TextView getIntroduceAdTitle() {
        if (introduceAdTitle == null) {
            introduceAdTitle = (TextView) findViewById(R.id.carmodel_introduce_ad_title);
        }
        return introduceAdTitle;
    }

    /**
     * Looks the view up on the first call and caches it in the field.
     */
    private TextView getIntroduceAdIcon() {
        if (introduceAdIcon == null) {
            introduceAdIcon = (TextView) findViewById(R.id.carmodel_introduce_ad_icon);
        }
        return introduceAdIcon;
    }


    /**
     * Remembers the shown photo's id before the presenter appends, then reselects by id; this
     * needs a non-empty list whose current item is in range.
     */
    private void appendImages(List<CarPhotoBean.ImageBean> images) {
        int currentItem = viewPager.getCurrentItem();
        long currentPhotoId = onCancel().getImages().get(currentItem).getPhotoId();
        ((CarBigImagePresenter) presenter).appendImages(onCancel(), images);
        onCancel().notifyDataSetChanged();
        int index = ((CarBigImagePresenter) presenter).indexOfPhoto(currentPhotoId + "", onCancel().getImages());
        if (index != -1) {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Prepending shifts positions, so the pager is reset and the photo is found by id; for
     * example, current index 1 plus 20 prepended images gives index 21.
     */
    private void replaceImages(List<CarPhotoBean.ImageBean> images) {
        int currentItem = viewPager.getCurrentItem();
        long currentPhotoId = onCancel().getImages().get(currentItem).getPhotoId();
        ((CarBigImagePresenter) presenter).prependImages(onCancel(), images);
        viewPager.setAdapter(onCancel());
        int index = ((CarBigImagePresenter) presenter).indexOfPhoto(currentPhotoId + "", onCancel().getImages());
        if (index != -1) {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * A loan failure falls back to the default button, and a failed photo list shows the empty
     * view; other failures only clear the flag.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        isRequesting = false;
        switch (tag) {
            // Failures for the other tags only clear isRequesting, which was already done above.
            case TAG_PHOTO_HAS_NEW:
                showLoanButton();
                break;
            case TAG_REQUEST_NORMAL:
                hideEmptyView(true);
                break;
            default:
                break;
        }
    }

    /**
     * Despite the method name, passing true shows the empty view and passing false removes it.
     */
    private void hideEmptyView(boolean shouldShow) {
        emptyView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Default loan button with a fixed label; its tap asks the router for a dealer-loan intent for
     * this series with empty car and title values.
     */
    private void showLoanButton() {
        if (!hasLoan) {
            loanButton.setVisibility(View.GONE);
            return;
        }
        if ((1 == saleStatus)) {
            if ("img_tujie".equals(currentCategoryKey)
                    || "img_meitu".equals(currentCategoryKey)
                    || "img_chezhan".equals(currentCategoryKey)) {
                loanButton.setVisibility(View.GONE);
            } else {
                loanButton.setVisibility(View.VISIBLE);
            }
        } else {
            loanButton.setVisibility(View.GONE);
        }
        loanButton.setText("贷款买车");
        loanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.trackRefTypeClick("yipaidaikuanmaiche", modelId, "car_model");
                // The router call returns a plain Object, which is cast to Intent and started.
                Intent intent = (Intent) Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/clues.core")
                        .setMethodValue("openDealerLoanDialogActivity")
                        .addMethodParams("key_activity", CarBigImageModeWithTabsActivity.this)
                        .addMethodParams("key_serialId", StringUtils.nullToEmpty(modelId))
                        .addMethodParams("key_carId", "")
                        .addMethodParams("key_ctitle", "")
                        .addMethodParams("key_ptitle", "")
                        .addMethodParams("key_crgn", "")
                        .execute();
                startActivity(intent);
            }
        });
    }

    /**
     * 加载图片，并在接近列表首尾时请求上一页或下一页
     */
    private void loadImageAt(List<CarPhotoBean.ImageBean> images, int index) {
        // Shows the photo info first, then, if no request is in flight, loads a neighbouring page
        // when the item is within three of the list's end or start.
        CarPhotoBean.ImageBean image = images.get(index);
        showPhotoInfo(image.getPhotoIndex(), image.getPhotoCount(), images.get(index), false);
        if (isRequesting) {
            return;
        }
        int aIndex = image.getaIndex();
        int imgcount = images.size();
        int pageIndex = image.getPageIndex();
        int photoIndex = image.getPhotoIndex();
        int photoCount = image.getPhotoCount();
        // Example: with 20 images, indexes 17 to 19 count as near the end; paging stops when
        // photoIndex reaches photoCount - 2, such as 48 of 50.
        if (index >= (imgcount - 3)) {
            if (photoIndex >= (photoCount - 2)) {
                return;
            } else {
                ((CarBigImagePresenter) presenter).refreshPhotoList(TAG_REQUEST_NEXTPAGE,
                        modelId,
                        "0",
                        styleId,
                        colorId,
                        innerColorId,
                        groupKeys[aIndex],
                        pageIndex + 1);
            }
        } else if (index <= 2) {
            // Near the start (index 0 to 2), no earlier page is requested when the photo is among
            // the first three (photoIndex 3 or lower); otherwise pageIndex - 1 of the current
            // group is loaded.
            if (photoIndex <= 3) {
                return;
            } else {
                ((CarBigImagePresenter) presenter).loadMorePhotoList(TAG_REQUEST_UPPAGE,
                        modelId,
                        "0",
                        styleId,
                        colorId,
                        innerColorId,
                        groupKeys[groupIndex],
                        pageIndex - 1);
            }
        }
    }


    /**
     * 显示并绑定tag标签位置顺序 photoInfo 使用的额外字段 彩色按钮 浏览者等
     */
    private void showPhotoInfo(int photoIndex, int photoCount, CarPhotoBean.ImageBean image, boolean isRefresh) {

        //绑定位置tag
        int groupSize = groups.size();
        // groupIndex follows the shown image by a case-insensitive group name match; when nothing
        // matches, it keeps its old value.
        for (int i = 0; i < groupSize; i++) {
            CarPhotoGroupBean.Group group = groups.get(i);
            if (image.getGroupName().equalsIgnoreCase(group.getGroupName())) {
                groupIndex = i;
                break;
            }
        }
        //Index
        if (!isRefresh) {
            // Refresh calls from updateCurrentImageInfo pass true and leave the index text
            // unchanged.
            indexText.setText(buildPhotoIndexText(photoIndex, photoCount));
        }
        image.getAvatar();
        image.getEditorLevel();
        String userName = image.getEditorName();
        String userId = image.getEditorId() + "";
        String dealerName = image.getDealerName();
        // Stored for updatePriceViews, which adds the "万" suffix.
        carPrice = image.getCarPrice();
        if (image.getGroupName().equalsIgnoreCase("图解") || image.getGroupName().equalsIgnoreCase("官方")) {
            image.getModelName();
        } else {
            image.getStyleName();
        }
        // The same loan visibility rule as the loan handler, with hasLoan checked here too.
        saleStatus = image.getSaleStatus();
        if ((1 == saleStatus) && hasLoan) {
            if ("img_chezhan".equals(currentCategoryKey)
                    || "img_tujie".equals(currentCategoryKey)
                    || "img_meitu".equals(currentCategoryKey)) {
                loanButton.setVisibility(View.GONE);
            } else {
                loanButton.setVisibility(View.VISIBLE);
            }
        } else {
            loanButton.setVisibility(View.GONE);
        }
        // userId comes from a number plus "", so an editor id of 0 gives "0", which hides both
        // author and dealer.
        if (isEmptyId(userId)) {
            userNameView.setVisibility(View.GONE);
            dealerNameView.setVisibility(View.GONE);
        } else {
            // Author and dealer show only while overlays are on; otherwise they stay GONE.
            userNameView.setVisibility(isScreenMode ? View.VISIBLE : View.GONE);
            userNameView.setText(userName);
            if (StringUtils.isEmpty(dealerName)) {
                dealerNameView.setVisibility(View.GONE);
            } else {
                dealerNameView.setVisibility(isScreenMode ? View.VISIBLE : View.GONE);
                dealerNameView.setText(buildDealerNameText(dealerName));
            }
        }
        updatePriceViews();
    }

    /**
     * 切换区域重置底部价格按钮状况
     */
    private void updatePriceViews() {
        // The 车展, 图解 and 美图 categories show the series price range; the others show the photo's
        // own price, hidden when it is empty or saleStatus is -1.
        if ("img_chezhan".equals(currentCategoryKey)
                || "img_tujie".equals(currentCategoryKey)
                || "img_meitu".equals(currentCategoryKey)) {
            if (!StringUtils.isEmpty(serialPrice)) {
                askPriceView.setVisibility(View.VISIBLE);
                guidePriceView.setVisibility(View.VISIBLE);
                dealPriceView.setVisibility(View.VISIBLE);
                dealPriceView.setText(serialPrice);
            } else {
                askPriceView.setVisibility(View.INVISIBLE);
                dealPriceView.setVisibility(View.INVISIBLE);
                guidePriceView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (StringUtils.isEmpty(carPrice) || -1 == saleStatus) {
                askPriceView.setVisibility(View.INVISIBLE);
                dealPriceView.setVisibility(View.INVISIBLE);
                guidePriceView.setVisibility(View.INVISIBLE);
            } else {
                askPriceView.setVisibility(View.VISIBLE);
                guidePriceView.setVisibility(View.VISIBLE);
                dealPriceView.setVisibility(View.VISIBLE);
                dealPriceView.setText(carPrice + "万");
            }
        }
    }

    /**
     * Example: 5 and 30 give "5 | 30"; the bar at position 2 is set to 12sp, and "5" (span 0 to 1)
     * is colored white.
     */
    private SpannableString buildPhotoIndexText(int photoIndex, int photoCount) {
        String temp = photoIndex + " | " + photoCount;
        SpannableString spannableString = new SpannableString(temp);
        spannableString.setSpan(new AbsoluteSizeSpan(ResourceUtils.sp2px(12)), temp.indexOf("|"), temp.indexOf("|") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getResources().getColor(R.color.carmodel_white))
                , 0, (photoIndex + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The prefix and dealer name are colored as one span, lighter in landscape than in portrait.
     */
    private SpannableString buildDealerNameText(String dealerName) {
        String text = "摄于" + dealerName;
        return SpanUtils.applyForegroundColor((CharSequence) text, 0, text.length(), ResourceUtils.getResources().getColor(isLandscape ? R.color.carmodel_c_f8f8f8 : R.color.carmodel_c_A7A7A7));
    }

    /**
     * Runs on the main thread through EventBus, so it may update the loan button directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelCityChangeEvent cityChangeEvent) {
        // The loan request is repeated for the new city only while the page is resumed (isViewResumed).
        if (((CarBigImagePresenter) presenter).isViewResumed()) {
            //重新进行数据加载
            ((CarBigImagePresenter) presenter).loadIntelligentLoan(TAG_PHOTO_HAS_NEW, modelId, AppInfoUtils.getPrimaryConfig());
        }
    }

    /**
     * When rotation is handled without recreation, the views stay in place and only the tabs,
     * chips and adapter width are adjusted.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ResourceUtils.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            applyLandscapeLayout();
            onCancel().setFullWidth(true);
        } else {
            isLandscape = false;
            applyPortraitLayout();
            onCancel().setFullWidth(false);
        }
    }

    /**
     * Every pager-based action first checks that the current item lies inside the adapter's list.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.download_icon) {
            int currentItem = viewPager.getCurrentItem();
            if (onCancel().getImages() != null && onCancel().getImages().size() > 0
                    && currentItem >= 0 && currentItem < onCancel().getImages().size()) {
                // The URL's "{0}" placeholder is filled before downloading, and storage
                // permissions are requested before the download starts.
                String largeImageUrl = onCancel().getImages().get(currentItem).getPhotoUrl().replace("{0}", "16");
                PermissionCallback onPermissionCallback = new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        ImageLoaderFacade.load(largeImageUrl).download(CarBigImageModeWithTabsActivity.this, new DownloadCallback() {
                            @Override
                            public void onFailed() {
                                ToastUtils.show("下载失败");
                            }

                            @Override
                            public void onSuccess(String path) {
                                ToastUtils.show("下载成功");
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showShort("权限未打开");
                    }
                };
                Permissions.with(CarBigImageModeWithTabsActivity.this).request(onPermissionCallback, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else if (id == R.id.carmodel_user_image || id == R.id.carmodel_user_name) {
            // The editor id is parsed with Integer.valueOf to open the author's homepage.
            int currentItem = viewPager.getCurrentItem();
            if (onCancel().getImages() != null && onCancel().getImages().size() > 0
                    && currentItem >= 0 && currentItem < onCancel().getImages().size()) {
                String userId = onCancel().getImages().get(currentItem).getEditorId() + "";
                if (StringUtils.isEmpty(userId)) {
                    ToastUtils.show("未获取到用户Id");
                } else {
                    EventReporter.trackClick("touxiangtupian");
                    ModuleRouter.openPersonalHomepage(this, 1, Integer.valueOf(StringUtils.nullToEmpty(userId)));
                }
            }
        } else if (id == R.id.carmodel_dealer_name) {
            int currentItem = viewPager.getCurrentItem();
            if (onCancel().getImages() != null && onCancel().getImages().size() > 0
                    && currentItem >= 0 && currentItem < onCancel().getImages().size()) {
                CarPhotoBean.ImageBean photoBean = onCancel().getImages().get(currentItem);
                if (photoBean == null) {
                    return;
                }
                // The dealer page needs the style id to be non-zero; the city and dealer ids come
                // from numbers plus "", so they are always non-empty strings.
                int carId = photoBean.getStyleId();
                String cityId = photoBean.getCityId() + "";
                String dealerId = photoBean.getDealerId() + "";
                if (StringUtils.isEmpty(dealerId)) {
                    ToastUtils.show("未获取到经销商Id");
                } else if (carId == 0) {
                    ToastUtils.show("未获取到车款Id");
                } else if (StringUtils.isEmpty(cityId)) {
                    ToastUtils.show("未获取到cityId");
                } else {
                    EventReporter.trackClick("jingxiaoshang");
                    startActivity(CarDealerDetailActivity.createIntent(this, 2, cityId, carId + "", Integer.valueOf(dealerId), modelId));
                }
            }
        } else if (id == R.id.carmodel_ask_price) {
            int currentItem = viewPager.getCurrentItem();
            if (onCancel().getImages() != null && onCancel().getImages().size() > 0
                    && currentItem >= 0 && currentItem < onCancel().getImages().size()) {
                CarPhotoBean.ImageBean photoBean = onCancel().getImages().get(currentItem);
                int carId = photoBean.getStyleId();
                String dealerId = photoBean.getDealerId() + "";
                String photoId = photoBean.getPhotoId() + "";
                // A known reference price opens the transaction dialog; otherwise the dealer price
                // request uses the photo's style id, or "" when it is 0.
                if (!StringUtils.isEmpty(minPrice)) {
                    startActivity(PriceAskIntents.createPriceAskTransactionDialogIntent(this,
                            StringUtils.nullToEmpty("" + StringUtils.nullToEmpty(modelId)),
                            StringUtils.nullToEmpty(""),
                            "xundijia",
                            Eventor.getCurrentPage(),
                            "difuchachengjiao",
                            StringUtils.nullToEmpty(minPrice)
                    ));
                    EventReporter.trackRefTypeClick("xundijia", StringUtils.nullToEmpty(modelId), "car_model");
                } else {
                    if (StringUtils.isEmpty(dealerId)) {
                        ToastUtils.show("未获取到经销商Id");
                    } else {
                        EventReporter.trackRefClick("xundijia", modelId);
                        Intent askIntent = PriceAskIntents.createPriceAskIntent(this, StringUtils.nullToEmpty(modelId), carId == 0 ? "" : carId + "", "xundijia", "tupianxiangqingye", "");
                        if (askIntent != null) {
                            startActivity(askIntent);
                        }
                    }
                }
            }
        } else if (id == R.id.back_icon) {
            finish();
        } else if (id == R.id.carmodel_style_name_title) {
            HashMap<String, String> params = new HashMap<>();
            params.put(ParamKeys.styleIdCamel2, styleId);
            startActivityForResult(CarImageCarStylePickActivity.createIntent(this,
                    modelId, params), 22);
            EventReporter.trackRefTypeClick("chekuanqiehuan", modelId, "car_model");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Ignores positions outside the list; otherwise it records the position, shows the photo and
     * may page, updates the color filters, and reports the view.
     */
    @Override
    public void onPageSelected(int position) {
        List<CarPhotoBean.ImageBean> images = onCancel().getImages();
        if (images != null && images.size() > 0 && images.size() > position) {
            currentPosition = position;
            loadImageAt(images, position);
            CarPhotoBean.ImageBean image = images.get(position);
            if (image == null) {
                return;
            }
            currentColorId = image.getColorId();
            currentInnerColorId = image.getInnerColorId();

            HashMap<String, String> params = new HashMap<>();
            params.put("cid", "" + image.getPhotoId());
            params.put("cpos", "" + image.getPhotoIndex());

            new EventReporter.Builder().setType(Eventor.Type.CLICK)
                    .setCtitle("tupianquyu")
                    .setReftitle("car_image")
                    .setPfrom("chexingtuji")
                    .setCrgn(nameToCategoryEn(image.getGroupName()))
                    .setRefid(StringUtils.nullToEmpty("" + image.getStyleId()))
                    .setExtras(params)
                    .build()
                    .report();
        }
    }

    /**
     * Applies the same fade used when the page opened.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.carmodel_anim_alpha_in, R.anim.carmodel_anim_alpha_out);
    }

    /**
     * Maps currentCategory to the group name that onGroupsLoaded matches to choose the initial
     * tab; for example, "img_meitu" gives "官方", and an unknown key gives "".
     */
    private String categoryToName() {
        String categoryName = "";
        switch (currentCategory) {
            case "img_shipaiwaiguan":
                categoryName = "外观";
                break;
            case "img_shipaiqianpai":
                categoryName = "前排";
                break;
            case "img_shipaihoupai":
                categoryName = "后排";
                break;
            case "img_meitu":
                categoryName = "官方";
                break;
            case "img_tujie":
                categoryName = "图解";
                break;
            case "img_chezhan":
                categoryName = "车展";
                break;
        }
        return categoryName;
    }

    /**
     * Converts a group name to the region value used in the page-selected report; unknown names
     * give "".
     */
    private String nameToCategoryEn(String name) {
        String category = "";
        switch (name) {
            case "外观":
                category = "waiguan";
                break;
            case "前排":
                category = "qianpai";
                break;
            case "后排":
                category = "houpai";
                break;
            case "官方":
                category = "guanfang";
                break;
            case "图解":
                category = "tujie";
                break;
            case "车展":
                category = "chezhan";
                break;
        }
        return category;
    }

    /**
     * Converts a server group name to the category key used in requests and checks; for example,
     * "前排" gives "img_shipaiqianpai", and unknown names give "".
     */
    private String nameToCategoryKey(String name) {
        String category = "";
        switch (name) {
            case "外观":
                category = "img_shipaiwaiguan";
                break;
            case "前排":
                category = "img_shipaiqianpai";
                break;
            case "后排":
                category = "img_shipaihoupai";
                break;
            case "官方":
                category = "img_meitu";
                break;
            case "图解":
                category = "img_tujie";
                break;
            case "车展":
                category = "img_chezhan";
                break;
        }
        return category;
    }


    /**
     * Rebuilds the tab arrays from a non-empty group list; a null or empty response leaves the
     * previous groups in place. The tab whose name matches currentCategory is selected.
     */
    private void onGroupsLoaded(CarPhotoGroupBean response, String currentCategory) {
        if (response == null) {
            return;
        }
        if (response.getGroups() == null || response.getGroups().size() == 0) {
            return;
        }
        this.groups = response.getGroups();
        if (groups == null) {
            return;
        }
        groupNames = new String[groups.size()];
        groupKeys = new String[groups.size()];
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            CarPhotoGroupBean.Group group = groups.get(i);
            if (group != null) {
                groupNames[i] = group.getGroupName();
                groupKeys[i] = nameToCategoryKey(group.getGroupName());
                // Every group's remembered chip is reset to -1 on each load, so colors tapped
                // before a style or series change are not replayed.
                colorIndexMap.put(groupKeys[i], -1);
                // If no group matches, groupIndex keeps its old value, which can be out of range
                // for a shorter list.
                if (currentCategory.equalsIgnoreCase(group.getGroupName())) {
                    groupIndex = i;
                }
            }
        }
        updateVisibilityByCategory();

        // Titles and selection are set before the listener is attached, so building the tabs does
        // not trigger onTabSelected.
        tabIndicator.setTitles(groupNames);
        tabIndicator.setSelection(groupIndex);
        tabIndicator.setOnTabSelectedListener(this);
    }

    /**
     * 颜色选择器的展示或隐藏
     */
    private void updateVisibilityByCategory() {
        // Chips show only for the three color-capable keys while overlays are on, and landscape
        // always hides them; a null array or an index out of range also hides them.
        try {
            if (!"img_shipaiwaiguan".equalsIgnoreCase(groupKeys[groupIndex])
                    && !"img_shipaiqianpai".equalsIgnoreCase(groupKeys[groupIndex])
                    && !"img_shipaihoupai".equalsIgnoreCase(groupKeys[groupIndex])) {
                colorContainer.setVisibility(View.GONE);
            } else if (isScreenMode) {
                colorContainer.setVisibility(View.VISIBLE);
            }
            if (isLandscape)
                colorContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            colorContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(int index) {
        // The empty view is hidden until the new tab's list arrives.
        hideEmptyView(false);
        // Without tabs, or with a stale groupIndex, the tap is ignored, apart from the empty view
        // being hidden.
        if (groupKeys == null || groupKeys.length == 0) {
            return;
        }
        if (groupIndex < 0 || groupIndex >= groupKeys.length) {
            return;
        }
        if (onCancel() == null) {
            return;
        }
        List<CarPhotoBean.ImageBean> imageList = onCancel().getImages();
        try {
            if (imageList != null && imageList.size() > 0) {
                // Stores the photo shown in the tab being left, keyed by the old groupIndex before
                // it changes.
                tabPhotoIdMap.put(groupKeys[groupIndex], imageList.get(viewPager.getCurrentItem()).getPhotoId() + "");
            }
            groupIndex = index;
            // A tab never visited yields null, which the list request then passes as the photo id.
            photoId = tabPhotoIdMap.get(groupKeys[groupIndex]);
            currentCategoryKey = groupKeys[groupIndex];

            // Exterior keeps the style and the current exterior color; the non-photo categories
            // send style "0" with the stored colors; the front and rear categories keep the style
            // and the interior color.
            if ("img_shipaiwaiguan".equalsIgnoreCase(currentCategoryKey)) {//外观
                ((CarBigImagePresenter) presenter).loadPhotoList(TAG_REQUEST_NORMAL,
                        modelId,
                        "0",
                        isSerialChanged ? "0" : styleId,
                        (isSerialChanged || isEmptyId(styleId)) ? "0" : currentColorId,
                        "0",
                        groupKeys[groupIndex],
                        1);
            } else if (!"img_shipaiqianpai".equalsIgnoreCase(currentCategoryKey)
                    && !"img_shipaihoupai".equalsIgnoreCase(currentCategoryKey)) {//不是外观内饰等
                ((CarBigImagePresenter) presenter).loadPhotoList(TAG_REQUEST_NORMAL,
                        modelId,
                        "0",
                        "0",
                        isSerialChanged ? "0" : colorId,
                        isSerialChanged ? "0" : innerColorId,
                        groupKeys[groupIndex],
                        1);
            } else {//内饰
                ((CarBigImagePresenter) presenter).loadPhotoList(TAG_REQUEST_NORMAL,
                        modelId,
                        "0",
                        isSerialChanged ? "0" : styleId,
                        "0",
                        (isSerialChanged || isEmptyId(styleId)) ? "0" : currentInnerColorId,
                        groupKeys[groupIndex],
                        1);
            }
            // Chip visibility and the category report follow the new key; any exception in this
            // block is swallowed, leaving the tab selected without a request.
            updateVisibilityByCategory();
            reportCategoryView(currentCategoryKey);
        } catch (Exception ex) {
        }
    }

    /**
     * Reports one category event per known key; unknown keys report nothing.
     */
    private void reportCategoryView(String currentCategory) {
        if (StringUtils.isEqual("img_shipaiwaiguan", currentCategory)) {
            EventReporter.trackRefTypeClick("waiguanfenlei", modelId, "car_model");
        } else if (StringUtils.isEqual("img_shipaiqianpai", currentCategory)) {
            EventReporter.trackRefTypeClick("qianpaifenlei", modelId, "car_model");
        } else if (StringUtils.isEqual("img_shipaihoupai", currentCategory)) {
            EventReporter.trackRefTypeClick("houpaifenlei", modelId, "car_model");
        } else if (StringUtils.isEqual("img_tujie", currentCategory)) {
            EventReporter.trackRefTypeClick("tujiefenlei", modelId, "car_model");
        } else if (StringUtils.isEqual("img_meitu", currentCategory)) {
            EventReporter.trackRefTypeClick("guanfangfenlei", modelId, "car_model");
        } else if (StringUtils.isEqual("img_chezhan", currentCategory)) {
            EventReporter.trackRefTypeClick("chezhanfenlei", modelId, "car_model");
        }
    }

    /**
     * The author and dealer lines and the bottom bar collapse (GONE), while the other overlays
     * keep their space (INVISIBLE).
     */
    private void hideAllViews() {
        userNameView.setVisibility(View.GONE);
        dealerNameView.setVisibility(View.GONE);
        tabIndicator.setVisibility(View.INVISIBLE);
        downloadIcon.setVisibility(View.INVISIBLE);
        indexText.setVisibility(View.INVISIBLE);
        backIcon.setVisibility(View.INVISIBLE);
        topView.setVisibility(View.INVISIBLE);
        colorContainer.setVisibility(View.INVISIBLE);
        styleNameView.setVisibility(View.INVISIBLE);
        serialsContainer.setVisibility(View.INVISIBLE);
        bottomView.setVisibility(View.GONE);
    }

    /**
     * Chips and the style title return only for a real style in portrait within a color-capable
     * category; the refresh then restores author and dealer lines, because isScreenMode is already
     * true.
     */
    private void showAllViews() {
        tabIndicator.setVisibility(View.VISIBLE);
        downloadIcon.setVisibility(View.VISIBLE);
        serialsContainer.setVisibility(View.VISIBLE);
        indexText.setVisibility(View.VISIBLE);
        backIcon.setVisibility(View.VISIBLE);
        topView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(styleId) && !"0".equalsIgnoreCase(styleId)) {
            if (!isLandscape && isExteriorCategory()) {
                colorContainer.setVisibility(View.VISIBLE);
                styleNameView.setVisibility(View.VISIBLE);
            }
        }
        updateCurrentImageInfo();
    }

    /**
     * Re-shows the info for the image at currentPosition with isRefresh true, so the index text is
     * not rewritten.
     */
    private void updateCurrentImageInfo() {
        List<CarPhotoBean.ImageBean> list = onCancel().getImages();
        if (!CollectionUtils.isEmpty(list)) {
            CarPhotoBean.ImageBean image = list.get(currentPosition);
            if (image != null) {
                showPhotoInfo(image.getPhotoIndex(), image.getPhotoCount(), image, true);
            }
        }
    }

    /**
     * Rotating rebuilds the tab titles, then selects the saved tab with the listener detached;
     * chips are hidden in landscape.
     */
    private void applyLandscapeLayout() {
        tabIndicator.setTitles(groupNames);
        // Selected without a listener, so rebuilding the tabs doesn't count as the user's choice.
        tabIndicator.setOnTabSelectedListener(null);
        tabIndicator.setSelection(groupIndex);
        tabIndicator.setOnTabSelectedListener(this);
        colorContainer.setVisibility(View.INVISIBLE);
        updateCurrentImageInfo();
    }

    /**
     * Portrait makes the chips visible whatever the current category is.
     */
    private void applyPortraitLayout() {
        tabIndicator.setTitles(groupNames);
        // Selected without a listener, so rebuilding the tabs doesn't count as the user's choice.
        tabIndicator.setOnTabSelectedListener(null);
        tabIndicator.setSelection(groupIndex);
        tabIndicator.setOnTabSelectedListener(this);
        colorContainer.setVisibility(View.VISIBLE);
        updateCurrentImageInfo();
    }

    /**
     * A tap on an image toggles every overlay at once.
     */
    @Override
    public void onImageClick(int currentItem) {
        if (isScreenMode) {
            isScreenMode = false;
            hideAllViews();
        } else {
            isScreenMode = true;
            showAllViews();
        }
    }

    /**
     * Handles the style picker result: the same style does nothing; "0" clears the title; a
     * specific style resets the photo and colors; a missing style resets to series level. Every
     * change ends in reloadStyle.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {//更换款
            Map<String, String> params = (Map<String, String>) data.getSerializableExtra("extra_data");
            if (params != null) {
                String newStyleId = params.get(ParamKeys.styleIdCamel2);
                if (!StringUtils.isEmpty(newStyleId)) {//有新的styleId 需要刷新
                    if (!newStyleId.equalsIgnoreCase(styleId)) {
                        styleId = newStyleId;
                        if ("0".equalsIgnoreCase(styleId)) {//不区分款
                            carName = "";
                            styleNameView.setVisibility(View.INVISIBLE);
                        } else {//具体款
                            colorId = "0";
                            photoId = "0";
                            innerColorId = "0";
                            currentColorId = "0";
                            currentInnerColorId = "0";
                            carName = params.get("styleName");
                            // An empty groupId makes reloadStyle fall back to the exterior
                            // category.
                            groupId = "";
                        }
                        reloadStyle();
                    }
                } else {//没有返回styleId 则为车系
                    colorId = "0";
                    innerColorId = "0";
                    styleId = "0";
                    carName = "";
                    groupId = "";
                    reloadStyle();
                }
            }
        }
    }
}
