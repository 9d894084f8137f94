/*
 * Binds the header row of a car appraisal comment list: a prompt whose wording depends on the
 * comment count, an avatar image, and a click that goes to the listener given at construction.
 * Every bind sets all three again, so a recycled holder never keeps another row's text or click
 * handler.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentTitleBean;
import com.ralvadex.carmodel.utils.CarModelCommentUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.UserInfoProvider;
import com.drarono.root.image.ImageLoaderFacade;

public class CarAppraiseCommentTitleAdapter extends BaseContextMultiTypeAdapter<MultiTypeCarAppraiseCommentTitleBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemClickListener listener;

    public CarAppraiseCommentTitleAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.listener = onItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_comment_title_view;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarAppraiseCommentTitleBean fakeData) {
        // A count of exactly zero shows the empty-state prompt. Any other value, negative ones
        // included, goes through CarModelCommentUtils.formatCount and is embedded in the count
        // prompt.
        if (fakeData.comments == 0) {
            ((TextView) holder.get(R.id.text)).setText("暂无评论，快来说说吧。");
        } else {
            ((TextView) holder.get(R.id.text)).setText("已有" + CarModelCommentUtils.formatCount(fakeData.comments) + "条评论，快来说说吧");
        }
        // The avatar URL is built from the user's phone value and ImageUrlUtils.logoSuffix, so it
        // is only requested after ModuleRouter confirms a login.
        if (ModuleRouter.isLoggedIn()) {
            ImageLoaderFacade.load(ImageUrlUtils.buildImageUrl(UserInfoProvider.getUserPhone(), ImageUrlUtils.logoSuffix))
                    .cacheable(true)
                    .into((ImageView) holder.get(R.id.car_image));
        } else {
            ImageLoaderFacade.load("")
                    .cacheable(true)
                    .into((ImageView) holder.get(R.id.car_image));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is looked up when the tap happens, not captured at bind. The
                    // listener receives 7 as the first argument for taps on this row.
                    listener.onItemClick(7, fakeData, v, getPosition(holder));
                }
            }
        });
    }
}
