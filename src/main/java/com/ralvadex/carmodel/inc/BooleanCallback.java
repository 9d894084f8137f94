/*
 * Callback that delivers one boolean result through onResult.
 */
package com.ralvadex.carmodel.inc;

/**
 * 一个boolean类型的callback
 */

public interface BooleanCallback {

    void onResult(boolean isdelect);
}
