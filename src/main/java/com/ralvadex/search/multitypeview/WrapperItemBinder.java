/*
 * Base for list binders that only supply a layout id. createViewHolder builds a
 * BaseWrapperMultiTypeViewHolder from that layout with the stored context. bindItem sends partial
 * updates to bindPayload, while full binds go to the superclass.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvadex.search.multitype.ItemViewBinder;

import java.util.List;

/**
 * 定义泛型 VH extends RecyclerView.ViewHolder
 *
 */
public abstract class WrapperItemBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    protected LayoutInflater inflater;
    private Context context;

    public WrapperItemBinder(Context context) {
        this.context = context;
        // With a null context no inflater is made, and the protected field stays null.
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    protected VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflater argument is ignored. The unchecked cast holds only when VH is
        // BaseWrapperMultiTypeViewHolder or a supertype of it.
        return (VH) BaseWrapperMultiTypeViewHolder.create(context, parent, getLayoutId());
    }

    public Context getContext() {
        return context;
    }

    /**
     * 获取布局文件的 layoutId
     *
     * @return layout id
     */
    public abstract int getLayoutId();

    @Override
    protected void bindItem(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise each non-null payload goes to
        // bindPayload in list order.
        if (payloads.isEmpty()) {
            super.bindItem(holder, item, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                Object object = payloads.get(i);
                if (object != null) {
                    bindPayload(object, item, holder);
                }
            }
        }
    }

    /**
     * 由具体的子类实现相应的更新逻辑
     *
     * @param payload payload
     * @param item    item
     * @param holder  holder
     */
    protected void bindPayload(Object payload, @NonNull T item, @NonNull VH holder) {
        //default impl
    }

}
