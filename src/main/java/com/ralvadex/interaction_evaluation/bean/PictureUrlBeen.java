/*
 * Holds several image URL strings, an int width and height, and two text fields, with no behavior.
 */
package com.ralvadex.interaction_evaluation.bean;

public class PictureUrlBeen
{

    public String url; /*商家画廊url*/
    public String imgUrl; /*商家画廊详情url*/
    public String imgFullUrl; /*商家画廊详情非截图*/
    public String fullurl;
    public int height;
    public String amountAndTax;
    public String salesOrganizationName;
    public int width;
}
