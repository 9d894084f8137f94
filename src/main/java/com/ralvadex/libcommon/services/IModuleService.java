package com.ralvadex.libcommon.services;

/**
 * The router's module service under the name that libcommon's modules implement.
 */
public interface IModuleService extends com.drarono.router.IModuleService {
}
