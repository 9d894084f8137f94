/*
 * Holds picture address strings in short and full form, plus invoice time, amount with tax and
 * seller organization name as plain strings.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class PictureUrlBeen extends CarmodelBaseBeen {
    /**
     * url
     */
    public String url;
    public String fullurl;
    /**
     * 车款图片大图地址
     */
    public String imgFullUrl;
    /**
     * "车款图片缩略图地址"
     */
    public String imgUrl;
    // 开票日期
    public String invoiceTime;
    // 金额税额
    public String amountAndTax;
    // 销售机构名称
    public String salesOrganizationName;
}
