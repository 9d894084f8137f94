package com.ralvadex.libcommon.services;

/**
 * The search module's service (ralvadex://draronoApp/search.core): its pages, reached by method
 * name through Router.callMethod().
 */
public interface SearchService extends IModuleService {
}
