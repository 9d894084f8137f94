/*
 * Renders a same-serial review row for items of state type 603 backed by ConditionBeenComment. The
 * review text is passed through CryptoUtils.decryptWithPrimaryKey before it is shown. The first
 * entry of a comma-separated image list is loaded with 10 dp rounded corners, and the author's
 * display name is set. A tap on the content area sends a click event and opens
 * CarAppraiseDetailActivity for the review id. If the bean's list has an entry at its 1-based
 * position, selected fields of that entry are copied into a new ConditionBeenComment and attached
 * to the intent. An empty id records an error event instead of navigating.
 */
package presenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.activity.CarAppraiseDetailActivity;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.ConditionBeenComment;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.utils.CommonUtils;
import com.ralvadex.interaction_evaluation.utils.CryptoUtils;
import com.ralvadex.interaction_evaluation.utils.EventorUtils2;
import com.ralvadex.interaction_evaluation.utils.ImageUrlUtils;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.viewmodel.user.model.User;

public class KoubeiTopicItemView implements IRecycleItemView {
    Context context;
    /**
     * Converted once to whole pixels; this row uses 10 dp, a larger radius than the 8 dp used by
     * the image and video rows.
     */
    private int cornerRadius = (int) CommonUtils.dpToPxFloat(10F);

    public KoubeiTopicItemView(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_kobei_pic_topic_by_serialid;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindTopic(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isTopicType((IBaseBean) item, position);
    }

    public boolean isTopicType(IBaseBean item, int position) {
        return item.getStateType() == 603;
    }

    /**
     * 同车系点评
     */
    public void bindTopic(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item != null && item instanceof ConditionBeenComment) {
            final ConditionBeenComment topic = (ConditionBeenComment) item;
            if (topic != null) {
                TextView content = (TextView) holder.getView(R.id.interaction_evaluation_tv_topic_title);
                ImageView image = (ImageView) holder.getView(R.id.interaction_evaluation_iv_image);
                // The content field must go through decryptWithPrimaryKey before it can be
                // displayed. It is decrypted again on every bind of the row.
                String contentstr = CryptoUtils.decryptWithPrimaryKey(topic.content);
                content.setText(contentstr);
                String imageUrl = topic.topicImages;
                if (!TextUtils.isEmpty(imageUrl)) {
                    // split drops trailing empty strings, so a value made only of commas, such as
                    // ",", gives a zero-length array. The length check guards that case before
                    // element 0 is read.
                    String[] imageUrls = imageUrl.split(",");
                    if (imageUrls.length > 0) {
                        ImageLoaderFacade.load(ImageUrlUtils.buildFullWidthUrl(context, imageUrls[0]))
                                .cornerRadius(cornerRadius, CornerType.ALL)
                                .into(image);
                    }
                }
            }
            TextView shopName = (TextView) holder.getView(R.id.interaction_evaluation_tv_topic_shoName);
            User user = topic.user;
            if (user != null) {
                shopName.setText(user.showname);
            }
            holder.getView(R.id.interaction_evaluation_rl_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read when the row is tapped, from the bean captured at bind time.
                    final String id = topic.id;
                    if (!TextUtils.isEmpty(id)) {
                        // cPos is turned into a string for the event by concatenation; for
                        // example, 3 becomes "3".
                        EventorUtils2.trackFullRefClick(id, "", "",
                                topic.cPos + "", "", "koubei", "");
                        Intent intent = CarAppraiseDetailActivity.createIntent(context, false,
                                id);
                        if (context != null) {
                            // cPos is 1-based. For example, cPos 3 reads mList.get(2) and needs a
                            // list of at least 3 entries (size > 2). A cPos of 0 or less, or a
                            // shorter list, skips the prefill, and the intent carries only the id.
                            if (topic.mList != null && topic.cPos > 0 && topic.mList.size() > topic.cPos - 1) {
                                ConditionBeen been = topic.mList.get(topic.cPos - 1);
                                // A new bean is built rather than passing the list entry itself.
                                // Only the listed fields are copied into a TopicInfo, along with
                                // the entry's user and title.
                                ConditionBeenComment conditionBeenComment = new ConditionBeenComment();
                                TopicInfo info = new TopicInfo();
                                info.checkStatus = been.checkStatus;
                                info.serialId = been.serialId;
                                info.purchasePrice = been.purchasePrice;
                                info.fuelValue = been.fuelValue;
                                // purchaseCityId is a string on the source and an int on
                                // TopicInfo. An empty value leaves the TopicInfo default in place;
                                // a non-empty value is parsed as a decimal int.
                                if (!TextUtils.isEmpty(been.purchaseCityId)) {
                                    info.purchaseCityId = Integer.parseInt(been.purchaseCityId);
                                }
                                info.useTime = been.useTime;
                                info.carType = been.carType;
                                info.isDigest = been.isDigest;
                                info.isRecommend = been.isRecommend;
                                info.carName = been.carName;
                                info.rating = been.rating;
                                info.purchaseDate = been.purchaseDate;
                                info.createTime = been.createTime;
                                info.tagInfoList = been.tagInfoList;
                                info.content = been.content;
                                info.isDing = been.isDing;
                                info.ding = been.ding;
                                info.postCount = been.postCount;
                                info.metaDuration = been.metaDuration;
                                info.metaUrl = been.metaUrl;
                                info.isAuthen = been.isAuthen;
                                conditionBeenComment.topicInfo = info;
                                conditionBeenComment.user = been.user;
                                conditionBeenComment.title = been.title;
                                // The cast selects the Parcelable overload of putExtra, so
                                // ConditionBeenComment must implement Parcelable or the cast fails
                                // at run time.
                                intent.putExtra("prestrainData", (Parcelable) conditionBeenComment);
                            }
                            context.startActivity(intent);
                        }
                    } else {
                        // The error case uses the same tracking call as a normal tap, with fixed
                        // labels in the slots that a normal tap leaves empty.
                        EventorUtils2.trackFullRefClick(id, "error_koubeiid", "tongchexidianping", topic.cPos + "", "", "", "");
                    }
                }
            });
        }
    }

    @Override
    public View getItemView() {
        return null;
    }
}
