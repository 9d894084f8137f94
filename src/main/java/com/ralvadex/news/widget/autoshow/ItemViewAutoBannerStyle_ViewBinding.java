/*
 * Connects an ItemViewAutoBannerStyle to its layout views in the Butter Knife pattern. The
 * constructor looks up the header pager and the indicator in the source view by id and assigns
 * them to the target's fields. unbind clears both fields and drops the target, and a second unbind
 * throws IllegalStateException.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.comm.AutoNextViewPager;


public class ItemViewAutoBannerStyle_ViewBinding<T extends ItemViewAutoBannerStyle> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoBannerStyle_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view is not of the given class;
        // the quoted field name appears in that error.
        target.mHeaderViewPager = Utils.findRequiredViewAsType(source, R.id.headerViewPager, "field 'mHeaderViewPager'", AutoNextViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.headerIndicator, "field 'mIndicator'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mHeaderViewPager = null;
            target.mIndicator = null;
            this.target = null;
        }
    }
}
