package com.ralvadex.clues.bean;

/**
 * A dealer offered for the special-price inquiry and loan forms; isSelect is the form's own mark.
 */
public class YichehuiDealerBean {
    public String id;
    public String name;
    public String address;
    public boolean isSelect;
}
