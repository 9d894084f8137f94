package com.ralvadex.news.model.cardmodel;

import java.io.Serializable;
import java.util.List;

/**
 * A vote of a car owners' post. checkOptionOrder is the 1-based option that the user chose, 0 when
 * the user has not voted; status 0 means the vote is still open.
 */
public class TouPiaoDetail implements Serializable {
    public int allCount;
    public int checkOptionOrder;
    public int status;
    public List<TouPiaoItem> voteOptions;
}
