/*
 * Holds one year label with its car groups; each group is a named list of TPCarsBean with its own
 * sale status.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class TPCarSectionBean {
    public String year;
    public List<CarGroup> yearList;

    /**
     * As a non-static inner class, every CarGroup needs an enclosing TPCarSectionBean instance to
     * be created.
     */
    public class CarGroup {
        public String name;
        public List<TPCarsBean> carList;
        private int saleStatus;

        public int getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
        }
    }
}
