/*
 * Holds parameter values per car. Each entry has a carId, a filterKey and a list of values; each
 * value has a paramKey, a configure flag and detail items with title, des and icon.
 */
package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

public class CarParamsNetBean {

    public List<CarParamsNetDetailBean> paramList;

    public static class CarParamsNetDetailBean {

        /**
         * 一辆车配置参数
         */
        public String filterKey;
        public int carId;
        public List<CarParamValue> carParameterList;

        public static class CarParamValue {

            public String paramKey;
            public boolean isConfigure;
            public List<CarParamsDetail> itemList;

            /**
             * One shared instance whose fields stay at their defaults, null or false.
             */
            public static final CarParamValue EMPTY_ONE = new CarParamValue();

            public static class CarParamsDetail {
                public String title;
                public String des;
                public String icon;
            }
        }
    }
}
