/*
 * Models the data behind one parameter-table cell: a car style's id, name and description, and a
 * list of per-style parameter values, each of which can carry a sub-list of options with a value,
 * price and description. The nested FiltrateBean describes one filter choice and can be compared
 * field by field on id, name and title. Most string getters turn null into an empty string, and
 * getters for unset lists return a new empty list. Callers can therefore read without null checks,
 * but must use the setters to store anything.
 */
package com.ralvadex.carmodel.bean.param;

import com.ralvadex.carmodel.params.cell.CellType;
import com.ralvadex.carmodel.params.row.RowType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * responsibility：参配表格Cell数据结构
 */

public class TableCellBean {
    //车款id,name,描述desc
    private int id;
    /**
     * Both the getter and the setter map null to an empty string, so this field never reads back
     * as null.
     */
    private String name;
    /**
     * Unlike name, the setter stores null as given; only getDesc substitutes an empty string.
     */
    private String desc;
    private int type;
    private int sameType;
    /**
     * Left null until setParamValues is called; until then getParamValues hands out a new empty
     * list each time.
     */
    private List<ParamValuesBean> paramValues;
    private boolean selectFiltrate;
    /**
     * Starts as CONTENT, but setRowType accepts any value including null, and the getter returns
     * it unchanged.
     */
    private RowType rowType = RowType.CONTENT;
    private String title;
    //视频id
    private int videoId;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelectFiltrate() {
        return selectFiltrate;
    }

    public void setSelectFiltrate(boolean selectFiltrate) {
        this.selectFiltrate = selectFiltrate;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getSameType() {
        return sameType;
    }

    public void setSameType(int sameType) {
        this.sameType = sameType;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public RowType getRowType() {
        return rowType;
    }

    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public List<ParamValuesBean> getParamValues() {
        // When the field is null, anything added to the returned list is discarded, because a
        // fresh ArrayList is built on every call.
        return paramValues == null ? new ArrayList<ParamValuesBean>() : paramValues;
    }

    public void setParamValues(List<ParamValuesBean> paramValues) {
        this.paramValues = paramValues;
    }

    /**
     * Holds one parameter value for one car style id. It is shown as TEXT unless setCellType says
     * otherwise, and it can carry optional sub-options.
     */
    public static class ParamValuesBean {
        private CellType cellType = CellType.TEXT;
        private int id; //车款id
        private String value;// 参数值
        private int subListSize; //子规格的数量

        private List<SublistBean> subList;//子列表

        public CellType getCellType() {
            return cellType;
        }

        public void setCellType(CellType cellType) {
            this.cellType = cellType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value == null ? "" : value;
        }

        public List<SublistBean> getSubList() {
            return subList == null ? new ArrayList<SublistBean>() : subList;
        }

        public void setSubList(List<SublistBean> subList) {
            this.subList = subList;
        }

        /**
         * subListSize is stored separately from subList and is not recomputed from it, so the two
         * can disagree unless a caller keeps them in step.
         */
        public int getSubListSize() {
            return subListSize;
        }

        public void setSubListSize(int subListSize) {
            this.subListSize = subListSize;
        }
    }

    /**
     * One sub-option under a parameter value; every string accessor maps null to an empty string,
     * so getMapKey never sees null.
     */
    public static class SublistBean {
        private int id;//车款id
        private String value;//参数值
        private String price;//价格
        private String desc;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value == null ? "" : value;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price == null ? "" : price;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public void setDesc(String desc) {
            this.desc = desc == null ? "" : desc;
        }

        /**
         * Builds the key by plain concatenation of desc, value and price: desc "Auto", value "6"
         * and price "1.2" give "Auto61.2". With no separator, desc "A" with value "BC" and desc
         * "AB" with value "C" give the same key.
         */
        public String getMapKey() {
            return getDesc() + getValue() + getPrice();
        }

    }

    /**
     * Describes one selectable filter entry, placed on the LEFT side by default. The setters keep
     * null as given, while getId, getName, getTitle and getValue return an empty string for null.
     */
    public static class FiltrateBean {
        private FiltrateType filtrateType = FiltrateType.LEFT;
        private String id;
        private String name;
        private String titleId;
        private String title;
        private String value;// 参数值

        public FiltrateType getFiltrateType() {
            return filtrateType;
        }

        public void setFiltrateType(FiltrateType filtrateType) {
            this.filtrateType = filtrateType;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        /**
         * Unlike the other getters, this returns titleId raw, so it can be null.
         */
        public String getTitleId() {
            return titleId;
        }

        public void setTitleId(String titleId) {
            this.titleId = titleId;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Matches when id, name and title are equal after null-to-empty mapping, so a null id
         * equals an empty id; value, titleId and filtrateType are ignored. This overload is chosen
         * only when the argument's static type is FiltrateBean.
         */
        public boolean equals(FiltrateBean bean) {
            if (null == bean) { // 对于任何引用值x，x.equals(null)应返回false
                return false;
            }
            if (bean.getId().equals(getId())
                    && bean.getName().equals(getName())
                    && bean.getTitle().equals(getTitle())) {
                return true;
            }
            return false;
        }

        /**
         * hashCode and equals(Object) fall back to Object identity, so hash-based collections and
         * calls with an Object-typed argument do not use the field comparison above.
         */
        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            return super.equals(obj);
        }

        private boolean equalsValue(String containValue) {
            HashMap<String, Integer> values = new HashMap<>();
            String[] contains = containValue.split(",");//包含的values
            for (int i = 0; i < contains.length; i++) {
                values.put(contains[i],
                        values.get(contains[i]) == null ? 1 : values.get(contains[i]) + 1);
            }
            String[] contain = getValue().split(",");//当前的values
            for (int i = 0; i < contain.length; i++) {
                values.put(contain[i],
                        values.get(contain[i]) == null ? 1 : values.get(contain[i]) + 1);
            }
            for (String name : values.keySet()) {
                if (values.get(name) != 2) {
                    return false;
                }
            }
            return true;
        }
    }
}
