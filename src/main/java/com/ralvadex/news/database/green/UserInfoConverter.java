/*
 * Converts a UserInfo object to a JSON string and back with Gson for one text column; the
 * PropertyConverter methods and the direct parseUserInfo and toJsonString calls from NewsDao share
 * one null-in, null-out path.
 */
package com.ralvadex.news.database.green;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.ralvadex.news.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 将UserInfo转换为JSON字符串
 */
public class UserInfoConverter implements PropertyConverter<UserInfo, String> {
    @Override
    public UserInfo convertToEntityProperty(String databaseValue) {
        return parseUserInfo(databaseValue);
    }

    public UserInfo parseUserInfo(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            return new Gson().fromJson(databaseValue, new TypeToken<UserInfo>() {
            }.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(UserInfo entityProperty) {
        return toJsonString(entityProperty);
    }

    public String toJsonString(UserInfo entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            // A new Gson per call keeps the converter free of shared state.
            return new Gson().toJson(entityProperty);
        }
    }
}
