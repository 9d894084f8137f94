package com.ralvadex.news.model;

/**
 * Counts and vote flags default to zero and false until set.
 */
public class PariseModel {
    public int downs;//踩数
    public int ups;//赞数
    public boolean voteDown;//问句类型的踩
    public boolean voteUp;//问句类型的赞
}
