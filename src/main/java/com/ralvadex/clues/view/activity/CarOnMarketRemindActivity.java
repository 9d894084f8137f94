/*
 * Shows a form for subscribing to reminders about a car model's market launch, with name, phone
 * and city views plus three subscription items that can be toggled. onCreate caches page tracking
 * params, wires the close and item clicks, binds the clue views to one shared callback and asks
 * the presenter for item 2's saved state. The callback gathers name, mobile and the check flag
 * into fields as the views report them, and its onShow starts submitSubscribe, which validates the
 * form, builds the request and hands it to the presenter. Presenter results come back through
 * onRequestSuccess and onRequestFail, which tell requests apart by tag.
 */
package com.ralvadex.clues.view.activity;

import presenter2.RequestParamKeys;
import presenter2.CarOnMarketRemindPresenter;
import presenter2.CardActionCallback;
import presenter2.LocationHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.Item2SelectedStatusBean;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.utils.LocationUtils;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.SafeStringHelper;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;

public class CarOnMarketRemindActivity extends BaseCluesActivity implements View.OnClickListener {

    @BindView(R2.id.clues_ll_root)
    LinearLayout cluesLlRoot;
    @BindView(R2.id.clues_city_view)
    CluesCityItemView mCluesCityItemView;
    @BindView(R2.id.clues_commit_view)
    CluesCommitItemView mCluesCommitItemView;
    @BindView(R2.id.clues_tips_view)
    CluesCommitTipsItemView mCluesCommitTipsItemView;
    @BindView(R2.id.clues_name_view)
    CluesNameItemView mCluesNameItemView;
    @BindView(R2.id.clues_phone_view)
    CluesPhoneItemView mCluesPhoneItemView;
    private Unbinder unbinder;
    /**
     * Filled from the intent extras by the router's param injector; the callback's trackEvent can
     * later overwrite serialId and carId.
     */
    @IntentParam(key = "serialId")
    public String serialId;
    @IntentParam(key = "carId")
    public String carId;
    @IntentParam(key = "from")
    public String from;
    public String cityParamKey = "CityParamKey";
    /**
     * Tag given to saveRemind; onRequestSuccess and onRequestFail compare against it
     * case-insensitively to recognise the save response.
     */
    public String saveDataTag = "S_TAG_SAVE_DATA";
    /**
     * Tag for the item 2 status request made in loadSubscribeStatus.
     */
    public String selectedTag = "S_TAG_GET_2_SELECTED";
    public int selectRequestCode = 1001;
    private InputMethodManager inputMethodManager;
    private ImageView subscribeItem1Image, subscribeItem2Image, subscribeItem3Image;
    /**
     * Items 1 and 3 start selected and item 2 unselected; item 2's default is replaced by the
     * server's answer to loadSubscribeStatus.
     */
    private boolean subscribeItem1Selected = true;
    private boolean subscribeItem2Selected = false;
    private boolean subscribeItem3Selected = true;
    /**
     * Set by the callback's setLoading and passed as the third argument to validateNameAndPhone on
     * submit.
     */
    private boolean needCheck = true;
    private String name;
    /**
     * Holds the unmasked phone number used for submission, as chosen in bindEditText.
     */
    private String mobile;
    private PopupWindow popupWindow;

    /**
     * Each call builds a new CarOnMarketRemindPresenter through createRemindPresenter, and
     * getPresenter does the same.
     */
    @Override
    public BasePresenter createPresenter() {
        return createRemindPresenter();
    }

    @Override
    public Object getPresenter() {
        return createRemindPresenter();
    }

    /**
     * Uses the same three keys the param injector reads back, so an activity started with this
     * intent gets the ids in its fields.
     */
    public static Intent newIntent(Context context, String serialId, String carId, String from) {
        Intent intent = new Intent(context, CarOnMarketRemindActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_car_on_market_remind);
        unbinder = ButterKnife.bind(this);

        // Hands the serial id to Eventor as refid, with reftype car_model, for its cached page
        // params.
        HashMap<String, Object> pageParams = new HashMap<>();
        pageParams.put("refid", serialId);
        pageParams.put("reftype", "car_model");
        Eventor.cachePageParams(pageParams);

        // initSubscribeViews must run before bindClueViews, because bindClueViews refreshes the
        // item icons through the ImageView fields set there.
        initSubscribeViews();
        bindClueViews();

    }

    /**
     * Each input view gets a fresh CluesUserInfo holding the serial id, while the commit button
     * and its tips view share one that also carries the button label. All of them report back
     * through clueViewListener.
     */
    private void bindClueViews() {
        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.serialId = serialId;
        mCluesPhoneItemView.bind(this, cluesUserInfo, clueViewListener);
        mCluesNameItemView.bind(this, cluesUserInfo, clueViewListener);
        mCluesCityItemView.bind(this, cluesUserInfo, clueViewListener);
        CluesUserInfo cluesCommitUserInfo = new CluesUserInfo();
        cluesCommitUserInfo.commitText = "马上订阅";
        cluesCommitUserInfo.serialId = serialId;
        mCluesCommitItemView.bind(this, cluesCommitUserInfo, clueViewListener);
        mCluesCommitTipsItemView.bind(this, cluesCommitUserInfo, clueViewListener);
        // The status answer arrives later in onRequestSuccess, so the icon refreshes below first
        // show the defaults and item 2's icon may change afterwards.
        loadSubscribeStatus();
        refreshItem1Icon();
        refreshItem2Icon();
        refreshItem3Icon();
    }

