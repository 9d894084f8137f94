package com.hpplay.common.asyncmanager;

/**
 * The request method of an upload.
 */
public enum HttpMethod {
    GET, POST
}
