/*
 * Binds a red-packet card from the bean's first coupon. The card shows the coupon amount with a
 * shrunken currency sign, a fixed title, a subtitle built from the pay amount, and an obtain
 * button. When the bean holds exactly one coupon of type 1, the price is hidden and the title and
 * subtitle are replaced with that coupon's amount and tip. The obtain button and the whole card
 * both send the bean to the same listener, which is set through setListener.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean;
import com.ralvadex.carmodel.utils.CollectionUtils;

import java.util.List;

public class RedPacketAdapter2 extends BaseContextMultiTypeAdapter<MultiTypeRedPacketBean, BaseWrapperMultiTypeViewHolder> {
    private OnRedPacketClickListener listener;

    public OnRedPacketClickListener getListener() {
        return listener;
    }

    public void setListener(OnRedPacketClickListener listener) {
        this.listener = listener;
    }
    
    public RedPacketAdapter2(Context context, String model) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_red_packet;
    }

    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeRedPacketBean bean) {
        FrameLayout flItem = (FrameLayout) holder.findView(R.id.carmodel_fl_item);
        TextView tvPrice = (TextView) holder.findView(R.id.carmodel_tv_red_packet_price);
        TextView tvTitle = (TextView) holder.findView(R.id.carmodel_tv_red_packet_title);
        TextView tvSubtitle = (TextView)holder.findView(R.id.carmodel_tv_red_packet_subtitle);
        TextView tvObtain = (TextView)holder.findView(R.id.carmodel_tv_red_packet_obtain);
        // The bean must hold at least one coupon, since get(0) on an empty list throws.
        final MultiTypeRedPacketBean.CouponListBean couponListBean = bean.getCouponList().get(0);
        couponListBean.getCouponName();
        couponListBean.getCouponTip();
        String couponAmount = couponListBean.getCouponAmount();
        // Currency sign shown at half size
        SpannableString ss = new SpannableString("￥" + couponAmount);
        RelativeSizeSpan ss1 = new RelativeSizeSpan(0.5f);
        // The span covers only index 0, the sign, so an amount of "200" renders as four characters
        // with just the first one shrunk.
        ss.setSpan(ss1, 0, 1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(ss);
        // The price is made visible again because the single-coupon branch below may have hidden
        // it on a reused row.
        tvPrice.setVisibility(View.VISIBLE);
        tvTitle.setText("购车享额外权益");
        tvSubtitle.setText(String.format("支付%s元即可领取",bean.getPayAmount()));
        tvObtain.setText("立即领取");
        // The listener is checked at click time, so a listener set after binding still receives
        // clicks.
        tvObtain.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClick(bean);
            }
        });
        flItem.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClick(bean);
            }
        });
        List<MultiTypeRedPacketBean.CouponListBean> couponList = bean.getCouponList();
        // This runs after the defaults above and overrides them, so it must stay last. It only
        // applies when there is exactly one coupon and its type is 1.
        if (!CollectionUtils.isEmpty(couponList)
                && couponList.size() == 1) {
            MultiTypeRedPacketBean.CouponListBean couponListBean1 = couponList.get(0);
            if (1 == couponListBean1.getCouponType()) {
                tvPrice.setVisibility(View.GONE);
                tvTitle.setText(couponListBean1.getCouponAmount());
                tvSubtitle.setText(couponListBean1.getCouponTip());
            }
        }
    }

    public interface OnRedPacketClickListener {
        void onClick(MultiTypeRedPacketBean bean);
    }

}
