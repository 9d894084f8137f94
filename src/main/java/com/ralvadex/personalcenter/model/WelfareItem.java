package com.ralvadex.personalcenter.model;

/**
 * A banner of the welfare centre.
 */
public class WelfareItem {
}
