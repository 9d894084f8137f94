/*
 * Holds a count and a list of ConditionBeen; the count is not derived from the list.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

/**
 * 其他类型口碑的实体类
 */

public class KobeiListBean {
    public int count;
    public List<ConditionBeen> list;
}