    /**
     * The result comes back to onRequestSuccess under selectedTag and sets item 2's state.
     */
    private void loadSubscribeStatus() {
        ((CarOnMarketRemindPresenter) presenter).loadItemSelectedStatus(serialId, carId, selectedTag, this);
    }

    private void initSubscribeViews() {
        findViewById(R.id.clues_close).setOnClickListener(this);
        findViewById(R.id.clues_subscribe_item_1).setOnClickListener(this);
        findViewById(R.id.clues_subscribe_item_2).setOnClickListener(this);
        findViewById(R.id.clues_subscribe_item_3).setOnClickListener(this);
        subscribeItem1Image = findViewById(R.id.clues_subscribe_item_1_image);
        subscribeItem2Image = findViewById(R.id.clues_subscribe_item_2_image);
        subscribeItem3Image = findViewById(R.id.clues_subscribe_item_3_image);
        // swallows clicks on the content so they don't reach the views behind it
        cluesLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public CarOnMarketRemindPresenter createRemindPresenter() {
        return new CarOnMarketRemindPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Dispatches on the tag. For the save response it stores the entered mobile and name, then
     * shows a success dialog only when the value is a String; the dialog's one button dismisses it
     * and finishes the activity. For the status response it updates item 2 from the bean.
     */
    @Override
    public void onRequestSuccess(String tag, Object value) {

        if (saveDataTag.equalsIgnoreCase(tag)) {
            // The contact details are stored even when the value is not a String and no dialog
            // appears.
            saveCarParams();
            if (value != null && value instanceof String) {
                String title = "订阅成功";
                String content = (String) value;
                DialogBuilder.create()
                        .setTitle(title)
                        .setMessage("车型上市后会短信和站内通知您")
                        .setButtons(new DialogButton[]{new DialogButton() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "知道了";
                            }
                        }})
                        .setContext(CarOnMarketRemindActivity.this)
                        .show();
            }
        } else if (selectedTag.equalsIgnoreCase(tag)) {
            if (value instanceof Item2SelectedStatusBean) {
                // Any value other than "1", including null, leaves item 2 unselected.
                subscribeItem2Selected = "1".equals(((Item2SelectedStatusBean) value).selected);
                refreshItem2Icon();
            }

        }
    }

    /**
     * Only a failed save shows a toast with the error message; failures of the status or td
     * requests are ignored here.
     */
    @Override
    public void onRequestFail(String tag, Throwable t) {
        if (saveDataTag.equalsIgnoreCase(tag)) {
            ToastUtils.showToast(t.getMessage());
        }
    }


