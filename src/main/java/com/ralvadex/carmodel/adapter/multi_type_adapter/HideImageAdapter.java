/*
 * Shows one image from a group in a cell one third of the screen wide, with a count label and a
 * "show all" area beside it. The "show all" area forwards its clicks to an OnShowAllClickListener.
 * The spacing and width are computed once in the constructor and reused on every bind.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedImageBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupHideItemBean;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageLoaderFacade;

public class HideImageAdapter extends BaseContextMultiTypeAdapter<MultiTypeImageGroupHideItemBean, BaseWrapperMultiTypeViewHolder> {
    private static final String TAG = "MultiTypeOutWardImageHi";
    private final int spacing;
    private final int screenWidth;
    private final int imageWidth;
    private OnShowAllClickListener listener;
    public HideImageAdapter(Context context, OnShowAllClickListener listener) {
        super(context);
        // The dimension is truncated to whole pixels and later used as the corner radius of the
        // loaded image.
        spacing = (int) context.getResources().getDimension(R.dimen.x2);
        this.listener = listener;
        screenWidth = ResourceUtils.getScreenWidth();
        // This is the screen width divided by three, rounded half up before the int cast truncates
        // it: 1080 gives 360.5, stored as 360, and 1001 gives 334.17, stored as 334.
        imageWidth = (int) ((screenWidth / 3f * 10f + 5) / 10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_image_detail_hide_adapter;
    }

    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeImageGroupHideItemBean bean) {
        CarRelatedImageBean carRelatedImageBean = bean.getCarRelatedImageBean();
        // A group without an image bean leaves every view of this row untouched, including the
        // click listener.
        if (carRelatedImageBean==null){
            return;
        }
        ImageView imageView = (ImageView) holder.findView(R.id.inner_image_view);
        ((TextView) holder.findView(R.id.carmodel_tv_show_all_number)).setText(bean.getOtherNumber()+"张");
        holder.findView(R.id.carmodel_ll_show_all).setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the click happens rather than at bind time, so it
                // tracks moves. It can be RecyclerView.NO_POSITION if the item is gone.
                listener.onShowAllClick(holder.getAdapterPosition(),carRelatedImageBean.getAlbumId(),carRelatedImageBean.getGroupId(),carRelatedImageBean.getAlbumType());
            }
        });

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageWidth;
        imageView.setLayoutParams(layoutParams);

        // A null photo URL becomes empty before the "{0}" placeholder is replaced with "4".
        ImageLoaderFacade.load(ImageUrlUtils.replacePlaceholder(StringUtils
                .nullToEmpty(carRelatedImageBean.getPhotoUrl()), "{0}", "4")).radius(spacing)
                .into(imageView);
    }
    public interface OnShowAllClickListener {
         void onShowAllClick(int position,String albumId,String groupId,String albumType);
    }
}
