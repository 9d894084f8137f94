/*
 * Bundles a comment data response and a description detail response into one object.
 */
package com.ralvadex.carmodel.bean;

public class CarModelDescriptionAllInfoBean {
    public CarModelCommentDataResponseBean commentDataResponseBean;
    public CarDescriptionDetailResponseBean descriptionDetailResponseBean;//导购 亮点 带回答
}
