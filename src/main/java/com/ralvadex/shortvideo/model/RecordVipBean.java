/*
 * Holds one hasRights flag, which is false until set.
 */
package com.ralvadex.shortvideo.model;

/**
 * Description:录制vip类型实体类
 */

public class RecordVipBean {

    public boolean hasRights;
}
