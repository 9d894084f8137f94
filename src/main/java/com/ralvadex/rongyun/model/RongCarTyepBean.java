/*
 * Serializable record of a car series: its id, name, cover image, price range strings, and its
 * list of RongCarPaymentBean cars.
 */
package com.ralvadex.rongyun.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RongCarTyepBean implements Serializable {

    public long csId;
    public String csName;//车系名称
    public String coverImg;
    public ArrayList<RongCarPaymentBean> carList;
    public String minReferPrice;
    public String maxReferPrice;
    public String maxPromotion;
}
