/*
 * A video row whose getStateType always returns LIST_VIDEO (11), whatever its fields hold; videoId
 * here is a long.
 */
package com.ralvadex.interaction_evaluation.bean;

/**
 * 点评详情视频
 */
public class CarVideoBean implements IEvaluationBean {

    public int videoType;
    public String videoImage;
    public String videoDuration;
    public String title;
    public long videoId;


    @Override
    public int getStateType() {
        return LIST_VIDEO;
    }
}
