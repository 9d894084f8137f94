/*
 * Author profile fields: a numeric uid, display name, avatar, city, roles and follow counts, with
 * the counts kept as strings.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.common.CarCommonUserBean;

public class User {

    public long uid;
    public String showname;
    public String avatarpath;
    public String mobile;
    public String cityid;
    public CarCommonUserBean.Roles roles;
    public String attentioncount;
    public String fanscount;
    public String opusCount;
    public String followType;
}
