/*
 * Shows one car entry in a list row. The constructor inflates the row layout into this FrameLayout
 * and binds its child views, and setData fills them from a CarItemBean. Each call to setData
 * rewrites the image, name, price, dealer text, market tag and tag text, and installs a new click
 * listener. The sale-status tag and the electric range row are set only when the bean is a
 * SerialListBean. A click reports the view, the stored position and the bean to the listener.
 */
package com.ralvadex.carmodel.widget;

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
import com.ralvadex.carmodel.utils.SaleStatusFormatter;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

/**
 * 车型子车型列表每项样式
 *
 */
public class FilterCarItemView extends FrameLayout {

    @BindView(R2.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R2.id.tv_tag_go_public_serial_latest)
    TextView tvTagGoPublicSerialLatest;
    @BindView(R2.id.tv_car_name)
    TextView tvCarName;
    @BindView(R2.id.carmodel_tv_price_desc)
    TextView tvPriceDesc;
    @BindView(R2.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R2.id.tv_car_type_list)
    TextView tvCarTypeList;
    @BindView(R2.id.tv_on_sale)
    TextView tvOnSale;
    @BindView(R2.id.divider)
    View divider;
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
    /**
     * Row index passed back on click; it is read when the click happens, so setPostion may come
     * after setData.
     */
    private int position;
    private CarItemListener itemClickListener;
    private Context context;
    private LayoutInflater inflater;

    public FilterCarItemView(@NonNull Context context) {
        this(context, null);
    }

    public FilterCarItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterCarItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public int getPostion() {
        return position;
    }

    public void setPostion(int position) {
        this.position = position;
    }

    public void setOnItemClickListener(CarItemListener listener) {
        this.itemClickListener = listener;
    }

    private void initView() {
        // With this as the root, inflate attaches the layout and returns this view, which
        // ButterKnife then binds from.
        View childView = inflate(getContext(), R.layout.carmodel_adapter_filcar_item, this);
        ButterKnife.bind(this, childView);
    }

    public void setData(CarItemBean data) {
        // A null bean leaves every view as it was, including any earlier click listener.
        if (data == null) {
            return;
        }
        tvPriceDesc.setText(SaleStatusFormatter.format(data.getSaleStatus()));
        ImageLoaderFacade.load(data.getWhiteImg())
                .placeholder(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                .into(ivCarImage);
        String price = com.ralvadex.carmodel.utils.StringUtils.defaultIfEmpty(data.getReferPrice(), "暂无");
        tvCarPrice.setText(price);
        tvCarName.setText(data.getSerialName());

        if (data instanceof SerialListBean) {
            //销售状态样式（未售和停售）
            if ("4".equals(data.getSaleStatus())) {
                mTvSaleTip.setBackgroundDrawable(ResourceUtils.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                mTvSaleTip.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_3377FF));
                mTvSaleTip.setVisibility(View.VISIBLE);
                mTvSaleTip.setText("未售");
            } else if ("2".equals(data.getSaleStatus())) {
                mTvSaleTip.setBackgroundDrawable(ResourceUtils.getResources().getDrawable(R.drawable.carmodel_shape_tip_cccccc));
                mTvSaleTip.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_FFFFFF));
                mTvSaleTip.setVisibility(View.VISIBLE);
                mTvSaleTip.setText("停售");
            } else {
                mTvSaleTip.setVisibility(View.GONE);
            }
            //电车续航
            String electricRechargeMileage = ((SerialListBean) data).getElectricRechargeMileage();
            if (TextUtils.isEmpty(electricRechargeMileage)) {
                mLlItemElectricRange.setVisibility(View.GONE);
            } else {
                mLlItemElectricRange.setVisibility(View.VISIBLE);
            }
            // Null is mapped to "" so the text is cleared, not left over from an earlier bean.
            String realElectricRechargeMileage = electricRechargeMileage == null ? "" : electricRechargeMileage;
            mTextValueElectricRange.setText(realElectricRechargeMileage);

        }
        // When StringUtils.isEmpty reports the dealer count empty the text is hidden. Otherwise
        // "万" is appended unless it is already there, so "12" shows "12万" and "12万" stays as it
        // is.
        if (StringUtils.isEmpty(data.getDealerCount())) {
            tvOnSale.setVisibility(GONE);
        } else {
            tvOnSale.setVisibility(VISIBLE);
            if (!data.getDealerCount().contains("万")) {
                tvOnSale.setText(String.format("%s万", data.getDealerCount()));
            } else {
                tvOnSale.setText(String.format("%s", data.getDealerCount()));
            }
        }

        CarTag carTag = data.getCarMarket();
        // The tag shows only for type "1" or "2", each with its own background; any other type
        // hides it after its text has been set.
        if (carTag != null) {
            tvTagGoPublicSerialLatest.setVisibility(View.VISIBLE);
            tvTagGoPublicSerialLatest.setText(com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(carTag.getValue()));
            switch (com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(carTag.getType())) {
                case "1":
                    tvTagGoPublicSerialLatest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    break;
                case "2":
                    tvTagGoPublicSerialLatest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_b);
                    break;
                default:
                    tvTagGoPublicSerialLatest.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvTagGoPublicSerialLatest.setVisibility(View.GONE);
        }

        // An empty value clears the text so none is left from an earlier bean.
        if (!StringUtils.isEmpty(data.getModelTagsStatic())) {
            tvCarTypeList.setText(data.getModelTagsStatic());
        } else {
            tvCarTypeList.setText("");
        }

        // The lambda reads itemClickListener and position at click time, while data is fixed to
        // this call's bean.
        setOnClickListener(view -> itemClickListener.onClick(view, position, data));
    }
}
