/*
 * Runs the test-drive booking screen: it takes the car and an optional dealer from the intent,
 * loads car details through ClueOrderPresenter, lets the user pick dealers and submits a name and
 * phone as an order. Replies are matched by string key in onRequestSuccess and onRequestFail, and
 * each reply starts the next request: car info, then the dealer list unless a dealer was passed
 * in, then similar cars if no dealer came back. Form widgets report input through the shared
 * formListener, which fills callName and mobile. Picked dealers stay in selectedVendors and are
 * joined into dealerId only when the form is submitted.
 */
package com.ralvadex.clues.view.activity;

import presenter2.CardActionCallback;
import presenter2.ClueOrderPresenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.adapter.OrderDriverAdapter;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetSimilarCarBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.view.dialog.PhoneDialHelper;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesInfoItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;
import com.ralvadex.clues.widget.SimilarCarView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered under the route xuanche/orderTestDrive, and acts as both the dealer-list click
 * listener and the reload handler for the loading view.
 */
@ActivityRouter(value = "xuanche/orderTestDrive", desc = "预约试驾", scheme = "draronoApp")
public class OrderDriverActivity extends BaseCluesActivity implements OrderDriverAdapter.OnVendorClickListener, Loading.OnReloadListener {

    @BindView(R.id.clues_fl_roout)
    FrameLayout cluesFlRoout;
    private Unbinder unbinder;
    @BindView(R.id.clues_commit_item_view)
    CluesCommitItemView mCluesCommitItemView;
    @BindView(R.id.clues_info_item_view)
    CluesInfoItemView mCluesInfoItemView;
    @BindView(R.id.clues_city_item_view)
    CluesCityItemView mCluesCityItemView;
    @BindView(R.id.clues_commit_tips_item_view)
    CluesCommitTipsItemView mCluesCommitTipsItemView;
    @BindView(R.id.clues_loading_view_group)
    RelativeLayout mLoadingViewGroup;
    @BindView(R.id.clues_recyclerview)
    RecyclerView mRecyclerview;
    private Loading loadingView;
    private OrderDriverAdapter adapter;

    /**
     * The list last shown by showVendorList. It may be null when the request failed.
     */
    private List<GetVendorListBean> vendorList;
    @BindView(R.id.clues_phone_item_view)
    CluesPhoneItemView mCluesPhoneItemView;
    @BindView(R.id.clues_name_item_view)
    CluesNameItemView mCluesNameItemView;
    @BindView(R.id.clues_dealer_empty_tip)
    TextView mCluesDealerEmptyTip;
    @BindView(R.id.clues_empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.clues_similar_car_view)
    SimilarCarView mCluesSimilarCarView;

    @IntentParam("serialId")
    String serialId;
    @IntentParam("carId")
    String carId;
    @IntentParam("dealerId")
    String dealerId;
    @IntentParam("ctitle")
    String carTitle;
    @IntentParam("ptitle")
    String priceTitle;
    @IntentParam("crgn")
    String carRegion;
    String mobile;
    @IntentParam("cityId")
    String cityId;

    /**
     * Keys that tie each presenter request to its branch in onRequestSuccess and onRequestFail.
     * The similar-car request uses the literal "TAG_GET_SIMILAR_CAR" in all three places, so it
     * has no constant.
     */
    private final String TAG_GET_CAR_INFO_KEY = "TAG_GET_CAR_INFO";
    private final String TAG_GET_VENDOR_LIST_KEY = "TAG_GET_VENDOR_LIST";
    private final String TAG_INQUIRY_ADD_KEY = "TAG_INQUIRY_ADD";
    private final String KEY_CITY_NAME = "KEY_CITY";
    private final String KEY_CAR_NAME = "KEY_CAR";
    /**
     * Dealers ticked in the list. A dealer is kept here and marked isSelect at the same time, so
     * the adapter shows the same selection that gets submitted.
     */
    List<GetVendorListBean> selectedVendors = new ArrayList<>();
    /**
     * True when a dealerId came in with the intent. The city picker and the dealer list are then
     * skipped, and that dealerId is submitted unchanged.
     */
    private boolean fixedDealer;
    String callName = "";
    private PopupWindow popupWindow;
    private InputMethodManager inputMethodManager;
    private String dealerHint = "";
    private boolean inquiryDone = false;

