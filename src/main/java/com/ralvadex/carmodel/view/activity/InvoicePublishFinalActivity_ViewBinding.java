/*
 * Binds the invoice-publishing screen's views into the fields of an InvoicePublishFinalActivity,
 * wires their clicks, and undoes both on unbind. The constructor looks up each view by resource id
 * inside the given source view and stores it in the matching field on the target. Three of the
 * views also get a click listener that forwards to the target's single onClick: the back icon, the
 * pay-type row and the push-invoice text. Those three are kept in this object's own fields so that
 * unbind can detach their listeners. unbind must come after construction and may run only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoicePublishFinalActivity_ViewBinding<T extends InvoicePublishFinalActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so that unbind can remove the click listeners. The anonymous listeners capture
     * target, so a view that kept its listener would still reach the activity after unbinding.
     */
    private View invoiceBackView;
    private View payTypeView;
    private View pushInvoiceView;

    /**
     * Must run on the main thread. Each lookup throws an IllegalStateException carrying its
     * description string when the id is missing from source or has the wrong type. A layout that
     * lacks any of these views therefore fails here rather than later.
     */
    @UiThread
    public InvoicePublishFinalActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Clickable views are found and then cast in two steps, because the untyped view is needed
        // again for the listener and for the field below.
        View view = Utils.findRequiredView(source, R.id.carmodel_invoice_back, "field 'carmodelInvoiceBack' and method 'onClick'");
        target.carmodelInvoiceBack = Utils.castView(view, R.id.carmodel_invoice_back, "field 'carmodelInvoiceBack'", ImageView.class);
        this.invoiceBackView = view;
        // Butter Knife's debouncing listener drops further clicks until the current one has been
        // handled and the main looper has run again. This keeps a quick double tap from calling
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views share this one handler, so the activity must tell them
                // apart by v's id.
                target.onClick(v);
            }
        });
        // Views without a listener are found and cast in one call.
        target.carmodelTvTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_title, "field 'carmodelTvTitle'", TextView.class);
        target.carmodelTvInvoiceOtherInformation = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_other_information, "field 'carmodelTvInvoiceOtherInformation'", TextView.class);
        target.carmodelTvInvoiceTip = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_tip, "field 'carmodelTvInvoiceTip'", TextView.class);
        target.carmodelTvPayType = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_pay_type, "field 'carmodelTvPayType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_pay_type, "field 'carmodelLlPayType' and method 'onClick'");
        target.carmodelLlPayType = Utils.castView(view, R.id.carmodel_ll_pay_type, "field 'carmodelLlPayType'", LinearLayout.class);
        this.payTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here the EditText and LinearLayout fields alternate in pairs that share one name
        // stem, such as purchase_tax or card_fee.
        target.carmodelTvPurchaseTax = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_purchase_tax, "field 'carmodelTvPurchaseTax'", EditText.class);
        target.carmodelLlPurchaseTax = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_purchase_tax, "field 'carmodelLlPurchaseTax'", LinearLayout.class);
        target.carmodelTvCinsurance = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_cinsurance, "field 'carmodelTvCinsurance'", EditText.class);
        target.carmodelLlCinsurance = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_cinsurance, "field 'carmodelLlCinsurance'", LinearLayout.class);
        target.carmodelTvSali = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_sali, "field 'carmodelTvSali'", EditText.class);
        target.carmodelLlSali = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_sali, "field 'carmodelLlSali'", LinearLayout.class);
        target.carmodelTvVvTax = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_vv_tax, "field 'carmodelTvVvTax'", EditText.class);
        target.carmodelLlVvTax = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_vv_tax, "field 'carmodelLlVvTax'", LinearLayout.class);
        target.carmodelTvCardFee = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_card_fee, "field 'carmodelTvCardFee'", EditText.class);
        target.carmodelLlCardFee = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_card_fee, "field 'carmodelLlCardFee'", LinearLayout.class);
        target.carmodelTvChoosePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_price, "field 'carmodelTvChoosePrice'", EditText.class);
        target.carmodelLlChoosePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_choose_price, "field 'carmodelLlChoosePrice'", LinearLayout.class);
        target.carmodelTvRemark = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_remark, "field 'carmodelTvRemark'", EditText.class);
        target.carmodelLlRemark = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_remark, "field 'carmodelLlRemark'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_push_invoice, "field 'carmodelTvPushInvoice' and method 'onClick'");
        target.carmodelTvPushInvoice = Utils.castView(view, R.id.carmodel_tv_push_invoice, "field 'carmodelTvPushInvoice'", TextView.class);
        this.pushInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.carmodelTvNumbers = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_numbers, "field 'carmodelTvNumbers'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.carmodelInvoiceBack = null;
        target.carmodelTvTitle = null;
        target.carmodelTvInvoiceOtherInformation = null;
        target.carmodelTvInvoiceTip = null;
        target.carmodelTvPayType = null;
        target.carmodelLlPayType = null;
        target.carmodelTvPurchaseTax = null;
        target.carmodelLlPurchaseTax = null;
        target.carmodelTvCinsurance = null;
        target.carmodelLlCinsurance = null;
        target.carmodelTvSali = null;
        target.carmodelLlSali = null;
        target.carmodelTvVvTax = null;
        target.carmodelLlVvTax = null;
        target.carmodelTvCardFee = null;
        target.carmodelLlCardFee = null;
        target.carmodelTvChoosePrice = null;
        target.carmodelLlChoosePrice = null;
        target.carmodelTvRemark = null;
        target.carmodelLlRemark = null;
        target.carmodelTvPushInvoice = null;
        target.carmodelTvNumbers = null;
        this.invoiceBackView.setOnClickListener(null);
        this.invoiceBackView = null;
        this.payTypeView.setOnClickListener(null);
        this.payTypeView = null;
        this.pushInvoiceView.setOnClickListener(null);
        this.pushInvoiceView = null;
        // Setting target to null is what marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
