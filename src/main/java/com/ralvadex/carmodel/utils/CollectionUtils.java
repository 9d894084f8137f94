/*
 * Null-tolerant helpers for emptiness, size and list copies. Null counts as empty, and the copy
 * methods return null for null input.
 */
package com.ralvadex.carmodel.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isEmptyArray(Object[] objects) {
        return objects == null || objects.length == 0;
    }

    public static boolean isPageFull(List<?> data) {
        // With MAX_PAGE_SIZE at 20, a list of exactly 20 items counts as full, and an empty list
        // never does.
        return hasSize(data, PageConfig.MAX_PAGE_SIZE);
    }

    public static boolean hasSize(List<?> data, int size) {
        if (isEmpty(data)) return false;
        return data.size() == size;
    }

    public static <T> ArrayList<T> copyList(List<T> src) {
        if (src == null) {
            return null;
        }

        return copyRange(src, 0, src.size());
    }

    public static <T> ArrayList<T> copyRange(List<T> src, int start, int end) {
        if (src == null) {
            return null;
        }

        ArrayList<T> dst = new ArrayList<T>();
        int n = src.size();
        int i = start;
        // The end bound is clipped to the list size: for five items, start 3 and end 10 copy items
        // 3 and 4.
        while (i < end && i < n) {
            dst.add(src.get(i));
            i++;
        }
        return dst;
    }
}
