/*
 * Binds one car-series result row in a multi-type recycler list for beans whose state type is
 * 1703. convert hands each bean to bindCarSummary, which acts only on
 * MultiTypeCarDescriptionDetailStyleBean. It fills the row from the bean's carInfo: image, name,
 * price, reduced-price text, a colored market marker, a slash-joined spec line and a flow of
 * market tags. A click on the row goes to the listener given to the constructor, with code 918 and
 * that carInfo.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionDetailStyleBean;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class CarSummaryItemView implements IRecycleItemView {

    /**
     * May be null, in which case row clicks do nothing.
     */
    private OnItemClickListener listener;
    private Context context;

    @Override
    public boolean isForViewType(Object value, int pos) {
        // Casts without a check, so every value offered to this view must implement IBaseBean.
        return isDescriptionType((IBaseBean) value, pos);
    }

    public CarSummaryItemView(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {//这是每一项的布局
        return R.layout.carmodel_adapter_select_car_result;
    }

    /**
     * 判断该item是否使用此布局
     * @param bean
     * @param pos
     * @return
     */
    public boolean isDescriptionType(IBaseBean bean, int pos) {
        // Matching uses the state type alone and ignores the position; a bean that matches but is
        // not the detail type is skipped later in bindCarSummary.
        return bean.getStateType() == 1703;
    }

    @Override
    public View getItemView() {
        // Returns null; the row is given only by the layout id above.
        return null;
    }

    @Override
    public void convert(RecycleViewHolder cabv, Object value, int pos) {//这是每一项的数据绑定
        bindCarSummary(cabv, (IBaseBean) value, pos);
    }

    public void bindCarSummary(RecycleViewHolder holder, IBaseBean multiTypeBean, final int position) {
        // Null or another bean type leaves the row as it was, including listeners and text from an
        // earlier bind.
        if (multiTypeBean == null || !(multiTypeBean instanceof MultiTypeCarDescriptionDetailStyleBean)) {
            return;
        }
        MultiTypeCarDescriptionDetailStyleBean o = (MultiTypeCarDescriptionDetailStyleBean) multiTypeBean;
        final CarModelCommonStyleBean carInfo = o.carInfo;
        // The position is captured at bind time and sent with code 918 on click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(918, carInfo, v, position);
                }
            }
        });
        // The match-count view is hidden on every bind, as is the divider at the end.
        holder.getView(R.id.matches_number).setVisibility(View.GONE);
        // carInfo is dereferenced without a check here and below, so the detail bean must carry
        // one.
        ImageLoaderFacade.load(carInfo.getImageUrl())
                .into((ImageView) holder.getView(R.id.iv_car_image));
        String serialName = carInfo.serialName;
        ((TextView) holder.getView(R.id.tv_car_name)).setText(StringUtils.isEmpty(serialName) ? "" : serialName);
        String priceRange = carInfo.priceRange;
        ((TextView) holder.getView(R.id.tv_car_price)).setText(StringUtils.isEmpty(priceRange) ? "暂无" : priceRange);
        String reducePrice = carInfo.reducePrice;
        TextView tvOnSale = (TextView) holder.getView(R.id.tv_on_sale);
        // The reduced-price label is shown only when it has text, and is hidden otherwise so a
        // recycled row drops the old value.
        if (!StringUtils.isEmpty(reducePrice)) {
            tvOnSale.setVisibility(View.VISIBLE);
            tvOnSale.setText(reducePrice);
        } else {
            tvOnSale.setVisibility(View.GONE);
        }
        //角标
        TextView tvMarker = (TextView) holder.getView(R.id.tv_tag_go_public_serial_latest);
        CarModelCommonStyleBean.CarMarketBean carMarket = carInfo.carMarket;
        // Type 1 gets the red marker and type 2 the blue one. Any other type hides the view.
        if (carMarket != null) {
            tvMarker.setVisibility(View.VISIBLE);
            switch (carMarket.type) {
                case 1://红角标
                    tvMarker.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    tvMarker.setText(carMarket.getValue());
                    break;
                case 2://蓝角标
                    tvMarker.setBackgroundResource(R.drawable.carmodel_shape_market_tag_b);
                    tvMarker.setText(carMarket.getValue());
                    break;
                default:
                    tvMarker.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvMarker.setVisibility(View.GONE);
        }
        String vehicle = "";
        String size = "";
        String transmission = "";
        String engine = "";
        String space = "";
        String currentMarket = "";
        String allDrive = "";
        String fuel = "";

        // Each tag id fills one slot. Ids 3 and 4 share the engine slot, ids outside 1 to 9 are
        // dropped, and a later tag for the same slot overwrites an earlier one.
        List<CarModelCommonStyleBean.ModelTagsBean> modelTags = carInfo.modelTags;
        if (!CollectionUtils.isEmpty(modelTags)) {
            for (CarModelCommonStyleBean.ModelTagsBean modelTag : modelTags) {
                switch (modelTag.id) {
                    case 1:
                        size = modelTag.value;
                        break;
                    case 2:
                        vehicle = modelTag.value;
                        break;
                    case 3:
                    case 4:
                        engine = modelTag.value;
                        break;
                    case 5:
                        space = modelTag.value;
                        break;
                    case 6:
                        transmission = modelTag.value;
                        break;
                    case 7:
                        allDrive = modelTag.value;
                        break;
                    case 8:
                        fuel = modelTag.value;
                        break;
                    case 9:
                        currentMarket = modelTag.value;
                        break;
                }
            }
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The order is size, transmission, vehicle, engine, space. Size is appended without a
        // check, so size A and transmission B give "A/B", while an empty size with transmission B
        // gives "/B".
        sb.append(size + "");
        if (!StringUtils.isEmpty(transmission)) {
            sb.append("/" + transmission);
        }
        if (!StringUtils.isEmpty(vehicle)) {
            sb.append("/" + vehicle);
        }
        if (!StringUtils.isEmpty(engine)) {
            sb.append("/" + engine);
        }
        if (!StringUtils.isEmpty(space)) {
            sb.append("/" + space);
        }
        // An empty summary clears the view.
        if (!StringUtils.isEmpty(sb)) {
            ((TextView) holder.getView(R.id.tv_car_type_list)).setText(sb);
        } else {
            ((TextView) holder.getView(R.id.tv_car_type_list)).setText("");
        }
        // allDrive, fuel and currentMarket become tags in that order, skipping empty ones; an
        // empty list gives the layout no tags.
        List<String> mMarketTagList = new ArrayList<>();
        if (!StringUtils.isEmpty(allDrive)) {
            mMarketTagList.add(allDrive);
        }
        if (!StringUtils.isEmpty(fuel)) {
            mMarketTagList.add(fuel);
        }
        if (!StringUtils.isEmpty(currentMarket)) {
            mMarketTagList.add(currentMarket);
        }

        TagFlowLayout tagflowlayout_modeltag = (TagFlowLayout) holder.getView(R.id.carmodel_market_newcar_modeltag);
        tagflowlayout_modeltag.setAdapter(new TagAdapter3<String>(mMarketTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView item = (TextView) View.inflate(context, R.layout.carmodel_layout_select_flow_tag, null);
                item.setText(s);
                // A tag whose text contains 安全 gets the blue background and text color; other tags
                // keep the look of the freshly inflated layout.
                if (s.contains("安全")) {
                    item.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                    item.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                }
                return item;
            }
        });
        holder.getView(R.id.divider).setVisibility(View.GONE);

    }

}
