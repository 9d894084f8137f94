package com.ralvadex.libcommon.services;

import android.app.Application;

import com.drarono.router.Router;

/**
 * The modules' services, made by the router from the service tables of the modules added.
 */
public class ServiceLocator {

    /**
     * The services are made at their first call and get this application in their init.
     */
    public static void init(Application application) {
        Router.init(application);
    }

    /**
     * The login module's service, null while the login module is not added.
     */
    public static LoginService getLoginService() {
        return (LoginService) Router.getModuleService("ralvadex://draronoApp/login.core");
    }

    public static UserAccountService getUserAccountService() {
        return (UserAccountService) Router.getModuleService("ralvadex://draronoApp/login.account");
    }

    /**
     * The news module's service, null while the news module is not added.
     */
    public static NewsService getNewsService() {
        return (NewsService) Router.getModuleService("ralvadex://draronoApp/news.core");
    }

    /**
     * The personal centre module's service, null while that module is not added.
     */
    public static PersonalCenterModuleService getPersonalCenterService() {
        return (PersonalCenterModuleService) Router.getModuleService("ralvadex://draronoApp/personal.core");
    }

    /**
     * The chat module's sharing service, null while no chat module is added.
     */
    public static ShareService getShareService() {
        return (ShareService) Router.getModuleService("ralvadex://draronoApp/rong.share");
    }

    public static ChatService getChatService() {
        return (ChatService) Router.getModuleService("ralvadex://draronoApp/rong.chat");
    }
}
