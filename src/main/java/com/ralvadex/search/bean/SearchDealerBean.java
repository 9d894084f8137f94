package com.ralvadex.search.bean;

/**
 * A dealer of a serial in the search results.
 */
public class SearchDealerBean {
    public String id;
    public String name;
    /**
     * Distance to the user in metres.
     */
    public String distanceValue;
    public String saleRegion;
    public String vendorSaleAddress;
    /**
     * Share of orders, 0 to 100, as text.
     */
    public String orderCount;
    public String callCenterNumber;
    public String enquirySchema;
}
