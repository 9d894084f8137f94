/*
 * Contract for a tool entry that exposes image, title and URL strings.
 */
package com.ralvadex.news.model;

public interface NewsToolsModel {

    String getImage();

    String getTitle();

    String getUrl();
}
