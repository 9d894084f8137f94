package com.ralvadex.shortvideo.model;

public class PriaseBean extends BaseInternationBean {
    /**
     * Outer layer. The image URL is at draronoPlus.supportad.smallVideoAdImageUrl.
     */
    public PriaseBeanOne draronoPlus;
}
