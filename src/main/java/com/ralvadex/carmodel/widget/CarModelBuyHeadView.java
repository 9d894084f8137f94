/*
 * Fills a purchase header from one response bean with two optional cards: a discount card with
 * title, subtitle and tag chips, and a loan card with title, down payment and monthly payment.
 * initView inflates the layout and caches every child once, so setData can be called again to
 * rebind. setData first sets each card's visibility from whether the bean carries that section,
 * then sets the three spacer views from those two visibilities. The spacer step must therefore
 * stay after both cards. A discount click opens its link in a web view, and a loan click routes
 * its link through Router2.
 */
package com.ralvadex.carmodel.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarSummaryBuyHeadResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoCouponBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDiscountBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import java.util.List;

public class CarModelBuyHeadView extends FrameLayout {

    private View firstSpace;
    private View secondSpace;
    private View thirdSpace;

    private View couponContent;
    private TextView couponTitle;
    private TextView couponSubtitle;
    private TagFlowLayout couponTagLayout;

    private View loanContent;
    private TextView loanTitle;
    private TextView loanDownPayment;
    private TextView loanMonthPayment;

    private LayoutInflater inflater;
    /**
     * Pixel size applied to the amount inside the payment texts, read once from dimension s24 and
     * truncated to an int.
     */
    private int spanSize;

    public CarModelBuyHeadView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CarModelBuyHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarModelBuyHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The title, subtitle and tag lookups search inside couponContent, and the loan lookups inside
     * loanContent. Both cards use the same child id title, so a lookup on the whole view could
     * return the wrong card's title.
     */
    private void initView() {
        inflate(getContext(), R.layout.carmodel_view_buy_header, this);

        spanSize = (int) getContext().getResources().getDimension(R.dimen.s24);
        inflater = LayoutInflater.from(getContext());

        firstSpace = findViewById(R.id.carmodel_first_sapce);
        secondSpace = findViewById(R.id.carmodel_second_sapce);
        thirdSpace = findViewById(R.id.carmodel_third_sapce);

        couponContent = findViewById(R.id.carmodel_buy_drarono_coupon_content);
        couponTitle = (TextView) couponContent.findViewById(R.id.title);
        couponSubtitle = (TextView) couponContent.findViewById(R.id.subtitle);
        couponTagLayout = (TagFlowLayout) couponContent.findViewById(R.id.carmodel_tag);

        loanContent = findViewById(R.id.carmodel_buy_drarono_loan_content);
        loanTitle = (TextView) loanContent.findViewById(R.id.title);
        loanDownPayment = (TextView) loanContent.findViewById(R.id.carmodel_down_payment);
        loanMonthPayment = (TextView) loanContent.findViewById(R.id.carmodel_month_payment);
    }

