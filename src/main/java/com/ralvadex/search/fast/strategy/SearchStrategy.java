/*
 * Contract for parsers that turn a FastResultBean into list items, each identified by an int type.
 */
package com.ralvadex.search.fast.strategy;

import com.ralvadex.search.bean.FastResultBean;

import java.util.List;

/**
 * Strategy 模式解决解析的问题<br/>
 * 根据类型解析数据<br/>
 */

public interface SearchStrategy {
    List<Object> search(FastResultBean resultData);

    int getType();
}
