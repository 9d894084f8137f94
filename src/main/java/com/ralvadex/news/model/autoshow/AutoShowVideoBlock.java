/*
 * Video list block reporting view type 5. Its items are plain holders that do not implement
 * IAutoShowData, so only the block has a view type.
 */
package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.model.UserInfo;

import java.util.List;

public class AutoShowVideoBlock  extends BaseMoreAndList<AutoShowVideoBlock.AutoShowViewItem> implements IAutoShowData{
    @Override
    public int getViewType() {
        return 5;
    }
    public class AutoShowViewItem{
        public String id;
        public Integer type;
        public String title;
        public List<String> coverImgs;
        public UserInfo user;
    }
}
