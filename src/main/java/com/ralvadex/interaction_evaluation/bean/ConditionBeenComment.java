/*
 * A multi-type list row wrapping a topicInfo, a user and a list of ConditionBeen. Its row kind is
 * whatever type_id holds, and its provider class is whatever viewProvider holds; both are set by
 * the caller.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;
import com.drarono.viewmodel.user.model.User;

import java.io.Serializable;
import java.util.List;

/**
 * 经销商画廊信息按城市获取列表 实体类
 */
public class ConditionBeenComment implements IBaseBean, Serializable {

    public TopicInfo topicInfo;
    public User user;
    public List<ConditionBeen> mList; // 列表集合
    public String topicImages;
    public String id;
    public String title;
    public String content;
    public String source;
    /**
     * Starts null, so getViewProviderClass returns null until a caller assigns a class.
     */
    public Class<? extends IViewProvider> viewProvider = null;
    public int type_id;
    public int type;
    public boolean isPlay; // 视频是否继续播放
    public int position; // 列表所在模块位置
    public int cPos; // 列表所在分模块位置


    /**
     * Returns type_id, not the separate type field.
     */
    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}
