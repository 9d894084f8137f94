/*
 * Binds the placeholder row (state type 4) for an empty comment list. In dialog mode the title
 * area is hidden. Otherwise an optional activity image is loaded from the bean, and a tap on it
 * inside an Activity context opens a CommentActivityDialog with the bean's activity title, content
 * and operation text and logs a tracking event.
 */
package com.ralvadex.libcommon.commentsystem.delegate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentEmptyBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.commentsystem.view.CommentActivityDialog;
import com.drarono.root.image.ImageLoaderFacade;

public class CommentItemEmptyDelegate implements IRecycleItemView<IBaseBean> {

    private Context mContext;
    /**
     * False with the one-argument constructor, so the title area and the activity image are shown
     * by default.
     */
    private boolean isDialog;

    public CommentItemEmptyDelegate(Context mContext) {
        this.mContext = mContext;
    }

    public CommentItemEmptyDelegate(Context mContext, boolean isDialog) {
        this.mContext = mContext;
        this.isDialog = isDialog;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.component_item_comment_empty;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        return item.getStateType() == 4;
    }

    @Override
    public void convert(final RecycleViewHolder holder, IBaseBean item, int position) {
        // A bean that is not a ComponentCommentEmptyBean is ignored, even when its state type is
        // 4.
        if (null != item && item instanceof ComponentCommentEmptyBean) {
            final ComponentCommentEmptyBean emptyBean = (ComponentCommentEmptyBean) item;

            if (isDialog) {
                holder.getView(R.id.comment_fl_title).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.comment_fl_title).setVisibility(View.VISIBLE);
                ImageView activityImage = (ImageView) holder.getView(R.id.comment_iv_icon_empty_activity);
                String activityImageUrl = emptyBean.activityImageUrl;
                if (!TextUtils.isEmpty(activityImageUrl)) {
                    activityImage.setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(activityImageUrl).into(activityImage);
                    activityImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog builder needs an Activity; with any other context the tap
                            // does nothing and no event is logged.
                            if (mContext instanceof Activity) {
                                new CommentActivityDialog.Builder()
                                        .setTitle(emptyBean.activityTitle)
                                        .setContent(emptyBean.activityContent)
                                        .setOperation(emptyBean.activityOperName)
                                        .build((Activity) mContext).show();
                                EventorUtils.pointClickAndRefidType("pinglunyunyingwei", emptyBean.contentId, emptyBean.productId);
                            }
                        }
                    });
                } else {
                    // Hidden when there is no URL, so a recycled row does not keep showing an
                    // earlier image.
                    activityImage.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public View getItemView() {
        return null;
    }
}
