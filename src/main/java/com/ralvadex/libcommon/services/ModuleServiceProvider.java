package com.ralvadex.libcommon.services;

import com.drarono.router.IModuleService;
import com.drarono.router.Router;

/**
 * The module services that other modules call through the router: null while the module that
 * registers one is not added.
 */
public class ModuleServiceProvider {

    public static IModuleService getLoginModuleService() {
        return Router.getModuleService("ralvadex://draronoApp/login.core");
    }

    public static IModuleService getLoginAccountService() {
        return Router.getModuleService("ralvadex://draronoApp/login.account");
    }

    public static IModuleService getAutoModelService() {
        return Router.getModuleService("ralvadex://draronoApp/automodel.core");
    }
}
