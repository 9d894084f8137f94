/*
 * Holds a video id and a list position, each 0 until assigned.
 */
package com.ralvadex.shortvideo.model;

/**
 * Description:上传视频删除实体
 */

public class SelfVideoDel {
    public long mVideoId;
    public int mVideoPos;
}
