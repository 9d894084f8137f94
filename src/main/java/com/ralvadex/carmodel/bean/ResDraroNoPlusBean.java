/*
 * Wraps one low price info object holding a count and two boolean flags.
 */
package com.ralvadex.carmodel.bean;

public class ResDraroNoPlusBean {

    /**
     * lowPriceInfo : {"count":11,"localCity":true,"tips":true}
     */

    private LowPriceInfoBean lowPriceInfo;

    public LowPriceInfoBean getLowPriceInfo() {
        return lowPriceInfo;
    }

    /**
     * The setter is named setLowPriceInfoX while the getter is getLowPriceInfo, so code must call
     * this exact name to set the field.
     */
    public void setLowPriceInfoX(LowPriceInfoBean lowPriceInfo) {
        this.lowPriceInfo = lowPriceInfo;
    }

    /**
     * An instance that was never filled reads as count 0 with localCity and tips both false.
     */
    public static class LowPriceInfoBean {
        /**
         * count : 11
         * localCity : true
         * tips : true
         */

        private int count;
        private boolean localCity;
        private boolean tips;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isLocalCity() {
            return localCity;
        }

        public void setLocalCity(boolean localCity) {
            this.localCity = localCity;
        }

        public boolean isTips() {
            return tips;
        }

        public void setTips(boolean tips) {
            this.tips = tips;
        }
    }
}
