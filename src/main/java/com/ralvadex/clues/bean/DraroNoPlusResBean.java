package com.ralvadex.clues.bean;

/**
 * The remote settings of the low-price inquiry: how many dealers to preselect, whether only
 * dealers of the user's city are preselected, and whether the other-city tip row shows.
 */
public class DraroNoPlusResBean {
    private LowPriceInfoBean lowPriceInfo;

    public LowPriceInfoBean getLowPriceInfo() {
        return lowPriceInfo;
    }

    public static class LowPriceInfoBean {
        private int count;
        private boolean localCity;
        private boolean tips;

        public int getCount() {
            return count;
        }

        public boolean isLocalCity() {
            return localCity;
        }

        public boolean isTips() {
            return tips;
        }
    }
}
