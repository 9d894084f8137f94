/*
 * Serializable profile of an answer author: avatar path, display and user names, id, and fan and
 * following counts.
 */
package com.ralvadex.news.model;

import java.io.Serializable;

public class AnswerUser implements Serializable {

    public String avatarpath;
    public int fanscount;
    public int attentioncount;
    public String showname;
    public String username;
    public int uid;

}
