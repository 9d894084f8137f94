/*
 * Serializable banner for the index header. equals and hashCode use id, type, image, urlschema and
 * title, so adBean never affects equality, and two banners with the same values count as equal.
 */
package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

import java.io.Serializable;

public class IndexHeaderBannerBean implements Serializable{

    public int id;
    public int type;
    public String image;
    public String title;
    public String urlschema;
    public AdBean adBean;

    /**
     * Folds the fields in with factor 31, where a null string adds 0. Example: id 1 and type 2
     * give 33; adding three null strings gives 1023, then 31713, then 983103.
     */
    @Override
    public int hashCode() {
        int result = Integer.valueOf(id).hashCode();
        result = 31 * result + Integer.valueOf(type).hashCode();
        result = 31 * result + (image == null ? 0 : image.hashCode());
        result = 31 * result + (urlschema != null ? urlschema.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Compares with getClass rather than instanceof, so a subclass instance never equals a
        // base instance.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        IndexHeaderBannerBean bean = (IndexHeaderBannerBean) obj;
        if(id != bean.id)
            return false;
        if (type != bean.type)
            return false;
        if (image != null ? !image.equals(bean.image) : bean.image != null)
            return false;
        if (urlschema != null ? !urlschema.equals(bean.urlschema) : bean.urlschema != null)
            return false;
        if (title != null ? !title.equals(bean.title) : bean.title != null)
            return false;

        return true;
    }
}
