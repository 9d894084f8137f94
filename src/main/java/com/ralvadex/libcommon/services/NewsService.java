package com.ralvadex.libcommon.services;

/**
 * The news module's service (ralvadex://draronoApp/news.core): news, video and live pages,
 * reached by method name through Router.callMethod().
 */
public interface NewsService extends IModuleService {
}
