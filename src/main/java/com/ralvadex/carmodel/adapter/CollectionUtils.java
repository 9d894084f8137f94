/*
 * Null-tolerant emptiness checks on collections and arrays, plus list copies that clamp the end
 * index to the list size.
 */
package com.ralvadex.carmodel.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection){
        if(collection == null || collection.size() == 0){
            return true;
        }
        return false;
    }

    public static boolean isEmpty(Object[] objectArray){
        if(objectArray == null || objectArray.length==0){
            return true;
        }
        return false;
    }

    // true when the list holds exactly 20 items
    public static boolean isFullPage(List<?> list){
        return isSizeEqual(list, 20);
    }

    public static boolean isSizeEqual(List<?> list, int size) {
        return !isEmpty(list) && list.size() == size;
    }

    /**
     * Shallow copy: a new ArrayList holding the same element references. A null list stays null.
     */
    public static <T>ArrayList<T> copyList(List<T> list){
        if(list==null){
            return null;
        }
        return subList(list,0,list.size());
    }

    /**
     * An endIndex past the size is clamped, so [a,b,c] with 1 and 10 gives [b,c]. A start at or
     * past the end gives an empty list, and a negative start throws from List.get.
     */
    public static <T>ArrayList<T> subList(List<T> list,int startIndex,int endIndex){
        if(list == null)
            return null;
        ArrayList<T> resultList = new ArrayList<T>();
        int listSize = list.size();
        int i=startIndex;
        while(i<endIndex){
            if(i>=listSize)
                break;
            resultList.add(list.get(i));
            i++;
        }
        return resultList;
    }
}
