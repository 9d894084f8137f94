/*
 * Holds share configuration text plus an isConfig flag that starts false.
 */
package com.ralvadex.news.model;

public class ShareConfig {
    public String configContent;
    public boolean isConfig = false;
}
