/*
 * Carries a single topic id, held as a string in a public field.
 */
package com.ralvadex.interaction_evaluation.bean;

public class AddKobeiBeen
{
    public String topicId ;
}
