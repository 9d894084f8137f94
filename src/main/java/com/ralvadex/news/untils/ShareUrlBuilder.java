/*
 * Builds a share URL by appending the non-empty fields set on Builder to a base URL as
 * "&name=value" pairs. The URL is built once in the constructor, which only Builder.build calls,
 * and getUrl then returns it.
 */
package com.ralvadex.news.untils;

import android.text.TextUtils;

public class ShareUrlBuilder {
    private String url;

    ShareUrlBuilder(Builder builder) {
        // A null base becomes "", so the result is then just the appended pairs.
        String url = builder.baseUrl == null ? "" : builder.baseUrl;
        StringBuilder sb = new StringBuilder(url);
        // Each pair starts with "&", including the first, and no "?" is ever added. Pairs follow
        // this fixed order, not the order the setters were called. Values are appended exactly as
        // given.
        if (!TextUtils.isEmpty(builder.cTitle)) {
            sb.append("&");
            sb.append("ctitle=");
            sb.append(builder.cTitle);
        }
        if (!TextUtils.isEmpty(builder.pTitle)) {
            sb.append("&");
            sb.append("ptitle=");
            sb.append(builder.pTitle);
        }
        if (!TextUtils.isEmpty(builder.cRegion)) {
            sb.append("&");
            sb.append("crgn=");
            sb.append(builder.cRegion);
        }
        if (!TextUtils.isEmpty(builder.essayId)) {
            sb.append("&");
            sb.append("essayId=");
            sb.append(builder.essayId);
        }
        if (!TextUtils.isEmpty(builder.essayType)) {
            sb.append("&");
            sb.append("essayType=");
            sb.append(builder.essayType);
        }
        if (!TextUtils.isEmpty(builder.essayAuthor)) {
            sb.append("&");
            sb.append("essayAuthor=");
            sb.append(builder.essayAuthor);
        }
        if (!TextUtils.isEmpty(builder.serialId)) {
            sb.append("&");
            sb.append("serialId=");
            sb.append(builder.serialId);
        }
        if (!TextUtils.isEmpty(builder.clueType)) {
            sb.append("&");
            sb.append("clueType=");
            sb.append(builder.clueType);
        }
        if (!TextUtils.isEmpty(builder.platFormId)) {
            sb.append("&");
            sb.append("platFormId=");
            sb.append(builder.platFormId);
        }
        // Example: new Builder("u?a=1").setEssayId("9").setCTitle("x").build().getUrl() gives
        // "u?a=1&ctitle=x&essayId=9".
        this.url = sb.toString();
    }

    public String getUrl() {
        return this.url;
    }

    public static class Builder {

        private String baseUrl;
        private String cTitle;
        private String pTitle;
        private String cRegion;
        private String serialId;
        private String essayId;
        private String essayType;
        private String essayAuthor;
        private String clueType;
        private String platFormId;

        /**
         * Setters only store values; nothing is assembled until build, and an empty or null value
         * leaves its pair out.
         */
        public Builder(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public Builder setCTitle(String cTitle) {
            this.cTitle = cTitle;
            return this;
        }

        public Builder setPTitle(String pTitle) {
            this.pTitle = pTitle;
            return this;
        }

        public Builder setCRegion(String cRegion) {
            this.cRegion = cRegion;
            return this;
        }

        public Builder setSerialId(String serialId) {
            this.serialId = serialId;
            return this;
        }

        public Builder setEssayAuthor(String essayAuthor) {
            this.essayAuthor = essayAuthor;
            return this;
        }

        public Builder setEssayId(String essayId) {
            this.essayId = essayId;
            return this;
        }

        public Builder setEssayType(String essayType) {
            this.essayType = essayType;
            return this;
        }

        public Builder setClueType(String clueType) {
            this.clueType = clueType;
            return this;
        }

        public Builder setPlatFormId(String platFormId) {
            this.platFormId = platFormId;
            return this;
        }

        public ShareUrlBuilder build() {
            return new ShareUrlBuilder(this);
        }
    }
}
