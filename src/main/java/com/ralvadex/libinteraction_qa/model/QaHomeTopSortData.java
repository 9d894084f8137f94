/*
 * Home section entry that holds a name and its detail items, and whose row kind depends on the
 * type field.
 */
package com.ralvadex.libinteraction_qa.model;

import java.util.List;

public class QaHomeTopSortData implements IQaHomeModel {
    public String name;
    public int type; //1是车 2是话题

    public List<QaHomeTopSortDetail> list;
    @Override
    public int getStateType() {
        // A type of 1 maps to CAR_TYPE and 2 to TOPIC_TYPE; any other value returns 0, which
        // matches none of the IQaHomeModel codes.
        if(type == 1)
            return CAR_TYPE;
        if(type == 2)
            return TOPIC_TYPE;
        return 0;
    }
}
