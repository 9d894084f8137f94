/*
 * Wraps a list of dealer entries, null when unset.
 */
package com.ralvadex.clues.bean;

import java.util.List;

public class DealerListBean {
    public List<GetVendorListBean> list;
}
