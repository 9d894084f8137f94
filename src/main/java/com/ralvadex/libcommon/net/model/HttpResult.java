package com.ralvadex.libcommon.net.model;

/**
 * The envelope of every API answer: {"status":1,"message":"","data":...}. Status 1 is success.
 */
public class HttpResult<T> {
    public static final int STATUS_SUCCESS = 1;
    /**
     * The status with which the server turns down a request whose login has expired.
     */
    public static final int STATUS_LOGIN_EXPIRED = 401;

    public int status;
    /**
     * The status as the servers that write it capitalised ("Status") send it.
     */
    public int Status;
    public String message;
    public T data;
    /**
     * The answer's whole JSON text, as it came from the server.
     */
    public String originJsonString;

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return status == STATUS_SUCCESS || Status == STATUS_SUCCESS;
    }

    public boolean loginExpired() {
        return status == STATUS_LOGIN_EXPIRED;
    }
}
