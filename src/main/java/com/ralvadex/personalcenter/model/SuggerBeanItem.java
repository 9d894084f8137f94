package com.ralvadex.personalcenter.model;

/**
 * One entry of a row of quick services (or of used-car tags): its title, icon and the page it
 * opens.
 */
public class SuggerBeanItem {
    public String title;
    public String image;
    public String url;
}
