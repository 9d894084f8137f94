package com.ralvadex.libcommon.services;

/**
 * The router's module service under the name that libcommon's modules implement.
 */
public interface IModuleService extends com.drarono.router.IModuleService {
    /**
     * The tab that a module puts into the main screen; null for a module without one.
     */
    default com.ralvadex.libcommon.MainTabController getMainTabController() {
        return null;
    }
}
