/*
 * Exit dialog that collects a phone number, submits a price inquiry for a car serial and a set of
 * dealers, and then swaps its form for a result panel. ButterKnife binds the views in the
 * constructor, and bindListeners wires the taps and the phone input. setParams later supplies
 * serialId, carId and dealerIds and rebinds the tips view with them. inputCallback keeps mobile in
 * step with the edit text and feeds mobileValid. submitInquiry checks these, sends the request
 * under inquiryTag, and also posts a td request with this dialog as listener; onRequestSuccess and
 * onRequestFail act only on inquiryTag.
 */
package com.ralvadex.clues.view.dialog;

import presenter2.CardActionCallback;
import presenter2.LocationHelper;
import presenter2.RequestListener;
import presenter2.RequestParamKeys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.LocationUtils;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.utils.SafeStringHelper;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;

import java.util.HashMap;
import java.util.Map;

public class AskPriceDealerDetailExitDialog extends Dialog implements RequestListener {
  private Activity activity;
  private View rootView;
  private CluesModel cluesModel;
  /**
   * The phone number to submit. inputCallback.bindEditText writes it as the user edits; it is not
   * read directly from the EditText.
   */
  private String mobile;
  private String serialId;
  private String carId;
  /**
   * Dealer ids, passed unchanged to the form check and to the request.
   */
  private String dealerIds;
  private String extraInfo;
  private Unbinder unbinder;
  private View closeView;
  /**
   * Popup opened from the shield icon. It is null whenever no popup is open, which lets showImage
   * keep at most one open at a time.
   */
  private PopupWindow popupWindow;
  /**
   * Routes inquiry responses in onRequestSuccess and onRequestFail. It is a compile-time constant
   * so that it can serve as a switch case.
   */
  private static final String inquiryTag = "TAG_INQUIRY_ADD";

  @BindView(R.id.clues_iv_phone_close)            ImageView cluesIvPhoneClose;
  @BindView(R.id.clues_edittext_mobile)           EditText cluesEdittextMobile;
  @BindView(R.id.clues_tips_view)                 CluesCommitTipsItemView mCluesCommitTipsItemView;
  @BindView(R.id.clues_commit_view)               TextView mCluesCommitItemView;
  @BindView(R.id.clues_iv_anquan)                 ImageView mCluesIvAnquan;
  @BindView(R.id.clues_rl_phone)                  RelativeLayout cluesRlPhone;
  @BindView(R.id.clue_tv_click_change)            TextView clueTvClickChange;
  @BindView(R.id.clues_ll_result)                 LinearLayout cluesLlResult;
  @BindView(R.id.clues_ll_content)                LinearLayout cluesLlContent;
  @BindView(R.id.clues_textview_confrim)          TextView cluesTextviewConfrim;
  /**
   * Starts true and is overwritten by inputCallback.setLoading. submitInquiry passes it to
   * CommonUtils.validateSubmitForm.
   */
  private boolean mobileValid = true;

  public AskPriceDealerDetailExitDialog(@NonNull Activity activity) {
    super(activity, R.style.clues_dialog);
    this.activity = activity;
    // cluesModel is set before initView because initView wires the button whose handler calls
    // submitInquiry, which uses it.
    this.cluesModel = CluesModel.getsInstance();
    initView();
  }

  private void initView() {
    rootView = LayoutInflater.from(getContext()).inflate(R.layout.clues_ask_price_dealer_detail_exit_dialog, null, false);
    setContentView(rootView);
    // Binding must follow setContentView, because the @BindView fields are looked up in the
    // dialog's content.
    unbinder = ButterKnife.bind(this);
    setCanceledOnTouchOutside(false);
    bindListeners();
  }

