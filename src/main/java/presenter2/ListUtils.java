/*
 * Static helpers: isEmpty treats null like an empty collection, and join turns a list into the
 * comma-separated simple class names of its elements.
 */
package presenter2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtils {

    /**
     * A null or empty list gives null, not an empty string; a list holding an ArrayList and a
     * String gives "ArrayList,String".
     */
    static <T>String join(List<T> list) {
        if (isEmpty(list)) {
            return null;
        }

        return TextUtils.join(",", getSimpleNames(list));
    }

    private static <T>List<String> getSimpleNames(List<T> list) {
        if (isEmpty(list)) {
            return null;
        }
        List<String> simpleNames = new ArrayList<>();
        for (T t : list) {
            simpleNames.add(t.getClass().getSimpleName());
        }
        return simpleNames;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
