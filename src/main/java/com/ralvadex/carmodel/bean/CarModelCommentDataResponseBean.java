/*
 * Groups a page number with two comment lists, hotList and list, of one shared comment type. The
 * fields are public, so callers may assign them directly.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A page of comments: the hot ones and the rest.
 */
public class CarModelCommentDataResponseBean {
    /**
     * A plain int that stays zero until assigned.
     */
    public int page;
    public List<com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean> hotList;
    public List<com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean> list;

    public List<com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean> getHotList() {
        return hotList;
    }

    public List<com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean> getList() {
        return list;
    }
}
