/*
 * Extends the base User with follow-state and animation flags. It reports the user to exposure
 * tracking through uid and showname, both inherited from User.
 */
package com.ralvadex.search.bean;

import com.drarono.viewmodel.user.model.User;

/**
 * <br/>
 * description：社区bean 继承 基本用户信息
 */
public class SearchResultUserBean extends User implements ExposureItem {
    public int type;
    //是否有关注区分标识  -1是没有关注关系的数据  0是未关注  1是已关注 2是相互关注
    public int isFlag = -1;
    //动画开关
    public int isAddAnimation = 0;
    /**
     * 只是某一个用户的关注/取消的显示操作
     * -1为正常显示操作
     * 0执行关注的显示操作
     * 1为取关显示操作
     */
    public int singleState = -1;

    /**
     * Reads and writes the uid field inherited from User, which getId also returns as a long.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


    @Override
    public long getId() {
        return uid;
    }

    @Override
    public String getTitle() {
        return showname;
    }

    @Override
    public String getCtrgn() {
        return null;
    }

    /**
     * Returns a fixed item type constant, not the type field declared above.
     */
    @Override
    public int getItemType() {
        return 10001;
    }
}
