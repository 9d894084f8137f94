/*
 * Binds one cell of the photo grid on the appraisal publish screen, for beans with state type 1. A
 * MultiTypeCarPublishAppraisePhotoItemBean of type 1 shows a picked image with a delete button.
 * Type 2 is the add-photo button, which disappears once nine photos are selected. A delete tap
 * reports the cell position to the adapter listener, which handles the removal.
 */
package presenter2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.utils.CommonUtils;
import com.ralvadex.interaction_evaluation.utils.ImageUrlUtils;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.image.ImageLoaderFacade;

public class PublishPhotoItemView implements IRecycleItemView<IBaseBean> {

    private Context context;
    private CarPublishAppraiseAdapter.PublishAppraiseListener listener;

    public PublishPhotoItemView(Context context, CarPublishAppraiseAdapter.PublishAppraiseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_item_publish_appraise_photo_item;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        // Chosen by state type alone. The bean's class and its inner type field are checked in
        // convert.
        return item.getStateType() == 1;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean data, final int position) {
        if (data == null || !(data instanceof MultiTypeCarPublishAppraisePhotoItemBean)) return;
        final MultiTypeCarPublishAppraisePhotoItemBean itemBean = (MultiTypeCarPublishAppraisePhotoItemBean) data;
        // The image URL is rewritten by ImageUrlUtils for a smaller width before loading.
        String PmageurlUrl = ImageUrlUtils.buildThirdWidthUrl(context, itemBean.url);
        ImageView RoundImage = (ImageView) holder.getView(R.id.round_image);
        View PhotoContent = holder.getView(R.id.car_add_photo_content);
        RelativeLayout Delete_layout = (RelativeLayout) holder.getView(R.id.car_delete);
        View llContent = holder.getView(R.id.cl_content);
        if (itemBean.type == 1) {
            llContent.setVisibility(View.VISIBLE);
            RoundImage.setVisibility(View.VISIBLE);
            // The thumbnail loads into the rounded view with 10dp corners, converted to pixels for
            // the screen density.
            ImageLoaderFacade
                    .load(PmageurlUrl)
                    .corners(CommonUtils.dpToPx(10))
                    .into(RoundImage);
            Delete_layout.setVisibility(View.VISIBLE);
            PhotoContent.setVisibility(View.GONE);
            Delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives a new bean that carries only the position captured at
                    // bind time and type 1, not the original bean.
                    MultiTypeCarPublishAppraisePhotoItemBean item = new MultiTypeCarPublishAppraisePhotoItemBean();
                    item.position = position;
                    item.type = 1;//代表图片
                    if (listener != null) {
                        listener.onDeleteItem(item);
                    }
                }
            });
        } else if (itemBean.type == 2) {//加号按钮
            // Nine or more selected photos hide the whole add cell. Below that, only the add
            // button shows.
            if (itemBean.selectSize >= 9) {
                llContent.setVisibility(View.GONE);
            } else {
                llContent.setVisibility(View.VISIBLE);
                PhotoContent.setVisibility(View.VISIBLE);
                RoundImage.setVisibility(View.GONE);
                Delete_layout.setVisibility(View.GONE);
                Delete_layout.setVisibility(View.GONE);
            }
        }
    }
}
