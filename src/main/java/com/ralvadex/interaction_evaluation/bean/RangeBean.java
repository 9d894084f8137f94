/*
 * A range entry whose start defaults to -1 while stop, index and sort default to 0.
 */
package com.ralvadex.interaction_evaluation.bean;

/**
 * 查看更多标签筛选区间实体类
 */
public class RangeBean {
    public int tagId;
    public String name;
    public int start = -1;
    public int stop;
    public int index;
    public int sort; // 排序
    public String content;
}
