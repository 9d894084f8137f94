/*
 * Lists car styles grouped by model year for a picker. Each style carries a name, an id, the
 * current MSRP as text, a transmission label and an int sale status. The nested classes are
 * static, so they can be created without an outer instance.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ImageCarStylePickListBean {
    public List<CarYearListBean> carYearList;

    public static class CarYearListBean {
        public String carYear;
        public List<StyleListBean> styleList;
        public static class StyleListBean {

            /**
             * styleName : 2012款 1.6L 手动舒适版
             * styleId : 13501
             * nowMsrp : 9.26
             * tranAndGearNum : 手动5挡
             * saleStatus: 1
             */

            public String styleName;
            public String styleId;
            public String nowMsrp;
            public String tranAndGearNum;
            public int saleStatus;
        }
    }
}
