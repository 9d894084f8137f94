package com.ralvadex.libcommon.services;

/**
 * The personal centre module's service (ralvadex://draronoApp/personal.core): the personal home
 * page and the draft box, reached by method name through Router.callMethod().
 */
public interface PersonalCenterModuleService extends IModuleService {
}
