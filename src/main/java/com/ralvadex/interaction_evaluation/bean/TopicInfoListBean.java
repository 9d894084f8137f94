/*
 * A serializable, cloneable multi-type row for one tag, holding content, name, tagId, sort, rating
 * and a flag. Its row kind comes from type_id, and it has no provider class.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

public class TopicInfoListBean implements IBaseBean, Serializable, Cloneable {

    public String content;
    public String name;
    public int tagId;
    public int sort;// 排序
    public String mContent;
    public int rating; //车系评分
    public boolean flag = false;

    public int type_id;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return null;
    }

    /**
     * Reports content, tagId, name, sort and rating; mContent, flag, type_id and title are left
     * out.
     */
    @Override
    public String toString() {
        return "TopicInfoListBean{" +
                "content='" + content + '\'' +
                ", tagId=" + tagId +
                "', name='" + name + '\'' +
                ", sort=" + sort +
                "'rating=" + rating +
                '}';
    }

    public String title;

    public TopicInfoListBean(){

    }

    /**
     * Makes a shallow copy via Object.clone. Because the class implements Cloneable, the declared
     * exception is not thrown, and the copy shares its string references with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {

        return super.clone();
    }
}
