package com.ralvadex.libcommon.dao.model;

/**
 * A row that a list groups under a heading (a brand's initial, a car's year).
 */
public interface Groupable {
    String getGroupName();
}
