/*
 * Holds a size, upload time and URL as strings with chaining setters, plus greenDAO property
 * converters that store one ArNode, or a list of them, as a single JSON text column through Gson.
 * Every converter maps null to null in both directions, so an absent column and an absent object
 * stay interchangeable.
 */
package com.ralvadex.cardao.bean;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ArNode {
    private String size;
    private String uploadTime;
    private String url;

    public static class ArNodeConverter implements PropertyConverter<ArNode, String> {
        @Override
        public ArNode convertToEntityProperty(String value) {
            if (value == null) {
                return null;
            }
            return new Gson().fromJson(value, ArNode.class);
        }

        @Override
        public String convertToDatabaseValue(ArNode src) {
            if (src == null) {
                return null;
            }
            return new Gson().toJson(src);
        }
    }

    public static class ArNodeListConverter implements PropertyConverter<List<ArNode>, String> {
        @Override
        public List<ArNode> convertToEntityProperty(String value) {
            if (value == null) {
                return null;
            }
            // The anonymous TypeToken subclass keeps the generic ArrayList<ArNode> type at
            // runtime, so Gson builds ArNode elements instead of generic maps.
            Type listType = new TypeToken<ArrayList<ArNode>>() {
            }.getType();
            return (List) new Gson().fromJson(value, listType);
        }

        @Override
        public String convertToDatabaseValue(List<ArNode> value) {
            if (value == null) {
                return null;
            }
            return new Gson().toJson(value);
        }
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * ArNode().setUrl(u).setSize(s).setUploadTime(t).
     */
    public ArNode setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getSize() {
        return this.size;
    }

    public ArNode setSize(String size) {
        this.size = size;
        return this;
    }

    public String getUploadTime() {
        return this.uploadTime;
    }

    public ArNode setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
        return this;
    }
}
