/*
 * Holds a title string and an int pos, which read as null and 0 until assigned.
 */
package com.ralvadex.carmodel.bean.multi_type;

/**
 * 公共标题 高度70,左侧的Margin是20;无ICON,只有text
 */
public class CommonTitleHeight_70_Mar_20_TextBean {
    /**
     * 以前对应的title的类型,为了快速判断不同类型
     */
    public int pos;
    public String title;
}
