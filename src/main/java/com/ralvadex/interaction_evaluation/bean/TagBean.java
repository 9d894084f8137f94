/*
 * A serializable tag record with public fields plus getter and setter pairs for tagRemark, tagType
 * and carType, which read and write the same fields with no checks. isCTag starts false, and
 * cTagContent is null until assigned.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车型标签列表，我想说标签列表
 */
public class TagBean
        implements Serializable {

    public int tagId;
    public int carType;
    public String tagName;
    public int isDefault;
    public int tagType;
    /** 标签选中本的个数 **/
    public int tagTopicCount;
    public int cTagFeature;
    public int cTagId;
    public String tagRemark;//规范接口的标签备注
    public boolean isCTag = false;

    public int pos; // 位置
    public String cTagName;

    public List<String> cTagContent; // 中VIP标签 描述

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
}
