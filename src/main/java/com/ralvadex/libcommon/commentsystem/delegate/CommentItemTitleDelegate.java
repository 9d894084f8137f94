/*
 * Binds the section title row (state type 2): it sets the title text, applies a dark theme when
 * the bean's theme is 1, and shows an optional activity image. A tap on that image opens a
 * CommentActivityDialog and logs a tracking event. Title holders are recycled between themed and
 * unthemed beans, so the first bind records the layout's original text colors and background, and
 * every unthemed bind restores them from that record.
 */
package com.ralvadex.libcommon.commentsystem.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.been.CommentTitleBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.commentsystem.view.CommentActivityDialog;
import com.drarono.root.image.ImageLoaderFacade;

public class CommentItemTitleDelegate implements IRecycleItemView<IBaseBean> {

    Context mContext;
    /**
     * Saved once from the first title view bound. Every title row inflates the same layout, so
     * these values serve as the defaults for all rows.
     */
    private ColorStateList mDefaultTextColors;
    /**
     * Kept as constant state rather than a Drawable, so each restore gets a fresh drawable from
     * newDrawable instead of several views sharing one instance.
     */
    private Drawable.ConstantState mDefaultBackground;
    private boolean mDefaultsSaved;

    public CommentItemTitleDelegate(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.component_item_common_rlv_title_view;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        return item.getStateType() == 2;
    }

    @Override
    public void convert(final RecycleViewHolder holder, IBaseBean item, int position) {
        if (null != item && item instanceof CommentTitleBean) {
            final CommentTitleBean componentCommentTitleBean = (CommentTitleBean) item;
            int theme = componentCommentTitleBean.getTheme();
            final String title = componentCommentTitleBean.title;
            TextView text = (TextView) holder.getView(R.id.text);
            View flContent = holder.getView(R.id.fl_content);

            text.setText(title);
            // Saving happens before any theme is applied, so the recorded values are the layout's
            // own even when the first row has theme 1. A null background is recorded as null and
            // restored as no background.
            if (!mDefaultsSaved) {
                mDefaultTextColors = text.getTextColors();
                Drawable background = flContent.getBackground();
                mDefaultBackground = null == background ? null : background.getConstantState();
                mDefaultsSaved = true;
            }
            // Only theme 1 changes colors, to a dark background with white text. Other values
            // restore the layout's original colors.
            if (1 == theme) {
                flContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.component_c_222222));
                text.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_ffffff));
            } else {
                flContent.setBackgroundDrawable(null == mDefaultBackground ? null : mDefaultBackground.newDrawable());
                text.setTextColor(mDefaultTextColors);
            }


            ImageView activityImage = (ImageView) holder.getView(R.id.comment_iv_activity);
            String activityImageUrl = componentCommentTitleBean.activityImageUrl;
            if (!TextUtils.isEmpty(activityImageUrl)) {
                activityImage.setVisibility(View.VISIBLE);
                ImageLoaderFacade.load(activityImageUrl).into(activityImage);
                activityImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside an Activity context the tap neither opens the dialog nor logs
                        // the event.
                        if (mContext instanceof Activity) {
                            new CommentActivityDialog.Builder()
                                    .setTitle(componentCommentTitleBean.activityTitle)
                                    .setContent(componentCommentTitleBean.activityContent)
                                    .setOperation(componentCommentTitleBean.activityOperName)
                                    .build((Activity) mContext).show();
                            EventorUtils.pointClickAndRefidType("pinglunyunyingwei", componentCommentTitleBean.contentId, componentCommentTitleBean.productId);
                        }
                    }
                });
            } else {
                // Hidden on an empty URL, so a recycled row does not show a previous row's image.
                activityImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View getItemView() {
        // Returns null; the view comes only from the layout id.
        return null;
    }
}
