package com.ralvadex.libcommon.services;

/**
 * The router's module service under the name that the interaction module implements.
 */
public interface BaseService extends com.drarono.router.IModuleService {
}
