package com.ralvadex.carmodel.widget;

import com.ralvadex.carmodel.bean.BrandListBean;

import java.util.Comparator;

public class BrandListComparator implements Comparator {

    @Override
    public int compare(Object o, Object o2) {
        return compareBrands((BrandListBean) o, (BrandListBean) o2);
    }

    public int compareBrands(BrandListBean pc1, BrandListBean pc2) {
        // "@" always sorts after other initials and "#" always before them. All other initials
        // compare in String order, and initial must be non-null.
        if (pc1.initial.equals(pc2.initial)) {
            return 0;
        } else if (pc1.initial.equals("@") || pc2.initial.equals("#")) {
            return 1;
        } else if (pc1.initial.equals("#") || pc2.initial.equals("@")) {
            return -1;
        } else {
            return pc1.initial.compareTo(pc2.initial);
        }
    }
}
