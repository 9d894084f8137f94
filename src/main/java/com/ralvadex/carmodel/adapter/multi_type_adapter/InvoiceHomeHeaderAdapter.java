/*
 * Binds the invoice home header. When the bean's cover list has exactly nine entries, the first
 * three fill fixed number and text pairs, and entries 3 through 8 go to a nested, non-scrolling
 * three-column grid backed by InvoiceHomeHeaderSerialAdapter. Any other list size hides the grid.
 * A tap on the look-up view goes to the listener with a fixed event code, the bean and the holder
 * position.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.clues.widget.WrapContentLinearLayoutManager;

import java.util.List;

public class InvoiceHomeHeaderAdapter extends BaseContextMultiTypeAdapter<InvoiceHomeHeaderBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemClickListener listener;

    public InvoiceHomeHeaderAdapter(Context context,OnItemClickListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_view_invoice_home_header;
    }

    @Override
    protected void onBindViewHolder(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final InvoiceHomeHeaderBean bean) {
        List<InvoiceHomeHeaderBean.CoverBean> cover = bean.getCover();

        RecyclerView innerRLV = (RecyclerView) holder.findView(R.id.carmodel_inner_rlv);
        // Null, empty, eight or ten entries all hide the grid, and in that case the three top
        // cells are not rewritten.
        if(cover==null||cover.size()!=9){
            innerRLV.setVisibility(View.GONE);
        }else {
            innerRLV.setVisibility(View.VISIBLE);
            //表格
            bindCoverItem(holder,cover.get(0), R.id.carmodel_one_number, R.id.carmodel_one_text);
            bindCoverItem(holder,cover.get(1),R.id.carmodel_two_number, R.id.carmodel_two_text);
            bindCoverItem(holder,cover.get(2),R.id.carmodel_three_number, R.id.carmodel_three_text);
            // subList(3, 9) covers indices 3 to 8, which is six items, or two full rows of the
            // three-column grid. It is a view backed by cover.
            List<InvoiceHomeHeaderBean.CoverBean> coverBeans = cover.subList(3, 9);

            innerRLV.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

            // Turning off scrolling in both directions, together with disabled nested scrolling
            // below, makes the grid lay out all six cells and leaves scrolling to the outer list.
            innerRLV.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            innerRLV.setNestedScrollingEnabled(false);
            innerRLV.setHasFixedSize(true);

            // A new inner adapter is created on every bind, so the grid always shows the current
            // bean's six items.
            innerRLV.setAdapter(new InvoiceHomeHeaderSerialAdapter(getContext(),coverBeans));
        }
        // The look-up handler is set whether or not the grid is visible.
        holder.findView(R.id.carmodel_look_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(2019040820,bean,v,getPosition(holder));
                }
            }
        });
    }

    /**
     * Finds the number and text views by the given ids and fills them with the cover's value and
     * name, turning null into empty text through nullToEmpty.
     */
    private void bindCoverItem(@NonNull BaseWrapperMultiTypeViewHolder holder, InvoiceHomeHeaderBean.CoverBean coverBean, int number, int text) {
        TextView numberTv= (TextView) holder.findView(number);
        numberTv.setText(StringUtils.nullToEmpty(coverBean.getValue()));
        TextView textTv=(TextView) holder.findView(text);
        textTv.setText(StringUtils.nullToEmpty(coverBean.getName()));
    }


}
