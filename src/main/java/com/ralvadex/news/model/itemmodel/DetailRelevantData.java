/*
 * Groups the recommended news, a comment activity and a video instruction block into one holder
 * that is not itself a list row.
 */
package com.ralvadex.news.model.itemmodel;

import com.ralvadex.news.model.CommentActivity;

import java.util.List;

public class DetailRelevantData {
    public List <RecommNews> recommendedNews;
    public CommentActivity commentPosition;
    public VideoDetailInstruct videoInstructions;
}
