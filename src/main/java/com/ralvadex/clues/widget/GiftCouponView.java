/*
 * A coupon-package card with a type label, a container of coupon rows and an obtain button.
 * setData shows the label, a pay text and one row per coupon. setSimpleData hides the label and
 * shows one summary row with the total of all coupon amounts. Both methods remove earlier rows,
 * store the bean, and build rows from the same item layout with the price span builder. A click on
 * the obtain button passes the last stored bean to the listener.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.GiftCouponBean;
import com.ralvadex.clues.bean.GiftCouponBigBean;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.text.DecimalFormat;
import java.util.List;

public class GiftCouponView extends FrameLayout {
    @BindView(R2.id.tv_coupon_type)
    TextView mTvCouponType;
    @BindView(R2.id.ll_coupon_container)
    LinearLayout mLlCouponContainer;
    @BindView(R2.id.clues_tv_obtain)
    TextView mCluesTvObtain;

    private Context context;

    /**
     * Holds the last bean passed to setData or setSimpleData and is what the obtain button hands
     * to the listener; it is null until one of them runs.
     */
    private GiftCouponBigBean couponBean;
    private OnCouponClickListener clickListener;
    /**
     * Allows at most two decimals and drops trailing zeros: 150.0 gives 150 and 3.456 gives 3.46.
     * This one instance is shared by every view.
     */
    public static DecimalFormat priceFormat = new DecimalFormat("#.##");


    public GiftCouponView(Context context) {
        super(context);
        initView(context);
    }

    public GiftCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.clues_gift_coupon_view, this);
        // Binding must come after inflate so the annotated views exist. ButterKnife resolves
        // GiftCouponView_ViewBinding for this class.
        ButterKnife.bind(this);

    }

    public void setData(GiftCouponBigBean giftCouponBean) {
        // Null leaves the view unchanged, including the stored bean.
        if (giftCouponBean == null)
            return;

        this.couponBean = giftCouponBean;
        // Type 2 picks the first label and its drawable, and every other type gets the second.
        if (giftCouponBean.type == 2) {
            mTvCouponType.setText("专属易车红包");
            mTvCouponType.setBackground(DrawableUtils.getDrawable(R.drawable.clues_shape_top_4dp_fe4b3b));
        } else {
            mTvCouponType.setText("现金购车礼");
            mTvCouponType.setBackground(DrawableUtils.getDrawable(R.drawable.clues_shape_top_4dp_3377ff));
        }

        mCluesTvObtain.setText("支付¥" + giftCouponBean.getPayAmount());

        //添加子view
        mLlCouponContainer.removeAllViews();
        List<GiftCouponBean> couponBeanList = giftCouponBean.couponList;
        // Rows were cleared just above, so each call shows only this bean's coupons; an empty list
        // leaves the container empty.
        if (!CollectionUtils.isEmpty(couponBeanList)) {
            for (int i = 0; i < couponBeanList.size(); i++) {
                GiftCouponBean bean = couponBeanList.get(i);
                View li = ResourceUtils.inflate(context, R.layout.clues_gift_coupon_item_view, null);
                bindCouponView(li, bean);
                View bottomLine = li.findViewById(R.id.clues_bottom_line);
                // The last row hides its divider.
                if (i == couponBeanList.size() - 1) {
                    bottomLine.setVisibility(View.GONE);
                }
                // Each row is 60dp high with a 20dp gap above it.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(60.0F));
                params.topMargin = ResourceUtils.dp2px(20.0F);
                mLlCouponContainer.addView(li, params);
            }
        }
    }

    /**
     * The symbol gets 18sp over [0,1) and the price 26sp over the rest, so "200" gives ¥200 with
     * the larger size on 1 to 4. A null or empty price yields only the symbol.
     */
    private SpannableStringBuilder buildPriceSpan(String price) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("¥");
        style.setSpan(new AbsoluteSizeSpan(ResourceUtils.sp2px(18.0F)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (price != null && price.length() > 0) {
            style.append(price);
            style.setSpan(new AbsoluteSizeSpan(ResourceUtils.sp2px(26.0F)), 1, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return style;
    }

    /**
     * Receives the stored bean, which is null if no data has been set.
     */
    public interface OnCouponClickListener {
        void onClick(GiftCouponBigBean bean);
    }

    public void setListener(OnCouponClickListener listener) {
        this.clickListener = listener;
    }

    private void bindCouponView(View mainView, GiftCouponBean bean) {
        TextView tv_amount = (TextView) mainView.findViewById(R.id.tv_amount);
        TextView tv_coupon_name = (TextView) mainView.findViewById(R.id.tv_coupon_name);
        TextView tv_coupon_desc = (TextView) mainView.findViewById(R.id.tv_coupon_desc);

        // couponType 1 hides the amount, though its text is still set.
        if (1 == bean.couponType) {
            tv_amount.setVisibility(GONE);
        } else {
            tv_amount.setVisibility(VISIBLE);
        }

        tv_amount.setText(buildPriceSpan(bean.couponAmount));
        tv_coupon_name.setText(bean.couponName);
        tv_coupon_desc.setText(bean.couponTip);
    }


    @OnClick(R2.id.clues_tv_obtain)
    public void onViewClicked() {
        if (clickListener != null) clickListener.onClick(couponBean);
    }

    /**
     * Compact form: replaces the per-coupon rows with a single summary row.
     */
    public void setSimpleData(GiftCouponBigBean giftCouponBean) {

        if (giftCouponBean == null)
            return;

        this.couponBean = giftCouponBean;

        mTvCouponType.setVisibility(GONE);


        mCluesTvObtain.setText("立即领取");

        //添加子view
        mLlCouponContainer.removeAllViews();
        List<GiftCouponBean> couponBeanList = giftCouponBean.couponList;

        double amountTotal = 0;

        if (!CollectionUtils.isEmpty(couponBeanList)) {
            for (int i = 0; i < couponBeanList.size(); i++) {
                GiftCouponBean bean = couponBeanList.get(i);

                // Adds up every coupon's amount, so 100 and 50.5 give 150.5, shown as ¥150.5.
                amountTotal += CommonUtils.parseDoubleSafe(bean.getCouponAmount());

            }
        }

        // payAmount goes into the description as raw text.
        String amount = giftCouponBean.payAmount;


        {
            View li = ResourceUtils.inflate(context, R.layout.clues_gift_coupon_item_view, null);


            TextView tv_amount = (TextView) li.findViewById(R.id.tv_amount);
            TextView tv_coupon_name = (TextView) li.findViewById(R.id.tv_coupon_name);
            TextView tv_coupon_desc = (TextView) li.findViewById(R.id.tv_coupon_desc);
            tv_amount.setText(buildPriceSpan(priceFormat.format(amountTotal)));
            tv_coupon_name.setText("购车享额外权益");
            tv_coupon_desc.setText("支付" + amount + "元即可领取");

            View bottomLine = li.findViewById(R.id.clues_bottom_line);

            bottomLine.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(60.0F));
            params.topMargin = ResourceUtils.dp2px(20.0F);
            mLlCouponContainer.addView(li, params);

        }

        {
            // With exactly one coupon of type 1, the summary row is rewritten: the amount is
            // hidden, the coupon's amount string becomes the name and its tip the description.
            // findViewById on the container reaches the summary row because it is the only row.
            if (!CollectionUtils.isEmpty(couponBeanList)) {
                if (couponBeanList.size() == 1) {
                    GiftCouponBean bean = couponBeanList.get(0);
                    if (1 == bean.couponType) {
                        TextView tv_amount = (TextView) mLlCouponContainer.findViewById(R.id.tv_amount);
                        TextView tv_coupon_name = (TextView) mLlCouponContainer.findViewById(R.id.tv_coupon_name);
                        TextView tv_coupon_desc = (TextView) mLlCouponContainer.findViewById(R.id.tv_coupon_desc);
                        tv_amount.setVisibility(GONE);
                        tv_coupon_name.setText(bean.getCouponAmount());
                        tv_coupon_desc.setText(bean.getCouponTip());
                    }
                }
            }
        }


    }


}
