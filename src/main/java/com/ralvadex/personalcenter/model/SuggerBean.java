package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * A group of tags (used-car searches) that the server suggests.
 */
public class SuggerBean {
    private List<SuggerBeanItem> tagslist;

    public List<SuggerBeanItem> getTagslist() {
        return tagslist;
    }
}
