package com.ralvadex.personalcenter.model;

/**
 * The welfare centre's cover picture, and the page it opens.
 */
public class WelfareCover {
    public String image;
    public String url;
}
