/*
 * List block of expert videos. The block keeps view type 0 while each VideoItem reports 6, so a
 * list item and the block that holds it report different types.
 */
package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.model.UserInfo;

import java.util.List;

public class AutoShowExpertsVideo extends BaseMoreAndList<AutoShowExpertsVideo.VideoItem> {
    public class VideoItem implements IAutoShowData {
        public String id;
        public Integer type;
        public String title;
        public List<String> coverImgs;
        public String crgn;
        public UserInfo user;
        public String duration;
        public int position;

        @Override
        public int getViewType() {
            return 6;
        }
    }
}
