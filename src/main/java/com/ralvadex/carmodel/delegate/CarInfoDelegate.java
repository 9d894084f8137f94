/*
 * Draws one cell of the review form's photo grid from a MultiTypeCarPublishAppraisePhotoItemBean.
 * The list asks matches for state type 1, then bindView shows the photo with rounded corners and a
 * delete button, shows the add button, or hides the cell once nine photos are picked. Deleting
 * sends a new bean carrying the position on CarPublishObservable.
 */
package com.ralvadex.carmodel.delegate;

import presenter2.CarPublishObservable;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.image.ImageLoaderFacade;

/**
 * Photo cell of the review form's grid, state type 1: item type 1 is a picked photo with a delete
 * button, type 2 the add-photo button. The delete button publishes the photo's position (type 1)
 * on CarPublishObservable, where the form removes it.
 */
public class CarInfoDelegate implements ItemDelegate<IBaseBean> {
    private Context context;

    public CarInfoDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_publish_appraise_photo_item;
    }

    @Override
    public boolean matches(IBaseBean item, int position) {
        // Looks only at the state type, not at the bean's class; bindView does the class check.
        return item.getStateType() == 1;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, final int position) {
        // Any other bean, or null, leaves the reused views as they were.
        if (iBaseBean == null || !(iBaseBean instanceof MultiTypeCarPublishAppraisePhotoItemBean)) {
            return;
        }
        MultiTypeCarPublishAppraisePhotoItemBean itemBean = (MultiTypeCarPublishAppraisePhotoItemBean) iBaseBean;
        ImageView roundImage = (ImageView) holder.getView(R.id.round_image);
        View photoContent = holder.getView(R.id.car_add_photo_content);
        View deleteLayout = holder.getView(R.id.car_delete);
        View clContent = holder.getView(R.id.cl_content);
        if (itemBean.type == 1) {
            clContent.setVisibility(View.VISIBLE);
            roundImage.setVisibility(View.VISIBLE);
            // The photo is drawn with corners of 10 dp converted to pixels.
            ImageLoaderFacade.load(itemBean.url).corners(CommonUtils.dpToPx(10)).into(roundImage);
            deleteLayout.setVisibility(View.VISIBLE);
            photoContent.setVisibility(View.GONE);
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh bean carries only type 1 and the position captured at this bind, not
                    // the photo's url.
                    MultiTypeCarPublishAppraisePhotoItemBean item = new MultiTypeCarPublishAppraisePhotoItemBean();
                    item.position = position;
                    item.type = 1;
                    CarPublishObservable.getInstance().publish(item);
                }
            });
        } else if (itemBean.type == 2) {
            // Nine picked photos leave no room to add one more.
            if (itemBean.selectSize >= 9) {
                // Hides the whole cell content rather than the add button alone.
                clContent.setVisibility(View.GONE);
            } else {
                clContent.setVisibility(View.VISIBLE);
                // Image and delete button are hidden again because the holder may have shown a
                // photo before.
                photoContent.setVisibility(View.VISIBLE);
                roundImage.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            }
        }
    }
}
