/*
 * Holds one topic list entry and plugs it into a multi-type list through IBaseBean, reporting
 * type_id as its state type. clone gives a field-by-field copy.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

/**
 * 话题列表bean
 */
public class TopicInfoListBean implements IBaseBean,
        Serializable, Cloneable {
    public int tagId;
    public String name;
    public String content;
    public String mContent;
    public String title;
    public boolean flag = false; // 是否要显示更多文字 中间文字
    public int rating;
    public int sort;
    public int type_id;//模型属性,type由每个bean自己定义


    @Override
    public String toString() {
        // Builds a debug string from content, tagId, name, sort and rating; title, mContent, flag
        // and type_id are left out.
        return "TopicInfoListBean{" +
                "content='" + content +
                "', tagId=" + tagId +
                "', name='" + name +
                "', sort=" + sort +
                "'rating=" + rating +
                '}';
    }


    @Override
    public Object clone() {
        // Object.clone copies every field. All fields are primitives or Strings, so the copy
        // shares the same immutable strings. If super.clone threw, data would stay null and null
        // would be returned.
        TopicInfoListBean data = null;
        try {
            data = (TopicInfoListBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public int getStateType() {
        // The list takes the entry's kind from whatever type_id was set, which defaults to 0.
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        //注册为null就好了
        return null;
    }
}
