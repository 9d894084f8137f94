package com.drarono.router;

import com.ralvadex.news.NewsService;

import java.util.Map;

public class NewsModuleServiceTable implements ModuleServiceTable {

    @Override
    public void handle(Map<String, Class<? extends IModuleService>> table) {
        table.put("ralvadex://draronoApp/news.core", NewsService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> table) {
        table.remove("ralvadex://draronoApp/news.core");
    }

}
