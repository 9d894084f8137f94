/*
 * Serializable program summary carried in News.program: id, cover, name, listed users, source
 * mode, subscription state and share data.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

public class ProgramInfo implements Serializable {
    public String id;
    public String cover;
    public String name;
    public List<UserInfo> userList; //节目
    public int publishMode;//标注来源 11用户上传，12用户录播 13直播转录播，21机构账号直播，22机构账号录播，31车讯，32大风车，33易车号
    public int subscribeState;//当前用户的订阅状态
    public ShareData shareData;
}
