package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * The price label that goes with a car's or serial's sale status: "1" on sale, "2" not yet on
 * the market (a pre-sale price), "4" and "8" no longer sold. Other values count as on sale.
 */
public class SaleStatusFormatter {
    public static final String ON_SALE = "1";
    public static final String PRE_SALE = "2";
    public static final String STOP_SALE = "4";
    public static final String STOP_PRODUCTION = "8";

    static final String LABEL_GUIDE = "指导价";
    static final String LABEL_PRE_SALE = "预售价";
    static final String LABEL_STOP_SALE = "停售前指导价";

    /** "预售价" for a car not yet on the market, else "指导价". */
    public static String getPriceLabel(String saleStatus) {
        return PRE_SALE.equals(trim(saleStatus)) ? LABEL_PRE_SALE : LABEL_GUIDE;
    }

    public static String getPriceLabel(int saleStatus) {
        return getPriceLabel(String.valueOf(saleStatus));
    }

    /** The label shown before a price: same as getPriceLabel. */
    public static String format(String saleStatus) {
        return getPriceLabel(saleStatus);
    }

    public static String format(int saleStatus) {
        return getPriceLabel(saleStatus);
    }

    /** The description under a serial's price: same as getPriceLabel. */
    public static String getPriceDesc(String saleStatus) {
        return getPriceLabel(saleStatus);
    }

    public static String getPriceDesc(int saleStatus) {
        return getPriceLabel(saleStatus);
    }

    /** "停售前指导价" for a car no longer sold, else the usual label. */
    public static String getStopSalePriceLabel(String saleStatus) {
        String status = trim(saleStatus);
        return STOP_SALE.equals(status) || STOP_PRODUCTION.equals(status) ? LABEL_STOP_SALE : getPriceLabel(status);
    }

    public static String getStopSalePriceLabel(int saleStatus) {
        return getStopSalePriceLabel(String.valueOf(saleStatus));
    }

    /**
     * A price (or range such as "12.98-20.98") in ten thousands of yuan with its unit: "万" is
     * added unless the text already names a unit; an empty price gives "暂无".
     */
    public static String formatPrice(Context context, String price) {
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(price.trim())) {
            return "暂无";
        }
        String p = price.trim();
        if (p.endsWith("万") || p.endsWith("元") || p.contains("暂无")) {
            return p;
        }
        return p + "万";
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
