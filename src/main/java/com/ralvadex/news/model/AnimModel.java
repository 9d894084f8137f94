/*
 * Holds a single resource config, draronoPlus, for an animation.
 */
package com.ralvadex.news.model;

public class AnimModel {

    public NewsResConfig draronoPlus;
}
