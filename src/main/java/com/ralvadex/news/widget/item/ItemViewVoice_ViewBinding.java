/*
 * Connects an ItemViewVoice to its title, content text, voice player and related bar found under a
 * root view, and clears those references on unbind. These assignments fill the fields that
 * ItemViewVoice reads in bindData. After unbind, getState returns -1, isVoicePlaying returns false
 * and stopVoice does nothing, because each of them sees a null voice view.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewVoice_ViewBinding<T extends ItemViewVoice> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewVoice_ViewBinding(T t, View source) {
        this.target = t;
        t.mItemVoiceModel = Utils.findRequiredViewAsType(source, R.id.newsItemVoiceModel, "field 'mItemVoiceModel'", MarkReadTextView.class);
        t.mItemVoiceContent = Utils.findRequiredViewAsType(source, R.id.newsItemVoiceContent, "field 'mItemVoiceContent'", TextView.class);
        t.mItemVoiceView = Utils.findRequiredViewAsType(source, R.id.newsItemVoiceView, "field 'mItemVoiceView'", NewsKouBeiVoiceView.class);
        t.mItemVoiceRelevant = Utils.findRequiredViewAsType(source, R.id.newsItemVoiceRelevant, "field 'mItemVoiceRelevant'", ItemBottomRelevant.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A cleared target means unbind has already run once, so calling it again throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mItemVoiceModel = null;
        t.mItemVoiceContent = null;
        t.mItemVoiceView = null;
        t.mItemVoiceRelevant = null;
        this.target = null;
    }
}
