/*
 * Holds one request's result type, HTTP status code and body; toString leaves out the body.
 */
package com.hpplay.common.asyncmanager;

public class HttpResult2 {
    public int resultType;
    public int responseCode; //http返回码
    public String body;

    @Override
    public String toString() {
        return "HttpResult{" +
                "resultType=" + resultType +
                ", responseCode=" + responseCode +
                '}';
    }
}
