/*
 * Models a tabbed list of car styles as nested levels: tabs, each with groups, each with cars, and
 * each car with tags. The top level carries an all flag, a sort value and a tab name, and each
 * nested level below it has its own sort integer. Most fields are public. serialName, isTax and
 * serialPicture are private, with accessors that turn null into an empty string, while removeLine
 * is private with plain accessors.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarStyleSummaryBean {

    public boolean all;
    public int sort;
    public String tab;
    public List<TabListBean> tabList;

    /**
     * One tab: a group name, a sale status and a sort value, holding the groups listed under it.
     */
    public static class TabListBean {
        public String group;
        public int saleStatus;
        public int sort;
        public List<GroupListBean> groupList;

        /**
         * A sub-group inside a tab, ordered by its own sort value, listing its cars.
         */
        public static class GroupListBean {
            public String subGroup;
            public int sort;
            public List<CarListBean> carList;

            /**
             * One car row. Prices, power, dealer count and pvPercent are strings, while hot,
             * hunDongCar and removeLine are booleans.
             */
            public static class CarListBean {

                public String carId;
                public String carName;
                private boolean removeLine;
                public String pvPercent;
                public String year;
                public String csId;
                public String dealerCount;
                public String maxPower;
                public String tranAndGearNum;
                public String minPrice;
                public String name;
                public String image;
                public boolean hot;
                public String saleStatus;
                public List<CarTagsBean> carTags;
                public String serialId;
                private String serialName;
                public String venderName;
                private String serialPicture;
                public boolean hunDongCar;
                private String isTax;
                public String filterKey;
                public String subsidizedReferPrice;//补贴价
                public String referPrice;//经销商挂牌价

                /**
                 * Reading and writing both turn null into "", so a row whose data lacks serialName
                 * still yields "".
                 */
                public String getSerialName() {
                    return serialName==null?"":serialName;
                }

                public void setSerialName(String serialName) {
                    this.serialName = serialName==null?"":serialName;
                }

                /**
                 * isTax is a String, not a boolean; null is stored and read as "", the same as for
                 * serialName and serialPicture.
                 */
                public String getIsTax() {
                    return isTax==null?"":isTax;
                }

                public void setIsTax(String isTax) {
                    this.isTax = isTax == null?"":isTax;
                }

                public String getSerialPicture() {
                    return serialPicture ==null?"": serialPicture;
                }

                public void setSerialPicture(String serialPicture) {
                    this.serialPicture = serialPicture == null?"":serialPicture;
                }


                public boolean isRemoveLine() {
                    return removeLine;
                }

                public void setRemoveLine(boolean removeLine) {
                    this.removeLine = removeLine;
                }

                /**
                 * One tag on a car; id is an int while styleType is kept as a string.
                 */
                public static class CarTagsBean {
                    /**
                     * id : 79
                     * value : 省油
                     * styleType : 16
                     */
                    private int id;
                    private String value;
                    private String styleType;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getStyleType() {
                        return styleType;
                    }

                    public void setStyleType(String styleType) {
                        this.styleType = styleType;
                    }
                }
            }
        }
    }
}
