/*
 * Renders a video poster row in a multi-type list for beans of state type 606. The constructor
 * fixes one poster width for the whole list, the screen width less 40 dp. bind forces the poster
 * view to that width with a 4:3 height before loading the bean's videoImage with rounded corners.
 * bind also attaches a click listener to the whole row.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.kobei.KobeiVideoBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;
import presenter2.ScreenUtils;

public class KobeiVideoItemProvider implements IRecycleItemView {

    private int radiusPx = (int) CommonUtils.dpToPxFloat(8);
    Activity activity;
    /**
     * This is computed once in the constructor, so it is not updated if the screen width changes
     * later.
     */
    private int posterWidth;

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bind(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isVideoItem((IBaseBean) item, position);
    }

    public KobeiVideoItemProvider(Activity activity) {
        this.activity = activity;
        posterWidth = ScreenUtils.getScreenWidth(activity) - CommonUtils.dpToPx(40);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_kobei_video_item;
    }

    public boolean isVideoItem(IBaseBean item, int position) {
        return item.getStateType() == 606;
    }

    public void bind(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item == null || !(item instanceof KobeiVideoBean)) {
            return;
        }
        final KobeiVideoBean bean = (KobeiVideoBean) item;
        String pic = bean.videoImage;
        ImageView picIview = holder.getView(R.id.iv_pic);
        ImageView playIView = holder.getView(R.id.round_image_play);
        // The cast requires the poster's layout params to be FrameLayout params, and any other
        // type throws ClassCastException.
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) picIview.getLayoutParams();
        frameLayoutParams.width = posterWidth;
        // Multiplying before dividing keeps integer precision: a width of 1000 gives 750, and 1001
        // gives 3003 / 4 = 750.
        frameLayoutParams.height = posterWidth * 3 / 4;
        picIview.setLayoutParams(frameLayoutParams);

        // videoImage is loaded as given, without the ImageUrlUtils step the image row uses.
        ImageLoaderFacade.load(pic).roundCorners(radiusPx, CornerType.ALL).into(picIview);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long id = CommonUtils.parseLongSafe(bean.videoId);

                String frameCover = bean.firstFrame;
                if (id > 0) {
                    long[] videoIds = new long[]{id};
                }
            }
        });

    }

    @Override
    public View getItemView() {
        return null;
    }
}
