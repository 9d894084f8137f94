/*
 * Builds price text for display: a styled span for the price string, and a label that chooses
 * between presale price and guide price from a type code.
 */
package presenter2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.drarono.viewmodel.R;

public class PriceLabelHelper {
    public static SpannableString buildPriceSpan(Context context, String price) {
        if (TextUtils.isEmpty(price)) {
            return new SpannableString("");
        }
        String text = price;
        int sizeWanDp = (int) context.getResources().getDimension(R.dimen.s24);
        int priceColor = context.getResources().getColor(R.color.viewmodel_c_FF4B3B);
        // The spans cover index 0 up to length-1, exclusive, so the last character keeps the
        // default style. For "12.5X", only "12.5" gets the s24 size and the price colour.
        int priceEnd = price.length() - 1;
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new AbsoluteSizeSpan(sizeWanDp),  0, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(priceColor),  0, priceEnd, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Codes "4" and "8" give the presale label. Null or any other code gives the guide price
     * label.
     */
    public static String getPriceLabel(String manufacturer) {
        if ("4".equalsIgnoreCase(manufacturer) || "8".equalsIgnoreCase(manufacturer)) {
            return "预售价";
        } else {
            return "指导价";
        }
    }

    /**
     * Codes "4", "100", "103" and "8" give the presale label; anything else, null included, gives
     * the guide price label.
     */
    public static String getPriceTypeLabel(String priceTypeId) {
        if ("4".equals(priceTypeId) || "100".equals(priceTypeId) || "103".equals
                (priceTypeId) || "8".equalsIgnoreCase(priceTypeId)) {
            return "预售价";
        } else {
            return "指导价";
        }
    }
}
