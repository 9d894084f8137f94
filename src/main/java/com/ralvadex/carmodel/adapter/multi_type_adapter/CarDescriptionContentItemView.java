/*
 * Draws the remark row of a multi-type RecyclerView list. isForViewType accepts only items whose
 * state type is 1702. convert then casts the item to MultiTypeCarListDetailCarFeatureItemBean and
 * writes its remark into the row's text view, so the cast depends on only such beans carrying that
 * state type.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailCarFeatureItemBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.StringUtils;

/**
 * The remark row (state type 1702) of a car description's detail list: what sets the car apart.
 */
public class CarDescriptionContentItemView implements IRecycleItemView<IBaseBean> {

    /**
     * The context is not kept, because nothing in this view reads it.
     */
    public CarDescriptionContentItemView(Context context) {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_item_car_description_feature;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        return item.getStateType() == 1702;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
        // A null or empty remark is written as empty text, which clears anything left over from a
        // recycled row.
        String remark = ((MultiTypeCarListDetailCarFeatureItemBean) item).remark;
        ((TextView) holder.getView(R.id.carmodel_tv_feature_remark)).setText(StringUtils.isEmpty(remark) ? "" : remark);
    }
}
