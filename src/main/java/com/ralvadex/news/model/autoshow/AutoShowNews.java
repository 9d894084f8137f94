/*
 * One news entry in the auto show feed. getViewType picks a row type from type, and for types 20,
 * 21 and 23 it also pads or trims coverImgs to fit, so calling it changes the object.
 */
package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.model.UserInfo;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

public class AutoShowNews implements IAutoShowData {
    public String id;
    public int type;
    public String title;
    public String cttitle;
    public List<String> coverImgs;
    public UserInfo user;
    public String crgn;
    public String duration;
    public int commentCount;
    public int position;
    public int imgCount;

    public static final int type_2 = 2;
    public static final int type_4 = 4;
    public static final int type_20 = 20;
    public static final int type_21 = 21;
    public static final int type_23 = 23;
    public int publishMode;
    public AdBean adBean;

    @Override
    public int getViewType() {
        switch (type) {
            case type_2://图集  暂不支持
            case type_4://图集  暂不支持
                return 17;
            case type_20:
            case type_21:
                // A null list becomes an empty one first. Two covers drop to one and give 7; three
                // or more are left as they are and give 8; none gets one placeholder and gives 7.
                coverImgs = coverImgs == null?new ArrayList<>():coverImgs;
                if (coverImgs.size() == 0){
                    coverImgs.add("default");
                }else if(coverImgs.size() == 2){
                    coverImgs.remove(1);
                }else if(coverImgs.size() > 2){
                    return 8;
                }
                return 7;
            case type_23://图集  上传
                // Pads the list to three entries with placeholders; for example, one cover gains
                // them at indexes 1 and 2. Longer lists stay as they are, and the result is always
                // 8.
                coverImgs = coverImgs == null?new ArrayList<>():coverImgs;
                if (coverImgs.size() == 0){
                    coverImgs.add("default");
                    coverImgs.add("default");
                    coverImgs.add("default");
                } else if(coverImgs.size() == 1){
                    coverImgs.add(1,"default");
                    coverImgs.add(2,"default");
                } else if(coverImgs.size() == 2){
                    coverImgs.add(2,"default");
                }
                return 8;
            default:
                // Other types depend on the ad: ad type 1 gives 15 and 0 gives 16, while any other
                // ad type, or no ad, gives 0.
                if(null != adBean){
                    if(adBean.getType() == 1){//图文
                        return 15;
                    } else if(adBean.getType() == 0) {//大图
                        return 16;
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
        }
    }
}
