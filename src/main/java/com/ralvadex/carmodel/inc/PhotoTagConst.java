package com.ralvadex.carmodel.inc;

/**
 * 图片标签
 */
public interface PhotoTagConst {

    /**
     * 实拍
     */
    String shipai = "img_shipai";


    /**
     * 美图
     */
    String meitu = "img_meitu";


    /**
     * 车展
     */
    String chezhan = "img_chezhan";


    /**
     * 图解
     */
    String tujie = "img_tujie";


    /**
     * 外观
     */
    String shipaiwaiguan = "img_shipaiwaiguan";


    /**
     * 前排
     */
    String shipaiqianpai = "img_shipaiqianpai";


    /**
     * 后排
     */
    String shipaihoupai = "img_shipaihoupai";
}
