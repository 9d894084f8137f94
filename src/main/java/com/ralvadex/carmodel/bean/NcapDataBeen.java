/*
 * Holds NCAP rating fields, all public strings, including the star level and total score.
 */
package com.ralvadex.carmodel.bean;

public class NcapDataBeen {

    public String csId;
    public String posiGroup;
    public String posi40Group;
    public String sideGroup;
    public String whipGroup;
    public String starLevel;
    public String totalScore;
    public String remark;
    public String bonus;
}
