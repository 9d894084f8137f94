/*
 * Static option tables for the car cost calculator: down payment percentages, loan terms and their
 * rates, insurance amounts and glass choices.
 */
package com.ralvadex.carmodel.model;

public class CarCalConst {

    public static final String[] mFirstPaidPercentTags = new String[]{"30%", "40%", "50%", "60%"};
    /**
     * mPaymentYearsTags, mPaymentYears and mPaymentYearRates line up by index and each holds five
     * entries. For example, index 2 is "三年", 3 years and "6.40%".
     */
    public static final String[] mPaymentYearsTags = new String[]{"一年", "两年", "三年", "四年", "五年"};
    public static final int[] mPaymentYears = new int[]{1, 2, 3, 4, 5};
    public static final String[] mPaymentYearRates = new String[]{"6.31%", "6.40%", "6.40%", "6.65%", "6.65%"};
    public static String[] mThirdAmountIns = new String[]{"5万", "10万", "15万", "20万", "30万", "50万", "100万"};
    public static String[] mNickAmountIns = new String[]{"2千", "5千", "1万", "2万"};
    public static String[] mDriverAmountIns = new String[]{"1万", "2万", "3万", "4万", "5万"};
    public static String[] mPassengerAmountIns = new String[]{"1万", "2万", "3万", "4万", "5万"};
    public static String[] mGlassTypes = new String[]{"国产", "进口"};
}
