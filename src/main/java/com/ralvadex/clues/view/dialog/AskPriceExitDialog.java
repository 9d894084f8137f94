/*
 * Shows a price-inquiry dialog with a masked price drop and the user's masked phone number, and
 * submits the inquiry through a ClueInquiryPresenter that reports back through the PresenterHost
 * callbacks. The constructor inflates and binds the layout, then creates the presenter.
 * setInquiryInfo must be called before showing, because it fills the car id, model name, price
 * drop, phone and contact name that the texts and the request read. If a response asks for a code,
 * a VerificationCodeDialog collects one and the same request is resent with it. A later success
 * switches to the success panel, and dismissing the dialog also tears down the presenter.
 */
package com.ralvadex.clues.view.dialog;

import presenter2.ClueInquiryPresenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.common.PresenterHost;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;

import demomath.github.commoncm.widget.FormProtocolCheckBox;

import java.util.HashMap;

public class AskPriceExitDialog extends Dialog implements PresenterHost {

    /**
     * Filled by ButterKnife inside initView, so none of these views may be touched before that
     * call returns.
     */
    @BindView(R2.id.clues_tv_markdown_desc)
    TextView mTvMarkdownDesc;
    @BindView(R2.id.clues_tv_mobile)
    TextView mTvMobile;
    @BindView(R2.id.clues_fpcb_protocol)
    FormProtocolCheckBox mFpcbProtocol;
    @BindView(R2.id.clues_ll_ask)
    LinearLayout mLlAsk;
    @BindView(R2.id.clues_tv_markdown)
    TextView mTvMarkdown;
    @BindView(R2.id.clues_ll_ask_success)
    LinearLayout mLlAskSuccess;
    private String priceDrop;
    /**
     * Non-null only while a code dialog is open, because its dismiss listener resets the field.
     * onRequestSuccess uses it to tell a first submission from a code resend.
     */
    private VerificationCodeDialog codeDialog;
    private String modelName;
    private String carId;
    private Context context;
    private ClueInquiryPresenter requestHelper;
    /**
     * Passed with every request, and the two result callbacks match the same literal, so both
     * places must change together.
     */
    private final String tag = "TAG_INQUIRY_ADD";
    private String mobile;
    /**
     * Contact name resolved in setInquiryInfo: the bundle value, then the user's display name,
     * then a fixed default, each used only when the one before it is empty.
     */
    private String callName;

    @Override
    public Object getPresenter() {
        return requestHelper;
    }

    /**
     * Builds and binds the views first, then creates the presenter with this dialog as its host;
     * getPresenter returns null until the last step.
     */
    public AskPriceExitDialog(@NonNull Context context) {
        super(context, R.style.clues_dialog_guide);
        this.context = context;
        initView();
        requestHelper = createRequestHelper();
    }

    /**
     * Stores the inquiry fields, sends a content event, resolves phone and contact name, and
     * refreshes the texts. priceDrop must be non-null because maskPrice splits it.
     */
    public void setInquiryInfo(String id, String name, String priceDrop) {
        this.carId = id;
        this.modelName = name;
        this.priceDrop = priceDrop;
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("cttitle", "tuichuxunjiatanchuang");
        eventMap.put("ctrgn", "xunjiayeyetuichu");
        eventMap.put("refid", carId);
        eventMap.put("reftype", "car_model");
        Eventor.sendEvent(Eventor.Type.CONTENT, eventMap);

        // A phone value in the clues bundle takes priority; an empty value falls back to the
        // logged-in number.
        mobile = BundleBuilder.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE");
        if (StringUtils.isEmpty(mobile)) {
            mobile = LoginHelper.getMobileNumber();
        }

        callName = BundleBuilder.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_CALL");
        if (StringUtils.isEmpty(callName)) {
            callName = LoginHelper.getUserDisplayName();
            if (StringUtils.isEmpty(callName)) {
                callName = "询价客户";
            }
        }
        refreshTexts();
    }

    /**
     * The description line is the channel id plus the masked price, while the large label shows
     * priceDrop unmasked.
     */
    private void refreshTexts() {
        mTvMobile.setText(EditTextClearHelper.maskPhone(mobile));
        mTvMarkdownDesc.setText(buildDropText());
        mTvMarkdown.setText(priceDrop);
    }

    private String buildDropText() {
        return ConfigKeys.getChannelId() + "最高降:" + maskPrice();
    }

    // Replaces the integer part of the price with asterisks
    private String maskPrice() {
        String[] split = priceDrop.split("\\.");
        if (split.length == 2) {
            String prefix = "";
            for (int i = 0; i < split[0].length(); i++) {
                prefix += "*";
            }
            return prefix + "." + split[1];
        }
        return priceDrop;
    }

