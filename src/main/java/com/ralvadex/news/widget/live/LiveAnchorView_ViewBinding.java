/*
 * Looks up the anchor text, the wechat name text and the wechat row inside a given view and stores
 * them in the fields of a LiveAnchorView, then clears those fields again in unbind. Construct it
 * only once the view hierarchy exists. unbind may run only once, because a second call finds no
 * target and throws.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveAnchorView_ViewBinding<T extends LiveAnchorView> implements Unbinder {
    protected T target;

    @UiThread
    public LiveAnchorView_ViewBinding(T t, View view) {
        this.target = t;
        t.tvAnchor = Utils.findRequiredViewAsType(view, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
        t.tvWechatName = Utils.findRequiredViewAsType(view, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
        t.rlWechat = Utils.findRequiredViewAsType(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvAnchor = null;
        t.tvWechatName = null;
        t.rlWechat = null;
        this.target = null;
    }
}
