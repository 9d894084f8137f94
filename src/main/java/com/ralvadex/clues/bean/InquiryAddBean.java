package com.ralvadex.clues.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to a submitted inquiry: whether the user had asked before, whether to show the
 * verification code, and cars like the one asked about.
 */
public class InquiryAddBean implements Serializable {

    private int hasInquired;
    private int showCode;
    private List<SimilarCarsBean> similarCars;

    public int getHasInquired() {
        return hasInquired;
    }

    public int getShowCode() {
        return showCode;
    }

    public List<SimilarCarsBean> getSimilarCars() {
        return similarCars;
    }

    public static class SimilarCarsBean implements Serializable {
        private String csId;
        private String showName;
        private String pic;
        private String priceRange;

        public String getCsId() {
            return csId;
        }

        public String getShowName() {
            return showName == null ? "" : showName;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public String getPriceRange() {
            return priceRange == null ? "" : priceRange;
        }
    }
}
