/*
 * Serializable holder for a video's detail page: playback sources, recommendations, author,
 * program and share data. transToYCPlayerModel hands a subset of these fields to NewsTools to
 * build the player's model.
 */
package com.ralvadex.news.model;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.untils.NewsTools;

import java.io.Serializable;
import java.util.List;

public class VideoDetailModel implements Serializable{

    public String uniqueId;

    public String title;

    public String imageUrl;

    public int videoType;

    public int commentCount;

    public int legibility;

    public String publishTime;

    public String filePath;

    public int duration;

    public int from;

    public String url;

    public String sourceName;

    public int source;

    public int totalVisit;

    public String summary;

    public boolean digsStatus;

    public int digsCount;

    public int description;

    public String relatedSerialId;

    public int praiseNum;

    public String partnerId;
    
    public String videoId;

    public List<NewsRecommend> recommendData;

    public List<VideoQuality> resource;

    public UserInfo user;

    public ProgramBean program;

    public ShareData shareData;

    public YCPlayerModel transToYCPlayerModel(){
        // Falls back to uid 0 when no user is attached, so a missing author still yields a player
        // model.
        int uid = 0;
        if(user != null) {
            uid = user.uid;
        }
        // Fields not passed here, such as comment counts or recommendations, never reach the
        // player model.
        return NewsTools.transToYCPlayerModel(videoId,videoType,filePath,resource,imageUrl,title,source,legibility,uid);
    }
}
