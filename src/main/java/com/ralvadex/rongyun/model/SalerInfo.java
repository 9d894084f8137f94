/*
 * Holds salesperson and vendor details nested under saleInfo. It can turn them into a
 * YiPaiSalerDetail by copying each field across under the detail's own names. The three vendor
 * mode constants name the values 1 to 3, which vendorBizMode can be compared against.
 */
package com.ralvadex.rongyun.model;

import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;

public class SalerInfo {

    public static final int VENDOR_MODE_GENERAL = 1;//普通经销商
    public static final int VENDOR_MODE_4S = 2;//4s经销商
    public static final int VENDOR_MODE_FRANCHISE = 3;//特许经销商


    public Info saleInfo;

    public static class Info {

        public String scH5Url;
        public int scId;
        public int vendorBizMode;
        public int scGender;
        public String scName;
        public String vendorName;
        public int vendorId;
        public String scMobile;
        public int isim;
        public int imUserID;
        public String scPic;
        public String vendorAdr;
        public int scJobLevel;
        public int scScore;


        /**
         * Builds a new YiPaiSalerDetail on each call and copies every field one to one, null
         * strings included. masterId is always set to 0 because Info has no car, whereas
         * SalesConsultant takes masterId from its car.
         */
        public YiPaiSalerDetail getYiPaiSalerDetail() {
            YiPaiSalerDetail yiPaiSalerDetail = new YiPaiSalerDetail();
            yiPaiSalerDetail.SCId = scId;
            yiPaiSalerDetail.SCName = scName;
            yiPaiSalerDetail.SCGender = scGender;
            yiPaiSalerDetail.SCMobile = scMobile;
            yiPaiSalerDetail.SCPic = scPic;
            yiPaiSalerDetail.SCJobLevel = scJobLevel;
            yiPaiSalerDetail.SCH5Url = scH5Url;
            yiPaiSalerDetail.VendorId = vendorId;
            yiPaiSalerDetail.VendorName = vendorName;
            yiPaiSalerDetail.VendorBizMode = vendorBizMode;
            yiPaiSalerDetail.VendorAdr = vendorAdr;
            yiPaiSalerDetail.masterId = 0;
            yiPaiSalerDetail.imUserID = imUserID;
            yiPaiSalerDetail.isim = isim;
            yiPaiSalerDetail.scScore = scScore;

            return yiPaiSalerDetail;
        }

    }

}
