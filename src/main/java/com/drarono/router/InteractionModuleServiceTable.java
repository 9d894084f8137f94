package com.drarono.router;

import com.ralvadex.interaction.InteractionService;

import java.util.Map;

public class InteractionModuleServiceTable implements ModuleServiceTable {

    @Override
    public void handle(Map<String, Class<? extends IModuleService>> table) {
        table.put("ralvadex://draronoApp/interaction.core", InteractionService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> table) {
        table.remove("ralvadex://draronoApp/interaction.core");
    }

}
