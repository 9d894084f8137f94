package com.drarono.router;

import com.ralvadex.rongyun.RongChatService;
import com.ralvadex.rongyun.RongShareService;

import java.util.Map;

/**
 * 模块服务表: the chat module's services, which ServiceLocator hands out as ChatService and
 * ShareService.
 */
public class RongModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> moduleServiceMap) {
        moduleServiceMap.put("ralvadex://draronoApp/rong.chat", RongChatService.class);
        moduleServiceMap.put("ralvadex://draronoApp/rong.share", RongShareService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> moduleServiceMap) {
        // The same keys as in handle.
        moduleServiceMap.remove("ralvadex://draronoApp/rong.chat");
        moduleServiceMap.remove("ralvadex://draronoApp/rong.share");
    }
}
