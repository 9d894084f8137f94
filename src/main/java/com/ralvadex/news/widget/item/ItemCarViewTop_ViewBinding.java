/*
 * Connects the car-series row's image, name and favourite views to their ids in the inflated
 * layout. Each lookup throws if the view is missing or has the wrong type. No click listeners are
 * attached, because the row handles its own clicks. unbind clears the three fields and can run
 * only once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FavView;

public class ItemCarViewTop_ViewBinding<T extends ItemCarViewTop> implements Unbinder {
    protected T target;

    @UiThread
    public ItemCarViewTop_ViewBinding(T target, View source) {
        this.target = target;

        target.mCarImageView = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'mCarImageView'", ImageView.class);
        target.mCarNameView = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mCarNameView'", TextView.class);
        target.mFavView = Utils.findRequiredViewAsType(source, R.id.fav_view, "field 'mFavView'", FavView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end, so a second unbind call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mCarImageView = null;
        target.mCarNameView = null;
        target.mFavView = null;

        this.target = null;
    }
}
