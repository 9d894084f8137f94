/*
 * Renders a topic row with an optional tag header and star rating for beans of state type 608.
 * bind shows the header only for a positive tagId and shows the rating bar only for a positive
 * rating. It always sets the content text after passing it through CryptoUtils.applyPrimaryKey.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.CryptoUtils;
import com.ralvadex.carmodel.widget.RatingBar;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

public class KoubeiTopicItemProvider implements IRecycleItemView {

    private int radiusPx = (int) CommonUtils.dpToPxFloat(8);
    Activity activity;


    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bind(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isTopicItem((IBaseBean) item, position);
    }

    public KoubeiTopicItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_koubei_topic_layou_item;
    }

    public boolean isTopicItem(IBaseBean item, int position) {
        return item.getStateType() == 608;
    }

    public void bind(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item == null || !(item instanceof TopicInfoListBean)) {
            return;
        }
        TopicInfoListBean bean = (TopicInfoListBean) item;

        LinearLayout tagLayout = holder.getView(R.id.carmodel_ll_content_head);
        TextView tagName = holder.getView(R.id.carmodel_tv_tag_name);
        RatingBar ratingBar = holder.getView(R.id.car_rating_bar);
        TextView content = holder.getView(R.id.car_item_content);
        String contentLast = bean.content;
        // A tagId of 0 or less hides the header layout and leaves the tag name and the rating
        // bar's own visibility as they were.
        if (bean.tagId > 0) {
            tagLayout.setVisibility(View.VISIBLE);
            tagName.setText(bean.name);
            if (bean.rating > 0) {
                // The rating is halved into stars, so a rating of 7 shows 3.5 stars and 10 shows
                // 5.
                ratingBar.setStar(bean.rating / 2.0F);
                ratingBar.setVisibility(View.VISIBLE);
            } else {
                ratingBar.setVisibility(View.GONE);
            }
        } else {
            tagLayout.setVisibility(View.GONE);
        }
        // The content is set on every bind, even when the header is hidden.
        content.setText(CryptoUtils.applyPrimaryKey(contentLast));
    }

    @Override
    public View getItemView() {
        return null;
    }
}
