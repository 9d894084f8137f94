/*
 * Binds one certified used-car listing: its name, extension text, price text and a rounded photo
 * fill the row. A tap anywhere on the parent layout opens the listing's detail page and reports
 * the click with the row's position. The tap does nothing unless the adapter's context is an
 * Activity.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.UsedCarListBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedCarItemBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.ViewLinearLayout;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

/**
 * 认证二手车item
 */
class UsedCarItemAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeUsedCarItemBean,BaseWrapperMultiTypeViewHolder> {

    public UsedCarItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_adapter_used_car_item;
    }

    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeUsedCarItemBean item) {
        // The listener below reads carDetailsUrl from this bean at the moment of the tap, not when
        // the row is bound.
        final UsedCarListBean.ListBean bean=item.getUsedCarBean();
        ViewLinearLayout linearLayout=holder.findView(R.id.carmodel_rl_parent);
        linearLayout.setOnClickListener(v->{
            if (getContext() instanceof Activity) {
                CommonUtils.openUrl((Activity) getContext(), bean.carDetailsUrl);
                // The position is sent as text built by concatenation, so 3 becomes "3"; the
                // detail page has already been opened before this report.
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setRefid(item.getSerialId())
                        .setCtitle("renzhengershouche")
                        .setCpos(item.getCPos() + "")
                        .setReftitle("second")
                        .setPid("car_model")
                        .build()
                        .report();
            }
        });
        TextView carTypeListTv=holder.findView(R.id.carmodel_tv_car_type_list);
        carTypeListTv.setText(bean.extension);
        // The corner radius comes from a dimension resource truncated to whole pixels and is
        // applied to all four corners.
        ImageLoaderFacade.load(bean.travelImg)
                .roundCorners((int) getContext().getResources().getDimension(R.dimen.x8), CornerType.ALL)
                .into((ImageView) holder.findView(R.id.carmodel_iv_car_image));
        TextView carNameTv=holder.findView(R.id.carmodel_tv_car_name);
        // A null or empty name is shown as empty text.
        carNameTv.setText(StringUtils.isEmpty(bean.carName)? "" : bean.carName);

        TextView carPriceTv=holder.findView(R.id.carmodel_tv_car_price);
        carPriceTv.setText(StringUtils.isEmpty("" + bean.oldCarPriceText)? ""
                : "" + bean.oldCarPriceText);

    }
}
