/*
 * Holds the list screen shared by fans and follows: subclasses supply refresh and loadMore, and
 * the presenter answers through the FansView callbacks, which fill users and redraw UserAdapter.
 * The loading flag is raised before each request and lowered only by stopRefresh or stopLoadMore,
 * and with hasMore it gates the scroll listener, so only one page request is out at a time.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.news.model.FansAndFollow;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.view.FocusViewWithNet;

import java.util.ArrayList;
import java.util.List;

import presenter2.FansContract;
import presenter2.FocusRepository;

/**
 * A page of users (a user's fans or follows), 20 at a time, more as the list reaches its end;
 * each row can be followed or unfollowed.
 */
abstract class RelationListFragment extends BPBaseFragment implements FansContract.FansView {
    static final String ARG_USER_ID = "userId";

    /**
     * Backs the adapter; setList replaces its content and addList appends, while getItemCount and
     * isEmpty read it.
     */
    private final List<FansAndFollow> users = new ArrayList<>();
    private final FocusRepository focusRepository = new FocusRepository();
    private TextView emptyView;
    private UserAdapter adapter;
    /**
     * False until the presenter calls setHasMore, so scrolling asks for no page before then.
     */
    private boolean hasMore;
    private boolean loading;

    protected abstract void refresh();

    protected abstract void loadMore();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.personcenter_fragment_relation, container, false);
        emptyView = root.findViewById(R.id.tv_list_empty);
        ListView listView = root.findViewById(R.id.lv_list);
        adapter = new UserAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires once the last row is on screen: with total 20, first 12 and visible 8, 12
                // + 8 >= 20 asks for more. total > 0 keeps an empty list from triggering it.
                if (hasMore && !loading && total > 0 && first + visible >= total) {
                    // Raised before the call so further scroll events wait for stopLoadMore.
                    loading = true;
                    loadMore();
                }
            }
        });
        // Raised before the first request so scrolling cannot ask for a page while it loads.
        loading = true;
        refresh();
        return root;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public boolean isEmpty() {
        return users.isEmpty();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void setList(List<FansAndFollow> list) {
        users.clear();
        users.addAll(list);
        // A fresh list hides the empty or error message; addList leaves that message as it is.
        emptyView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addList(List<FansAndFollow> list) {
        users.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void stopRefresh() {
        loading = false;
    }

    @Override
    public void stopLoadMore() {
        loading = false;
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.personcenter_relation_empty);
    }

    @Override
    public void showError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.personcenter_load_error);
    }

    private class UserAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public FansAndFollow getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The user id doubles as the row id.
            return users.get(position).userId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list offers one, else inflates a new one.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.personcenter_item_relation, parent, false);
            FansAndFollow user = getItem(position);
            ((TextView) view.findViewById(R.id.tv_relation_name)).setText(user.showName);
            // Loads the avatar as a circle; the follow button then gets the shared
            // FocusRepository, the user id as text, and followed when attentionType is 1 or 2, not
            // followed for any other value.
            ImageLoaderFacade.load(user.avatarPath).circle(true).into((ImageView) view.findViewById(R.id.iv_relation_avatar));
            ((FocusViewWithNet) view.findViewById(R.id.btn_relation_follow)).setUser(focusRepository,
                    String.valueOf(user.userId), user.attentionType == 1 || user.attentionType == 2);
            return view;
        }
    }
}
