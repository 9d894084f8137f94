/*
 * Stores a list of VideoQuality objects as a JSON array in one text column and restores it with
 * Gson; a null list maps to null, and an empty list to [] and back to an empty list.
 */
package com.ralvadex.news.database.green;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 将List<VideoQuality>转换为JSON字符串
 */
public class VideoQualityListConverter implements PropertyConverter<List<VideoQuality>, String> {
    @Override
    public List<VideoQuality> convertToEntityProperty(String databaseValue) {
        return parseList(databaseValue);
    }

    public List<VideoQuality> parseList(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // Without this generic type Gson would build plain maps instead of VideoQuality
            // entries.
            TypeToken<List<VideoQuality>> token = new TypeToken<List<VideoQuality>>() {
            };
            return new Gson().fromJson(databaseValue, token.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<VideoQuality> entityProperty) {
        return toJsonString(entityProperty);
    }

    public String toJsonString(List<VideoQuality> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
