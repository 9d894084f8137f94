/*
 * Serializable publish-button entry holding an image string, a drawableImg int and an isDrawable
 * flag alongside its title, link and type.
 */
package com.ralvadex.news.model;

import java.io.Serializable;

public class PublishBtnBean implements Serializable {
    public int id;
    public String title;
    public String image;
    public String urlschema;
    public int type;//*0 appH5 1insidescheme 2outsidescheme 3inappOpenUrl 4outappOpenUrl 5outyicheDownLoad 6outyicheH5*/
    public int drawableImg;
    public boolean isDrawable;
}
