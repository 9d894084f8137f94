/*
 * Contract for models that build their network service; BaseCluesModel implements it via
 * HttpRequests.
 */
package com.ralvadex.clues.common;

public interface ServiceInitializer {
    /**
     * 服务的初始化方法，请调用HttpRequests.createService(setService());
     */
    void initialize();
}
