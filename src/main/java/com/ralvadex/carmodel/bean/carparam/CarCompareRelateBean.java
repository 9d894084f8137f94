/*
 * Holds a list of related cars, each with names, ids, image, price and view-count fields; two
 * entries are equal when their carId text matches.
 */
package com.ralvadex.carmodel.bean.carparam;

import android.text.TextUtils;

import java.util.List;

/**
 * 猜你想看
 *
 */
public class CarCompareRelateBean {

    public List<ListBean> list;

    public static class ListBean {

        public String carName;
        public String csId;
        public String whiteImageUrl;
        public String carReferPrice;
        public int pvSumNum;
        public String carId;
        public String carYearType;
        public String csName;
        public int tag;

        @Override
        public int hashCode() {
            // Example: carId "123" hashes to 123. A null or non-numeric carId prints a stack trace
            // and hashes to 0, so entries that are equal still share a hash.
            int result = 0;
            try {
                result = Integer.parseInt(carId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Two null carIds count as equal. Anything that is not a ListBean, null included,
            // gives false.
            if (o instanceof ListBean) {
                ListBean toTest = (ListBean) o;
                return TextUtils.equals(toTest.carId, carId);
            } else {
                return this == o;
            }
        }
    }
}
