/*
 * Binds a row that lists offer conditions in three sections, built from collocationConsumption,
 * preferentialPremises and otherFavor. Each section's label and content are shown together only
 * when the section has data, and hidden together otherwise, so a recycled holder cannot show a
 * label without its content. The two tag sections get a new ColorTextTagAdapter on every bind,
 * each with its own text colour.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.FavourableConditionBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeFavourableConditionBean;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.carmodel.adapter.ColorTextTagAdapter;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;

public class FavourableConditionAdapter extends BaseContextMultiTypeAdapter<MultiTypeFavourableConditionBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemClickListener listener;

    public FavourableConditionAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_favourable_condition_item;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeFavourableConditionBean bean) {
        // getFavorable must return a non-null bean, because its fields are read without a check.
        FavourableConditionBean favorable = bean.getFavorable();
        TextView tvConsume = (TextView) holder.get(R.id.tv_consume);
        final TagFlowLayout flowConsume = (TagFlowLayout) holder.get(R.id.flow_consume);
        // The consumption tags use the c_FE4B3A colour resource and the premises tags use
        // c_646464. Changing one colour leaves the other section unchanged.
        if (!CollectionUtils.isEmpty(favorable.collocationConsumption)) {
            flowConsume.setAdapter(new ColorTextTagAdapter(favorable.collocationConsumption, DrawableUtils.getColor(R.color.carmodel_c_FE4B3A)));
            tvConsume.setVisibility(View.VISIBLE);
            flowConsume.setVisibility(View.VISIBLE);
        } else {
            tvConsume.setVisibility(View.GONE);
            flowConsume.setVisibility(View.GONE);
        }

        TextView tvPreference = (TextView) holder.get(R.id.tv_preference);
        final TagFlowLayout flowPreference = (TagFlowLayout) holder.get(R.id.flow_preference);
        if (!CollectionUtils.isEmpty(favorable.preferentialPremises)) {
            flowPreference.setAdapter(new ColorTextTagAdapter(favorable.preferentialPremises, DrawableUtils.getColor(R.color.carmodel_c_646464)));
            tvPreference.setVisibility(View.VISIBLE);
            flowPreference.setVisibility(View.VISIBLE);
        } else {
            tvPreference.setVisibility(View.GONE);
            flowPreference.setVisibility(View.GONE);
        }

        TextView tvOther = (TextView) holder.get(R.id.tv_ohter);
        TextView otherContent = (TextView) holder.get(R.id.tv_other_content);

        // TextUtils.isEmpty treats both null and a zero-length string as no data, and then the
        // label and the text are both hidden.
        if (!TextUtils.isEmpty(favorable.otherFavor)) {
            otherContent.setText(favorable.otherFavor);

            tvOther.setVisibility(View.VISIBLE);
            otherContent.setVisibility(View.VISIBLE);
        } else {
            tvOther.setVisibility(View.GONE);
            otherContent.setVisibility(View.GONE);
        }
    }
}
