/*
 * Middle layer that holds the supportad picture bean; it is Serializable through its base.
 */
package com.ralvadex.shortvideo.model;

public class PriaseBeanOne extends BaseInternationBean {
    public PriaseBeanPicture supportad;
}
