/*
 * Groups one city's id, name and invoice count with its list of year sections, one level above
 * TPCarSectionBean.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class TPCarCitySectionBean {
    public String invoiceCount;
    public String cityId;
    public String cityName;
    public List<TPCarSectionBean> cityList;
}
