package com.ralvadex.carmodel.widget.structure;

import java.util.HashMap;

/**
 * The parameters of a request, by name.
 */
public class RequestHashMap<K, V> extends HashMap<K, V> {

    public RequestHashMap() {
        super();
    }

    public RequestHashMap(int capacity) {
        super(capacity);
    }
}
