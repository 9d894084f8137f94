/*
 * Converts ShareData to and from a JSON string with Gson; NewsDao calls parseShareData and
 * toJsonString directly, and the PropertyConverter methods delegate to that same pair, so null
 * maps to null in both directions.
 */
package com.ralvadex.news.database.green;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.ralvadex.news.model.ShareData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 将ShareData转换为JSON字符串
 */
public class ShareDataConverter implements PropertyConverter<ShareData, String> {
    @Override
    public ShareData convertToEntityProperty(String databaseValue) {
        return parseShareData(databaseValue);
    }

    public ShareData parseShareData(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeToken subclass supplies the target type; malformed JSON makes Gson
            // throw rather than return null.
            return new Gson().fromJson(databaseValue, new TypeToken<ShareData>() {
            }.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(ShareData entityProperty) {
        return toJsonString(entityProperty);
    }

    public String toJsonString(ShareData entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
