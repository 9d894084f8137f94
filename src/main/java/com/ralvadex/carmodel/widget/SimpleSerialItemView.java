/*
 * Renders one car-series row. Construction inflates the row layout into this frame and binds its
 * child views, then setData copies a CarItemBean into them. On each non-null call it sets the
 * visibility of most parts, so a reused row does not keep the previous item's state. Sale status
 * drives the price label, the ask-price button and, for SerialListBean items only, the sale tip.
 * The market tag, electric range and model tag come from other bean fields. Row clicks read
 * itemClickListener and postion when they happen, so both must be set before the user taps, either
 * before or after setData.
 */
package com.ralvadex.carmodel.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.cardao.bean.CarTag;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarItemListener;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.database.SerialListBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.SaleStatusFormatter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class SimpleSerialItemView extends FrameLayout {

    /**
     * Kept for building the model-tag TextViews inside the flow adapter.
     */
    private final LayoutInflater inflater;
    /**
     * Used as an Activity when the ask-price button starts a new screen, and for the colors and
     * drawables of the tag views.
     */
    private Context context;


    @BindView(R2.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R2.id.tv_tag_go_public_serial_latest)
    TextView tvTagGoPublicSerialLatest;
    @BindView(R2.id.tv_car_name)
    TextView tvCarName;
    @BindView(R2.id.tv_car_ar)
    TextView mCarAr;
    @BindView(R2.id.carmodel_tv_price_desc)
    TextView tvPriceDesc;
    @BindView(R2.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R2.id.carmodel_ll_advert)
    LinearLayout mLlAdvert;
    @BindView(R2.id.carmodel_advert_tip)
    ImageView mAdvertTip;
    @BindView(R2.id.carmodel_advert_value)
    TextView mAdvertValue;
    @BindView(R2.id.carmodel_tv_sale_tip)
    TextView mTvSaleTip;
    @BindView(R2.id.carmodel_ll_item_electric_range)
    LinearLayout mLlItemElectricRange;
    @BindView(R2.id.carmodel_tv_electric_range_value)
    TextView mTextValueElectricRange;
    @BindView(R2.id.carmodel_serial_ask_price)
    TextView mTvAsk;
    @BindView(R2.id.carmodel_market_newcar_modeltag)
    TagFlowLayout carmodelMarketNewcarModeltag;
    /**
     * Row index handed back to itemClickListener; it is read at click time, not when setData runs.
     */
    private int postion;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    private CarItemListener itemClickListener;

    public SimpleSerialItemView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleSerialItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSerialItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Must finish before setData, which dereferences the bound fields.
        bindViews();
    }

    public void setOnItemClickListener(CarItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void bindViews() {
        // Inflating with this as parent attaches the layout's views directly under this frame, and
        // binding then fills the @BindView fields from that hierarchy.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_view_simple_serial, this);
        ButterKnife.bind(this, root);
    }

    public void setData(CarItemBean itemBean) {
        // A null bean leaves the views as the previous setData call left them.
        if (null == itemBean) {
            return;
        }

        tvPriceDesc.setText(SaleStatusFormatter.getPriceDesc(itemBean.getSaleStatus()));

        ImageLoaderFacade.load(itemBean.getWhiteImg()).defaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(ivCarImage);
        // The text 暂无 replaces the refer price when StringUtils.defaultIfEmpty treats it as empty.
        tvCarPrice.setText(StringUtils.defaultIfEmpty(itemBean.getReferPrice(), "暂无"));
        tvCarName.setText(itemBean.getSerialName());

        // Status "4" gives a tip reading 未售 with the blue tag background. Status "2" gives one
        // reading 停售 with white text. Any other status hides the tip.
        if (itemBean instanceof SerialListBean) {
            if ("4".equals(itemBean.getSaleStatus())) {
                mTvSaleTip.setBackgroundDrawable(ResourceUtils.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                mTvSaleTip.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_3377FF));
                mTvSaleTip.setVisibility(VISIBLE);
                mTvSaleTip.setText("未售");
            } else if ("2".equals(itemBean.getSaleStatus())) {
                mTvSaleTip.setBackgroundDrawable(ResourceUtils.getResources().getDrawable(R.drawable.carmodel_shape_tip_cccccc));
                mTvSaleTip.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_FFFFFF));
                mTvSaleTip.setVisibility(VISIBLE);
                mTvSaleTip.setText("停售");
            } else {
                mTvSaleTip.setVisibility(GONE);
            }

            String electricRechargeMileage = ((SerialListBean) itemBean).getElectricRechargeMileage();
            // A null or empty mileage hides the range row, and the null check on the next line
            // keeps setText from receiving null.
            mLlItemElectricRange.setVisibility(TextUtils.isEmpty(electricRechargeMileage) ? GONE : VISIBLE);
            mTextValueElectricRange.setText(null == electricRechargeMileage ? "" : electricRechargeMileage);
        }

        CarTag carMarket = itemBean.getCarMarket();
        if (carMarket != null) {
            tvTagGoPublicSerialLatest.setVisibility(VISIBLE);
            tvTagGoPublicSerialLatest.setText(StringUtils.nullToEmpty(carMarket.getValue()));
            // nullToEmpty keeps the String switch from throwing on a null type. Only "1" and "2"
            // choose a background; any other value hides the tag even though its text was set just
            // above.
            switch (StringUtils.nullToEmpty(carMarket.getType())) {
                case "1":
                    tvTagGoPublicSerialLatest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    break;
                case "2":
                    tvTagGoPublicSerialLatest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_b);
                    break;
                default:
                    tvTagGoPublicSerialLatest.setVisibility(GONE);
                    break;
            }
        } else {
            tvTagGoPublicSerialLatest.setVisibility(GONE);
        }
        //在售时显示询底价
        if ("1".equals(itemBean.getSaleStatus())) {
            mTvAsk.setVisibility(VISIBLE);
            // The lambda captures this itemBean. It logs a click event whose refid is the serial
            // id, then starts the intent built by PriceAskIntents. The cast requires the view's
            // context to be an Activity.
            mTvAsk.setOnClickListener(v -> {
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCtitle("xundijia")
                        .setCrgn("chexingkapian")
                        .setRefid(String.valueOf(itemBean.getSerialId()))
                        .setPid("car_model")
                        .build().report();
                context.startActivity(PriceAskIntents.createOrderOrAlertIntent((Activity) context, String.valueOf(itemBean.getSerialId()), "", "xundijia", "pinpaiye", "chexingkapian"));
            });
        } else {
            mTvAsk.setVisibility(GONE);
        }



        // Re-registered on each setData so the click carries the current bean.
        setOnClickListener(v -> itemClickListener.onClick(v, postion, itemBean));

        //不用展示广告
        mLlAdvert.setVisibility(GONE);

        mCarAr.setVisibility(GONE);

        // 取id为14的标签值
        List<CarTag> modelTags = itemBean.getModelTags();
        // Stays empty when no tag has id 14; if several do, the loop keeps the last one's value.
        String modeltag = "";
        if (null!=modelTags) {
            for (CarTag carTag : modelTags) {
                if (Integer.valueOf(carTag.getId()) != 14){
                    continue ;
                }
                modeltag = carTag.getValue();
            }
        }

        // Holds zero entries or one: the id-14 tag value when it is non-empty.
        List<String> tags = new ArrayList<>();
        if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(modeltag))
            tags.add(modeltag);
        carmodelMarketNewcarModeltag.setAdapter(new TagAdapter3<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String value) {
                // Each tag becomes a fresh TextView, inflated without a parent, with the blue tag
                // background and text color.
                TextView tv = (TextView) inflater.inflate(
                        R.layout.carmodel_layout_select_flow_tag, null, false);
                tv.setText(value);
                tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                return tv;
            }
        });
        // The flow layout is hidden after its adapter is set, whatever the tag list holds.
        carmodelMarketNewcarModeltag.setVisibility(GONE);
    }
}
