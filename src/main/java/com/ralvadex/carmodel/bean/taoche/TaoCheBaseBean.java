/*
 * Exposes a public mutable itemType int, 0 until assigned.
 */
package com.ralvadex.carmodel.bean.taoche;

public class TaoCheBaseBean {
    public int itemType; // 判断类型
}
