package com.ralvadex.interaction_evaluation.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isEmpty(Object[] objArr) {
        return objArr == null || objArr.length == 0;
    }

    /**
     * A full page means exactly 20 items, so 19 or 21 is not full.
     */
    public static boolean isFullPage(List<?> list) {
        return hasSize(list, 20);
    }

    public static boolean hasSize(List<?> list, int i) {
        return !isEmpty(list) && list.size() == i;
    }

    /**
     * Null in gives null out, not an empty list. The copy is shallow.
     */
    public static <T> ArrayList<T> copyList(List<T> list) {
        if (list == null) {
            return null;
        }
        return copyRange(list, 0, list.size());
    }

    /**
     * Copies indexes fromIndex up to toIndex, excluding toIndex, clipped to the list size. If
     * toIndex exceeds the size, copying stops at the end. A negative fromIndex throws from list.get.
     */
    public static <T> ArrayList<T> copyRange(List<T> list, int fromIndex, int toIndex) {
        if (list == null) {
            return null;
        }
        ArrayList<T> arrayList = new ArrayList<>();
        int size = list.size();
        while (fromIndex < toIndex && fromIndex < size) {
            arrayList.add(list.get(fromIndex));
            fromIndex++;
        }
        return arrayList;
    }
}
