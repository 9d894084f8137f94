/*
 * Adds source, type, topic info, position, user and a play flag to the fields inherited from
 * CommentBaseBeen.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.libcommon.commentsystem.been.CommentBaseBeen;

public class ConditionBeen2 extends CommentBaseBeen {
    public String source;
    public int type;
    public TopicInfo topicInfo;
    public int position;
    public CarCommonUserBean user;
    public boolean isPlay;
}
