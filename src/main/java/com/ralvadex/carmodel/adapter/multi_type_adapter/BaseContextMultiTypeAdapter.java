/*
 * Base for item binders that inflate one layout, chosen by getLayoutId, into a
 * BaseWrapperMultiTypeViewHolder and keep the Context given at construction. On bind, an empty
 * payload list falls through to the superclass full bind. A non-empty list sends each non-null
 * payload through bindPayload to onEvent, which subclasses override for partial updates.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvadex.carmodel.widget.multitype.ItemViewBinder;

import java.util.List;

public abstract class BaseContextMultiTypeAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    private Context context;
    /**
     * Stays null when the constructor gets a null context.
     */
    public LayoutInflater inflater;

    public BaseContextMultiTypeAdapter(Context context) {
        this.context = context;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    protected VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The holder is built from the stored context and getLayoutId, not from the inflater
        // argument. The cast to VH holds only when a subclass declares VH as
        // BaseWrapperMultiTypeViewHolder.
        return (VH) BaseWrapperMultiTypeViewHolder.createHolder(context, parent, getLayoutId());
    }

    public abstract int getLayoutId();

    public Context getContext() {
        return context;
    }

    public void bindPayload(Object payload, @NonNull T item, @NonNull VH holder) {
        onEvent(payload, item, holder);
    }

    /**
     * The default does nothing, so payload-only updates change nothing unless a subclass overrides
     * this.
     */
    public void onEvent(Object event, @NonNull T item, @NonNull VH holder) {
    }

    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, item, payloads);
        } else {
            //没用super一层层调下去来一个bindPayload
            if (payloads != null && payloads.size() > 0) {
                for (int i = 0; i < payloads.size(); i++) {
                    final Object payload = payloads.get(i);
                    // Null entries are skipped; for example, payloads [null, "x"] call bindPayload
                    // once, with "x".
                    if (payload == null) {
                        continue;
                    }
                    bindPayload(payload, item, holder);
                }
            }
        }
    }
}
