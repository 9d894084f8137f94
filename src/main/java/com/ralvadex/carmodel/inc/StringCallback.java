/*
 * Callback that delivers a single string result through onResult.
 */
package com.ralvadex.carmodel.inc;

/**
 * 一个string类型的callback
 */

public interface StringCallback {

    void onResult(String result);
}
