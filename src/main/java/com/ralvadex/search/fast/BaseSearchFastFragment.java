package com.ralvadex.search.fast;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarono.router.Router;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.finals.DTypeKeys;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.multitype.ItemViewBinder;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.ArticleNoPicViewHolder;
import com.ralvadex.search.multitypeview.CommentViewHolder;
import com.ralvadex.search.multitypeview.CommunityViewHolder;
import com.ralvadex.search.multitypeview.EmptyViewBinder;
import com.ralvadex.search.multitypeview.InterlocutionItemBinder;
import com.ralvadex.search.utils.FragmentExposureTracker;
import com.ralvadex.search.utils.SearchTracker;

import java.util.List;

/**
 * A result tab of the fast search: a list of pages of results for the keyword in SearchKeyword,
 * with a state layer (loading, empty, error) over it. The first page is asked for as soon as the
 * page stands (when a keyword is set) and again on every search().
 */
public abstract class BaseSearchFastFragment extends BPBaseFragment implements Loading.OnReloadListener {
    /**
     * Mode of showLoading, finishLoading and showErrorView for the first page, which the state
     * layer covers; other modes (a later page) leave it alone.
     */
    private static final int MODE_FIRST_PAGE = 1;

    protected Object presenter;
    protected MultiTypeAdapter adapter;
    /**
     * The result page itself as an exposure: loadPage reports it with the page number asked for.
     */
    protected ExposureItem exposureData = new ExposureItem() {
        @Override
        public long getId() {
            return 0;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public String getTitle() {
            return SearchKeyword.getInstance().getKeyword();
        }

        @Override
        public String getCtrgn() {
            return getPtitle();
        }
    };
    private Unbinder unbinder;
    private Loading loading;

    public abstract Object createPresenter();

    public abstract FastSearchAdapter getFastSearchAdapter();

    protected abstract void loadPage(int pageNo);

    protected abstract void checkExposure();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Router.injectParams(this);
        if (!TextUtils.isEmpty(SearchKeyword.getInstance().getKeyword())) {
            loadPage(1);
        }
    }

    /**
     * SearchKeyword holds a new keyword: the list starts again at its first page. A tab whose view
     * doesn't stand yet asks for it in onActivityCreated.
     */
    public void search() {
        if (isActive()) {
            loadPage(1);
        }
    }

    public boolean isActive() {
        return isAdded() && getView() != null && getParentActivity() != null && !getParentActivity().isFinishing();
    }

    /**
     * Inflates the page and binds its @BindView fields, which onDestroyView releases.
     */
    protected View inflateView(LayoutInflater inflater, @LayoutRes int res, @Nullable ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(res, container, attachToRoot);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The state layer goes over this container.
     */
    protected void setLoadingContainer(ViewGroup container) {
        loading = Loading.create(getParentActivity(), container);
        loading.setOnReloadListener(this);
    }

    protected void showLoading(int mode) {
        if (mode == MODE_FIRST_PAGE && loading != null) {
            loading.setStatus(Loading.Status.START);
        }
    }

    protected void finishLoading(int mode) {
        if (mode == MODE_FIRST_PAGE && loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    protected void showEmptyMessage(String message, String action) {
        if (loading != null) {
            loading.setStatus(Loading.Status.EMPTY, message, action);
        }
    }

    protected void showErrorView(int mode, Throwable throwable) {
        if (mode == MODE_FIRST_PAGE && loading != null) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    /**
     * Reports each result row that comes into sight.
     */
    protected void bindRecyclerView(RecyclerView recyclerView) {
        FragmentExposureTracker.getInstance().track(this, recyclerView, index -> {
            List<?> items = adapter.getItems();
            if (index >= 0 && index < items.size() && items.get(index) instanceof ExposureItem) {
                SearchTracker.trackExposureFromItem((ExposureItem) items.get(index), index);
            }
        });
    }

    /**
     * The rows that every result tab shows: the information results, each drawn by the binder of
     * its type; a type without one shows the empty row.
     */
    protected void registerBinders(MultiTypeAdapter adapter) {
        adapter.register(SearchInformationBean.class, item -> {
            switch (item.type) {
                case DTypeKeys.NEWS:
                case DTypeKeys.YICHEHAO_NEWS:
                case DTypeKeys.VIDEO:
                case DTypeKeys.YICHEHAO_VIDEO:
                    return 0;
                case DTypeKeys.ANSWER:
                    return 1;
                case DTypeKeys.COMMENT:
                case DTypeKeys.COMMENT_META:
                    return 2;
                case DTypeKeys.COMMUNITY:
                    return 3;
                default:
                    return 4;
            }
        }, new HolderBinder<ArticleNoPicViewHolder>(R.layout.search_item_article_no_pic) {
            @Override
            protected ArticleNoPicViewHolder create(View itemView) {
                return new ArticleNoPicViewHolder(itemView);
            }

            @Override
            protected void bindItem(ArticleNoPicViewHolder holder, SearchInformationBean item) {
                holder.bind(item, SearchKeyword.getInstance().getHistory());
            }
        }, new InterlocutionItemBinder(getParentActivity()), new HolderBinder<CommentViewHolder>(R.layout.search_item_comment) {
            @Override
            protected CommentViewHolder create(View itemView) {
                return new CommentViewHolder(itemView);
            }

            @Override
            protected void bindItem(CommentViewHolder holder, SearchInformationBean item) {
                holder.bind(item, SearchKeyword.getInstance().getHistory());
            }
        }, new HolderBinder<CommunityViewHolder>(R.layout.search_item_community) {
            @Override
            protected CommunityViewHolder create(View itemView) {
                return new CommunityViewHolder(getParentActivity(), itemView);
            }

            @Override
            protected void bindItem(CommunityViewHolder holder, SearchInformationBean item) {
                holder.bind(item, SearchKeyword.getInstance().getHistory(), SearchKeyword.getInstance().getKeyword(),
                        SearchKeyword.getInstance().getType(), getPosition(holder));
            }
        }, new EmptyViewBinder(getParentActivity()));
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter instanceof FastSearchAdapter) {
            ((FastSearchAdapter) presenter).onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Draws an information result with one of the result view holders.
     */
    private abstract static class HolderBinder<VH extends RecyclerView.ViewHolder> extends ItemViewBinder<SearchInformationBean, VH> {
        private final int layoutId;

        HolderBinder(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
        }

        protected abstract VH create(View itemView);

        @Override
        protected VH createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return create(inflater.inflate(layoutId, parent, false));
        }
    }
}
