/*
 * Connects InvoicePublishActivity's view fields and click handling to a layout hierarchy. The
 * constructor looks up each id under `source`, casts it to the field's type and stores it on the
 * target. For clickable views it also installs a listener that forwards to the single
 * `target.onViewClicked(View)`, so the activity tells sources apart by view id. `unbind()`
 * reverses this: it nulls every target field, detaches the listeners, then drops the target. The
 * binding is therefore usable once, from construction until the first `unbind()`.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

/**
 * Besides the target, it keeps the twelve clickable views in its own fields so that `unbind()` can
 * still reach them to detach listeners after the target's fields have been nulled.
 */
public class InvoicePublishActivity_ViewBinding<T extends InvoicePublishActivity> implements Unbinder {
    /**
     * Non-null only between construction and `unbind()`. The null check in `unbind()` relies on
     * this field to reject a second call.
     */
    protected T target;

    private View invoiceBackView;
    private View invoiceExampleView;
    private View reuploadView;
    private View checkInvoiceView;
    private View chooseCarView;
    private View chooseCityView;
    private View chooseDateView;
    private View chooseInvoceView;
    private View chooseMerchantView;
    private View pushInvoiceView;
    private View contentView;
    private View pushPhotoView;

    /**
     * Runs on the UI thread because it touches views. Every lookup is required: one missing id or
     * wrong widget type aborts the whole binding with an exception.
     */
    @UiThread
    public InvoicePublishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // `findRequiredView` throws when the id is not under `source`. The description string is
        // only used to build that error message, naming both the field and the handler.
        view = Utils.findRequiredView(source, R.id.carmodel_invoice_back, "field 'carmodelInvoiceBack' and method 'onViewClicked'");
        // `castView` throws if the found view is not an ImageView. The same `view` is then kept in
        // `invoiceBackView` so its listener can be removed later.
        target.carmodelInvoiceBack = Utils.castView(view, R.id.carmodel_invoice_back, "field 'carmodelInvoiceBack'", ImageView.class);
        invoiceBackView = view;
        // The debouncing base class drops a click that arrives before the previous one has been
        // released, so a double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are looked up and cast in one call and get no listener, so they need
        // no private field for `unbind()`.
        target.carmodelFlTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_title, "field 'carmodelFlTitle'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.carmodel_iv_invoice_example, "field 'carmodelIvInvoiceExample' and method 'onViewClicked'");
        target.carmodelIvInvoiceExample = Utils.castView(view, R.id.carmodel_iv_invoice_example, "field 'carmodelIvInvoiceExample'", ImageView.class);
        invoiceExampleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_fl_reupload, "field 'carmodelFlReupload' and method 'onViewClicked'");
        target.carmodelFlReupload = Utils.castView(view, R.id.carmodel_fl_reupload, "field 'carmodelFlReupload'", FrameLayout.class);
        reuploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_check_invoice, "field 'carmodelTvCheckInvoice' and method 'onViewClicked'");
        target.carmodelTvCheckInvoice = Utils.castView(view, R.id.carmodel_tv_check_invoice, "field 'carmodelTvCheckInvoice'", TextView.class);
        checkInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text view shows the current choice and only the surrounding row is clickable; the
        // same split is used for the city, date, invoice and merchant rows below.
        target.carmodelTvChooseCar = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_car, "field 'carmodelTvChooseCar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_car, "field 'carmodelLlChooseCar' and method 'onViewClicked'");
        target.carmodelLlChooseCar = Utils.castView(view, R.id.carmodel_ll_choose_car, "field 'carmodelLlChooseCar'", LinearLayout.class);
        chooseCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.carmodelTvChooseCity = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_city, "field 'carmodelTvChooseCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_city, "field 'carmodelLlChooseCity' and method 'onViewClicked'");
        target.carmodelLlChooseCity = Utils.castView(view, R.id.carmodel_ll_choose_city, "field 'carmodelLlChooseCity'", LinearLayout.class);
        chooseCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Date
        target.carmodelTvChooseDate = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_date, "field 'carmodelTvChooseDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_date, "field 'carmodelLlChooseDate' and method 'onViewClicked'");
        target.carmodelLlChooseDate = Utils.castView(view, R.id.carmodel_ll_choose_date, "field 'carmodelLlChooseDate'", LinearLayout.class);
        chooseDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //发票
        target.carmodelTvChooseInvoce = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_invoce, "field 'carmodelTvChooseInvoce'", EditText.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_invoce, "field 'carmodelLlChooseInvoce' and method 'onViewClicked'");
        target.carmodelLlChooseInvoce = Utils.castView(view, R.id.carmodel_ll_choose_invoce, "field 'carmodelLlChooseInvoce'", LinearLayout.class);
        chooseInvoceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // The merchant text is bound as an EditText, like the invoice text above, so both can be
        // typed into rather than only set from a picker.
        target.carmodelTvChooseMerchant = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_merchant, "field 'carmodelTvChooseMerchant'", EditText.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_merchant, "field 'carmodelLlChooseMerchant' and method 'onViewClicked'");
        target.carmodelLlChooseMerchant = Utils.castView(view, R.id.carmodel_ll_choose_merchant, "field 'carmodelLlChooseMerchant'", LinearLayout.class);
        chooseMerchantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.carmodel_tv_push_invoice, "field 'carmodelTvPushInvoice' and method 'onViewClicked'");
        target.carmodelTvPushInvoice = Utils.castView(view, R.id.carmodel_tv_push_invoice, "field 'carmodelTvPushInvoice'", TextView.class);
        pushInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The assignment inside the argument runs before `castView`, so `view` already holds the
        // content row when it is stored in `contentView` on the next line. Moving it out of the
        // call would leave `contentView` pointing at the push-invoice view.
        target.carmodelLlContent = Utils.castView(view = Utils.findRequiredView(source, R.id.carmodel_ll_content, "field 'carmodelLlContent' and method 'onViewClicked'"),
                R.id.carmodel_ll_content, "field 'carmodelLlContent'", LinearLayout.class);
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same inline-assignment pattern as above: `view` must be updated here so that
        // `pushPhotoView` and the listener below refer to the photo row.
        target.carmodelLlpushphoto = Utils.castView(view = Utils.findRequiredView(source, R.id.carmodel_ll_push_photo, "field 'carmodelLlpushphoto' and method 'onViewClicked'"), R.id.carmodel_ll_push_photo, "field 'carmodelLlpushphoto'", LinearLayout.class);
        pushPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These last four views have no listener, so `unbind()` only nulls their target fields.
        target.carmodelFlContent = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_content, "field 'carmodelFlContent'", FrameLayout.class);
        target.carmodelScrollRoot = Utils.findRequiredViewAsType(source, R.id.carmodel_scroll_root, "field 'carmodelScrollRoot'", NestedScrollView.class);
        target.carmodelTvInvoiceTip = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_tip, "field 'carmodelTvInvoiceTip'", TextView.class);
        target.carmodelTvInvoiceUpload = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_upload, "field 'carmodelTvInvoiceUpload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so the checks and writes below go through one reference.
        T target = this.target;
        // A second `unbind()` call fails here, because the last statement of this method sets
        // `this.target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target's fields stops the activity from holding views after it is unbound.
        target.carmodelInvoiceBack = null;
        target.carmodelFlTitle = null;
        target.carmodelIvInvoiceExample = null;
        target.carmodelFlReupload = null;
        target.carmodelTvCheckInvoice = null;
        target.carmodelTvChooseCar = null;
        target.carmodelLlChooseCar = null;
        target.carmodelTvChooseCity = null;
        target.carmodelLlChooseCity = null;
        target.carmodelTvChooseDate = null;
        target.carmodelLlChooseDate = null;
        target.carmodelTvChooseInvoce = null;
        target.carmodelLlChooseInvoce = null;
        target.carmodelTvChooseMerchant = null;
        target.carmodelLlChooseMerchant = null;
        target.carmodelTvPushInvoice = null;
        target.carmodelLlContent = null;
        target.carmodelLlpushphoto = null;
        target.carmodelFlContent = null;
        target.carmodelScrollRoot = null;
        target.carmodelTvInvoiceTip = null;
        target.carmodelTvInvoiceUpload = null;

        // Each anonymous listener captures `target`, so detaching it breaks the view-to-activity
        // reference. The private view fields are then cleared as well.
        invoiceBackView.setOnClickListener(null);
        invoiceBackView = null;
        invoiceExampleView.setOnClickListener(null);
        invoiceExampleView = null;
        reuploadView.setOnClickListener(null);
        reuploadView = null;
        checkInvoiceView.setOnClickListener(null);
        checkInvoiceView = null;
        chooseCarView.setOnClickListener(null);
        chooseCarView = null;
        chooseCityView.setOnClickListener(null);
        chooseCityView = null;
        chooseDateView.setOnClickListener(null);
        chooseDateView = null;
        chooseInvoceView.setOnClickListener(null);
        chooseInvoceView = null;
        chooseMerchantView.setOnClickListener(null);
        chooseMerchantView = null;
        pushInvoiceView.setOnClickListener(null);
        pushInvoiceView = null;
        contentView.setOnClickListener(null);
        contentView = null;
        pushPhotoView.setOnClickListener(null);
        pushPhotoView = null;

        // Done last, so a failure while detaching listeners leaves the binding marked as still
        // bound.
        this.target = null;
    }
}
