/*
 * Groups price-reduction rows under an int id. Each RangeList row describes a car series, with its
 * prices, dealer count and decline ratio kept as strings.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class HomeReduceListBean {

    public List<PriceReduceList> priceReduceList;

    /**
     * The nested classes are non-static, so building one needs an enclosing HomeReduceListBean
     * instance.
     */
    public class PriceReduceList {
        public int id;
        public List<RangeList> list;
    }

    public class RangeList {
        public String allSpell;
        public int csId;
        public String csShowName;
        public String dealerCount;
        public String dealerPrice;
        public String declineRatio;
        public String image;
    }
}
