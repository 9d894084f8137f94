/*
 * Builds a two-level price filter. An unrestricted parent range holds eight sub-ranges, each with
 * a label and a "min-max" value in 万 units, and 9999 stands for an open upper end.
 */
package com.ralvadex.carmodel.utils;

import java.util.ArrayList;
import java.util.List;

public class PriceFilterUtils {

    public static PriceRange createPriceFilters() {
        // The parent is the only range selected at the start, so the default filter covers every
        // price.
        PriceRange parent = new PriceRange("不限价格", "0-9999", true);
        parent.subRanges = new ArrayList<>();
        parent.subRanges.add(new PriceRange("5万以下", "0-5", false));
        parent.subRanges.add(new PriceRange("5-8万", "5-8", false));
        parent.subRanges.add(new PriceRange("8-12万", "8-12", false));
        parent.subRanges.add(new PriceRange("12-18万", "12-18", false));
        parent.subRanges.add(new PriceRange("18-25万", "18-25", false));
        parent.subRanges.add(new PriceRange("25-40万", "25-40", false));
        parent.subRanges.add(new PriceRange("40-80万", "40-80", false));
        parent.subRanges.add(new PriceRange("80万以上", "80-9999", false));
        return parent;
    }

    public static List getBrandFilterList() {
        return null;
    }

    public static List getSaleStateFilterList() {
        return null;
    }

    public static List getCarStyleFilterList() {
        return null;
    }

    public static class PriceRange {
        public String label;
        public String rangeValue;
        /**
         * Every range carries the tag "p" unless a caller changes it.
         */
        public String tag = "p";
        public boolean selected;
        /**
         * Only the parent built by createPriceFilters sets this list. Every sub-range leaves it
         * null.
         */
        public List<PriceRange> subRanges;

        public PriceRange(String label, String rangeValue, boolean selected) {
            this.label = label;
            this.rangeValue = rangeValue;
            this.selected = selected;
        }
    }

    public static class PriceFilterGroup {

    }

}
