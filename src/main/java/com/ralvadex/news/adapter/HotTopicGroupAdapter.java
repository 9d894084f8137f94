package com.ralvadex.news.adapter;

import com.ralvadex.news.model.INewsData;

/**
 * 热点话题 Adapter
 */
public class HotTopicGroupAdapter extends BaseNewsAdapter<INewsData>{

}
