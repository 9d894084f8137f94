/*
 * Registers the clues module's service class under one fixed key in a shared service map; remove
 * deletes exactly that key again.
 */
package com.drarono.router;

import com.ralvadex.clues.CluesModuleService;

import java.util.Map;

public class CluesModuleServiceTable implements ModuleServiceTable {

  @Override
  public void handle(Map<String, Class<? extends IModuleService>> serviceTable) {
    serviceTable.put("ralvadex://draronoApp/clues.core", CluesModuleService.class);
  }

  @Override
  public void remove(Map<String, Class<? extends IModuleService>> serviceTable) {
    serviceTable.remove("ralvadex://draronoApp/clues.core");
  }
}
