/*
 * Binds the avatar, name, toggle and navigation views of a SingleChatSettingActivity into its
 * fields from a root view, and clears them again on unbind.
 */
package com.ralvadex.rongyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.ralvadex.rongyun.R;

public class SingleChatSettingActivity_ViewBinding<T extends SingleChatSettingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SingleChatSettingActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and it
        // names the field in the error using the quoted text.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
        target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView
                .class);
        target.mToggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'mToggle'", ToggleButton.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BPNavigationView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target. Nulling the fields drops
        // the activity's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAvatar = null;
        target.mTxtUserName = null;
        target.mToggle = null;
        target.navigation = null;

        this.target = null;
    }
}
