package com.ralvadex.personalcenter.base;

/**
 * A screen that a presenter answers: answers are dropped once it is no longer active.
 */
public interface BaseView {
    boolean isActive();
}
