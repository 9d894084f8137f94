/*
 * A vertical inquiry card that inflates its layout, binds its child views through ButterKnife and
 * manages a phone-number field that can be shown masked or plain. The field's transformation
 * method is the shared state: a MaskTransformationMethod instance means masked and not focusable,
 * and anything else means plain and editable. updatePhoneNumberDisplay fills and masks the field,
 * togglePhoneNumberVisibility flips between the two modes, and resetPhoneNumber empties it for
 * fresh typing. The phone and name lookups try stored values through a router service first and
 * then fall back to the logged-in user session. The protected helpers are not called from inside
 * this class, so subclasses decide when they run.
 */
package com.ralvadex.news.widget.comm;

import presenter2.NewsPrefs;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.commentsystem.util.ClickableMovementMethod;
import presenter2.PhoneValidator;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.news.R;
import com.ralvadex.news.untils.KeyboardUtils;
import com.ralvadex.news.untils.MaskTransformationMethod;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.TextWatcherAdapter;
import com.ralvadex.news.untils.UserSession;
import com.drarono.router.Router;

public class InquiryView extends LinearLayout {
    /**
     * Preference key that getInquiryName reads first, before asking the router service or the
     * session.
     */
    public static final String CAR_PARAMS_NAME_KEY = "CAR_MODEL_CAR_PARAMS_NAME";

    /**
     * This and the other bound fields are filled by ButterKnife.bind in init and set to null again
     * by InquiryView_ViewBinding.unbind, so they must not be used outside that window.
     */
    @BindView(R.id.itemInquiryCarImageIv)
    protected ImageView mCarImageIv;

    @BindView(R.id.itemInquiryCarTitleTv)
    protected TextView mCarTitleTv;

    @BindView(R.id.itemInquiryReducePriceTv)
    protected TextView mReducePriceTv;

    @BindView(R.id.itemInquiryPhoneNumberEt)
    protected EditText mPhoneNumberEt;

    @BindView(R.id.itemInquiryPhoneNumberClearIb)
    protected ImageView mPhoneNumberClearIb;

    @BindView(R.id.itemInquiryPhoneNumberDisplayIb)
    protected ImageView mPhoneNumberDisplayIb;

    @BindView(R.id.itemInquiryTipTv)
    protected TextView mInquiryTipTv;

    @BindView(R.id.itemInquiryTitle)
    protected TextView mInquiryTitleTv;

    @BindView(R.id.itemInquiryTipCb)
    protected CheckBox mInquiryTipCb;

    @BindView(R.id.news_item_split_line)
    protected View mSplitLine;

    /**
     * The shorter constructors chain to the three-argument one, so init runs exactly once
     * whichever constructor the framework or caller uses.
     */
    public InquiryView(Context context) {
        this(context, null);
    }

