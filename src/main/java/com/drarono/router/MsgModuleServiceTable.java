package com.drarono.router;

import com.ralvadex.msgcenter.MsgCenterService;

import java.util.Map;

public class MsgModuleServiceTable implements ModuleServiceTable {

    @Override
    public void handle(Map<String, Class<? extends IModuleService>> table) {
        table.put("ralvadex://draronoApp/msgcenter.core", MsgCenterService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> table) {
        // Removes the key that handle adds, so the two literals must stay identical.
        table.remove("ralvadex://draronoApp/msgcenter.core");
    }

}