    /**
     * Sections missing from the bean hide their card. Text fields go through nullToEmpty, so a
     * null title clears text left from an earlier bind instead of keeping it.
     */
    public void setData(CarSummaryBuyHeadResponseBean bean) {
        // 优惠
        if (bean.getReduction() != null) {
            couponContent.setVisibility(VISIBLE);

            final MultiTypeBuyDraroNoCouponBean coupon = bean.getReduction();
            if (couponTitle != null) {
                String couponTitleS = coupon.getTitle();
                couponTitle.setText(StringUtils.nullToEmpty(couponTitleS));
            }

            if (couponSubtitle != null) {
                String couponSubtitleS = coupon.getSubTitle();
                couponSubtitle.setText(StringUtils.nullToEmpty(couponSubtitleS));
            }

            // Tag chips are shown only for a non-empty list. A null or empty list hides the
            // layout, so chips from an earlier bind do not stay visible.
            if (couponTagLayout != null) {
                // 标签 券
                List<String> tags = coupon.getTag();
                if (tags != null && tags.size() > 0) {
                    couponTagLayout.setVisibility(VISIBLE);
                    couponTagLayout.setAdapter(createTagAdapter(tags));
                } else {
                    couponTagLayout.setVisibility(GONE);
                }
            }

            // The listener captures coupon, so it reads the link of the bean from this call.
            // getContext() is cast to Activity, so this view must sit in an Activity context for
            // the click to work. An empty link shows a toast and the click is not tracked.
            couponContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(coupon.getLink())) {
                        ToastUtils.show("url为空");
                    } else {
                        EventReporter.trackClick("yichehui");
                        WebViewLauncher.open((Activity) getContext(), coupon.getLink());
                    }
                }
            });
        } else {
            couponContent.setVisibility(GONE);
        }
        // 贷款
        if (bean.getLoan() != null) {
            final MultiTypeBuyDraroNoDiscountBean discount = bean.getLoan();
            loanContent.setVisibility(VISIBLE);
            // Unlike the discount card, the loan link is opened through Router2 with a plain
            // Context. The click is tracked as daikuan only when the link is non-empty.
            loanContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = discount.getLink();
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.show("Url为空");
                    } else {
                        EventReporter.trackClick("daikuan");
                        Router2.build(url).go(getContext());
                    }
                }
            });

            if (loanTitle != null) {
                String loanTitleS = discount.getTitle();
                loanTitle.setText(StringUtils.nullToEmpty(loanTitleS));
            }

            if (loanDownPayment != null) {
                String loanDownPaymentS = discount.getDownPayment();
                // The amount is put into the format string, then found again with indexOf so that
                // only that substring is enlarged and bolded. For formatted text "Down 3.5" and
                // amount "3.5", indexOf gives 5 and the spans cover 5 to 8. indexOf finds the
                // first occurrence, so if the template text also contains the amount string, that
                // earlier copy is styled.
                if (!TextUtils.isEmpty(loanDownPaymentS)) {
                    String downPaymentText = String.format(getContext().getResources()
                            .getString(R.string.carmodel_s_buy_car_down_payment), loanDownPaymentS);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(downPaymentText);
                    builder.setSpan(new AbsoluteSizeSpan(spanSize),
                            downPaymentText.indexOf(loanDownPaymentS),
                            downPaymentText.indexOf(loanDownPaymentS) + loanDownPaymentS.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD),
                            downPaymentText.indexOf(loanDownPaymentS),
                            downPaymentText.indexOf(loanDownPaymentS) + loanDownPaymentS.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    loanDownPayment.setText(builder);
                } else {
                    // An empty amount clears the text, so nothing from a previous bean remains.
                    loanDownPayment.setText("");
                }
            }

            if (loanMonthPayment != null) {
                // Same put-then-locate styling as the down payment, with the same first-occurrence
                // rule.
                String monthPaymentFormat = getContext().getResources().getString(R.string.carmodel_s_buy_car_month_payment);
                String loanMonthPaymentS = discount.getMonthPayment();
                if (!TextUtils.isEmpty(loanMonthPaymentS)) {
                    String monthPaymentText = String.format(monthPaymentFormat, loanMonthPaymentS);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(monthPaymentText);
                    builder.setSpan(new AbsoluteSizeSpan(spanSize),
                            monthPaymentText.indexOf(loanMonthPaymentS),
                            monthPaymentText.indexOf(loanMonthPaymentS) + loanMonthPaymentS.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD),
                            monthPaymentText.indexOf(loanMonthPaymentS),
                            monthPaymentText.indexOf(loanMonthPaymentS) + loanMonthPaymentS.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    loanMonthPayment.setText(builder);
                } else {
                    loanMonthPayment.setText("");
                }
            }
        } else {
            loanContent.setVisibility(GONE);
        }

        // 处理间隔距离
        if (couponContent.getVisibility() == VISIBLE && loanContent.getVisibility() == VISIBLE) {
            // The cards were only set to VISIBLE or GONE above, so one of these four branches
            // always runs. Both cards showing gives all three spacers. Discount alone drops the
            // second spacer, loan alone drops the first, and neither card hides all three.
            firstSpace.setVisibility(VISIBLE);
            secondSpace.setVisibility(VISIBLE);
            thirdSpace.setVisibility(VISIBLE);
        } else if (couponContent.getVisibility() == VISIBLE && loanContent.getVisibility() == GONE) {
            firstSpace.setVisibility(VISIBLE);
            secondSpace.setVisibility(GONE);
            thirdSpace.setVisibility(VISIBLE);
        } else if (couponContent.getVisibility() == GONE && loanContent.getVisibility() == VISIBLE) {
            firstSpace.setVisibility(GONE);
            secondSpace.setVisibility(VISIBLE);
            thirdSpace.setVisibility(VISIBLE);
        } else if (couponContent.getVisibility() == GONE && loanContent.getVisibility() == GONE) {
            firstSpace.setVisibility(GONE);
            secondSpace.setVisibility(GONE);
            thirdSpace.setVisibility(GONE);
        }
    }

    /**
     * Each tag string gets a new item view, inflated with the parent passed but not attached. The
     * flow layout adds the view itself, and the layout params come from that parent.
     */
    public TagAdapter3 createTagAdapter(List<String> list) {
        return new TagAdapter3<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View contentView = inflater.inflate(R.layout.carmodel_view_item_car_buy_flowlayout_item, parent, false);
                TextView tagTV = (TextView) contentView.findViewById(R.id.tv_car_city_item);
                tagTV.setText(s);
                return contentView;
            }
        };
    }

}