    public InquiryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InquiryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout must be inflated into this view with attachToRoot true before bind, because bind
     * looks the ids up in this view's own tree; the watcher can only be added after bind, when
     * mPhoneNumberEt is no longer null.
     */
    protected void init() {
        // These params are only a default; a parent that adds this view with its own params
        // replaces them.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemview_inquiry, this, true);
        setOrientation(LinearLayout.VERTICAL);
        // 20dp padding on the left and right, 12dp on top and none at the bottom.
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(12.0F), ResourceUtils.dp2px(20.0F), 0);
        ButterKnife.bind(this);
        // The watcher fires for every change, including setText and clear calls made by this
        // class, so the clear icon also follows updatePhoneNumberDisplay and resetPhoneNumber.
        mPhoneNumberEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //是否要显示清除按钮
                int visible = StringUtils.isEmpty(s) ? GONE : VISIBLE;
                mPhoneNumberClearIb.setVisibility(visible);
            }
        });
    }

    /**
     * Only a non-empty number that passes PhoneValidator is shown, masked and locked against
     * editing; any other result leaves an empty plain field. For example, if the router returns an
     * empty value and the session holds a valid number, that session number appears masked.
     */
    protected void updatePhoneNumberDisplay() {
        String phoneNumber = getInquiryPhone();
        if (!StringUtils.isEmpty(phoneNumber) && PhoneValidator.isValidPhone(phoneNumber)) {
            //显示打开的小眼睛
            mPhoneNumberDisplayIb.setImageResource(R.drawable.news_input_ico_display);
            mPhoneNumberEt.setText(phoneNumber);
            mPhoneNumberEt.setTransformationMethod(new MaskTransformationMethod());
            // Both focus flags are cleared so the masked text cannot be focused by either keyboard
            // navigation or touch.
            mPhoneNumberEt.setFocusable(false);
            mPhoneNumberEt.setFocusableInTouchMode(false);
        } else {
            mPhoneNumberDisplayIb.setImageResource(R.drawable.news_input_ico_hide);
            mPhoneNumberEt.setTransformationMethod(new HideReturnsTransformationMethod());
            mPhoneNumberEt.setText("");
        }
    }

    /**
     * Characters from index 3 up to but not including index 7 become a link, so the tip string
     * must be at least 7 characters long or setSpan throws IndexOutOfBoundsException.
     */
    protected void setupInquiryTip() {
        String tipHint = getResources().getString(R.string.news_inquiry_tip);
        SpannableString spannableString = new SpannableString(tipHint);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The context is cast to Activity, so this view must be created with an Activity
                // context for the click to work.
                WebViewLauncher.open((Activity) getContext(), "http://privacy.example/AuthenService/Register/PrivacyPolicy.html?from=app");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the linked range underlined in this color whenever the span is rendered.
                ds.setColor(getResources().getColor(R.color.news_color_CCCCCC));
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickableSpan, 3, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.news_color_646464)), 3, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A movement method is needed for the TextView to deliver taps to the ClickableSpan;
        // without it the link text is drawn but onClick never runs.
        mInquiryTipTv.setMovementMethod(new ClickableMovementMethod());
        mInquiryTipTv.setText(spannableString);
    }

    /**
     * Returns the field to empty, plain and editable, then focuses it so the user can type a new
     * number.
     */
    protected void resetPhoneNumber() {
        mPhoneNumberDisplayIb.setImageResource(R.drawable.news_input_ico_hide);
        mPhoneNumberEt.setTransformationMethod(new HideReturnsTransformationMethod());
        // Clearing the existing Editable in place also fires the watcher, which hides the clear
        // icon.
        mPhoneNumberEt.getText().clear();
        mPhoneNumberEt.setFocusable(true);
        mPhoneNumberEt.setFocusableInTouchMode(true);
        mPhoneNumberEt.requestFocus();
        // Runs after requestFocus so the keyboard call acts on the field that now holds focus.
        KeyboardUtils.toggleKeyboard(getContext(), mPhoneNumberEt);
    }

    protected void openInquiryPage(String serialId, String from) {
        NewsNavigator.openSerialSummarize(getContext(), serialId + "", from);
    }

    /**
     * An empty field is left as it is; otherwise the current transformation's type decides the
     * direction of the switch.
     */
    protected void togglePhoneNumberVisibility() {
        if (StringUtils.isEmpty(mPhoneNumberEt.getText().toString())) {
            return;
        }
        // Masked goes to plain and editable; any other method goes to masked and locked.
        if (mPhoneNumberEt.getTransformationMethod() instanceof MaskTransformationMethod) {
            mPhoneNumberEt.setTransformationMethod(new HideReturnsTransformationMethod());
            // Requests a new layout so the field is measured again with the newly transformed
            // text.
            mPhoneNumberEt.requestLayout();
            mPhoneNumberDisplayIb.setImageResource(R.drawable.news_input_ico_hide);
            mPhoneNumberEt.setFocusable(true);
            mPhoneNumberEt.setFocusableInTouchMode(true);
        } else {
            mPhoneNumberEt.setTransformationMethod(new MaskTransformationMethod());
            mPhoneNumberEt.setFocusable(false);
            mPhoneNumberEt.setFocusableInTouchMode(false);
            mPhoneNumberEt.requestLayout();
            mPhoneNumberDisplayIb.setImageResource(R.drawable.news_input_ico_display);
            // 调用View参数的重载
            KeyboardUtils.toggleKeyboard(getContext(), (View) mPhoneNumberEt);
        }
    }

    /**
     * Acts only when the direct parent is a RecyclerView that has an adapter; in any other case
     * nothing happens.
     */
    protected void notifyParentListChanged() {
        ViewParent listView = this.getParent();
        if (listView != null && (listView instanceof RecyclerView)) {
            RecyclerView recyclerView = (RecyclerView) listView;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                // Rebinds every item in the list, not just this one.
                adapter.notifyDataSetChanged();
                KeyboardUtils.toggleKeyboard(getContext(), InquiryView.this);
            }
        }
    }

    /**
     * Asks the router service for the saved mobile number and casts the result to String; an empty
     * result falls back to the session's mobile number.
     */
    private String getInquiryPhone() {
        String phoneNumber = (String) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("getCluesSaveMobile")
                .addMethodParams("key_activity", (Activity) getContext())
                .execute();

        // 如果直接询价处存储的电话为空时, 直接获取登录电话号码
        if (StringUtils.isEmpty(phoneNumber)) {
            phoneNumber = UserSession.getInstance().getMobileNum();
        }
        return phoneNumber;
    }

    /**
     * Checks three sources in order: the preference under CAR_PARAMS_NAME_KEY, the router's saved
     * user name, then the session surname. For example, with an empty preference and an empty
     * router result, the surname is returned.
     */
    protected String getInquiryName() {
        String carParamsName = NewsPrefs.getString(InquiryView.CAR_PARAMS_NAME_KEY);
        if (StringUtils.isEmpty(carParamsName)) {
            carParamsName = (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("getCluesSaveUserName")
                    .addMethodParams("key_activity", (Activity) getContext())
                    .execute();
        }
        // 如果存储的姓名为空时, 直接获取登录用户的姓名
        if (StringUtils.isEmpty(carParamsName)) {
            carParamsName = UserSession.getInstance().getSurname();
        }
        return carParamsName;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the keyboard every time this view leaves the window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is only hidden when the manager
        // exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
