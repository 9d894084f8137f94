package com.ralvadex.clues.bean;

import java.util.List;

/**
 * The open special-price inquiry of a serial (crdId) and the dealers that take part in it.
 */
public class LoanHasNewBean {
    private String crdId;
    private List<YichehuiDealerBean> dealerList;

    public String getCrdId() {
        return crdId;
    }

    public List<YichehuiDealerBean> getDealerList() {
        return dealerList;
    }
}
