/*
 * Describes the table layout: named groups with a groupID, each listing fields that give an id,
 * type, lookup key, title, short name and unit.
 */
package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

public class CarParamsKeyBean {

    public List<GroupProperty> groupList;

    public static class GroupProperty {
        public String name;
        public int groupID;
        public List<PropertyDetail> fields;
    }

    public static class PropertyDetail {
        public int paramID;
        public int paramType;
        public String key;
        public String title;
        public String shortName;
        public String unit;
    }
}
