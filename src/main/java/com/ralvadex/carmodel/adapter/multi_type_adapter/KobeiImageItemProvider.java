/*
 * Renders one rounded image in a multi-type list and opens a photo preview on tap. Beans of state
 * type 602 are routed here. bind loads the bean's pic through ImageUrlUtils with corners rounded
 * by radiusPx, then attaches a click listener that passes the bean's bigPicList and picPos to
 * PhotoPicker.previewPhotos.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.kobei.KobeiImageBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.PhotoPicker;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;

public class KobeiImageItemProvider implements IRecycleItemView {

    Activity activity;

    /**
     * This is 8 dp converted to pixels once for each provider instance.
     */
    private int radiusPx = (int) CommonUtils.dpToPxFloat(8);


    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bind(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isImageItem((IBaseBean) item, position);
    }

    public KobeiImageItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_kobei_image_item;
    }

    public boolean isImageItem(IBaseBean item, int position) {
        return item.getStateType() == 602;
    }

    public void bind(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item == null || !(item instanceof KobeiImageBean)) {
            return;
        }
        KobeiImageBean bean = (KobeiImageBean) item;
        String pic = bean.pic;
        RoundedImageView picIview = holder.getView(R.id.iv_pic);
        // The same radius is given to the view and to the image loader, so both roundings match.
        picIview.setCornerRadius(radiusPx);
        ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(activity, pic)).
                roundCorners(radiusPx, CornerType.ALL).into(picIview);
        // The list and index are read at bind time and captured by the listener, so a tap uses the
        // data of the bean last bound to this view.
        ArrayList<String> bigPicList = bean.bigPicList;
        final int picPos = bean.picPos;

        picIview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPicker.previewPhotos(activity, bigPicList, picPos, true);
            }
        });


    }

    @Override
    public View getItemView() {
        return null;
    }
}
