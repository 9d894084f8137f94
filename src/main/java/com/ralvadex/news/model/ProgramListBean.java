/*
 * Program list entry with a numeric id, a separate string column id, name, cover, users and source
 * mode.
 */
package com.ralvadex.news.model;

import java.util.List;

public class ProgramListBean {
    public int id;
    public String columnId;
    public String name;
    public String cover;
    public List<RecommendUserBean> userList;
    public int publishMode;//标注来源 11用户上传，12用户录播 13直播转录播，21机构账号直播，22机构账号录播，31车讯，32大风车，33易车号 34自媒体
}
