/*
 * Attention data: an int count and an int type code.
 */
package com.ralvadex.libinteraction_qa.model;

public class InteractionAttentionBean extends InteractionBaseBean{
    public int attentionCount;
    public int attentionType;
}
