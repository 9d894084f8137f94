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

    /**
     * The search module's service, null while the search module is not added.
     */
    public static SearchService getSearchService() {
        return (SearchService) Router.getModuleService("ralvadex://draronoApp/search.core");
    }

    /**
     * The app's common service, null while no module registers it.
     */
    public static CommonService getCommonService() {
        com.drarono.router.IModuleService service = Router.getModuleService("ralvadex://draronoApp/common.core");
        return service instanceof CommonService ? (CommonService) service : null;
    }

    /**
     * The interaction module's service, null while the interaction module is not added.
     */
    public static BaseService getInteractionService() {
        return (BaseService) Router.getModuleService("ralvadex://draronoApp/interaction.core");
    }

    /**
     * The message centre's service for direct calls; null while no service of that kind is added.
     */
    public static MsgCenterService getMsgCenterService() {
        com.drarono.router.IModuleService service = Router.getModuleService("ralvadex://draronoApp/msgcenter.core");
        return service instanceof MsgCenterService ? (MsgCenterService) service : null;
    }

    /**
     * The module service that opens news photo groups and the message centre: the news module's,
     * else the message centre's, when it offers them; null while neither does.
     */
    public static ModuleService getModuleService() {
        for (String path : new String[]{"ralvadex://draronoApp/news.core", "ralvadex://draronoApp/msgcenter.core"}) {
            com.drarono.router.IModuleService service = Router.getModuleService(path);
            if (service instanceof ModuleService) {
                return (ModuleService) service;
            }
        }
        return null;
    }

    /**
     * The short video module's service; null while no service of that kind is added.
     */
    public static ShortVideoService getShortVideoService() {
        com.drarono.router.IModuleService service = Router.getModuleService("ralvadex://draronoApp/shortVideo.core");
        return service instanceof ShortVideoService ? (ShortVideoService) service : null;
    }
}
