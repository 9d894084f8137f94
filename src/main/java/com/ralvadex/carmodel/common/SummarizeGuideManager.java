/*
 * Decides whether a car page shows the image-and-text summary guide or the parameter summary
 * guide. Both need the response's guide block to be present with isShow true. The current city
 * name must also end with one of the comma-separated entries from getBiliShow. Each guide is
 * stopped for good once its click flag is stored or it has been counted twice. A check that
 * returns true also records one showing, so each check should match one real display.
 */
package com.ralvadex.carmodel.common;

import presenter2.LocationHelper;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.libcommon.tools.BundleBuilder;

public class SummarizeGuideManager {


    public static boolean shouldShowGuide(Context context, ResDraroNoCarBean resDraroNoCarBean, GuideType type) {

        // 检查 resDraroNoCarBean  carYindao 及 isShow()
        if (resDraroNoCarBean == null) {
            return false;
        }

        ResDraroNoCarBean.CarYinDao carYinDao = resDraroNoCarBean.carYindao;
        if (carYinDao == null) {
            return false;
        }
        if (!carYinDao.isShow()) {
            return false;
        }

        String biliShow = carYinDao.getBiliShow();
        String city = LocationHelper.getCityName();

        // If the city list is empty or the city is unknown, both guides are hidden.
        if (!TextUtils.isEmpty(biliShow) && !TextUtils.isEmpty(city)) {
            boolean inCityRange = false;
            String[] cityArray = biliShow.split(",");
            for (String value : cityArray) {
                // A suffix match: an entry B matches any city name that ends in B.
                if (city.endsWith(value)) {
                    inCityRange = true;
                    break;
                }
            }



            if (!inCityRange) {
                return false;
            }

            if (type == GuideType.IAMGE) {

                // Checking with type 0 also counts this as one showing.
                return canShowImageGuide(0);
            }

            // 图文仍可展示时不展示参数总结
            boolean showImage = canShowImageGuide(1);
            // Type 1 only asks and does not count. The parameter guide therefore waits until the
            // image guide has been clicked or shown twice.
            if (showImage) {
                return false;
            }

            //参数总结的展示条件
            return canShowParamGuide();

        }
        return false;
    }


    public enum GuideType {
        IAMGE,//图文总结
        PARAMS//参数总结
    }

    //规则
    //图文是否展示：
    //图文是否点击过：点击过 = 不展示
    // sp:SP_GO_IMAGE
    //图文展示是否达到次数了：展示2次=永久不展示
    //sp:SP_SHOW_IMAGE_COUNT
    private static boolean canShowImageGuide(int checkType) {

        //1、达到点击了，就再也不展示了
        boolean isGo = BundleBuilder.of(CarModelBundle.class).get("SP_GO_IMAGE", false);
        if (isGo) {
            return false;
        }
        //2、达到指定的展示次数了，就再也不展示了
        int count = BundleBuilder.of(CarModelBundle.class).get("SP_SHOW_IMAGE_COUNT", 0);
        // Example: a stored 0 is allowed and saved as 1, then 1 becomes 2, and on the third check
        // 2 >= 2 returns false.
        if (count >= 2) {
            return false;
        }


        // Only the IAMGE path counts a showing here.
        if (checkType == 0) {
            // 计入一次图文展示
            BundleBuilder.of(CarModelBundle.class).put("SP_SHOW_IMAGE_COUNT", count + 1);
            BundleBuilder.of(CarModelBundle.class).save();
        }
        //可以展示的
        return true;
    }

    //参数总结条件
    //参数是否点击过：点击过 = 不展示
    //SP_GO_PARAM
    //参数展示次数，展示了2次，再也不展示
    //SP_SHOW_PARAM_COUNT


    private static boolean canShowParamGuide() {


        //1、达到点击了，就不展示了
        boolean isGo = BundleBuilder.of(CarModelBundle.class).get("SP_GO_PARAM", false);
        if (isGo) {
            return false;
        }
        //2、达到指定的展示次数了，就不展示
        int count = BundleBuilder.of(CarModelBundle.class).get("SP_SHOW_PARAM_COUNT", 0);
        if (count >= 2) {
            return false;
        }
        // Saved before returning true, so every allowed parameter check uses up one of the two
        // showings.
        BundleBuilder.of(CarModelBundle.class).put("SP_SHOW_PARAM_COUNT", count + 1);
        BundleBuilder.of(CarModelBundle.class).save();

        //可以展示的
        return true;
    }

}