    /**
     * Builds a launch intent without a dealer, so the screen lists dealers for the user to pick;
     * cityId is not set here.
     */
    public static Intent createIntent(Context context, String serialId, String carId, String carTitle, String priceTitle, String carRegion) {
        Intent intent = new Intent(context, OrderDriverActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", carRegion);
        return intent;
    }

    /**
     * Same as createIntent but adds dealerId, which makes initView switch the screen into
     * fixed-dealer mode.
     */
    public static Intent createIntentWithDealer(Context context, String serialId, String carId, String carTitle, String priceTitle, String carRegion, String dealerId) {
        Intent intent = new Intent(context, OrderDriverActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", carRegion);
        intent.putExtra("dealerId", dealerId);
        return intent;
    }

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public Object getPresenter() {
        return presenter;
    }

    /**
     * The presenter is cast back to ClueOrderPresenter wherever a request is made, so this must
     * stay the type that is created.
     */
    public ClueOrderPresenter createPresenter() {
        return new ClueOrderPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_order_driver);
        unbinder = ButterKnife.bind(this);
        // Caches serialId as the page's refid with reftype car_model for the event tracker before
        // the views are built.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refid", serialId);
        map.put("reftype", "car_model");
        Eventor.cachePageParams(map);
        initView();
        bindFormViews();
    }

    private void initView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setHasFixedSize(true);

        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.serialId = serialId;
        mCluesCommitTipsItemView.bind(this, cluesUserInfo, formListener);
        // A non-empty dealerId means the dealer is already chosen, so the city item is hidden.
        // Scroll flags of 0 keep the car info item from scrolling away inside the AppBarLayout.
        if (!StringUtils.isEmpty(dealerId)) {
            fixedDealer = true;
            mCluesCityItemView.setVisibility(View.GONE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mCluesInfoItemView.getLayoutParams();
            params.setScrollFlags(0);
        }
        mRecyclerview.findFocus();

        // The loading view covers mLoadingViewGroup until showCarInfo or showVendorList sets a
        // final status; its reload button calls reload().
        loadingView = Loading.create(this, mLoadingViewGroup);
        loadingView.setOnReloadListener(this);
        // 去除状态栏点击事件穿透

        cluesFlRoout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Binds the phone, name, city and commit items to formListener, then starts the request chain
     * with the car info. reload() calls this again, so the binds are repeated on each retry.
     */
    private void bindFormViews() {
        CluesUserInfo userInfo = new CluesUserInfo();
        userInfo.serialId = serialId;
        mCluesPhoneItemView.bind(this, userInfo, formListener);
        mCluesNameItemView.bind(this, userInfo, formListener);
        mCluesCityItemView.bind(this, userInfo, formListener);

        // The commit tips item is bound a second time here, now with the commit text set, after
        // initView bound it with only serialId.
        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.commitText = "立即预约";
        cluesUserInfo.serialId = serialId;
        mCluesCommitItemView.bind(this, cluesUserInfo, formListener);
        mCluesCommitTipsItemView.bind(this, cluesUserInfo, formListener);
        requestCarInfo();
    }

    private void requestCarInfo() {
        ((ClueOrderPresenter) presenter).loadCarInfo(TAG_GET_CAR_INFO_KEY, serialId, carId);
    }

    /**
     * Callbacks the form widgets use to push state into the activity. Only the methods with bodies
     * have an effect; onShow is the one that submits the form.
     */
    CardActionCallback formListener = new CardActionCallback() {

        @Override
        public void onShow() {
            submitInquiry();//提交信息
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void showText(String str) {
            callName = str;
        }

        @Override
        public void onTagClick(String str) {
        }

        @Override
        public void bindTextView(TextView tv) {
        }

        // A value containing * is not stored as typed; the number kept in
        // EditTextClearHelper.savedPhone is used instead. Any other value, empty ones included,
        // becomes mobile directly.
        @Override
        public void bindEditText(EditText edt, String it) {
            if (!StringUtils.isEmpty(it) && it.contains("*")) {
                mobile = EditTextClearHelper.savedPhone;
            } else {
                mobile = it;
            }
        }

        @Override
        public void setLoading(boolean isLoading) {
            agreementChecked = isLoading;
        }

        // Overwrites the activity's dealerHint, serialId and carId, so later vendor-list,
        // similar-car and submit requests use the values the widget reported.
        @Override
        public void trackEvent(String dealerHint, String serialId, String carId) {
            OrderDriverActivity.this.dealerHint = dealerHint;
            OrderDriverActivity.this.serialId = serialId;
            OrderDriverActivity.this.carId = carId;
        }

        @Override
        public void onRetry() {
        }

        // Only one popup exists at a time. The dismiss listener clears the field so the next call
        // can build a new one, and onDestroy dismisses any popup still open.
        @Override
        public void showImage(final String url, LinearLayout parent, final ImageView iv) {
            if (popupWindow == null) {
                popupWindow = CommonUtils.showBackgroundPopupInGroup(OrderDriverActivity.this, parent);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        OrderDriverActivity.this.popupWindow = null;
                    }
                });
            }
        }

        @Override
        public void onItemBound(int layoutResId, Object model, View view, int position) {
        }

        @Override
        public void onError(String error) {
            cityId = error;
        }

        // Opening a link from a form item re-requests the car info, which runs the whole load
        // chain again.
        @Override
        public void onUrlOpen(String url) {
            requestCarInfo();
        }

        @Override
        public void onComplete() {
        }
    };//表单交互

