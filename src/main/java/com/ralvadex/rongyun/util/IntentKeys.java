/*
 * Holds fixed string keys as interface constants, so any code that references or implements it
 * reads and writes identical key text.
 */
package com.ralvadex.rongyun.util;

public interface IntentKeys {
    String fromWhereKey = "fromwhere";
    String tagKey = "tag";
    String idKey = "id";
    String typeKey = "type";
    String fromKey = "from";
    String msgGroupKey = "msgGroup";
    String targetIdKey = "targetId";
    String titleKey = "title";
    String needLoginKey = "isneedlogin";
}
