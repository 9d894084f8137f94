/*
 * Poll data: a total count and status flags for the poll, plus options that each carry a count,
 * text, rate and an isOwn flag.
 */
package com.ralvadex.news.model.cardmodel;

import java.util.List;

public final class CardVote {
    public int id;
    public int allCount;
    public int voteId;
    public String summary;
    public boolean isVote;
    public boolean status;
    public List<CardVoteOption> voteOptions;

    public static final class CardVoteOption {
        public int id;
        public int voteCount;
        public String optionText;
        public boolean isOwn;
        public float rate;

    }
}
