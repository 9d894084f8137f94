/*
 * Bean holding one image URL; equality and hash depend only on that URL, and two beans with null
 * URLs are equal and hash to 0.
 */
package com.ralvadex.news.model;

public class TabHeaderItemBean {
    public String imageUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TabHeaderItemBean that = (TabHeaderItemBean) o;
        return imageUrl != null ? imageUrl.equals(that.imageUrl) : that.imageUrl == null;
    }

    @Override
    public int hashCode() {
        return imageUrl != null ? imageUrl.hashCode() : 0;
    }
}
