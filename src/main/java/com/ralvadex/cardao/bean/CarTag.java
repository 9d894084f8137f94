/*
 * Holds an id, type and value as strings with chaining setters, plus greenDAO converters that
 * store one CarTag, or a list of them, as a single JSON text column through Gson. Every converter
 * maps null to null in both directions, so a missing column reads back as a null tag or list
 * rather than an empty one.
 */
package com.ralvadex.cardao.bean;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CarTag {
    private String id;
    private String type;
    private String value;

    public static class CarTagConverter implements PropertyConverter<CarTag, String> {
        @Override
        public CarTag convertToEntityProperty(String value) {
            if (value == null) {
                return null;
            }
            return new Gson().fromJson(value, CarTag.class);
        }

        @Override
        public String convertToDatabaseValue(CarTag src) {
            if (src == null) {
                return null;
            }
            return new Gson().toJson(src);
        }
    }

    public static class CarTagListConverter implements PropertyConverter<List<CarTag>, String> {
        @Override
        public List<CarTag> convertToEntityProperty(String value) {
            if (value == null) {
                return null;
            }
            // The anonymous TypeToken subclass keeps the generic ArrayList<CarTag> type at
            // runtime, so Gson builds CarTag elements instead of generic maps.
            Type listType = new TypeToken<ArrayList<CarTag>>() {
            }.getType();
            return (List) new Gson().fromJson(value, listType);
        }

        @Override
        public String convertToDatabaseValue(List<CarTag> value) {
            if (value == null) {
                return null;
            }
            return new Gson().toJson(value);
        }
    }

    public String getId() {
        return this.id;
    }

    /**
     * Setters return this so a tag can be built in one chained expression.
     */
    public CarTag setId(String id) {
        this.id = id;
        return this;
    }

    public String getType() {
        return this.type;
    }

    public CarTag setType(String type) {
        this.type = type;
        return this;
    }

    public String getValue() {
        return this.value;
    }

    public CarTag setValue(String value) {
        this.value = value;
        return this;
    }
}