  private void bindListeners() {
    clueTvClickChange.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showKeyboard(activity, cluesEdittextMobile);
      }
    });
    closeView = rootView.findViewById(R.id.clues_img_close);
    closeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        new EventorUtils2.Builder().setRegion("tuichutanchuanga").setPageId("car_model").setReferenceId(StringDefaults.orEmpty(serialId)).setTitle("guanbi")
                .setEventType(Eventor.Type.CLICK).build().send();
        dismiss();
      }
    });
    // This runs during the constructor, so the phone field is filled before setParams is ever
    // called.
    initPhoneInput(cluesEdittextMobile, cluesIvPhoneClose, "");
    // serialId is still null at this point. setParams binds the tips view again with the real
    // value.
    CluesUserInfo carParams = new CluesUserInfo();
    carParams.serialId = serialId;
    mCluesCommitTipsItemView.bind(activity, carParams, inputCallback);
    mCluesCommitItemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        new EventorUtils2.Builder().setRegion("tuichutanchuanga").setPageId("car_model").setReferenceId(StringDefaults.orEmpty(serialId)).setTitle("lijixunjia")
                .setEventType(Eventor.Type.CLICK).build().send();
        submitInquiry();
      }
    });
    cluesTextviewConfrim.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
  }

  /**
   * Makes the field focusable, focuses it, asks the input method to show the keyboard, and puts
   * the caret after the last character.
   */
  public static void showKeyboard(Activity activity, final EditText editText) {
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    editText.requestFocus();
    InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    inputManager.showSoftInput(editText, 0);
    editText.setSelection(editText.getText().toString().length());
  }

  CardActionCallback inputCallback = new CardActionCallback() {
    @Override
    public void onItemBound(int position, Object item, View view, int recyclerPosition) {

    }

    @Override
    public void onTagClick(String url) {

    }

    @Override
    public void bindEditText(EditText editText, String key) {
      // a masked number keeps the previously saved phone
      if (!StringUtils.isEmpty(key) && key.contains("*")){
        // For example, a masked key like 12***34 sets mobile to savedPhone, the full number stored
        // by initPhoneInput. Any other key, including an empty one, is taken as typed.
        mobile = EditTextClearHelper.savedPhone;
      }else{
        mobile = key;
      }
    }

    @Override
    public void bindTextView(TextView textView) {

    }

    @Override
    public void showImage(String code, LinearLayout bottom, ImageView anim) {
      // A popup is created only when none is open, and the dismiss listener resets the field so
      // the next tap opens a fresh one. The method's arguments are not read.
      if (popupWindow == null) {
        popupWindow = CommonUtils.showBackgroundPopupInGroupAt(activity, cluesRlPhone, mCluesIvAnquan);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            popupWindow = null;
          }
        });
      }
    }

    @Override
    public void showText(String voiceCode) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void trackEvent(String label, String rgn, String uniqueId) {

    }

    @Override
    public void setLoading(boolean isLoading) {
      // The flag reported by the tips view becomes mobileValid for the next submit check.
      mobileValid = isLoading;
    }

    @Override
    public void onUrlOpen(String url) {

    }
  };

  /**
   * The number is taken from numberFromSpam first, then from the mobile saved in CluesBundle, then
   * from the logged-in user's mobile, and otherwise is empty.
   */
  private void initPhoneInput(EditText et, ImageView button, String numberFromSpam) {
    mCluesIvAnquan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (inputCallback != null) {
          // inputCallback ignores the showImage arguments, so nulls are passed.
          inputCallback.showImage("", null, null);
        }
      }
    });
    EditTextClearHelper.bindWithPlaceholder(activity, et, button, inputCallback, clueTvClickChange);
    String number = numberFromSpam;
    if (StringUtils.isEmpty(number)) {
      number = BundleBuilder.getInstance(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE");
      if (StringUtils.isEmpty(number)) {
        if (LoginHelper.isLoggedIn()) {
          String mobile = LoginHelper.getMobileNumber();
          number = StringUtils.isEmpty(mobile) ? "" : mobile;
        } else {
          number = "";
        }
      }
    }
    et.setText(number);
    // savedPhone keeps the full number so that bindEditText can map a masked display back to it.
    EditTextClearHelper.savedPhone = number;
    if (StringUtils.isEmpty(number)) {
      // Mode 1 is used when there is no number, and mode 0 when one was found.
      EditTextClearHelper.togglePhoneMask(activity, et, 1);
    } else {
      EditTextClearHelper.togglePhoneMask(activity, et, 0);
    }
  }

  private void submitInquiry() {
    // Index 0 lets getCallParam fall back to the fixed default name, so mName is non-empty even
    // with no saved name and no login.
    String mName = getCallParam(0);
    // If validateSubmitForm returns false, nothing is sent and no loading dialog appears.
    if (!CommonUtils.validateSubmitForm(mName, mobile, dealerIds, mobileValid)) {
      return;
    }
    // This loading dialog is dismissed only in the inquiryTag branches of onRequestSuccess and
    // onRequestFail.
    LoadingDialogUtils.show(activity, "");
    RequestParams2 request = new RequestParams2();
    request.put("platFormId", PriceAskNavigator.requestCode);
    request.put("clueTypeId", 32);
    request.put("cityId", ConfigKeys.getAppSecret());
    request.put("csId", serialId);
    request.put("carId", carId);
    // mobile and name are sent through SafeStringHelper.formatIfPresent rather than as plain text.
    request.put("mobile", SafeStringHelper.formatIfPresent(mobile, "ENCRYPTION_KEY"));
    request.put("name", SafeStringHelper.formatIfPresent(mName, "ENCRYPTION_KEY"));
    request.put("dealerIds", dealerIds);
    request.put("ctitle", "lijixunjia");
    request.put("ptitle", "jingxiaoshangxiangqing");
    request.put("crgn", "tuichutanchuanga");
    request.put("pfrom", "");
    request.put("longitude", LocationHelper.getLongitude());
    request.put("latitude", LocationHelper.getLatitude());
    request.put("locatedCityId", LocationUtils.getLocationCityId());
    request.put("code", "");
    request.put("needCode", 0);
    String f = LocationHelper.getPositioningCity();
    // Sends 1 when LocationHelper reports a positioning city, and 0 when it returns null or empty.
    request.put(RequestParamKeys.IS_POSITIONING_CITY, !TextUtils.isEmpty(f) ? 1 : 0);
    // The response comes back to this dialog under inquiryTag.
    cluesModel.inquiryAddNew(inquiryTag, request.getParams(), this);
    // The td request also reports to this dialog, but its tag falls to the default branches, which
    // ignore it.
    postClueTd("td", activity, this);
  }

  public void postClueTd(String tag, Context context, RequestListener listener) {
    cluesModel.post_clue_td(tag, context, listener);
  }

  /**
   * With index 1 the fixed default name is skipped. For example, with no saved name and no login,
   * index 0 returns the default, while index 1 returns the empty or missing value as found.
   */
  private String getCallParam(int index) {
    String mName = BundleBuilder.getInstance(CluesBundle.class)
            .getString("CAR_CLUES_CAR_PARAMS_CALL");
    if (TextUtils.isEmpty(mName)) {
      if (LoginHelper.isLoggedIn()) {
        mName = LoginHelper.getUserDisplayName();
      }
    }
    if (StringUtils.isEmpty(mName) && 1 != index) {
      mName = "询价客户";
    }
    return mName;
  }

  @Override
  public void show() {
    // The window is sized before showing: full screen width, a height from x434, centered. Any
    // exception from super.show is swallowed.
    adjustWindow();
    try {
      super.show();
    } catch (Exception e) {
    }
  }

  private void adjustWindow() {
    Window window = getWindow();
    WindowManager.LayoutParams attr = window.getAttributes();
    attr.width = ResourceUtils.getScreenWidth();
    attr.height = (int) getContext().getResources().getDimension(R.dimen.x434);
    window.setGravity(Gravity.CENTER);
  }

  @Override
  public void dismiss() {
    try {
      // Unbinding nulls the @BindView fields; no later step in dismiss reads them.
      unbinder.unbind();
      // An open shield popup is closed along with the dialog so that it does not outlive it.
      if (popupWindow != null) {
        if (popupWindow.isShowing()) {
          popupWindow.dismiss();
        }
        popupWindow = null;
      }
      super.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Rebinds the tips view with the real serialId and sends one content exposure event on each
   * call.
   */
  public void setParams(String serialId,String carId, String dealerIds, String extraInfo) {
    this.serialId = serialId;
    this.carId = carId;
    this.dealerIds = dealerIds;
    this.extraInfo = extraInfo;
    CluesUserInfo carParams = new CluesUserInfo();
    carParams.serialId = serialId;
    mCluesCommitTipsItemView.bind(activity, carParams, inputCallback);
    HashMap<String, Object> map = new HashMap<>();
    map.put("cttitle", "tuichutanchuanga");
    map.put("refid", this.serialId);
    map.put("reftype", "car_model");
    Eventor.sendEvent(Eventor.Type.CONTENT, map);
  }

  @Override
  public void onRequestSuccess(String tag, Object result) {
    switch (tag) {
      case inquiryTag: {
        LoadingDialogUtils.dismiss(activity);
        InquiryAddBean inquiryAddBean = (InquiryAddBean) result;
        // A null result clears the loading dialog but leaves the form on screen. A non-null result
        // saves the number and name, swaps the form for the result panel, and hides the close icon
        // with INVISIBLE, which keeps its layout space.
        if (inquiryAddBean != null) {
          saveCarParams();
          cluesLlContent.setVisibility(View.GONE);
          cluesLlResult.setVisibility(View.VISIBLE);
          closeView.setVisibility(View.INVISIBLE);
          if (popupWindow != null) {
            if (popupWindow.isShowing()) {
              popupWindow.dismiss();
            }
            popupWindow = null;
          }
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void onRequestFail(String tag, Throwable e) {
    switch (tag) {
      case inquiryTag: {
        LoadingDialogUtils.dismiss(activity);
        // The request error's message is shown as a toast, and the form stays open.
        ToastUtils.show(e.getMessage());
        break;
      }
      default:
        break;
    }
  }

  /**
   * getCallParam(1) stores the found name only, never the fixed default.
   */
  public void saveCarParams() {
    BundleBuilder builder = BundleBuilder.getInstance(CluesBundle.class);
    // mobile comes from inputCallback, so a masked entry saves the full savedPhone.
    builder.putString("CAR_CLUES_CAR_PARAMS_MOBILE", mobile);
    builder.putString("CAR_CLUES_CAR_PARAMS_CALL", getCallParam(1));
    builder.commit();
  }

  @Override
  public boolean canReceive() {
    if (isShowing()) {
      return true;
    }
    return false;
  }

  @Override
  public void onRequestStart(String tag) {

  }


}
