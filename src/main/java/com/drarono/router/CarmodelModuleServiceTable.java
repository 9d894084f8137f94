/*
 * Registers the car-model module's service class under one fixed key in a shared service map;
 * remove deletes that same key.
 */
package com.drarono.router;

import com.ralvadex.carmodel.CarModelService;

import java.util.Map;

public class CarmodelModuleServiceTable implements ModuleServiceTable {

  @Override
  public void handle(Map<String, Class<? extends IModuleService>> serviceTable) {
    serviceTable.put("ralvadex://draronoApp/automodel.core", CarModelService.class);
  }

  @Override
  public void remove(Map<String, Class<? extends IModuleService>> serviceTable) {
    serviceTable.remove("ralvadex://draronoApp/automodel.core");
  }
}
