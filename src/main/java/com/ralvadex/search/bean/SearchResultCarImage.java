/*
 * Describes a series album cover: the series id and its album groups, each with a cover url,
 * title, group id and photo count.
 */
package com.ralvadex.search.bean;

import java.util.List;

/**
 * <br>
 * PackageName：com.ralvadex.search.bean<br>
 * Usage：搜索车型相册封面<br>
 */

public class SearchResultCarImage extends BaseBeanSearch{
    public int serialId;
    public List<AlbumGroup> albumGroup;
    public static class AlbumGroup{
        public String url;
        public String title;
        public int groupId;
        public int photoCount;
    }
}
