/*
 * Video block data with identifiers, links and an optional content description; the first style
 * entry of that description carries the display size.
 */
package com.ralvadex.news.model.cardmodel;

import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.List;

public class CardVideo {
    public int type;
    public String vid;
    public String duration;
    public String title;
    public String videoid;
    public String mp4Link;
    public int videoType;
    public VideocontentBean videocontent;

    public static class VideocontentBean {
        public int type;
        public String content;
        public List<StyleBean> style;
    }

    public static class StyleBean {
        public int width;

        public int height;
    }

    public int[] getWH(){
        // Returns {width, height} from the first style only, and null when there is no content or
        // no style, so callers must handle null.
        if(videocontent!=null && !CollectionUtils.isEmpty(videocontent.style)){

            StyleBean tmpBean = videocontent.style.get(0);
            return new int[]{tmpBean.width,tmpBean.height};
        }

        return null;
    }
}
