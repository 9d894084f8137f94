package com.ralvadex.lib.player.lelink;

import java.util.List;

/**
 * 乐联网服务搜索结果回调接口
 * <p>
 * 定义了搜索乐联网屏幕时返回结果的回调机制
 * </p>
 */
public interface ServiceListCallback {
    /**
     * 服务搜索结果回调方法
     * <p>
     * 返回服务列表或错误信息
     * </p>
     *
     * @param errorCode 搜索结果代码（成功/失败标识）
     * @param services  搜索到的乐联网屏幕服务列表
     */
    void onServicesFound(int errorCode, List<DraroNoLinkServiceInfo> services);
    /**
     * Possible values of errorCode in onServicesFound. LelinkManager passes the browse result code
     * through unchanged.
     */
    int RESULT_SUCCESS = 1;// 搜索成功
    int RESULT_ERROR = -1;// 搜索异常
}
