/*
 * Holds one public int type, which is 0 until assigned.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeEmptyDealerBean {

    public int type;
}
