/*
 * Registers the login module's two service classes under their paths. Router.addModules("login")
 * builds this class's name as com.drarono.router. plus Login plus ModuleServiceTable, then calls
 * handle.
 */
package com.drarono.router;

import com.drarono.LoginModuleService;
import com.drarono.autoeasy.module.login.AccountServiceImpl;

import java.util.Map;

/**
 * The login module's services, under the paths of their @ModuleService.
 */
public class LoginModuleServiceTable implements ModuleServiceTable {

    @Override
    public void handle(Map<String, Class<? extends IModuleService>> table) {
        table.put("ralvadex://draronoApp/login.core", LoginModuleService.class);
        table.put("ralvadex://draronoApp/login.account", AccountServiceImpl.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> table) {
        // Removes only the class entries; an instance that Router.getModuleService has already
        // made stays in Router's own service cache.
        table.remove("ralvadex://draronoApp/login.core");
        table.remove("ralvadex://draronoApp/login.account");
    }
}
