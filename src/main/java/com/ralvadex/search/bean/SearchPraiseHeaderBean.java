package com.ralvadex.search.bean;

/**
 * Head of a serial's reviews: how many took part and the score out of 10.
 */
public class SearchPraiseHeaderBean {
    public int topicCount;
    public float rating;
}
