/*
 * Serializable holder of draft state, kept entirely in public fields: chosen media, car and city
 * selection, topic links, tags and text content. Because it implements Serializable, the whole
 * draft can be written out as one object. For that to work, every non-transient field value must
 * itself be serializable, including the elements of the two lists.
 */
package com.ralvadex.carmodel.bean.kobei;

import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.TopicInfoListBean;

import java.io.Serializable;
import java.util.List;

public class KobeiDraftbean implements Serializable {
    public String picList;

    public String videoId;

    public String carName;

    public long topicId;
    public String serialId;
    public String buyCarDate;
    public String carFuel;
    public String carPrice;
    /**
     * tips已显示
     */
    public int tipStore;
    public String guid;
    public String fuelUnit;
    /**
     * 选择车型页面是否保存了已选车型和已选城市
     */
    public boolean isSave = false;
    /**
     * 草稿本是否添加到话题
     */
    public boolean isAddToTopic = false;
    public long addTopicId;
    public String cityId;
    public String cityName;
    public String trimId;

    public int carType;
    public String resourceText;

    /**
     * 取车日期
     */
    public String chooseCarTime;


    public List<TagBean> mTagBeans;//已经添加到话题的Tag

    public String kobeiContent;

    /**
     * 视频地址
     */
    public String videoUrl;
    /**
     * 图片地址
     */
    public String videoCoverUrl;
    public List<TopicInfoListBean> tagInfoList;

}