    /**
     * Close finishes the activity. Each subscribe item flips its own flag, records a "fuwu" click
     * with the serial id and redraws its icon, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clues_close) {
            finish();
            return;
        }

        if (id == R.id.clues_subscribe_item_1) {
            subscribeItem1Selected = !subscribeItem1Selected;
            EventorUtils2.trackClickRefId("fuwu", serialId);
            refreshItem1Icon();
            return;
        }
        if (id == R.id.clues_subscribe_item_2) {
            EventorUtils2.trackClickRefId("fuwu", serialId);
            subscribeItem2Selected = !subscribeItem2Selected;
            refreshItem2Icon();
            return;
        }
        if (id == R.id.clues_subscribe_item_3) {
            EventorUtils2.trackClickRefId("fuwu", serialId);
            subscribeItem3Selected = !subscribeItem3Selected;
            refreshItem3Icon();
            return;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the page leaves the foreground.
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Shared by every clue view bound in bindClueViews; the callbacks that do something either
     * copy form state into the activity's fields or start the submit.
     */
    CardActionCallback clueViewListener = new CardActionCallback() {

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(String tag) {
        }


        // The views report here whether name and phone must be checked on submit.
        @Override
        public void setLoading(boolean needCheck) {
            CarOnMarketRemindActivity.this.needCheck = needCheck;
        }

        @Override
        public void showText(String name) {
            CarOnMarketRemindActivity.this.name = name;
        }

        // A value containing "*" counts as masked, so the phone saved in EditTextClearHelper is
        // kept instead, while an empty or unmasked value is stored as is. For example "12**34"
        // stores EditTextClearHelper.savedPhone, and "123456" stores "123456".
        @Override
        public void bindEditText(EditText pPhoneEditText, String mobile) {
            if (StringUtils.isEmpty(mobile) || !mobile.contains("*")) {
                CarOnMarketRemindActivity.this.mobile = mobile;
            } else {
                CarOnMarketRemindActivity.this.mobile = EditTextClearHelper.savedPhone;
            }

        }

        @Override
        public void onItemBound(int position, Object item, View boundView, int itemType) {

        }

        // Only the serial and car ids are taken here, and they go into the next submit request.
        @Override
        public void trackEvent(String pid, String serialId, String carId) {
            CarOnMarketRemindActivity.this.serialId = serialId;
            CarOnMarketRemindActivity.this.carId = carId;
        }

        @Override
        public void onTagClick(String tagId) {
        }

        @Override
        public void bindTextView(TextView textView) {

        }

        // onShow is the callback that starts the subscription submit.
        @Override
        public void onShow() {
            submitSubscribe();
        }

        @Override
        public void onUrlOpen(String url) {
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onDismiss() {
        }

        // Keeps at most one background popup at a time. The dismiss listener clears the field, so
        // the next call can create a new one.
        @Override
        public void showImage(String mPicUrl, LinearLayout container, ImageView pClickIv) {
            if (popupWindow == null) {
                popupWindow = CommonUtils.showBackgroundPopupInGroup(CarOnMarketRemindActivity.this, container);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                    }
                });
            }
        }
    };

    /**
     * On each finger down, passes the touch and the focused view to
     * KeyboardUtils.hideKeyboardOnTouchOutside. Normal dispatch still runs for every event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboardOnTouchOutside(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Records the "dingyue" click first, so the tap is tracked even when validation stops the
     * submit. Returns early if name or phone fail validation or if no item is selected, and
     * otherwise sends the save request followed by a separate td request through the presenter.
     */
    private void submitSubscribe() {
        EventorUtils2.trackClickRefId("dingyue", serialId);
        if (!CommonUtils.validateNameAndPhone(name, mobile, needCheck)) {
            return;
        }
        if (!subscribeItem1Selected && !subscribeItem2Selected && !subscribeItem3Selected) {
            ToastUtils.showToast("请您至少选择一项订阅服务");
            return;
        }
        // A selected service sends 1 and an unselected one 0, as the server's "1" marks item 2
        // selected. For example, items 1 and 3 on with item 2 off send 1, 0, 1.
        int isBeListdRemind = subscribeItem1Selected ? 1 : 0;
        int isGetMinPriceRemind = subscribeItem2Selected ? 1 : 0;
        int isGetConInfoRemind = subscribeItem3Selected ? 1 : 0;
        RequestParams2 params = new RequestParams2();
        params.put("cityId", ConfigKeys.getAppId());
        params.put("csId", serialId);
        params.put("carId", carId);
        params.put("mobile", SafeStringHelper.formatIfPresent(mobile, "YOUR_ENCRYPT_KEY"));
        params.put("name", SafeStringHelper.formatIfPresent(name, "YOUR_ENCRYPT_KEY"));
        params.put("isBeListdRemind", isBeListdRemind);
        params.put("isGetMinPrice", isGetMinPriceRemind);
        params.put("isGetConsult", isGetConInfoRemind);
        params.put("ptitle", "shangshitixingye");
        params.put("ctitle", "dingyue");
        params.put("crgn", "");
        params.put("pfrom", from);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        // The located city name only sets the positioning flag: an empty or null name sends 0 and
        // any other name sends 1.
        String locatedCityName = LocationHelper.getCityName();
        params.put("platFormId", PriceAskNavigator.requestCode);
        params.put(RequestParamKeys.IS_POSITIONING_CITY, TextUtils.isEmpty(locatedCityName) ? 0 : 1);

        ((CarOnMarketRemindPresenter) presenter).saveRemind(saveDataTag, params, this);
        ((CarOnMarketRemindPresenter) presenter).postClueTd("td", this, this);
    }

    /**
     * Writes the current mobile and name under fixed keys through a BundleBuilder for CluesBundle;
     * it is called from the successful save response.
     */
    public void saveCarParams() {
        BundleBuilder builder = BundleBuilder.create(CluesBundle.class);
        builder.put("CAR_CLUES_CAR_PARAMS_MOBILE", mobile);
        builder.put("CAR_CLUES_CAR_PARAMS_CALL", name);
        builder.apply();
    }

    private void refreshItem3Icon() {
        subscribeItem3Image.setImageResource(subscribeItem3Selected ? R.drawable.clues_on_market_remind_choose_icon : R.drawable.clues_on_market_remind_no_choose_icon);
    }

    private void refreshItem2Icon() {
        subscribeItem2Image.setImageResource(subscribeItem2Selected ? R.drawable.clues_on_market_remind_choose_icon : R.drawable.clues_on_market_remind_no_choose_icon);
    }

    private void refreshItem1Icon() {
        subscribeItem1Image.setImageResource(subscribeItem1Selected ? R.drawable.clues_on_market_remind_choose_icon : R.drawable.clues_on_market_remind_no_choose_icon);
    }

    /**
     * popupWindow is null here when no popup is showing, and it is passed to
     * CommonUtils.dismissPopup either way.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        CommonUtils.dismissPopup(popupWindow);
    }

}
