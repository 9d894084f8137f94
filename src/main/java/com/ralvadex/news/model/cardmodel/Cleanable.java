/*
 * Single-method contract for objects that reset or release their state when clean() is called.
 */
package com.ralvadex.news.model.cardmodel;

public interface Cleanable {
    void clean();
}