    public void onRequestStart(String key) {

    }

    /**
     * The unchecked casts depend on each key's request returning the matching bean type.
     */
    @Override
    public void onRequestSuccess(String key, Object o) {
        switch (key) {
            case TAG_GET_CAR_INFO_KEY:
                showCarInfo((GetCarInfoBean) o);
                break;
            case TAG_GET_VENDOR_LIST_KEY:
                showVendorList((List<GetVendorListBean>) o);
                break;
            // On a successful order the progress dialog is closed and mobile and callName are
            // saved for later screens. The result dialog cannot be cancelled, so the screen
            // finishes only through its button.
            case TAG_INQUIRY_ADD_KEY:
                LoadingDialogUtils.dismiss(this);
                saveCarParams();
                Dialog dialog = DialogBuilder.create()
                        .setTitle("预约成功")
                        .setMessage("请等待经销商答复")
                        .setButtons(new DialogButton[]{new DialogButton() {
                            @Override
                            public String text() {
                                return "知道了";
                            }
                        }})
                        .build(this);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        inquiryDone = true;
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                break;
            case "TAG_GET_SIMILAR_CAR":
                showSimilarCars((GetSimilarCarBean) o);
                break;
        }
    }

    /**
     * A failed dealer-list request goes through the same path as an empty list, which brings up
     * similar cars. A failed order only shows the error message and keeps the form so the user can
     * try again.
     */
    @Override
    public void onRequestFail(String key, Throwable t) {
        switch (key) {
            case TAG_GET_CAR_INFO_KEY:
                loadingView.setStatus(Loading.Status.EMPTY, "网络加载失败", "");
                break;
            case TAG_GET_VENDOR_LIST_KEY:
                showVendorList(null);
                break;
            case TAG_INQUIRY_ADD_KEY:
                LoadingDialogUtils.dismiss(this);
                ToastUtils.show(t.getMessage());
                break;
            case "TAG_GET_SIMILAR_CAR":
                mEmptyView.setVisibility(View.VISIBLE);
                mCluesSimilarCarView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Null, a null inner list or a size of 0 all show the empty view instead of similar cars.
     */
    private void showSimilarCars(GetSimilarCarBean carList) {
        if (carList == null || carList.getList() == null || carList.getList().size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mCluesSimilarCarView.setVisibility(View.GONE);
            return;
        } else {
            mCluesSimilarCarView.setVisibility(View.VISIBLE);
            mCluesSimilarCarView.setCars(carList.getList(), "预约试驾");
            mCluesSimilarCarView.setListener(new SimilarCarView.OnCarClickListener() {
                @Override
                public void onCarClick(InquiryAddBean.SimilarCarsBean car) {
                    if (car == null) {
                        return;
                    }
                    // The click is tracked before the null check, so it is recorded even when
                    // there is no csId to open.
                    String csId = car.getCsId();
                    EventorUtils2.trackClickRefIdType("yuyueshijia", csId, "car_model");
                    if(csId == null) {
                        return;
                    }
                    // Opens a new booking screen for the similar car with an empty carId and no
                    // dealer, then finishes this one so only one booking page stays on the back
                    // stack.
                    Intent intent = OrderDriverActivity.createIntent(OrderDriverActivity.this,csId,"","xundijia", "xunjiaweinituijian","");
                    startActivity(intent);
                    OrderDriverActivity.this.finish();
                }
            });
            return;
        }

    }

    /**
     * A null bean counts as a load failure. In fixed-dealer mode the chain ends here; otherwise
     * the loading view stays up until the dealer list answers.
     */
    private void showCarInfo(GetCarInfoBean o) {
        if (o == null) {
            loadingView.setStatus(Loading.Status.EMPTY, "网络加载失败", "");
            return;
        }
        mCluesInfoItemView.bind(this, o, formListener);
        if (fixedDealer) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        } else {
            requestVendorList();
        }
    }

    /**
     * Every new list clears dealerId and the current selection, so nothing picked from an earlier
     * list can be submitted against this one.
     */
    private void showVendorList(List<GetVendorListBean> vendorList) {
        loadingView.setStatus(Loading.Status.SUCCESS);
        this.vendorList = vendorList;
        dealerId = "";
        if(selectedVendors != null){
            selectedVendors.clear();
        }
        // With no dealers the commit button is disabled and similar cars are requested instead.
        if (vendorList == null || vendorList.size() == 0) {
            requestSimilarCars();
            mRecyclerview.setVisibility(View.GONE);
            mCluesDealerEmptyTip.setVisibility(View.VISIBLE);
            mCluesDealerEmptyTip.setVisibility(View.VISIBLE);
            mCluesCommitItemView.setClick(false);
        } else {
            mCluesCommitItemView.setClick(true);
            mCluesSimilarCarView.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
            mCluesDealerEmptyTip.setVisibility(View.GONE);
            mCluesSimilarCarView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            // The adapter is created on the first non-empty list and reused after that. Each time,
            // the first dealers are preselected before the data reaches the adapter.
            if (adapter == null) {
                selectTopVendors(this.vendorList);
                adapter = new OrderDriverAdapter(this, this.vendorList);
                adapter.setListener(this);
                adapter.setDealerHint(dealerHint);
                adapter.setButtonText("预约");
                mRecyclerview.setAdapter(adapter);
            } else {
                selectTopVendors(vendorList);
                adapter.setDealerHint(dealerHint);
                adapter.setButtonText("预约");
                adapter.setData(this.vendorList);
            }
        }
    }

    private void requestSimilarCars() {
        ((ClueOrderPresenter) presenter).loadSimilarCar("TAG_GET_SIMILAR_CAR", serialId);
    }

    /**
     * Sends the app id along with carId and serialId.
     */
    private void requestVendorList() {
        ((ClueOrderPresenter) presenter).loadVendorList(TAG_GET_VENDOR_LIST_KEY, ConfigKeys.getAppId(), carId, serialId);
    }

    @OnClick(R.id.clues_close)
    public void close() {
        finish();
    }

    private boolean agreementChecked = true;
    /**
     * In the default mode dealerId is rebuilt from the current selection before validation.
     * validateSubmitForm gets the name, phone, dealer ids and agreement flag, and a false result
     * stops the submit before the progress dialog is shown.
     */
    private void submitInquiry() {
        if (!fixedDealer) {
            collectVendorIds();
        }
        if (!CommonUtils.validateSubmitForm(callName, mobile, dealerId, agreementChecked)) {
            return;
        }
        LoadingDialogUtils.show(this,"");
        EventorUtils2.trackClickRefIdType("lijiyuyue", serialId, "car_model");
        ((ClueOrderPresenter) presenter).submitOrder(TAG_INQUIRY_ADD_KEY, carId, serialId, ConfigKeys.getAppId(), callName, mobile, dealerId, StringDefaults.orEmpty(carTitle), StringDefaults.orEmpty(priceTitle), StringDefaults.orEmpty(carRegion), StringDefaults.orEmpty(Eventor.getLastPage()));
        ((ClueOrderPresenter) presenter).postClueTd("td", this, this);
    }

    /**
     * Stores the submitted phone and name in the CluesBundle preferences; onRequestSuccess calls
     * this only after the order succeeds.
     */
    public void saveCarParams() {
        BundleBuilder bundleBuilder = BundleBuilder.of(CluesBundle.class);
        bundleBuilder.putString("CAR_CLUES_CAR_PARAMS_MOBILE", mobile);
        bundleBuilder.putString("CAR_CLUES_CAR_PARAMS_CALL", callName);
        bundleBuilder.apply();
    }

    private void collectVendorIds() {
        // 每次提交都重新拼接已选经销商的 id
        dealerId = "";
        // Joins the selected ids with commas in selection order. For example, ids 12 then 34 give
        // "12,34", and an empty selection leaves dealerId as "".
        for (GetVendorListBean selectedVendor : selectedVendors) {
            dealerId = "".equals(dealerId) ? selectedVendor.getId() + "" : dealerId + "," + selectedVendor.getId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings and closes any popup that is still open.
        unbinder.unbind();
        CommonUtils.dismissPopup(popupWindow);
    }

    /**
     * Every tap is tracked first. Tapping a selected dealer clears it. Tapping an unselected
     * dealer is refused with a toast when 5 are already chosen (size > 4), so at most 5 can be
     * selected.
     */
    @Override
    public void toggleVendorSelection(GetVendorListBean vendor) {
        new EventorUtils2.Builder()
                .setReferenceId(StringDefaults.orEmpty(serialId))
                .setTitle("jingxiaoshangliebiao")
                .setEventType(Eventor.Type.CLICK)
                .build().send();
        if (vendor.isSelect) {
            vendor.isSelect = false;
            selectedVendors.remove(vendor);
        } else if (selectedVendors.size() > 4) {
            ToastUtils.show("最多选择5家经销商");
            return;
        } else {
            vendor.isSelect = true;
            selectedVendors.add(vendor);
        }
        // The whole list is refreshed so the adapter redraws the changed isSelect flag.
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests the dealer's call line through PhoneDialHelper, passing the vendor id as a string,
     * the dealer's tel400 number, carId and the last and current page names.
     */
    @Override
    public void callVendor(GetVendorListBean vendor) {
        EventorUtils2.trackClickRefId("400dianhua", carId);
        PhoneDialHelper phoneDialHelper = new PhoneDialHelper();
        phoneDialHelper.setSource(serialId);
        phoneDialHelper.requestPhone(this, String.valueOf(vendor.getId()), 1, vendor.getTel400(), carId, Eventor.getLastPage(), "", Eventor.getCurrentPage());
    }

    /**
     * 默认选中前三个经销商
     */
    private void selectTopVendors(List<GetVendorListBean> vendors) {
        // The previous selection is dropped before new dealers are marked, so selectedVendors
        // holds only dealers from this list.
        selectedVendors.clear();
        // Caps the preselection at 3: a list of 5 preselects the first 3, and a list of 2
        // preselects both.
        int size = vendors.size() > 3 ? 3 : vendors.size();
        ConfigKeys.getAppId();
        markSelected(vendors, size);
    }

    /**
     * 取前几个做为选中
     */
    private void markSelected(List<GetVendorListBean> vendors, int size) {
        // Only indices below size are marked; dealers further down keep whatever isSelect they
        // already had.
        for (int i = 0; i < vendors.size(); i++) {
            GetVendorListBean vendor = vendors.get(i);
            if (i < size) {
                vendor.isSelect = true;
                selectedVendors.add(vendor);

            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        //整个页面暂停的时候收起键盘
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN, and the event is always passed on so normal
        // touch handling continues.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            KeyboardUtils.hideKeyboardOnTouchOutside(ev,getCurrentFocus(),this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The loading view's retry rebinds the form and starts the request chain again from the car
     * info.
     */
    @Override
    public void reload(Loading.Status status) {
        bindFormViews();
    }
}
