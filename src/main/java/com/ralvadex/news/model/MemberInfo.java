package com.ralvadex.news.model;

public class MemberInfo {

    /**
     * flag : 0:无，1：车圈管理员 2：群主
     */

    public int flag;
}
