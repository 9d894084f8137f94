/*
 * Renders an image row for items of state type 602 backed by KobeiImageBean. The picture URL is
 * rewritten by ImageUrlUtils and loaded with Glide into a rounded image view. A tap opens
 * CarAppraiseImageDetailActivity on the bean's large-picture list at the bean's picture position,
 * passing its serial, car and topic ids.
 */
package presenter2;

import android.app.Activity;
import android.view.View;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.activity.CarAppraiseImageDetailActivity;
import com.ralvadex.interaction_evaluation.bean.KobeiImageBean;
import com.ralvadex.interaction_evaluation.utils.CommonUtils;
import com.ralvadex.interaction_evaluation.utils.ImageUrlUtils;
import com.ralvadex.news.widget.roundimageview.RoundedImageView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 图片类型
 */
public class KobeiImageItemView implements IRecycleItemView {
    Activity activity;
    /**
     * The 8 dp corner radius is converted to whole pixels once, when the view object is created,
     * and applied again on every bind.
     */
    private int cornerRadius = (int) CommonUtils.dpToPxFloat(8F);

    public KobeiImageItemView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_kobei_image_item;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindImage(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isImageType((IBaseBean) item, position);
    }

    public boolean isImageType(IBaseBean item, int position) {
        return item.getStateType() == 602;
    }

    /**
     * 图片
     */
    public void bindImage(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item instanceof KobeiImageBean) {
            KobeiImageBean imageData = (KobeiImageBean) item;
            String url = imageData.pic;
            final RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.interaction_evaluation_iv_pic);
            imageView.setCornerRadius(cornerRadius);
            url = ImageUrlUtils.buildFiveTimesWidthUrl(activity, url);
            // Glide refuses to start a load for a destroyed activity, so loading is skipped when
            // the activity is null or destroyed. The click listener is still attached in that
            // case.
            if (activity != null && !activity.isDestroyed()) {
                Glide.with(activity).load(url).into(imageView);
            }
            // The list and index are copied into final locals at bind time. Each bind replaces the
            // click listener, so a tap uses the values from this row's latest bind.
            final ArrayList bigPicList = imageData.bigPicList;
            final int picPos = imageData.picPos;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarAppraiseImageDetailActivity.launch(activity, bigPicList, picPos, true
                            , imageData.serialId, imageData.carId, imageData.topicId);
                }
            });
        }
    }

    @Override
    public View getItemView() {
        return null;
    }
}
