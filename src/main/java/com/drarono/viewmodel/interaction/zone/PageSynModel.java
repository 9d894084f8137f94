package com.drarono.viewmodel.interaction.zone;

import java.io.Serializable;
import java.util.List;

/**
 * What a detail page changed (praise, comments) on an item, handed back to the list it was opened
 * from.
 */
public class PageSynModel implements Serializable {
    public String id;
    public int type;
    public List<PageSynActionModel> actionList;
}
