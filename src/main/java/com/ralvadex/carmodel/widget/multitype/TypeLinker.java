package com.ralvadex.carmodel.widget.multitype;

import android.support.annotation.NonNull;

/**
 * Picks, for an item of a class registered with several binders, the binder class that draws it.
 */
public interface TypeLinker<T> {

    @NonNull
    Class<? extends ItemViewBinder<T, ?>> link(int position, @NonNull T t);
}
