package com.ralvadex.interaction_evaluation.bean;

public class VideoInfo {

    public String title;
    /**
     * Seconds kept as a String; parse before arithmetic.
     */
    public String duration;//时长 （s）
    public long videoId;//小视频id
    public String picture; //图片上传后URL
    public long shortVideoId;
    public String filePath;//上传文件 对应服务器端 Amazon路径(拼接位置为location)
    public String firstPicture;
    public String serialId;
}
