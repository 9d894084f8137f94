/*
 * Renders rows whose bean state type is 1702 as a single image. The image is stretched to a fixed
 * width, its height is kept in proportion, and it is loaded with rounded corners. Tapping the
 * image opens a preview of the bean's big-picture list, starting at the bean's own position.
 */
package com.ralvadex.libinteraction_qa.multi_adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailImageBean;
import com.ralvadex.libinteraction_qa.utils.DisplayUtils;
import com.ralvadex.libinteraction_qa.utils.ImagePreviewLauncher;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;

public class QaImageItemDelegate implements IRecycleItemView {
    Activity activity;
    private int imageMaxWidth;
    private int imagePadding = DisplayUtils.dipToPxInt(16);
    public QaImageItemDelegate(Activity activity) {

        this.activity = activity;
        // Computed once at construction as screen width minus 40dp, so every image bound by this
        // delegate gets the same width. For example, a 1080 px screen at 3x density gives 1080 -
        // 120 = 960 px.
        imageMaxWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(40.0F);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_qa_repley_mutli_image_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isImageItemType((IBaseBean) item , position );
    }

    @Override
    public View getItemView() {
        return null;
    }



    @Override
    public void convert(final RecycleViewHolder holder, Object o, int position) {
        bindImageData(holder, (IBaseBean) o,  position);
    }

    /**
     * 是否是imageItem
     */
    public boolean isImageItemType(IBaseBean bean, int position) {
        return bean.getStateType() == 1702;
    }

    /**
     * 绑定图片数据
     */
    public void bindImageData(RecycleViewHolder holder, IBaseBean bean, int position){
        // Any other bean type carrying state 1702 leaves the recycled view untouched.
        if(bean == null || !(bean instanceof InteractionMutilRepleyDetailImageBean)){
            return;
        }
        final InteractionMutilRepleyDetailImageBean image = (InteractionMutilRepleyDetailImageBean) bean;
        final String pic = image.pic;
        final ImageView iv_weight = holder.getView(R.id.iv_pic);
        ViewGroup.LayoutParams layoutParams = iv_weight.getLayoutParams();
        //宽高为0时按1处理
        int widht = image.wight;
        int hight = image.hight;
        if (widht == 0) {
            widht = 1;
        }
        if (hight == 0) {
            hight = 1;
        }
        layoutParams.width = imageMaxWidth ;
        // In int arithmetic the multiplication runs before the division. A 960 px width and an
        // 800x600 image give 960*600/800 = 720 px. A 0x0 image is mapped to 1x1 and so becomes a
        // 960x960 square.
        layoutParams.height = imageMaxWidth*hight/widht ;

        iv_weight.setLayoutParams(layoutParams);
        // Loads the pic URL into the resized view, using a corner radius taken from the x16
        // dimension and truncated to int.
        ImageLoaderFacade.load(image.pic)
                .type(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                .radius( (int) activity.getResources().getDimension(R.dimen.x16))
                .into(iv_weight);
        // Copied into finals so the click handler opens this bean's list at this bean's index.
        final ArrayList bigPicList = image.bigPicList;
        final int picPos = image.picPos;

        iv_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImagePreviewLauncher.launch(activity,  bigPicList, picPos ,true);
            }
        });



    }

}
