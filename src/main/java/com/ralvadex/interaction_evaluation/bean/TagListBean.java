/*
 * Wraps a list of TagBean in a single result field.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

public class TagListBean
{
    public List<TagBean> result;
}
