/*
 * Stores a List of strings as one JSON array string and reads it back with Gson, e.g. a
 * two-element list becomes ["a","b"] and parses back to two elements; null stays null in both
 * directions.
 */
package com.ralvadex.news.database.green;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 将List<String>转换为JSON字符串
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return parseList(databaseValue);
    }

    public List<String> parseList(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous subclass keeps the List<String> generic type at runtime, which Gson
            // needs to build a list of strings.
            TypeToken<List<String>> token = new TypeToken<List<String>>() {
            };
            return new Gson().fromJson(databaseValue, token.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return toJsonString(entityProperty);
    }

    public String toJsonString(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
