package com.ralvadex.lib.player.lelink;

/**
 * 乐联网布尔型操作回调接口
 * <p>
 * 用于处理需要返回成功/失败结果的操作
 * 包括：
 * 1. 乐联网init()初始化成功/失败回调
 * </p>
 */
public interface BooleanCallback {
    /**
     * 操作结果回调方法
     *
     * @param success 操作是否成功
     */
    void onResult(boolean success);
}
