/*
 * Renders list rows whose bean state type is 1703 as a footer with edit and reply buttons. Clicks
 * pass the footer bean on to a QaFooterActionListener. The click handlers read the listener field
 * at click time, so a listener set after binding still takes effect.
 */
package com.ralvadex.libinteraction_qa.multi_adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailFooterBean;

public class QaFooterItemDelegate implements IRecycleItemView {
    private QaFooterActionListener listener;
    Activity activity;





    @Override
    public void convert(final RecycleViewHolder holder, Object o, int position) {
        // The item is cast to IBaseBean without a check, so a non-IBaseBean item throws
        // ClassCastException; the footer-bean type check happens only in bindFooterData.
        bindFooterData(holder, (IBaseBean) o,  position);
    }
    public QaFooterItemDelegate(Activity activity) {
        this.activity = activity;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_qa_repley_mutli_footer_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // A null item throws here when its state type is read.
        return isFooterItemType((IBaseBean) item , position );
    }

    /**
     * 是否是Footer
     */
    public boolean isFooterItemType(IBaseBean bean, int position) {
        return bean.getStateType() == 1703;
    }
    @Override
    public View getItemView() {
        return null;
    }

    public void bindFooterData(RecycleViewHolder holder, IBaseBean bean , int position){
        // An item with state type 1703 that is not an InteractionMutilRepleyDetailFooterBean is
        // left unbound, so the recycled view keeps whatever it last showed.
        if(bean == null || !(bean instanceof InteractionMutilRepleyDetailFooterBean)){
            return;
        }
        final InteractionMutilRepleyDetailFooterBean footer = (InteractionMutilRepleyDetailFooterBean) bean;
        TextView tvEdit = holder.getView(R.id.tv_editor_qa);

        TextView middleSpace = holder.getView(R.id.tv_middle_sapce);

        TextView tvRepley = holder.getView(R.id.tv_repley_qa);
        // The edit and reply buttons and the spacer are hidden on every bind, whatever the bean
        // holds. The click listeners below are still attached, so the buttons respond if they are
        // made visible.
        tvEdit.setVisibility(View.GONE);
        tvRepley.setVisibility(View.GONE);
        middleSpace.setVisibility(View.GONE);
        // The footer bean is captured in the closure, so each rebind replaces the listener with
        // one tied to the new bean.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditClicked(footer);
            }
        });

        tvRepley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReplyClicked(footer);
            }
        });

    }

    public void setListener(QaFooterActionListener listener){
        this.listener = listener;
    }

    public interface QaFooterActionListener{
        void onEditClicked(InteractionMutilRepleyDetailFooterBean bean);
        void onReplyClicked(InteractionMutilRepleyDetailFooterBean bean);
    }




}
