package com.ralvadex.search.bean;

import java.util.List;

/**
 * A used car; the group bean holds the title, the highlighted words and the cars.
 */
public class UsedCarBean {
    public String title;
    public String[] words;
    public List<UsedCarBean> masterUsedCarList;
    public String coverUrl;
    public String carYear;
    public String serialName;
    public String financialPrice;
    public String displayPrice;
    public String licenseDate;
    public String drivingMileage;
}
