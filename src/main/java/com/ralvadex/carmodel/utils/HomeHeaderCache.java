/*
 * Parses cached home-header JSON into a HomeHeaderBean. It returns null for empty input, and also
 * when Gson parsing fails, in which case the failure is logged first.
 */
package com.ralvadex.carmodel.utils;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.drarono.library.ylog.LogUtils;

public class HomeHeaderCache {

    public static HomeHeaderBean parseHomeHeaderCache(String headerJson){
        if (TextUtils.isEmpty(headerJson))
            return null;
        try {
            return GsonUtils.getGson().fromJson(headerJson, HomeHeaderBean.class);
        } catch (Exception e) {
            LogUtils.log("首页缓存", "解析数据失败");
        }
        return null;
    }
}
