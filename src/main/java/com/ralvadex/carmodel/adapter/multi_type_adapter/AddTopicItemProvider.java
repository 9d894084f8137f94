/*
 * Renders one list row for an add-topic entry inside a multi-type recycler list. The list asks
 * isForViewType, which accepts an item whose state type is 605, then inflates the layout from
 * getItemViewLayoutId and calls convert, which casts the item and hands off to bind. bind fills
 * three text views from a TopicInfo.AddTopicList and hides the date and usage views when their
 * source strings are empty.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.CryptoUtils;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

public class AddTopicItemProvider implements IRecycleItemView {

    Activity activity;

    private int radiusPx = (int) CommonUtils.dpToPxFloat(8);


    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        // The cast throws ClassCastException for any item that is not an IBaseBean, so the list
        // must pass only such beans.
        bind(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isAddTopicItem((IBaseBean) item, position);
    }

    public AddTopicItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_add_topic_layout;
    }

    public boolean isAddTopicItem(IBaseBean item, int position) {
        // Matching is by state type alone, so any bean reporting 605 is routed here even if bind
        // later rejects it for not being an AddTopicList.
        return item.getStateType() == 605;
    }

    public void bind(RecycleViewHolder holder, IBaseBean item, int position) {
        // A null item or another bean type returns early and leaves the row's views as they were.
        if (item == null || !(item instanceof TopicInfo.AddTopicList)) {
            return;
        }
        TopicInfo.AddTopicList addTopicList = (TopicInfo.AddTopicList) item;
        TextView tvCreateTime = holder.getView(R.id.tv_create_time);
        String createTime = addTopicList.addCreateTime;
        if (!TextUtils.isEmpty(createTime)) {
            tvCreateTime.setVisibility(View.VISIBLE);
            // Only the part before the first space is shown: a value "A B" displays as "A", and a
            // value with no space is shown whole.
            if (createTime.contains(" ")) {
                tvCreateTime.setText(createTime.split(" ")[0]);
            } else {
                tvCreateTime.setText(createTime);
            }
        } else {
            tvCreateTime.setVisibility(View.GONE);
        }
        TextView tvAddContent = holder.getView(R.id.car_item_content);
        // The content is passed through CryptoUtils.applyPrimaryKey before it is displayed.
        tvAddContent.setText(CryptoUtils.applyPrimaryKey(addTopicList.addContent));

        TextView tvUseTime = holder.getView(R.id.tv_use_time);
        String useTime = addTopicList.useTime;
        if (!TextUtils.isEmpty(useTime)) {
            tvUseTime.setVisibility(View.VISIBLE);
            // The usage time is appended to a fixed label.
            tvUseTime.setText("用车" + useTime);
        } else {
            tvUseTime.setVisibility(View.GONE);
        }

    }

    @Override
    public View getItemView() {
        return null;
    }
}
