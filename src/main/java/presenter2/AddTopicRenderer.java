/*
 * Fills a recycler row for items whose getStateType() is 605. isForViewType selects these items,
 * getItemViewLayoutId gives the layout, and convert passes the holder and bean to bindAddTopic.
 * Only TopicInfo.AddTopicList beans are bound. The row shows the creation time cut at its first
 * space, the content run through CryptoUtils.decryptWithPrimaryKey, and the use time with a fixed
 * prefix. Each optional text view is hidden when its value is null or empty.
 */
package presenter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.utils.CommonUtils;
import com.ralvadex.interaction_evaluation.utils.CryptoUtils;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

public class AddTopicRenderer implements IRecycleItemView {

    Activity activity;
    private int padding = (int) CommonUtils.dpToPxFloat(8);


    public AddTopicRenderer(Activity topicActivity) {
        activity = topicActivity;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_add_topic_layout;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The cast throws ClassCastException for an item that is not an IBaseBean. A null item
        // throws in isAddTopicType when getStateType() is called.
        return isAddTopicType((IBaseBean) item, position);
    }

    public boolean isAddTopicType(IBaseBean o, int position) {
        return o.getStateType() == 605;
    }


    @Override
    public void convert(RecycleViewHolder holder, Object o, int position) {
        bindAddTopic(holder, (IBaseBean) o, position);
    }


    public void bindAddTopic(RecycleViewHolder holder, IBaseBean o, int position) {

        // A bean of another class with state type 605 leaves the recycled row views as they were
        // last bound.
        if (o instanceof TopicInfo.AddTopicList) {
            final TopicInfo.AddTopicList item = (TopicInfo.AddTopicList) o;
            TextView createTime = holder.getView(R.id.interaction_evaluation_tv_create_time);
            String time = item.addCreateTime;
            if (!TextUtils.isEmpty(time)) {
                createTime.setVisibility(View.VISIBLE);
                // Only the text before the first space is kept, so "A B" shows "A". A value that
                // starts with a space yields an empty first part and an empty label.
                if (time.contains(" ")) {
                    time = time.split(" ")[0];
                    createTime.setText(time);
                } else {
                    createTime.setText(time);
                }
            } else {
                createTime.setVisibility(View.GONE);
            }

            TextView content = holder.getView(R.id.interaction_evaluation_car_item_content);
            content.setText(CryptoUtils.decryptWithPrimaryKey(item.addContent));

            TextView carBuyTime = holder.getView(R.id.interaction_evaluation_tv_use_time);
            String buyTime = item.useTime;
            if (!TextUtils.isEmpty(buyTime)) {
                carBuyTime.setVisibility(View.VISIBLE);
                carBuyTime.setText("用车" + buyTime);
            } else {
                carBuyTime.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public View getItemView() {
        return null;
    }
}
