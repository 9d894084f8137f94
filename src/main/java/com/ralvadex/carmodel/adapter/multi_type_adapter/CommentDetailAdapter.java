/*
 * Binds a comment row of a car-appraise comment list. bindItem fills the user header through
 * CarModelViewHelper, and the like count and both comment bodies through CarModelCommentUtils. It
 * also sets the like icon and the publish time itself. Every click goes through notifyListener,
 * which forwards an action code, the bean, the view and the current row position to the listener.
 * The like area sends 3, the more button sends 5 and either comment body sends 6.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.utils.CarModelCommentUtils;
import com.ralvadex.carmodel.utils.DateUtils2;

public class CommentDetailAdapter extends BaseContextMultiTypeAdapter<MultiTypeCarAppraiseCommentDetailBean, BaseWrapperMultiTypeViewHolder> {


    /**
     * Raw-typed; notifyListener skips the call when this is null.
     */
    private OnItemClickListener listener;

    public CommentDetailAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
        mContext = context;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarAppraiseCommentDetailBean bean) {
        CarModelViewHelper.bindUserHolder(holder, CarModelCommentUtils.getCommentUser(bean.getCarModelCommonCommentBean()), getContext());
        ((TextView) (holder).findView(R.id.carmodel__comment_praise_text)).setText(CarModelCommentUtils.formatLikeCount(bean.getCarModelCommonCommentBean().getLikeCount()));
        ImageView acceptImg = (ImageView) holder.findView(R.id.carmodel__comment_praise_icon);
        boolean isLike = bean.getCarModelCommonCommentBean().isIsAgreed();
        View praiseContent = holder.findView(R.id.carmodel_praise_content);
        // A liked comment has its like handler removed so it cannot send code 3 again; clearing it
        // matters because a recycled view could otherwise keep the handler of an earlier unliked
        // row.
        if (isLike) {
            praiseContent.setOnClickListener(null);
            acceptImg.setImageResource(R.drawable.carmodel_common_praise_pressed);
        } else {
            acceptImg.setImageResource(R.drawable.carmodel_common_praise_unpress);
            praiseContent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    notifyListener(3, praiseContent, bean, holder);
                }
            });
        }
        (holder).findView(R.id.carmodel_comment_more).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                notifyListener(5, view, bean, holder);
            }
        });
        (holder).findView(R.id.carmodel_comment_out_content).setOnClickListener(new View.OnClickListener() {

            // Outer and inner comment bodies both send code 6; only the view passed differs.
            @Override
            public void onClick(View view) {
                notifyListener(6, view, bean, holder);
            }
        });
        (holder).findView(R.id.carmodel_comment_inner_content).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                notifyListener(6, view, bean, holder);
            }
        });
        TextView time = ((TextView) ((holder).findView(R.id.carmodel_user_publish_time)));
        String stringTime = bean.carModelCommonCommentBean.getCreateTime();
        // A null or empty create time hides the time view; otherwise the view is made visible
        // again, which a recycled row that was hidden earlier needs.
        if (TextUtils.isEmpty(stringTime)) {
            time.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.VISIBLE);
            time.setText(DateUtils2.getTimeAgo(stringTime));
        }
        CarModelCommentUtils.bindOuterComment(getContext(), holder, bean.getCarModelCommonCommentBean());
        CarModelCommentUtils.bindInnerComment(getContext(), holder, bean.getCarModelCommonCommentBean());
    }

    /**
     * Set in the constructor; the binding code reads the context through getContext() instead.
     */
    private Context mContext;

    /**
     * Shared by all handlers here; reads the position via getHolderPosition when called rather
     * than when the row was bound, and does nothing without a listener.
     */
    public void notifyListener(int type, View view, @NonNull MultiTypeCarAppraiseCommentDetailBean comment, @NonNull BaseWrapperMultiTypeViewHolder viewHolder) {
        if (listener != null) {
            listener.onItemClick(type, comment, view, getHolderPosition(viewHolder));
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_comment_detail_view;
    }
}
