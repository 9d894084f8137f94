package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

/**
 * A cell of the publish page's photo grid: a picked photo, the add button or the video.
 */
public class MultiTypeCarPublishAppraisePhotoItemBean implements IBaseBean, Serializable {

    public boolean isfrist = false;
    public String url;
    public int progress; // 上传进度
    // 当前状态
    // 1:可编辑，2：不可编辑（上传中，删除中，等待上传）
    public int cuttentStatus;


    public int type;
    public int position;
    public int type_id;

    /**
     * View type comes from type_id; getViewProviderClass always returns null.
     */
    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return null;
    }

    public int selectSize;

}
