/*
 * Profile fields in which uid is a string; showName and showname are two separate fields, since
 * Java names are case-sensitive.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.common.CarCommonUserBean;

public class UserInfo {

    public String uid;
    public String username;
    public String showName;
    public String headUrl;
    public String showname;
    public int isAttention;
    public boolean identityDriver;
    public String avatarpath;
    public CarCommonUserBean.Roles roles;
}
