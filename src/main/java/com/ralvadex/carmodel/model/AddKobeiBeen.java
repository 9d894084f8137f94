/*
 * Plain data holder carrying one public topicId string.
 */
package com.ralvadex.carmodel.model;

public class AddKobeiBeen {

    public String topicId;
}
