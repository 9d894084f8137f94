package com.ralvadex.carmodel.widget.multitype;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The rows of a MultiTypeAdapter, of any registered class.
 */
public class Items extends ArrayList<Object> {

    public Items() {
        super();
    }

    public Items(int initialCapacity) {
        super(initialCapacity);
    }

    public Items(Collection<?> c) {
        super(c);
    }
}
