package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

/**
 * Uses the comment-system IBaseBean and IViewProvider, not the carmodel IBaseBean and
 * IViewProvider that the other beans here use. Unlike ConditionBeen, it does not override equals
 * or hashCode.
 */
public class ConditionBeenComment implements IBaseBean, Serializable {

    public String id;

    public int cPos;
    public int type;

    public boolean isPlay = false;
    public String title;
    public String content;

    public String source;

    public String topicImages;
    public TopicInfo topicInfo;
    public CarCommonUserBean user;

    public int position;

    public int type_id;

    public Class<? extends IViewProvider> viewProvider = null;
    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;

    }
}
