/*
 * One small video entry with view type 12. It has a single cover string, a boxed id, type and
 * visit count that can be null, and a size given as strings.
 */
package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.model.UserInfo;

public class AutoShowSmallVideoItem implements IAutoShowData {
    public Long id;
    public Integer type;
    public String title;
    public String coverImg; // 封面地址
    public Integer visitCount;
    public UserInfo user;
    public String duration;

    public int topicId; // 话题值
    public String topicName; //话题名称
    public String width; //宽
    public String height; //高
    public String serialId; //车款显示
    public String firstFrame; //首帧video视频

    @Override
    public int getViewType() {
        return 12;
    }
}
