/*
 * List item carrying the dealers to pick from, a hint flag with its text, and an int from value.
 */
package com.ralvadex.clues.bean;

import java.util.List;

public class DealerSelectBean extends CluesBaseBeen {
    public List<GetVendorListBean> mDealerSelectList;
    public boolean showHint;
    public String hihtText;
    public int from;
}
