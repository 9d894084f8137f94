/*
 * Holds a group id, a total count as text and a list of chat entries.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class ChatInfo {
    public String groupId;
    public String totalCount;
    public List<SummarizeBeen> chatList;
}
