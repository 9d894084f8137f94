package com.ralvadex.personalcenter.model;

/**
 * The latest version of the app: its number, what it brings and where to get it.
 */
public class AppUpgradeInfo {
    public String version;
    public String content;
    public String url;
}
