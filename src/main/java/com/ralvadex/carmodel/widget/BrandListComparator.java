/*
 * Sorts brand entries by their initial string: "#" goes before every other initial, "@" after
 * every other, and the rest follow String.compareTo; equal initials compare as 0.
 */
package com.ralvadex.carmodel.widget;

import com.ralvadex.carmodel.bean.BrandListBean;

import java.util.Comparator;

public class BrandListComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        return compareBrands((BrandListBean) first, (BrandListBean) second);
    }

    public int compareBrands(BrandListBean first, BrandListBean second) {
        if (first.initial.equals(second.initial)) {
            return 0;
        } else if (first.initial.equals("@") || second.initial.equals("#")) {
            return 1;
        } else if (first.initial.equals("#") || second.initial.equals("@")) {
            return -1;
        } else {
            return first.initial.compareTo(second.initial);
        }
    }
}
