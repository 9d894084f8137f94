package com.ralvadex.libcommon.services;

/**
 * The app's common service (ralvadex://draronoApp/common.core), reached by method name through
 * Router.callMethod(); no module of the app registers it.
 */
public interface CommonService extends IModuleService {
}
