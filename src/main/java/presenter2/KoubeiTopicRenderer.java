/*
 * Recycler row renderer for items whose getStateType() is 608, routed through convert into
 * bindKoubeiTopic. For a TopicInfoListBean it shows a header with the tag name only when tagId is
 * positive, and a rating bar only when the rating is also positive. It sets the content of every
 * matching bean after decrypting it with CryptoUtils.decryptWithPrimaryKey. Each visibility is set
 * in both branches, so a recycled row does not keep the header or rating state of an earlier item.
 */
package presenter2;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.utils.CommonUtils;
import com.ralvadex.interaction_evaluation.utils.CryptoUtils;
import com.ralvadex.interaction_evaluation.widget.RatingBar;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

public class KoubeiTopicRenderer implements IRecycleItemView {

    Activity activity;
    private int padding = (int) CommonUtils.dpToPxFloat(8);

    public KoubeiTopicRenderer(Activity topicActivity) {
        activity = topicActivity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_koubei_topic_layou_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // A null item throws in isKoubeiTopicType before the null check in bindKoubeiTopic is
        // reached.
        return isKoubeiTopicType((IBaseBean) item, position);
    }

    public boolean isKoubeiTopicType(IBaseBean o, int position) {
        return o.getStateType() == 608;
    }


    @Override
    public void convert(RecycleViewHolder holder, Object o, int position) {
        bindKoubeiTopic(holder, (IBaseBean) o, position);
    }

    public void bindKoubeiTopic(RecycleViewHolder holder, IBaseBean o, int position) {
        if (o != null && o instanceof TopicInfoListBean) {
            final TopicInfoListBean item = (TopicInfoListBean) o;
            LinearLayout contentHead = holder.getView(R.id.interaction_evaluation_ll_content_head);
            TextView tagName = holder.getView(R.id.interaction_evaluation_tv_tag_name);
            RatingBar ratingBar = holder.getView(R.id.interaction_evaluation_car_rating_bar);

            TextView content = holder.getView(R.id.interaction_evaluation_car_item_content);
            String contentStr = item.content;

            if (item.tagId > 0) {
                contentHead.setVisibility(View.VISIBLE);
                tagName.setText(item.name);
                //口碑评分
                if (item.rating > 0) {
                    // The rating is halved before it reaches setStar, so a rating of 7 passes 3.5
                    // and a rating of 10 passes 5.
                    ratingBar.setStar(item.rating / 2.0f);
                    ratingBar.setVisibility(View.VISIBLE);
                } else {
                    ratingBar.setVisibility(View.GONE);
                }
            } else {
                // When tagId is zero or negative the whole header is hidden, and the rating bar
                // inside it is left as it was.
                contentHead.setVisibility(View.GONE);
            }

            content.setText(CryptoUtils.decryptWithPrimaryKey(contentStr));

        }
    }


    @Override
    public View getItemView() {
        return null;
    }
}
