/*
 * Registers the personal-center module service class under a fixed URI key in the shared
 * module-service map. remove deletes that same key again.
 */
package com.drarono.router;

import com.ralvadex.personalcenter.PersonalCenterModuleService;

import java.util.Map;

/**
 * 模块服务表
 */
public class PersoncenterModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> moduleServiceMap) {
		moduleServiceMap.put("ralvadex://draronoApp/personal.core",     PersonalCenterModuleService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> moduleServiceMap) {
		// Uses the same literal key as handle, so the two must change together.
		moduleServiceMap.remove("ralvadex://draronoApp/personal.core");
    }
}
