/*
 * Forwards each user query unchanged to ModuleBridge under different names: getUserId returns
 * getUserName, getLoginType returns getUserId, getUserName returns getUserNickname, isVip returns
 * isIdentified, and getUserPhone returns getIdentificationMasterId.
 */
package com.ralvadex.interaction_evaluation.utils;

import presenter2.ModuleBridge;

import com.ralvadex.libcommon.services.UserAccountService;

public class UserInfoUtils {
    public static String getUserId() {
        return ModuleBridge.getUserName();
    }

    public static int getLoginType() {
        return ModuleBridge.getUserId();
    }

    public static String getUserAvatar() {
        return ModuleBridge.getUserAvatar();
    }

    public static String getUserName() {
        return ModuleBridge.getUserNickname();
    }

    public static boolean isVip() {
        return ModuleBridge.isIdentified();
    }

    public static String getUserPhone() {
        return ModuleBridge.getIdentificationMasterId();
    }

    public static UserAccountService.BigVip getVipInfo() {
        return ModuleBridge.getBigV();
    }
}
