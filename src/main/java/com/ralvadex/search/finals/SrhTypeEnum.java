/*
 * Lists the search type tabs, each pairing a display label key with a code value. Helpers resolve
 * a key to its constant, code or index and list the keys in declaration order, so ALL is index 0
 * and NEW_CAR is index 1.
 */
package com.ralvadex.search.finals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum SrhTypeEnum {

    ALL("全部", "quanbu"),
    NEW_CAR("新车", "car"),
    ;

    private String key;
    private String value;

    SrhTypeEnum(String k, String v) {
        key = k;
        value = v;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * 根据key返回相应的value
     */
    public static String getValueByKey(String key) {
        // A null key and an unknown key both return "-"; "新车" returns "car".
        if (key == null) {
            return "-";
        }
        SrhTypeEnum enumByKey = getEnumByKey(key);
        if (enumByKey == null) {
            return "-";
        }
        return enumByKey.getValue();
    }

    /**
     * 根据key返回相应的enum
     */
    public static SrhTypeEnum getEnumByKey(String key) {
        SrhTypeEnum[] enumArray = SrhTypeEnum.values();
        for (SrhTypeEnum enumItem : enumArray) {
            // A constant's key is never null, so a null argument matches nothing and the method
            // returns null.
            if (enumItem.getKey().equals(key)) {
                return enumItem;
            }
        }
        return null;
    }

    /**
     * 获取所有的enum
     */
    public static List<SrhTypeEnum> getAllEnum() {
        List<SrhTypeEnum> allList = new ArrayList<>(SrhTypeEnum.values().length);
        Collections.addAll(allList, SrhTypeEnum.values());
        return allList;
    }

    /**
     * 获取所有的enum key
     */
    public static List<String> getAllEnumKey() {
        List<String> allList = new ArrayList<>(SrhTypeEnum.values().length);
        for (SrhTypeEnum enumItem : SrhTypeEnum.values()) {
            allList.add(enumItem.key);
        }
        return allList;
    }

    /**
     * 获取所有的枚举key
     */
    public static String[] getArrayEnumKey() {
        // Fills a fresh array in declaration order, giving the same order as getAllEnumKey.
        String[] arr = new String[SrhTypeEnum.values().length];
        for (int i = 0; i < SrhTypeEnum.values().length; i++) {
            arr[i] = SrhTypeEnum.values()[i].key;
        }
        return arr;
    }

    /**
     * 根据key获取索引，找不到时返回0
     */
    public static int getIndexByKey(String key) {
        // Unknown or null keys fall back to 0, the index of ALL. So "新车" gives 1, while "x" gives
        // 0 and cannot be told apart from "全部".
        List<String> list = getAllEnumKey();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(key)) {
                return i;
            }
        }
        return 0;
    }
}
