/*
 * Wraps a single list of video entries, whose element type is written out with its full nested
 * name rather than imported. The list is null until setList is called.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The instruction videos of a series.
 */
public class VideoInstrutionListBean {
    private List<com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeVideoInstructionBean.VideosBean> list;

    public List<com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeVideoInstructionBean.VideosBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getList.
     */
    public void setList(List<com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeVideoInstructionBean.VideosBean> list) {
        this.list = list;
    }
}
