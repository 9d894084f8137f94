/*
 * Holds a count and a list of ConditionBeen; the count is set separately from the list.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

/**
 * 登录用户查看自己的口碑
 */

public class MyKobeiListBean {

    public int count;
    public List<ConditionBeen> list;
}
