/*
 * Pair of a topic name and a topic id, both strings.
 */
package com.ralvadex.libinteraction_qa.model;

public class QaHomeTopicModel {
    public String topicName;
    public String topicId;
}
