/*
 * Shows one coupon card filled from a GiftCouponBean through bindCoupon. The amount and the card
 * background depend on couponType: type 1 shows the plain amount at 16sp on one background, and
 * any other type shows the amount with a yen sign in front at 32sp, with the sign shrunk to 12dp,
 * on another background. Title and tip are set on every bind with a bean, and the right-hand
 * status text is shown only when select equals "1".
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GiftCouponBean;
import com.ralvadex.clues.utils.StringDefaults;

public class RedPacketItemView extends FrameLayout {

    private Context context;
    private View rootView;
    private TextView moneyView;
    private TextView titleView;
    private TextView tipsView;
    private TextView rightTextView;
    private ImageView backgroundView;

    public RedPacketItemView(@NonNull Context context) {
        this(context, null);
    }

    public RedPacketItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout to this frame, so the returned rootView is
        // this view and the lookups search its children.
        rootView = View.inflate(context, R.layout.clues_red_packet_item_view, this);
        moneyView = rootView.findViewById(R.id.clues_tv_money);
        titleView = rootView.findViewById(R.id.clues_tv_red_packet_title);
        tipsView = rootView.findViewById(R.id.clues_tv_red_packet_title_tips);
        rightTextView = rootView.findViewById(R.id.clues_tv_red_packet_title_right_text);
        backgroundView = rootView.findViewById(R.id.clues_background);
    }

    /**
     * A null bean leaves every view as it was. A null select hides the status text, because the
     * comparison is made on the literal.
     */
    public void bindCoupon(GiftCouponBean giftCouponBean, String select) {
        if(null != giftCouponBean){
            int couponType = giftCouponBean.couponType;
            int couponAmountType = giftCouponBean.couponAmountType;
            String couponName = giftCouponBean.getCouponName();
            String couponTip = giftCouponBean.getCouponTip();
            String couponStatusName = giftCouponBean.getCouponStatusName();
            String couponAmount = giftCouponBean.getCouponAmount();
            // An empty amount only clears the text, so the background image and text size keep
            // whatever an earlier bind set on this view.
            if(TextUtils.isEmpty(couponAmount)){
                moneyView.setText("");
            } else {
                if (1 == couponType) {
                    moneyView.setText(couponAmount);
                    backgroundView.setImageResource(R.drawable.clues_bg_hb_yellow_small);
                    moneyView.setText(couponAmount);
                    moneyView.setTextSize(16);
                } else  {
                    backgroundView.setImageResource(R.drawable.clues_red_packet_png);
                    //补充货币标志
                    moneyView.setTextSize(32);
                    // For example, amount "50" becomes "¥50", and the span from 0 to 1 covers only
                    // the yen sign.
                    String money = "¥" + couponAmount;
                    SpannableStringBuilder builder = new SpannableStringBuilder(money);
                    // The true flag makes 12 a dip size, which overrides the view's 32sp for that
                    // one character.
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                    builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    moneyView.setText(builder);
                }
            }

            titleView.setText(StringDefaults.orEmpty(couponName));
            tipsView.setText(StringDefaults.orEmpty(couponTip));
            if("1".equals(select)){
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText(StringDefaults.orEmpty(couponStatusName));
            } else {
                rightTextView.setVisibility(View.GONE);
            }

        }

    }
}
