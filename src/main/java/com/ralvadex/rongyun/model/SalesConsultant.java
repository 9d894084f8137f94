/*
 * Serializable salesperson record with vendor details, rating fields and an optional car. It can
 * be copied into a YiPaiSalerDetail, or asked for a readable vendor mode label. The label is read
 * from string resources through ResourceUtils, chosen by comparing VendorBizMode with the three
 * mode constants.
 */
package com.ralvadex.rongyun.model;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;

import java.io.Serializable;

public class SalesConsultant implements Serializable {

    /**
     * Two named values for the isim flag, 0 and 1.
     */
    public static final int IM_NO = 0;
    public static final int IM_YES = 1;
    public int SCId;
    public int VendorBizMode;


    /**
     * 销售评分.
     */
    public float saleEvaluateScore;

    /**
     * 回复速率.
     */
    public int replyDuration;

    /**
     * 在线时长.
     */
    public int onlineDuration;

    public String SCH5Url;
    public int SCGender;
    public String SCName;
    public String VendorName;
    public int VendorId;
    public String SCMobile;
    public int isim;
    public int imUserID;
    public String SCPic;
    public String VendorAdr;
    public int SCJobLevel;
    public int scScore;
    public Car car;
    /**
     * Starts as an empty string rather than null.
     */
    public String from = "";


    /**
     * Returns a fresh YiPaiSalerDetail with each matching field copied. saleEvaluateScore,
     * replyDuration, onlineDuration and from are not carried over.
     */
    public YiPaiSalerDetail getYiPaiSalerDetail() {
        YiPaiSalerDetail yiPaiSalerDetail = new YiPaiSalerDetail();

        yiPaiSalerDetail.SCId = SCId;
        yiPaiSalerDetail.SCName = SCName;
        yiPaiSalerDetail.SCGender = SCGender;
        yiPaiSalerDetail.SCMobile = SCMobile;
        yiPaiSalerDetail.SCPic = SCPic;
        yiPaiSalerDetail.SCJobLevel = SCJobLevel;
        yiPaiSalerDetail.SCH5Url = SCH5Url;
        yiPaiSalerDetail.VendorId = VendorId;
        yiPaiSalerDetail.VendorName = VendorName;
        yiPaiSalerDetail.VendorBizMode = VendorBizMode;
        yiPaiSalerDetail.VendorAdr = VendorAdr;
        // Without a car, masterId keeps the detail's own default. With a car whose masterId was
        // never set, the copied value is -1.
        if (car != null) {
            yiPaiSalerDetail.masterId = car.masterId;
        }
        yiPaiSalerDetail.imUserID = imUserID;
        yiPaiSalerDetail.isim = isim;
        yiPaiSalerDetail.scScore = scScore;

        return yiPaiSalerDetail;
    }

    /**
     * 经销商模式： 3特许经销商，2四S经销商，1综合经销商
     */
    public static final int VENDOR_MODE_GENERAL = 1;
    public static final int VENDOR_MODE_4S = 2;
    public static final int VENDOR_MODE_FRANCHISE = 3;

    /**
     * Maps 1, 2 and 3 to their string resources. Any other value, for example 0, leaves the result
     * as the empty string.
     */
    public String getVendorBizModeString() {
        String vendorBizModeString = "";
        if (VendorBizMode == VENDOR_MODE_GENERAL) {
            vendorBizModeString = ResourceUtils.getString(R.string.rong_zong_he_mode);
        } else if (VendorBizMode == VENDOR_MODE_4S) {
            vendorBizModeString = ResourceUtils.getString(R.string.rong_fours_mode);
        } else if (VendorBizMode == VENDOR_MODE_FRANCHISE) {
            vendorBizModeString = ResourceUtils.getString(R.string.rong_te_xu_mode);
        }
        return vendorBizModeString;
    }

    public static class Car implements Serializable {
        public String serialId;
        public String carInfo;
        public String carId;
        /**
         * Defaults to -1, which getYiPaiSalerDetail copies when no id was filled in.
         */
        public int masterId = -1;
    }
}
