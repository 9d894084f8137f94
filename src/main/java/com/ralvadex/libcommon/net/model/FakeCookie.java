package com.ralvadex.libcommon.net.model;

/**
 * A plain copy of a stored cookie, handed out in place of OkHttp's Cookie.
 */
public class FakeCookie {
    private final String name;
    private final String value;
    private final long expiresAt;
    private final String domain;
    private final String path;

    public FakeCookie(String name, String value, long expiresAt, String domain, String path) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
    }
}
