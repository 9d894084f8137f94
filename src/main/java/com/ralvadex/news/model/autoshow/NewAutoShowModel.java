/*
 * Top-level model for the auto show page, whose fields are each one block mapped from a short JSON
 * key through Gson's @SerializedName. Most fields are IAutoShowData blocks that report their own
 * view type, though list blocks such as xcsd and zjsc keep 0.
 */
package com.ralvadex.news.model.autoshow;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewAutoShowModel {

    @SerializedName("zsj")
    public AutoHeaderModel headerModel;

    @SerializedName("jdt")
    public List<AutoShowCommonFiled> jdt;
    /**
     * tlgg 头廣告圖
     */
    @SerializedName("tlggOne")
    public AutoShowImageAd tlggOne;
    /**
     * tlgg 头廣告圖
     */
    @SerializedName("tlggTwo")
    public AutoShowImageAd tlggTwo;

    /**
     * This field has no annotation, so Gson reads the block from the JSON key czhd, the field's
     * own name.
     */
    public AutoShowAutoEvent czhd;


    /**
     * new car 新车速递
     **/
    @SerializedName("xcsd")
    public AutoShowNewCar xcsd;

    /**
     * gdft 高端 独家
     **/
    @SerializedName("gdft")
    public AutoShowHighEndAccess gdft;

    /**
     * czsp指车之视频
     **/
    @SerializedName("czsp")
    public AutoShowVideoBlock czsp;

    @SerializedName("znzt")
    public AutoShowExhibition znztList;

    /**
     * zdcx 热门车型
     **/
    @SerializedName("zdcx")
    public AutoShowCarModel zdcxList;

    @SerializedName("zjsp")
    public AutoShowExpertsVideo zjsp;

    @SerializedName("vrkcz")
    public AutoShowVr vr;

    @SerializedName("zjsc")
    public AutoShowExpertsNews zjsc;

}
