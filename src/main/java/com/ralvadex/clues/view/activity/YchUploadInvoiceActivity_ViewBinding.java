/*
 * Binds eleven views of a YchUploadInvoiceActivity layout to the activity's fields, and later
 * clears them. The constructor runs once with the activity and its root view and fills each field.
 * unbind nulls the same fields and drops the target, after which a second unbind throws. The
 * quoted field names appear only in the error raised when a required view is missing or has the
 * wrong type.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class YchUploadInvoiceActivity_ViewBinding<T extends YchUploadInvoiceActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    protected T target;

    @UiThread
    public YchUploadInvoiceActivity_ViewBinding(T t, View view) {
        this.target = t;
        t.cluesTvCheckInvoice = Utils.findRequiredViewAsType(view, R.id.clues_tv_check_invoice, "field 'cluesTvCheckInvoice'", TextView.class);
        t.cluesFlPhoto = Utils.findRequiredViewAsType(view, R.id.clues_fl_photo, "field 'cluesFlPhoto'", FrameLayout.class);
        t.cluesFlReupload = Utils.findRequiredViewAsType(view, R.id.clues_fl_reupload, "field 'cluesFlReupload'", FrameLayout.class);
        t.cluesIvInvoiceExample = Utils.findRequiredViewAsType(view, R.id.clues_iv_invoice_example, "field 'cluesIvInvoiceExample'", ImageView.class);
        t.cluesLlPushPhoto = Utils.findRequiredViewAsType(view, R.id.clues_ll_push_photo, "field 'cluesLlPushPhoto'", LinearLayout.class);
        t.cluesTvUpload = Utils.findRequiredViewAsType(view, R.id.clues_tv_upload, "field 'cluesTvUpload'", TextView.class);
        t.cluesName = Utils.findRequiredViewAsType(view, R.id.clues_et_truth_name, "field 'cluesName'", EditText.class);
        t.cluesPhone = Utils.findRequiredViewAsType(view, R.id.clues_et_phone, "field 'cluesPhone'", EditText.class);
        t.cluesChejiaNum = Utils.findRequiredViewAsType(view, R.id.clues_chejia_num, "field 'cluesChejiaNum'", EditText.class);
        t.cluesTitle = Utils.findRequiredViewAsType(view, R.id.clues_fl_title, "field 'cluesTitle'", FrameLayout.class);
        t.back = Utils.findRequiredViewAsType(view, R.id.clues_invoice_back, "field 'back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of quietly
        // doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.cluesTvCheckInvoice = null;
        t.cluesFlPhoto = null;
        t.cluesFlReupload = null;
        t.cluesIvInvoiceExample = null;
        t.cluesLlPushPhoto = null;
        t.cluesTvUpload = null;
        t.cluesName = null;
        t.cluesPhone = null;
        t.cluesChejiaNum = null;
        t.cluesTitle = null;
        t.back = null;
        // The target is cleared last so that the guard above catches any later call.
        this.target = null;
    }
}
