/*
 * Bundles the data related to a video detail: the author's videos, related videos, the instruction
 * block, a comment activity and related hot news. It is a plain holder and does not implement
 * INewDetailData.
 */
package com.ralvadex.news.model.itemmodel;

import com.ralvadex.news.model.CommentActivity;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.model.NewsTopic;

import java.util.List;

/**
 * 视频详情的关联数据
 */
public class VideoRelevantData {

    public List<HisVideoBean> userVideos;
    public List<NewsRecommend> relateVideos;
    public VideoDetailInstruct instructionVideos;
    public CommentActivity activities;
    public List<NewsTopic> relationHotNews;

}
