/*
 * Renders a video cover row for items of state type 606 backed by KobeiVideoBean. The cover is
 * sized to the screen width minus 40 dp at a 4:3 ratio and loaded with rounded corners through
 * ImageLoaderFacade. A tap anywhere on the row parses the video id and, if it is valid, opens the
 * video detail page through ModuleBridge with that single id and the first-frame image.
 */
package presenter2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.KobeiVideoBean;
import com.ralvadex.interaction_evaluation.utils.CommonUtils;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

public class KobeiVideoItemView implements IRecycleItemView {
    Activity activity;
    private int cornerRadius = (int) CommonUtils.dpToPxFloat(8F);
    /**
     * Holds the screen width less 40 dp. It is computed once in the constructor, so a later change
     * of width or orientation is not picked up by this instance.
     */
    private int itemWidth;

    public KobeiVideoItemView(Activity activity) {
        this.activity = activity;
        itemWidth = ScreenUtils.getScreenWidth(activity) - CommonUtils.dpToPx(40);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_kobei_video_item;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindVideo(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int i) {
        return isVideoType((IBaseBean) item, i);
    }

    public boolean isVideoType(IBaseBean item, int position) {
        return item.getStateType() == 606;
    }

    /**
     * 视频
     */
    public void bindVideo(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item != null && item instanceof KobeiVideoBean) {
            final KobeiVideoBean videoBean = (KobeiVideoBean) item;
            String videoImage = videoBean.videoImage;
            ImageView imageView = (ImageView) holder.getView(R.id.interaction_evaluation_iv_pic);
            ImageView playIcon = (ImageView) holder.getView(R.id.interaction_evaluation_round_image_play);

            // The cast requires the image's parent in this layout to be a FrameLayout, since its
            // LayoutParams are read as FrameLayout.LayoutParams.
            FrameLayout.LayoutParams imageLayout = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            imageLayout.width = itemWidth;
            // The height is three quarters of the width, using integer division. For example, a
            // 1080 px screen at 3x density gives a width of 1080 - 120 = 960 px and a height of
            // 720 px.
            imageLayout.height = 3 * itemWidth / 4;
            imageView.setLayoutParams(imageLayout);
            ImageLoaderFacade.load(videoImage)
                    .cornerRadius(cornerRadius, CornerType.ALL)
                    .into(imageView);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is parsed when the row is tapped, not when it is bound. Only ids
                    // above zero open the detail page; any parsed result at or below zero makes
                    // the tap do nothing.
                    long videoId = CommonUtils.parseLongSafe(videoBean.videoId);
                    String firstFrame = videoBean.firstFrame;
                    if (videoId > 0) {
                        long[] videoIdArray = new long[]{videoId};
                        // The detail entry point takes an array of ids, so the single id is
                        // wrapped in a one-element array. The remaining arguments are fixed at -1
                        // or "-1".
                        ModuleBridge.startVideoDetail(activity, -1, "-1", -1, videoIdArray, firstFrame);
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
