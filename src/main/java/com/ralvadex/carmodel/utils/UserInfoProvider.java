/*
 * Static user-info getters that each delegate to ModuleRouter with no caching or conversion.
 * Several getters share one source: the nickname backs getUserName, getShowName and getNickName;
 * the avatar backs getUserPhone, getUserAvatar and getAvatarPath; and ModuleRouter's getUserId
 * backs getUserLevel and getUid.
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.libcommon.services.UserAccountService;

public class UserInfoProvider {

    public static String getUserId() {
        return ModuleRouter.getUserName();
    }

    public static int getUserLevel() {
        return ModuleRouter.getUserId();
    }

    public static String getUserName() {
        return ModuleRouter.getUserNickname();
    }

    public static String getUserPhone() {
        return ModuleRouter.getUserAvatar();
    }

    public static boolean isVip() {
        return ModuleRouter.isIdentified();
    }

    public static String getUserAvatar() {
        return ModuleRouter.getUserAvatar();
    }

    public static UserAccountService.BigVip getBigVip() {
        return ModuleRouter.getBigVip();
    }

    public static int getUid() {
        return ModuleRouter.getUserId();
    }

    public static String getShowName() {
        return ModuleRouter.getUserNickname();
    }

    public static String getNickName() {
        return ModuleRouter.getUserNickname();
    }

    public static String getAvatarPath() {
        return ModuleRouter.getUserAvatar();
    }

    public static String getMasterBrandId() {
        return ModuleRouter.getIdentificationMasterId();
    }

}
