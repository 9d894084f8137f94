/*
 * Registers the short-video service class under its fixed URI key in the shared module-service map
 * and removes the same key in remove. Both literals must stay identical.
 */
package com.drarono.router;

import com.ralvadex.shortvideo.ShortVideoService;

import java.util.Map;

/**
 * 模块服务表
 */
public class ShortvideoModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> moduleServiceMap) {
        moduleServiceMap.put("ralvadex://draronoApp/shortVideo.core", ShortVideoService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> moduleServiceMap) {
        moduleServiceMap.remove("ralvadex://draronoApp/shortVideo.core");
    }
}
