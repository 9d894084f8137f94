/*
 * Generic result callback whose default bindData simply forwards its tag and data to onResult.
 */
package com.ralvadex.carmodel.widget.introduce;

public interface DataCallback <T>{
    void onResult(String tag, T data);

    default void bindData(String tag, T data) {
        onResult(tag, data);
    }
}
