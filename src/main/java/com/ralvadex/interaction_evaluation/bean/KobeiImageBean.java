/*
 * Extends CommentBaseBeen with topicId, pic, picPos, bigPicList, carId and serialId, all public
 * and without behavior.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.libcommon.commentsystem.been.CommentBaseBeen;

import java.util.ArrayList;

public class KobeiImageBean extends CommentBaseBeen {

    public String topicId;
    public int picPos;
    public ArrayList<String> bigPicList;
    public String pic;
    public String carId;
    public String serialId;


}