    /**
     * The ask panel and the success panel are always in opposite states; false shows the ask
     * panel.
     */
    private void showSuccessState(boolean success) {
        mLlAsk.setVisibility(success ? View.GONE : View.VISIBLE);
        mLlAskSuccess.setVisibility(success ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        View view = View.inflate(context, R.layout.clues_car_style_exit_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) getContext().getResources().getDimension(R.dimen.x295);
        getWindow().setAttributes(attributes);

        setCanceledOnTouchOutside(false);

        showSuccessState(false);

        mFpcbProtocol.setOnProtocolListener(new FormProtocolCheckBox.OnProtocolListener() {
            @Override
            public void onCheckedChanged(View view, boolean isChecked) {
            }

            @Override
            public void onProtocolClick(View view, String url) {
                // Casts the constructor's context to Activity, so the dialog must be created with
                // an Activity for protocol links to open.
                BPWebViewActivity.start((Activity) context, url);
            }
        });
    }

    @Override
    public void show() {
        // Any exception from showing is caught and ignored, so callers get no signal that the
        // dialog did not appear.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        // Destroys the presenter on every dismiss, including dismissals from the buttons, and
        // requestHelper is never recreated.
        if (requestHelper != null) {
            requestHelper.onDestroy();
        }
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @OnClick({R2.id.clues_tv_get_markdown, R2.id.clues_tv_know, R2.id.clues_iv_close})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.clues_tv_get_markdown) {
            // An unchecked protocol box only shows a toast; a null box does not block submission.
            if (mFpcbProtocol != null && !mFpcbProtocol.isProtocolChecked()) {
                ToastUtils.show("请勾选隐私协议");
                return;
            }
            // The first submission carries an empty code; the click event is sent after the
            // request starts.
            submitInquiry("");
            new EventorUtils2.Builder().setEventType(Eventor.Type.CLICK).setTitle("lijixunjia")
                    .setReferenceType("tuichuxunjia")
                    .setReferenceId(carId)
                    .setRegion("tanchuang")
                    .setPageId("car_model")
                    .build().send();

        } else if (i == R.id.clues_tv_know) {
            // Closes the dialog, which also destroys the presenter, and then records the click.
            dismiss();
            new EventorUtils2.Builder().setEventType(Eventor.Type.CLICK)
                    .setTitle("wozhidaole")
                    .setReferenceId(carId)
                    .setPageId("car_model")
                    .build().send();

        } else if (i == R.id.clues_iv_close) {
            dismiss();
            new EventorUtils2.Builder().setEventType(Eventor.Type.CLICK).setTitle("tuichuxunjiatanchuangguanbi")
                    .setReferenceId(carId)
                    .setPageId("car_model")
                    .build().send();

        }
    }

    /**
     * Sends the stored car, contact and phone fields with fixed numbers and tracking strings. code
     * is empty on the first attempt and holds the six-character code on a resend.
     */
    private void submitInquiry(String code) {
        requestHelper.submitInquiryPaged(tag,
                32,
                modelName,
                carId,
                ConfigKeys.getAppId(),
                callName,
                mobile,
                "", StringDefaults.orEmpty("lijixunjia"),
                StringDefaults.orEmpty("tuichuxunjia"),
                StringDefaults.orEmpty("tanchuang"),
                StringDefaults.orEmpty(Eventor.getLastPage()),
                code,
                1,
                6,
                1);
    }

    public ClueInquiryPresenter createRequestHelper() {
        return new ClueInquiryPresenter(this);
    }

    /**
     * Shows a loading dialog for any tag, but only the TAG_INQUIRY_ADD branches dismiss it.
     */
    @Override
    public void onRequestStart(String tag) {
        LoadingDialogUtils.show(context, "");
    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        switch (tag) {
            case "TAG_INQUIRY_ADD":
                LoadingDialogUtils.dismiss(context);
                InquiryAddBean response = (InquiryAddBean) object;
                // A showCode of 1 with no code dialog open opens one. A showCode of 1 with a code
                // dialog open, any other showCode, or a null response counts as success.
                if (response != null && response.getShowCode() == 1) {
                    if (codeDialog == null) {
                        codeDialog = new VerificationCodeDialog(context, mobile, carId);
                        codeDialog.show();
                        // Clearing the field on dismiss lets a later showCode of 1 open a fresh
                        // code dialog.
                        codeDialog.setOnDismissListener(dialog -> codeDialog = null);
                        codeDialog.setInputListener((code) -> {
                            // Input that is empty or not exactly six characters is ignored, so no
                            // request is sent for a partial code.
                            if (!StringUtils.isEmpty(code) && code.length() == 6) {
                                codeDialog.showSendingState();
                                submitInquiry(code);
                            }
                        });
                    } else {
                        // Second showCode of 1, after a code was sent: closes the code dialog and
                        // switches to the success panel.
                        codeDialog.dismiss();
                        showSuccessState(true);
                    }
                } else {
                    showSuccessState(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable ex) {
        switch (tag) {
            case "TAG_INQUIRY_ADD":
                // Shows the exception's message as a toast; the ask panel stays visible so the
                // user can tap again.
                ToastUtils.show(ex.getMessage());
                LoadingDialogUtils.dismiss(context);
                break;
            default:
                break;
        }
    }

    /**
     * Returns false before show and after dismiss, tying callback eligibility to visibility.
     */
    @Override
    public boolean canReceive() {
        return isShowing();
    }
}
