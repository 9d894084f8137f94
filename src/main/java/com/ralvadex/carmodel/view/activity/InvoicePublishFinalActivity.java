/*
 * Shows the last step of an invoice upload and submits it. The caller passes a string map through
 * `start()`, and the screen shows payment type and fee fields that are filled in by hand or from
 * default data. `onCreate` binds the views, reads the map, attaches a remark counter and asks the
 * presenter for default taxes and insurance. Presenter results come back through
 * `onRequestSuccess`/`onRequestFail`, keyed by the request tag. A successful save sets a result
 * and closes the screen. The public getters expose field text, the pay type code and the map.
 * Back, whether hardware or the title arrow, asks for confirmation before leaving.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.InvoicePublishPresenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.SaveInvoceInsuranceBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;

import java.util.HashMap;

public class InvoicePublishFinalActivity
        extends BaseCarModelActivity {


    /**
     * The request tags passed to the presenter tell the two callbacks which request finished. The
     * switch statements compare them by string value.
     */
    private static final String TAG_SAVE_INVOICE = "S_TAG_SAVE_INVOICE";
    private static final String TAG_GET_DEFAULT_DATA = "S_TAG_GET_DEFAULT_DATA";
    public static final String KEY_VOICE_PARAM = "key_voice_param";
    /**
     * Used both as the request code in `start()` and as the result code set after a successful
     * save.
     */
    public static final int REQUEST_CODE = 1011;
    @BindView(R2.id.carmodel_invoice_back)
    ImageView carmodelInvoiceBack;
    @BindView(R2.id.carmodel_tv_title)
    TextView carmodelTvTitle;
    @BindView(R2.id.carmodel_tv_pay_type)
    TextView carmodelTvPayType;
    @BindView(R2.id.carmodel_ll_pay_type)
    LinearLayout carmodelLlPayType;
    @BindView(R2.id.carmodel_ll_purchase_tax)
    LinearLayout carmodelLlPurchaseTax;
    @BindView(R2.id.carmodel_ll_cinsurance)
    LinearLayout carmodelLlCinsurance;
    @BindView(R2.id.carmodel_ll_sali)
    LinearLayout carmodelLlSali;
    @BindView(R2.id.carmodel_ll_vv_tax)
    LinearLayout carmodelLlVvTax;
    @BindView(R2.id.carmodel_ll_card_fee)
    LinearLayout carmodelLlCardFee;
    @BindView(R2.id.carmodel_ll_choose_price)
    LinearLayout carmodelLlChoosePrice;
    @BindView(R2.id.carmodel_ll_remark)
    LinearLayout carmodelLlRemark;
    @BindView(R2.id.carmodel_tv_purchase_tax)
    EditText carmodelTvPurchaseTax;
    @BindView(R2.id.carmodel_tv_cinsurance)
    EditText carmodelTvCinsurance;
    @BindView(R2.id.carmodel_tv_sali)
    EditText carmodelTvSali;
    @BindView(R2.id.carmodel_tv_vv_tax)
    EditText carmodelTvVvTax;
    @BindView(R2.id.carmodel_tv_card_fee)
    EditText carmodelTvCardFee;
    @BindView(R2.id.carmodel_tv_choose_price)
    EditText carmodelTvChoosePrice;
    @BindView(R2.id.carmodel_tv_remark)
    EditText carmodelTvRemark;
    @BindView(R2.id.carmodel_tv_push_invoice)
    TextView carmodelTvPushInvoice;
    @BindView(R2.id.carmodel_tv_numbers)
    TextView carmodelTvNumbers;
    @BindView(R2.id.carmodel_tv_invoice_tip)
    TextView carmodelTvInvoiceTip;
    @BindView(R2.id.carmodel_tv_invoice_other_information)
    TextView carmodelTvInvoiceOtherInformation;

    private Unbinder unbinder;
    /**
     * Holds only the most recently built pay-type dialog; `onDestroy` dismisses that one if it is
     * still showing.
     */
    private Dialog payDialog;
    /**
     * Stays 0 until a choice is made in the pay-type dialog.
     */
    private int payType; // 1 全款 ；2 贷款
    /**
     * Starts as an empty map, so getInvoiceParams() never returns null even when the intent carries no
     * extra.
     */
    private HashMap<String, String> params = new HashMap<>();


    /**
     * Both overrides build a new presenter on every call, so each call returns a separate instance
     * rather than a shared one.
     */
    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object getPresenter() {
        return buildPresenter();
    }


    /**
     * Passes the map as a serializable extra and waits for a result, so the caller gets
     * `REQUEST_CODE` back in both the request and result code after a successful save.
     */
    public static void start(Activity activity, HashMap<String, String> params) {
        Intent intent = new Intent(activity, InvoicePublishFinalActivity.class);
        intent.putExtra(KEY_VOICE_PARAM, params);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_invoice_publish_final);
        // Binding has to come before the next steps, because the remark watcher and the
        // default-data callback write to bound views.
        unbinder = ButterKnife.bind(this);
        parseIntentParams();
        initRemarkWatcher();
        requestDefaultData();

    }

    /**
     * Unbinding nulls the bound fields, so a presenter callback that arrives after this point
     * would find null views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * Each getter returns an empty string rather than null when the widget has no text.
     */
    public String getPayType() {
        return carmodelTvPayType.getText() == null ? "" : carmodelTvPayType.getText().toString();
    }

    public String getPurchaseTax() {
        return carmodelTvPurchaseTax.getText() == null ? "" : carmodelTvPurchaseTax.getText().toString();
    }

    public String getCinsurance() {
        return carmodelTvCinsurance.getText() == null ? "" : carmodelTvCinsurance.getText().toString();
    }

    public String getSali() {
        return carmodelTvSali.getText() == null ? "" : carmodelTvSali.getText().toString();
    }

    public String getVvTax() {
        return carmodelTvVvTax.getText() == null ? "" : carmodelTvVvTax.getText().toString();
    }

    public String getCardFee() {
        return carmodelTvCardFee.getText() == null ? "" : carmodelTvCardFee.getText().toString();
    }

    public String getChoosePrice() {
        return carmodelTvChoosePrice.getText() == null ? "" : carmodelTvChoosePrice.getText().toString();
    }

    public String getRemark() {
        return carmodelTvRemark.getText() == null ? "" : carmodelTvRemark.getText().toString();
    }

    public int getPayTypeValue() {
        return payType;
    }

    /**
     * The extra is cast without a type check. A missing or non-map extra leaves `params` as the
     * empty map, and a `ClassCastException` is caught and printed here.
     */
    private void parseIntentParams() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                HashMap<String, String> mParams = (HashMap<String, String>) intent.getSerializableExtra(KEY_VOICE_PARAM);
                if (mParams != null) {
                    params = mParams;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HashMap<String, String> getInvoiceParams() {
        return params;
    }

    private void initRemarkWatcher() {
        carmodelTvRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts UTF-16 chars, not code points. Text longer than 25 leaves the previous
                // counter text unchanged.
                int length = s.toString().length();
                if (length > 25) return;
                // For example, 10 typed chars give "还可输入15字". Highlighting from index 4 to
                // length−1 (4..6) colors only "15": the four-char prefix and the final 字 are
                // excluded.
                String content = "还可输入" + (25 - length) + "字";
                SpannableString sp = SpanUtils.applyForegroundColor((CharSequence) content, 4, content.length() - 1, ResourceUtils.getColor(R.color.carmodel_c_3377FF));
                carmodelTvNumbers.setText(sp);
            }
        });
    }

    /**
     * 请求默认 的 保险和税
     */
    private void requestDefaultData() {
        ((InvoicePublishPresenter) presenter).loadTaxInsurance(TAG_GET_DEFAULT_DATA, this);
    }

    public InvoicePublishPresenter buildPresenter() {
        return new InvoicePublishPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * `TAG_GET_DEFAULT_DATA` falls through to `default`, which only breaks, so it has no further
     * effect.
     */
    @Override
    public void onRequestSuccess(String tag, Object object) {
        switch (tag) {
            case TAG_SAVE_INVOICE:
                // The result code is `REQUEST_CODE`, which the caller receives along with the same
                // request code.
                setResult(REQUEST_CODE);
                finish();
                break;
            case TAG_GET_DEFAULT_DATA:
                // Only the purchase tax, sali and vv tax fields are prefilled. A payload of any
                // other type leaves the fields as they were.
                if (object instanceof SaveInvoceInsuranceBean) {
                    carmodelTvPurchaseTax.setText(((SaveInvoceInsuranceBean) object).purchaseTax);
                    carmodelTvSali.setText(((SaveInvoceInsuranceBean) object).sali);
                    carmodelTvVvTax.setText(((SaveInvoceInsuranceBean) object).vvTax);
                }
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behavior: the screen closes only through the "放弃" button,
        // while "继续上传" just dismisses the dialog.
        DialogBuilder.create().setTitle("确定要放弃上传吗").setButtons(new DialogButton() {

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        InvoicePublishFinalActivity.this.finish();
                    }
                };
            }

            @Override
            public String text() {
                return "放弃";
            }
        }, new DialogButton() {

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "继续上传";
            }
        }).build(this).show();
    }

    /**
     * Only a failed save is shown to the user. A failed default-data request leaves the fee fields
     * empty with no message.
     */
    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case TAG_SAVE_INVOICE:
                // Uses the throwable's message when it has one, otherwise the fixed fallback text.
                ToastUtils.show(throwable.getMessage() == null ? "上传失败" : throwable.getMessage());
                break;
            default:
                break;
        }
    }


    /**
     * The title arrow goes through `onBackPressed()`, so it shows the same confirmation dialog as
     * the hardware back key.
     */
    @OnClick({R2.id.carmodel_ll_pay_type, R2.id.carmodel_tv_push_invoice, R2.id.carmodel_invoice_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.carmodel_ll_pay_type) {
            showPayTypeDialog();
        } else if (id == R.id.carmodel_tv_push_invoice) {
            EventReporter.trackClick("tijiao");
            ((InvoicePublishPresenter) presenter).submitInvoice(TAG_SAVE_INVOICE, this);
        } else if (id == R.id.carmodel_invoice_back) {
            onBackPressed();
        }
    }

    private void showPayTypeDialog() {
        // The first button carries only the title text, and its listener does nothing, so tapping
        // it neither dismisses the dialog nor changes `payType`.
        DialogButton btn1 = new DialogButton() {

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                    }
                };
            }

            @Override
            public String text() {
                return "付款方式";
            }
        };
        DialogButton btn2 = new DialogButton() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    // Sets the label and the numeric code together, so `getPayType()` and
                    // `getPayTypeValue()` stay in step ("全款" ↔ 1, "贷款" ↔ 2).
                    @Override
                    public void onClick(Dialog dialog) {
                        carmodelTvPayType.setText("全款");
                        payType = 1;
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "全款";
            }
        };
        DialogButton btn3 = new DialogButton() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        carmodelTvPayType.setText("贷款");
                        payType = 2;
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "贷款";
            }
        };
        // Each call builds a new dialog and overwrites `payDialog`, so only the latest dialog is
        // tracked for dismissal.
        payDialog = DialogBuilder.builder().setButtons( btn1, btn2, btn3).build(this);
        payDialog.show();
    }


}
