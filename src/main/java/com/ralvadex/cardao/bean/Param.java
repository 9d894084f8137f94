/*
 * Holds one key and value pair as strings with chaining setters, plus greenDAO converters that
 * store one Param, or a list of them, as a single JSON text column through Gson. Every converter
 * maps null to null in both directions, so an absent column stays a null Param or list.
 */
package com.ralvadex.cardao.bean;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Param {
    private String key;
    private String value;

    public static class ParamConverter implements PropertyConverter<Param, String> {
        @Override
        public Param convertToEntityProperty(String value) {
            if (value == null) {
                return null;
            }
            return new Gson().fromJson(value, Param.class);
        }

        @Override
        public String convertToDatabaseValue(Param src) {
            if (src == null) {
                return null;
            }
            return new Gson().toJson(src);
        }
    }

    public static class ParamListConverter implements PropertyConverter<List<Param>, String> {
        @Override
        public List<Param> convertToEntityProperty(String value) {
            if (value == null) {
                return null;
            }
            // The anonymous TypeToken subclass keeps the generic ArrayList<Param> type at runtime,
            // so Gson builds Param elements instead of generic maps.
            Type listType = new TypeToken<ArrayList<Param>>() {
            }.getType();
            return (List) new Gson().fromJson(value, listType);
        }

        @Override
        public String convertToDatabaseValue(List<Param> value) {
            if (value == null) {
                return null;
            }
            return new Gson().toJson(value);
        }
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Setters return this so a pair can be built in one chained expression.
     */
    public Param setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return this.value;
    }

    public Param setValue(String value) {
        this.value = value;
        return this;
    }
}
