/*
 * Binds the placeholder row for an empty dealer list. The bean's type decides whether a
 * choose-city view is offered, and taps on that view are forwarded to the listener given at
 * construction.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeEmptyDealerBean;

public class EmptyDealerAdapter extends BaseContextMultiTypeAdapter<MultiTypeEmptyDealerBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemClickListener listener;

    public EmptyDealerAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_empty_dealer;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeEmptyDealerBean bean) {
        // Type 1 hides the choose-city view and every other type shows it. Both branches set
        // visibility because holders are reused.
        if (bean.type == 1) {
            holder.get(R.id.carmodel_choose_city).setVisibility(View.GONE);
        } else {
            holder.get(R.id.carmodel_choose_city).setVisibility(View.VISIBLE);
            holder.get(R.id.carmodel_choose_city).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports 1022 with the bean, the view and a position looked up at tap time.
                    // With a null listener the tap does nothing.
                    if (listener != null) listener.onItemClick(1022,
                            bean,
                            v,
                            getPosition(holder));
                }
            });
        }
    }
}
