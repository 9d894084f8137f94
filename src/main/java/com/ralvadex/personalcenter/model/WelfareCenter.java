package com.ralvadex.personalcenter.model;

/**
 * A task package of the welfare centre: its title and the coins it brings.
 */
public class WelfareCenter {
    public String title;
    public int coin;
}
