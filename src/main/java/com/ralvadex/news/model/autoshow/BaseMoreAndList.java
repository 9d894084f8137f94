/*
 * Base for blocks with a title, a more link, a ratio and an item list; unless a subclass overrides
 * it, the view type is 0.
 */
package com.ralvadex.news.model.autoshow;

import java.util.List;

public abstract class BaseMoreAndList<T> implements IAutoShowData {
    public int type;
    public interface TYPE {
        int TYPE2 = 2;
    }
    public float ratio;
    public String title;
    public String moreUrl;
    public String crgn;
    public List<T> list;

    @Override
    public int getViewType() {
        return 0;
    }
}
