package com.ralvadex.news.model;

/**
 * Description: 离线包数据库切换<br>
 */
public class OfflineDatabaseRes {

    public SwitchManagerData switchManagerData;

    /**
     * Inner, not static, so each instance needs an enclosing OfflineDatabaseRes.
     */
    public class SwitchManagerData {
        public int activateDB; //0 不用新表 1 使用新表
        public int deleteTable; //0 不删除  1 删除旧表
    }

}
