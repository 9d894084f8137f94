/*
 * Shows the user's footprint videos by reusing the article footprint page as it is, changing only
 * its presenter to a NewsListPresenter4 over a new NewsPageRepository.
 */
package com.ralvadex.news.fragment;

import presenter2.NewsListPresenter4;
import presenter2.NewsPageContract;
import presenter2.NewsPageRepository;

/**
 * The videos of the user's footprint.
 */
public class VideoPrintFragment extends ArticlePrintFragment {

    public static VideoPrintFragment newInstance() {
        return new VideoPrintFragment();
    }

    @Override
    protected NewsPageContract.NewsPagePresenter createPresenter() {
        return new NewsListPresenter4(new NewsPageRepository(), this);
    }
}
