/*
 * Maps a request outcome to the integer reported with it: 1 for success, 0 for error.
 */
package com.ralvadex.libcommon;

/**
 * 接口请求结果, 随ui耗时统计一起上报(api_status)
 */
public enum ApiStatus {
    API_SUCCESS(1), API_ERROR(0);

    private final int status;

    ApiStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
