/*
 * Connects the child-view fields of an AlbumNewsView to the views with matching ids, and clears
 * them again in unbind. A binding object can be unbound only once.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class AlbumNewsView_ViewBinding<T extends AlbumNewsView> implements Unbinder {
    protected T target;

    @UiThread
    public AlbumNewsView_ViewBinding(T target, View source) {
        this.target = target;

        // Fails if the id is missing or the view has the wrong type. The quoted field name
        // identifies which binding failed.
        target.mAlbumCoverIv = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mAlbumCoverIv'", ImageView.class);
        target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.news_image_count, "field 'mImageCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAlbumCoverIv = null;
        target.mImageCountTv = null;

        // A null target marks the binding as cleared.
        this.target = null;
    }
}
