package com.ralvadex.libcommon.net.retrofit2;

/**
 * An answer whose status is not success (see YCCallAdapter.APIRuntimeError): the server's
 * message, its status and its JSON text.
 */
public class ApiException extends RuntimeException {
    private final int status;
    private final String originJsonString;

    public ApiException(String message, int status, String originJsonString) {
        super(message);
        this.status = status;
        this.originJsonString = originJsonString;
    }

    public int getStatus() {
        return status;
    }

    public String getOriginJsonString() {
        return originJsonString;
    }
}
