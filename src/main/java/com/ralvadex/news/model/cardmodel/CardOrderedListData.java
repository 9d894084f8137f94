/*
 * One entry of an ordered list; its content is itself a list of Cards, so lists can nest.
 */
package com.ralvadex.news.model.cardmodel;

import java.util.List;

public class CardOrderedListData {
    public String id;
    public List<Card> content;
}
