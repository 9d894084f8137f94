/*
 * Author summary with avatar path, bigVType, display name and user id.
 */
package com.ralvadex.news.model;

public class AuthorInfo {

    public String avatarPath;
    public int bigVType;
    public String showName;
    public int userId;

}
