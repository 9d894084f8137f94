package com.ralvadex.carmodel.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.model.CarPriceModel;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import demomath.github.commoncm.widget.FormProtocolCheckBox;
import presenter2.RequestListener;

/**
 * Offered when a car page is left: the user may leave a phone number to get the car's lowest
 * price. A valid number (11 digits) with the privacy box checked is sent as a price inquiry for
 * the series and car; once it is accepted the dialog shows its success part.
 */
public class CarStyleExitDialog extends android.app.Dialog implements RequestListener {

    static final String TAG_INQUIRY = "carmodel_exit_inquiry";

    TextView mTvMarkdownDesc;
    FormProtocolCheckBox mFpcbProtocol;
    LinearLayout mLlAsk;
    TextView mTvMarkdown;
    LinearLayout mLlAskSuccess;
    RelativeLayout cluesRlPhone;
    EditText cluesEdittextMobile;
    ImageView mCluesIvAnquan;
    ImageView cluesIvPhoneClose;
    TextView clueTvClickChange;
    ImageView carmodelIvClose;

    private String serialId;
    private String carId;
    private String downPrice;
    private int source;

    public CarStyleExitDialog(@NonNull Context context) {
        super(context, R.style.carmodel_dialog);
    }

    public void setData(String serialId, String carId, String downPrice, int source) {
        this.serialId = serialId;
        this.carId = carId;
        this.downPrice = downPrice;
        this.source = source;
    }

    public void init(String serialId, String carId, String downPrice, int source) {
        setData(serialId, carId, downPrice, source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.carmodel_dialog_car_style_exit, null);
        setContentView(view);
        new CarStyleExitDialog_ViewBinding<>(this, view);
        mTvMarkdownDesc.setText("留下手机号，获取本车最新底价");
        mTvMarkdown.setText(TextUtils.isEmpty(downPrice) ? "" : downPrice);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.carmodel_tv_get_markdown) {
            String mobile = cluesEdittextMobile.getText().toString().trim();
            if (!mobile.matches("\\d{11}")) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }
            if (!mFpcbProtocol.isProtocolChecked()) {
                ToastUtils.show("请勾选隐私协议");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("csId", serialId == null ? "" : serialId);
            params.put("carId", carId == null ? "" : carId);
            params.put("mobile", mobile);
            params.put("clueTypeId", "1");
            params.put("source", String.valueOf(source));
            CarPriceModel.getsInstance().inquiryAddNew(TAG_INQUIRY, params, this);
        } else if (id == R.id.carmodel_tv_know || id == R.id.carmodel_iv_close) {
            dismiss();
        }
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        mLlAsk.setVisibility(View.GONE);
        mLlAskSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        ToastUtils.show("提交失败，请稍后重试");
    }

    @Override
    public boolean canReceive() {
        return isShowing();
    }
}
