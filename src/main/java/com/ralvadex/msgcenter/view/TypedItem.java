/*
 * Gives each list item an integer type code.
 */
package com.ralvadex.msgcenter.view;

/**
 * Item类型
 */
public interface TypedItem {
    int getType();
}
