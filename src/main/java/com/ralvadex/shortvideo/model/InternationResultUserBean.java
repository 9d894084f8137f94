/*
 * Serializable user result with counts and several int state fields; only uid has a getter and
 * setter.
 */
package com.ralvadex.shortvideo.model;

import java.io.Serializable;

public class InternationResultUserBean implements Serializable {

    public int uid;
    public int opusCount;
    public String username;
    public String showname;
    public String avatarpath;
    public int type;
    public int fanscount;
    public int attentioncount;
    /**
     * isFlag and singleState start at -1 and isAddAnimotion starts at 0, so for the first two an
     * unset value differs from an explicit 0.
     */
    public int isFlag = -1;
    public int isAddAnimotion = 0;
    public int singleState = -1;
    public int followType;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
