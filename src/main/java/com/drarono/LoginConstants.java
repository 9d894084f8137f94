/*
 * Key strings shared by the login services: every MethodKeys value labels one @ServiceMethod in
 * LoginModuleService or AccountServiceImpl, and ParamKeys values name the @Parameter arguments
 * those methods take.
 */
package com.drarono;

public interface LoginConstants {
    interface MethodKeys {

        // 用户是否已经登录
        String keyCheckLogin = "checkLogin";

        // 启动登录引导页
        String keyGoLoginGuide = "goLoginGuide";
        /**
         * Fragment variant of keyGoLoginGuideResult: the method takes the fragment's host activity
         * and returns null when there is none.
         */
        String keyGoLoginGuideResultFragment = "goLoginGuideResultFragment";
        // 启动登录引导页，并监听Activity的返回数据
        String keyGoLoginGuideResult = "goLoginGuideResult";

        // 弹出登录对话框
        String keyShowGoLoginDialog = "showGoLoginDialog";
        // 弹出登录对话框，并监听返回数据
        String keyShowGoLoginDialogResult = "showGoLoginDialogResult";

        // 启动绑定手机页
        String keyGoBindPhone = "goBindPhone";
        // 启动绑定手机页，并监听Activity的返回数据
        String keyGoBindPhoneResult = "goBindPhoneResult";

        // 退出登录
        String keyGoLogout = "goLogout";
        // 打开重置密码页
        String keyGoResetPwd = "goResetPwd";

        // 获取用户ID
        String keyGetUserId = "getUserId";
        // 获取用户名
        String keyGetUserName = "getUserName";
        // 存储用户头像
        String keyPutUserAvatar = "putUserAvatar";
        // 获取用户头像
        String keyGetUserAvatar = "getUserAvatar";
        // 获取用户昵称
        String keyGetUserNickname = "getUserNickname";
        // 获取当前用户的Cookies(String)
        String keyGetUserCookies = "getUserCookies";
        // 获取Token
        String keyGetToken = "getToken";
        // 手机号
        String keyGetMobileNum = "getMobileNum";
        // 存储昵称
        String keyPutNickName = "putNickName";
        //获取大V类型
        String keyGetBigV = "getBigV";
        // 更新用户数据
        String keyUpdateUserMsg = "updateUserMsg";
        // 判断用户是否是金牌VIP
        String keyIsGoldVip = "isGoldVip";
        //设置用户的金牌VIP状态
        String keySetGoldVip = "setGoldVip";
        // 设置用户姓氏
        String keySetUserSurname = "setUserSurname";
        // 获取用户姓
        String keyGetUserSurname = "getUserSurname";
        /**
         * Backed by isIdentified, which is true only when the stored identification status equals
         * 1.
         */
        String keyIsIdentification = "isIdentification";
        String keyGetIdentificationMasterId = "getIdentificationMasterId";
        /**
         * The method for this key, like the one for keyOtherLogin, opens LoginActivity directly;
         * it also takes a paramFrom int.
         */
        String keyStartLoginActivity = "startLoginActivity";
        String keyOtherLogin = "otherLogin";
        String keyGetIndentificationSerialName = "getIndentificationSerialName";
        /**
         * Runs ELoginManager.checkAbTest, with no arguments.
         */
        String keyInitEloginConfig="initEloginConfig";
        String keyShowProtocolDialog = "showProtocolDialog";
        String keyPutCityId = "putCityId";
        String keyGetCityId = "getCityId";
        String keyGetCityName = "getCityName";
        String keyPutCityName = "putCityName";
        /**
         * Opens LoginActivity only when LoginActivity.shouldShowGuide returns true, checked off
         * the main thread.
         */
        String keyLoginByMainPage="loginByMainPage";
        String keyWeiChatLogin = "weiChatLogin";
        String keySetUserGender = "setUserGender";
        String keyGetUserGender = "getUserGender";
    }

    interface ParamKeys {
        String paramContext = "context";
        String paramActivity = "activity";
        String paramIsUgc = "isUgc";
        String paramFragment = "fragment";
        /**
         * Carries an optional listener that logout notifies of start, success or failure.
         */
        String paramServiceOpListener = "serviceOpListener";
        String paramAvatar = "avatar";
        String paramNickname = "nickname";
        String paramUserMsg = "userMsg";
        String paramSurname = "surname";
        String paramGoldVip = "goldVip";
        String paramGender = "gender";
        String paramFrom = "from";
        String paramCityId = "cityId";
        String paramDismissObserver = "dismissObserver";
        String paramCityName = "cityName";
    }
}
