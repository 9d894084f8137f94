/*
 * Item view for a multi-type recycler list that binds topic entries. It claims items whose state
 * type is 603, fills in the title, the first image and the user name, and opens a detail screen on
 * tap. isForViewType and convert cast the item to IBaseBean and delegate to isKoubeiType and
 * bindView. bindView ignores items that are not ConditionBeenComment, and taps are reported
 * through EventReporter before navigation.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeenComment;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.CryptoUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

public class KoubeiTopicItemView implements IRecycleItemView {
    Context context;
    /**
     * 10 dp as a float pixel value from CommonUtils.dpToPxFloat, truncated to an int radius for
     * the rounded image corners.
     */
    private int imageCornerRadius = (int) CommonUtils.dpToPxFloat(10.0F);

    public KoubeiTopicItemView(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_kobei_pic_topic_by_serialid;
    }

    public boolean isKoubeiType(IBaseBean object, int position) {

        // Only the state type decides and position is not used. A null object throws here, because
        // isForViewType passes it straight through.
        if (object.getStateType() == 603)
            return true;
        return false;
    }

    public void bindView(RecycleViewHolder holder, final IBaseBean object, final int position) {

        if (object == null || !(object instanceof ConditionBeenComment))
            return;
        final ConditionBeenComment topic = (ConditionBeenComment) object;
        if (topic != null) {
            final TextView titleTV = (TextView) holder.getView(R.id.tv_topic_title);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
            titleTV.setText(CryptoUtils.applyPrimaryKey(topic.content));

            String image_path = topic.topicImages;
            // topicImages is comma-separated and only the first entry is shown. The length check
            // matters because "," splits into no parts. With no image the view is cleared.
            imageView.setImageDrawable(null);
            if (!TextUtils.isEmpty(image_path)) {
                String[] allPaths = image_path.split(",");
                if (allPaths.length > 0) {
                    ImageLoaderFacade.load(ImageUrlUtils.buildUrl(context, allPaths[0]))
                            .roundedCorners(imageCornerRadius, CornerType.ALL).into(imageView);
                }
            }
            TextView shopname = (TextView) holder.getView(R.id.tv_topic_shoName);
            CarCommonUserBean user = topic.user;
            // The name is cleared when there is no user.
            if (user != null) {
                shopname.setText(user.getShowname());
            } else {
                shopname.setText("");
            }

            // The listener covers the whole content area and is attached again on every bind, so a
            // reused row opens the topic it currently shows.
            holder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an empty id the click is reported with an error label and nothing
                    // opens. Otherwise the click is reported with the id and the list position
                    // cPos before the detail screen starts.
                    if (!TextUtils.isEmpty(topic.id)) {
                        EventReporter.trackFullClick(topic.id, "", "", "" + topic.cPos, "", "koubei", "");

                      Intent intent = CarAppraiseDetailActivity.newIntent(context,false,topic.id);
                      // With a null context the click is only reported.
                      if(context != null){
                          context.startActivity(intent);
                      }
                    } else
                        EventReporter.trackFullClick(topic.id, "error_koubeiid", "tongchexidianping", "" + topic.cPos, "", "",
                                "");


                }
            });


        }

    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        // An item that is not an IBaseBean fails the cast with a ClassCastException.
        bindView(holder, (IBaseBean) item, position);

    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isKoubeiType((IBaseBean) item, position);
    }

    @Override public View getItemView() {
        return null;
    }
}
