package com.ralvadex.news.model.cardmodel;

import java.io.Serializable;

/**
 * One option of a vote with the votes it got.
 */
public class TouPiaoItem implements Serializable {
    public int id;
    public String text;
    public int voteCount;
}
