/*
 * Describes an image album: its id, a schema string and a list of ListBean entries, each with a
 * number, a url and an untyped info value.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class OutVrImageBean {

    private int albumId;
    private String schema;
    private List<ListBean> list;

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    /**
     * Returns the stored list as is, which is null until setList is called or the field is filled.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int Num;
        private String Url;
        /**
         * info is declared as Object, so callers must check its runtime type before casting it.
         */
        private Object info;

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }
    }
}
