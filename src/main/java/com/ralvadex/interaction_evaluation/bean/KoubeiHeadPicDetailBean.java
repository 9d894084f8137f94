/*
 * A serializable media item that keeps both picture fields and video fields in one class. PIC_TYPE
 * (0) and VIDEO_TYPE (1) are defined beside the int type field, and path is a separate local
 * field.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class KoubeiHeadPicDetailBean implements Serializable {

    public static final int PIC_TYPE = 0;
    public static final int VIDEO_TYPE = 1;

    //图文相关
    public String pic;
    public int picPos;
    public String topicId;
    public String carId;
    public String serialId;
    public ArrayList<String> bigPicList;

    //视频相关
    public int type;
    public String videoId;
    public String videoImage;
    public String firstFrame;
    public int type_id;


    //local
    public String path;
}
