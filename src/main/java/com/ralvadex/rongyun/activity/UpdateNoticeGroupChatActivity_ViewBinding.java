/*
 * Binds the edit box of an UpdateNoticeGroupChatActivity into mEdit from a root view and clears it
 * on unbind. A missing or wrongly typed view throws in the constructor, and a second unbind throws
 * because target is already null.
 */
package com.ralvadex.rongyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;

public class UpdateNoticeGroupChatActivity_ViewBinding<T extends UpdateNoticeGroupChatActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UpdateNoticeGroupChatActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEdit = null;

        this.target = null;
    }
}
