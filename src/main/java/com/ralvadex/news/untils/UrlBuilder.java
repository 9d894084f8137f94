/*
 * Assembles a URL by appending "&u=" plus the user id, and "&d=" plus extra only when extra is
 * non-empty, to the base URL. The base is assumed to carry its own query string already. The
 * builder must be given a base URL, because StringBuilder rejects a null string in its
 * constructor, while a null user id is appended as the text "null".
 */
package com.ralvadex.news.untils;

import android.text.TextUtils;

public class UrlBuilder {

    private String url;

    private UrlBuilder(Builder builder) {
        StringBuilder sb = new StringBuilder(builder.baseUrl);
        sb.append("&u=").append(builder.userId);
        if (!TextUtils.isEmpty(builder.extra)) {
            sb.append("&d=").append(builder.extra);
        }
        this.url = sb.toString();
    }

    public String getUrl() {
        return url;
    }

    public static final class Builder {
        private String baseUrl;
        private String userId;
        private String extra;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public UrlBuilder build() {
            return new UrlBuilder(this);
        }
    }
}
