/*
 * Wraps one InnerBean in the capitalised field YCHPackageSwitch, which holds time strings, a name,
 * a count and series ids.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class YchCouponPreBean {
    public InnerBean YCHPackageSwitch;

    public static class InnerBean {
        public String startTime;
        public String endTime;
        public String activityName;
        public int showWindowNum;
        /**
         * The elements are boxed Integer, so compare them with equals or after unboxing; ==
         * compares references for values outside the small cached range.
         */
        public List<Integer> serialIds;
    }
}
