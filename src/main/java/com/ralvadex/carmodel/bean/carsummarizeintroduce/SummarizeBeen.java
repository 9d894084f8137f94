/*
 * General item reused by several holders here, including ScoreDic, SerialInfo, ViewInfo and
 * SalesPromotionInfo, for score entries, tags, pictures, videos and upload info. Each use fills
 * only a subset of the public fields, and the rest stay null, 0 or false. id and Id are two
 * distinct fields, since Java names are case-sensitive. currentScore is a boxed Double that may be
 * null, so unboxing it without a check throws NullPointerException, while percent is a primitive
 * that defaults to 0.0.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

public class SummarizeBeen implements IBaseBean {
    /**
     * url
     */
    public String url;

    //车款ID
    public String id;
    /**
     * typeId
     */
    public String Id;
    /**
     * typeid
     */
    public String type;
    /**
     * ScoreDic key
     */
    public String KeyWord;
    /**
     * 车系id
     */
    public String SerialId;
    /**
     * 分值
     */
    public String Vote;
    /**
     * 等级
     */
    public String YuYi;
    /**
     * 建议
     */
    public String msg;
    /**
     * 图标路径
     */
    public String filePath;
    /**
     * 标题
     */
    public String title;
    public boolean isGood;
    /**
     * 投票分数
     */
    public Double currentScore;
    /**
     * 标签名称
     */
    public String lableName;
    /**
     * 分数
     */
    public String score;
    /**
     * groupId
     */
    public String groupId;
    /**
     * 新闻id
     */
    public String newsId;
    public String userId;
    /**
     * Remove:30dayPrice
     * NewRemove:间接补贴
     * NewOption:新增配置
     */
    public String picture;
    /**
     * 比例，计算颜色饼图的占比
     */
    public double percent;
    public String userLogoPath;

    //显示文本
    public String value;

    //评分名称
    public String scoreDesc;
    // 判断前端是否显示大小
    public String content;

    /**
     * size and uploadTime are longs, so an unset value reads as 0 rather than null.
     */
    public long size;

    /**
     * 发布时间
     */
    public long uploadTime;
    public String path;

    /**
     * finished is false until set.
     */
    public boolean finished;
    public String photoId;
    public String videoId;

    //标志是否是最后一个item
    public boolean isTheEnd;
    //显示数据类型
    public int type_id;

    /**
     * No provider class by default; getViewProviderClass returns null until a caller stores one
     * here.
     */
    public Class<? extends IViewProvider> viewProvider = null;

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }

    @Override
    public int getStateType() {
        // Returns type_id, so an item whose type was never set reports 0.
        return type_id;
    }
}
