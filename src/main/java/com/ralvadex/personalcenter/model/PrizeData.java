package com.ralvadex.personalcenter.model;

/**
 * A prize that the user won: its name, picture and what it is.
 */
public class PrizeData {
    public String title;
    public String image;
    public String description;
}
