package com.ralvadex.libcommon.services;

/**
 * The short video module's service (ralvadex://draronoApp/shortVideo.core): its pages and video
 * publishing, reached by method name through Router.callMethod().
 */
public interface ShortVideoService extends IModuleService {
}
