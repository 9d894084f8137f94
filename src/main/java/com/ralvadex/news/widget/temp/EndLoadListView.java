/*
 * Pull-to-refresh list that also loads more items when its last row becomes visible. The
 * constructors set the header labels, inflate one footer view and register the list as its own
 * last-item listener. setEndLoadEnable attaches the footer and arms loading more.
 * onLastItemVisible then calls the refresh listener's onPullUpToRefresh once, until
 * onRefreshComplete clears both the flag and the footer. A separate position listener is told
 * after pull-down and over-scroll position updates.
 */
package com.ralvadex.news.widget.temp;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.ralvadex.news.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * 到底后加载更多的ListView
 */
public class EndLoadListView extends PullToRefreshListView implements PullToRefreshBase.OnLastItemVisibleListener {
    private static final String TAG = "EndLoadListView";

    /**
     * Set before onPullUpToRefresh is called and cleared only by resetEndLoad, so repeated
     * last-item callbacks during one load trigger just one request.
     */
    private boolean loadingMore;
    /**
     * When false, reaching the last item does nothing, even if a refresh listener is set.
     */
    private boolean endLoadEnabled;
    /**
     * Tracks whether footerView is attached, so repeated enable or disable calls never add or
     * remove it twice.
     */
    private boolean footerAdded;
    /**
     * Inflated once in initViews and reused for every add and remove.
     */
    private View footerView;
    public UpdatePositionListener positionListener;

    public interface UpdatePositionListener {
        void onPositionChange();
    }

    public EndLoadListView(Context context) {
        super(context);
        initViews();
    }

    public EndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EndLoadListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        initViews();
    }

    public EndLoadListView(Context context, Mode mode) {
        super(context, mode);
        initViews();
    }

    /**
     * Runs from every constructor after super, so the header layout from the base class already
     * exists when its labels are set.
     */
    private void initViews() {
        LoadingLayout layout = getHeaderLayout();
        layout.setPullLabel(getContext().getString(R.string.news_xlistview_header_hint_normal));
        layout.setReleaseLabel(getContext().getString(R.string.news_xlistview_header_hint_ready));
        layout.setRefreshingLabel(getContext().getString(R.string.news_xlistview_header_hint_loading));

        // Inflated with no parent, so layout params are set explicitly. They are AbsListView
        // params because the view becomes a list footer.
        footerView = View.inflate(getContext(), R.layout.news_listview_end_loading_footer, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(params);

        this.setOnLastItemVisibleListener(this);
    }

    /**
     * Calls setRefreshing 100 ms later through the view's message queue; any Throwable from it is
     * printed and swallowed.
     */
    public void autoRefresh() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    setRefreshing();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    /**
     * Idempotent: calling it with true twice adds the footer once, and calling it with false when
     * no footer is attached only clears the flag.
     */
    public void setEndLoadEnable(final boolean able) {
        this.endLoadEnabled = able;
        if (able) {
            if (!footerAdded) {
                getRefreshableView().addFooterView(footerView);
                footerAdded = true;
            }
        } else {
            if (footerAdded) {
                getRefreshableView().removeFooterView(footerView);
                footerAdded = false;
            }
        }
    }

    /**
     * Detaches the footer but leaves endLoadEnabled and loadingMore unchanged, so the last-item
     * trigger keeps its current setting.
     */
    public void removeFooter() {
        if (footerAdded) {
            getRefreshableView().removeFooterView(footerView);
            footerAdded = false;
        }
    }

    public void resetEndLoad() {
        setEndLoadEnable(false);
        loadingMore = false;
    }

    /**
     * Every completion, whether from a pull-down or a load-more, disables end-loading. The caller
     * must call setEndLoadEnable(true) again while more pages remain.
     */
    @Override
    public void onRefreshComplete() {
        // 恢复状态
        resetEndLoad();
        super.onRefreshComplete();
    }

    @Override
    public void onLastItemVisible() {
        // Example: enabled, not loading and a listener set. loadingMore becomes true before the
        // call, so a second callback fails this check until resetEndLoad runs.
        if (getOnRefreshListener() != null && endLoadEnabled && !loadingMore) {
            loadingMore = true;
            getOnRefreshListener().onPullUpToRefresh(this);
        }
    }

    /**
     * 设置刷新显示的时间
     *
     * @param timeStamp 毫秒时间戳
     */
    public void setRefreshTime(long timeStamp) {
        LoadingLayout layout = getHeaderLayout();
        layout.setLastUpdatedMilliseconds(timeStamp);
    }

    /**
     * 设置刷新显示的时间
     */
    public void setRefreshTime(String times) {
        LoadingLayout layout = getHeaderLayout();
        layout.setLastUpdatedMilliseconds(times);
    }

    /**
     * Sets a fixed color resource on the inner list; the theme argument is not read.
     */
    public void applyTheme(Resources.Theme theme) {
        getRefreshableView().setBackgroundResource(R.color.news_color_F8F8F8);
    }


    public void setSubTextAppearance(int resId) {
        getHeaderLayout().setSubTextAppearance(resId);
    }

    public void setHeaderTextAppearance(int resId) {
        getHeaderLayout().setHeaderTextAppearance(resId);
    }

    public void setOnUpdateVideoViewPositionListener(UpdatePositionListener listener) {
        positionListener = listener;
    }

    /**
     * super runs first, so the listener sees the position already updated by the pull-down.
     */
    @Override
    public void updatePositionByPullDown() {
        super.updatePositionByPullDown();
        //滚动时通知更新videoview的位置
        if (positionListener != null) {
            positionListener.onPositionChange();
        }
    }

    /**
     * Same order as the pull-down case: the base update runs, then the listener is notified.
     */
    @Override
    public void updateoverScrollBy() {
        super.updateoverScrollBy();
        //滚动时通知更新videoview的位置
        if (positionListener != null) {
            positionListener.onPositionChange();
        }
    }


}
