/*
 * Registers SearchServiceImpl in the shared service table under its service path and takes it out
 * again; remove uses the same key, so both strings must change together.
 */
package com.drarono.router;

import com.ralvadex.search.SearchServiceImpl;

import java.util.Map;

/**
 * The search module's service, under the path of its @ModuleService.
 */
public class SearchModuleServiceTable implements ModuleServiceTable {

    @Override
    public void handle(Map<String, Class<? extends IModuleService>> table) {
        table.put("ralvadex://draronoApp/search.core", SearchServiceImpl.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> table) {
        table.remove("ralvadex://draronoApp/search.core");
    }
}
