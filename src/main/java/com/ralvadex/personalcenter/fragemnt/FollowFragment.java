/*
 * Shows whom a user follows: newInstance stores the user id, each refresh makes a new
 * FollowListPresenter over a FansRepository for that id, and loadMore reuses the presenter from
 * the latest refresh for the next page.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;

import presenter2.FansRepository;
import presenter2.FollowListPresenter;

/**
 * The users whom a user follows.
 */
public class FollowFragment extends RelationListFragment {
    private FollowListPresenter presenter;

    public static FollowFragment newInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void refresh() {
        presenter = new FollowListPresenter(this, new FansRepository(), getArguments().getInt(ARG_USER_ID));
        presenter.refresh();
    }

    @Override
    protected void loadMore() {
        presenter.loadData();
    }
}
