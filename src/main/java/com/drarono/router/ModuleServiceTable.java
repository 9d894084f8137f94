package com.drarono.router;

import java.util.Map;

/**
 * A module's services, service path -> service class. Router.addModules loads it by the module's
 * name.
 */
public interface ModuleServiceTable {
    void handle(Map<String, Class<? extends IModuleService>> serviceTable);

    void remove(Map<String, Class<? extends IModuleService>> serviceTable);
}
