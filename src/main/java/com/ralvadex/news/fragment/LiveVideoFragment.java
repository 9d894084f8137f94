package com.ralvadex.news.fragment;

import presenter2.NewsPageContract;
import presenter2.NewsPageRepository;
import presenter2.PagedNewsListPresenter;

/**
 * The lives of the user's footprint; lives of channel 1 are left out of the list.
 */
public class LiveVideoFragment extends ArticlePrintFragment {

    public static LiveVideoFragment newInstance() {
        return new LiveVideoFragment();
    }

    @Override
    protected NewsPageContract.NewsPagePresenter createPresenter() {
        return new PagedNewsListPresenter(new NewsPageRepository(), this, 0);
    }
}
