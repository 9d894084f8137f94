/*
 * Binds a financing-offer row: a title plus down-payment and monthly-payment lines in which the
 * amount is enlarged and bolded. A tap on the row opens the bean's link through Router2. If the
 * link is empty, the tap shows a toast and nothing is opened. The listener passed in is stored but
 * is not used by any code in this class.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDiscountBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.ToastUtils;

public class BuyDraroNoDiscountAdapter extends BaseContextMultiTypeAdapter<MultiTypeBuyDraroNoDiscountBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemClickListener listener;
    /**
     * Field initializers run after super(context) returns, so getContext() already works here.
     * getDimension gives pixels as a float, and the cast truncates them to whole pixels for
     * AbsoluteSizeSpan.
     */
    private final int priceTextSize = (int)getContext().getResources().getDimension(R.dimen.s24);

    public BuyDraroNoDiscountAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_buy_drarono_discount;
    }

    @Override
    protected void bindItem(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeBuyDraroNoDiscountBean bean) {
        ((TextView) holder.findView(R.id.title)).setText(StringUtils.nullToEmpty(bean.getTitle()));
        // Both format strings are loaded on every bind, and each must take the amount through a
        // single %s.
        String carmodel_s_buy_car_down_payment = getContext().getResources().getString(R.string.carmodel_s_buy_car_down_payment);
        String carmodel_s_buy_car_month_payment = getContext().getResources().getString(R.string.carmodel_s_buy_car_month_payment);
        String downPayment = bean.getDownPayment();
        String monthPayment = bean.getMonthPayment();
        // Each payment line is only set when its value is non-empty. Otherwise the line is
        // cleared.
        if (!TextUtils.isEmpty(downPayment)) {
            // The span range is the first place the raw amount appears in the formatted text. With
            // a format "Down %s" and amount "3", result is "Down 3", indexOf gives 5 and the span
            // is 5 to 6. If the amount is missing from the output, indexOf gives -1 and setSpan
            // rejects the range.
            String result = String.format(carmodel_s_buy_car_down_payment, downPayment);
            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(result);
            // 设置字体大小与粗体
            style.setSpan(new AbsoluteSizeSpan(priceTextSize), result.indexOf(bean.getDownPayment()), result.indexOf(bean.getDownPayment()) + bean.getDownPayment().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold uses exactly the same range as the size span, so only the amount changes style
            // and the surrounding label keeps the view's own look.
            style.setSpan(new StyleSpan(Typeface.BOLD), result.indexOf(bean.getDownPayment()), result.indexOf(bean.getDownPayment()) + bean.getDownPayment().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.findView(R.id.carmodel_down_payment)).setText(style);
        } else {
            ((TextView) holder.findView(R.id.carmodel_down_payment)).setText("");
        }
        if(!TextUtils.isEmpty(monthPayment)) {
            // This follows the same rule as the down payment: the span covers the first occurrence
            // of the value, up to start + length.
            String result = String.format(carmodel_s_buy_car_month_payment, bean.getMonthPayment());
            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(result);
            // 设置字体大小
            style.setSpan(new AbsoluteSizeSpan(priceTextSize), result.indexOf(bean.getMonthPayment()), result.indexOf(bean.getMonthPayment()) + bean.getMonthPayment().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置粗体
            style.setSpan(new StyleSpan(Typeface.BOLD), result.indexOf(bean.getMonthPayment()), result.indexOf(bean.getMonthPayment()) + bean.getMonthPayment().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.findView(R.id.carmodel_month_payment)).setText(style);
        } else {
            ((TextView) holder.findView(R.id.carmodel_month_payment)).setText("");
        }

        // The link is read from the bean when the tap happens, so it always matches the bean bound
        // last to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = bean.getLink();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showToast("Url为空");
                    return;
                }
                // Router2 resolves the URL and navigates using the adapter's context.
                Router2.build(url).go(getContext());
            }
        });
    }
}
