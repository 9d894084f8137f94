/*
 * Holds one tag's id, name, type, position, remark and topic count, plus a separate group of
 * c-prefixed fields. It is Serializable, so instances can go through Java object serialization.
 */
package com.ralvadex.carmodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 标签实体类
 */
public class TagBean implements Serializable {
    /**
     * 标签ID
     */
    public int tagId;
    /**
     * An int rather than a boolean, defaulting to 0; this class checks no range for it.
     */
    public int isDefault;
    /**
     * 位置
     */
    public int pos;
    /**
     * 标签名字
     */
    public String tagName;
    /**
     * 标签 类型
     */
    public int tagType;
    /**
     * 标签  备注
     */
    public String tagRemark;
    /**
     * 车型Id
     */
    public int carType;

    /**
     * These getter and setter pairs wrap public fields, so a direct field write and a setter call
     * change the same value.
     */
    public String getTagRemark() {
        return tagRemark;
    }

    public void setTagRemark(String tagRemark) {
        this.tagRemark = tagRemark;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    /**
     * 该标签话题 数量
     */
    public int tagTopicCount;

    /**
     * isCTag and the cTag fields form their own set; cTagContent stays null until assigned, so
     * check it before iterating.
     */
    public boolean isCTag;
    public int cTagId;
    public int cTagFeature;
    public String cTagName;
    public List<String> cTagContent;
}
