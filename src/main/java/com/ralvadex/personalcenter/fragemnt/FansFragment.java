/*
 * Shows a user's fans: newInstance stores the user id in the arguments, refresh builds a new
 * FansListPresenter for that id and reloads, and loadMore asks the presenter from the latest
 * refresh for the next page.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;

import presenter2.FansListPresenter;
import presenter2.FansRepository;

/**
 * A user's fans.
 */
public class FansFragment extends RelationListFragment {
    private FansListPresenter presenter;

    public static FansFragment newInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        FansFragment fragment = new FansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void refresh() {
        presenter = new FansListPresenter(this, new FansRepository(), getArguments().getInt(ARG_USER_ID));
        presenter.refresh();
    }

    @Override
    protected void loadMore() {
        presenter.loadData();
    }
}
