/*
 * Binds a seller row: avatar, name, shop, optional badges and a bottom divider. Taps go to the
 * listener as TYPE_CONSULT or TYPE_WECHAT together with the inner seller bean, not the wrapper.
 * The whole row and the phone button both send TYPE_CONSULT. The chat button is hidden when the
 * wrapper's from value is 1. Otherwise a tap either shows a toast when the seller has no IM, or
 * sends TYPE_WECHAT.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.libcommon.tools.EmptyUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.root.image.ImageLoaderFacade;

public class CarSellerAdapter extends BaseContextMultiTypeAdapter<MultiTypeCarSellerBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemClickListener listener;
    public static final int CREATED_DATE_CODE = 20190821;
    /**
     * Action codes passed as the first argument of onItemClick.
     */
    public static final int TYPE_CONSULT = 920;
    public static final int TYPE_WECHAT = 921;
    private Context context;

    public CarSellerAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_seller;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarSellerBean beanWrapper) {
        // A wrapper without a seller returns before any view is bound.
        final CarModelSellCommonSellerBean seller = beanWrapper.getBean();
        if (seller == null) {
            return;
        }

        // The avatar URL is built with the PERSON type and cropped to a circle.
        ImageLoaderFacade.load(ImageUrlUtils.buildAvatarUrl(seller.getSalerAvatar(), ImageUrlUtils.PERSON))
                .circleCrop(true)
                .into(((ImageView) holder.findView(R.id.carmodel_head)));
        ((TextView) holder.findView(R.id.carmodel_seller_name)).setText(seller.getScName());
        ((TextView) holder.findView(R.id.carmodel_recent)).setText(seller.getShop());
        // When the divider is off it is made INVISIBLE rather than GONE, so it still takes up its
        // space and the row height stays the same.
        boolean isLastData = beanWrapper.isShowBottomLine();
        if (isLastData) {
            holder.findView(R.id.carmodel_bottom_line).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.carmodel_bottom_line).setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(TYPE_CONSULT, seller, view, getPosition(holder));
                }
            }
        });
        holder.findView(R.id.carmodel_phone_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(TYPE_CONSULT, seller, view, getPosition(holder));
                }
            }
        });
        View weChatView = holder.findView(R.id.carmodel_we_chat);
        // A from value of 1 removes the chat button; any other value shows it and sets its
        // handler.
        if (beanWrapper.getFrom() == 1) {
            weChatView.setVisibility(View.GONE);
        } else {
            weChatView.setVisibility(View.VISIBLE);
            weChatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any haveIm value other than 1, including 0, only shows the toast, and the
                    // listener is not called.
                    if (seller.getHaveIm() != 1) {
                        ToastUtils.show("该顾问暂不支持聊天");
                    } else if (listener != null) {
                        listener.onItemClick(TYPE_WECHAT, seller, view, getPosition(holder));
                    }
                }
            });
        }

        // The king-star icon shows only for the value 1.
        int isKingSellerStatus = seller.getIsStarPartner();
        TextView sellerFiveStar = holder.findView(R.id.carmodel_seller_five_star);
        TextView sellerTrust = holder.findView(R.id.carmodel_seller_trust);
        TextView tvFindTimes = holder.findView(R.id.carmodel_tv_seller_find_times);
        ImageView sellerKingStar = holder.findView(R.id.carmodel_seller_king_star);
        if (1 == isKingSellerStatus) {
            sellerKingStar.setVisibility(View.VISIBLE);
        } else {
            sellerKingStar.setVisibility(View.GONE);
        }
        // Each badge is visible only when its string is non-empty, and its text is set only in
        // that case. A star value "5" is shown as "5星".
        sellerFiveStar.setVisibility(EmptyUtils.isEmpty(seller.getStar()) ? View.GONE : View.VISIBLE);
        sellerTrust.setVisibility(EmptyUtils.isEmpty(seller.getLabel()) ? View.GONE : View.VISIBLE);
        tvFindTimes.setVisibility(EmptyUtils.isEmpty(seller.getConnCount()) ? View.GONE : View.VISIBLE);
        if (!EmptyUtils.isEmpty(seller.getStar())) {
            sellerFiveStar.setText(seller.getStar() + "星");
        }
        if (!EmptyUtils.isEmpty(seller.getLabel())) {
            sellerTrust.setText(seller.getLabel());
        }
        if (!EmptyUtils.isEmpty(seller.getConnCount())) {
            tvFindTimes.setText(seller.getConnCount());
        }

    }
}
