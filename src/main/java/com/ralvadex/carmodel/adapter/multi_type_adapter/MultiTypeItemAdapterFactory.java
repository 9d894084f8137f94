/*
 * Creates a fresh MultiTypeItemAdapter on each createAdapter call.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

public class MultiTypeItemAdapterFactory {

    public static MultiTypeItemAdapter createAdapter() {
        return new MultiTypeItemAdapter();
    }
}
