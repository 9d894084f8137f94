/*
 * SmartRefreshLayout subclass whose initLoadMore installs a load-more footer and keeps the content
 * interactive while loading or refreshing. Callers must invoke initLoadMore themselves, because
 * the constructors do not.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.ptr.YCFooterView;
import com.ralvadex.libcommon.widgets.ptr.YCRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class LoadMoreLayout extends SmartRefreshLayout {
    public LoadMoreLayout(Context context) {
        super(context);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initLoadMore(){
        setupFooter();
        // Passing false keeps the content scrollable and touchable during load-more and refresh,
        // instead of blocking it.
        setDisableContentWhenLoading(false);
        setDisableContentWhenRefresh(false);
    }

    private void setupFooter(){
        YCFooterView ycFooterView = new YCFooterView(getContext());
        ycFooterView.setColor(0);
        ycFooterView.setTextSize(12F);
        // Text size 12 and the Scale spinner style are set on the footer before it becomes the
        // layout's refresh footer.
        ycFooterView.setSpinnerStyle(SpinnerStyle.Scale);
        setRefreshFooter(ycFooterView);
    }

    private void setupHeader(){
        YCRefreshHeader ycRefreshHeader = new YCRefreshHeader(getContext());
        setRefreshHeader(ycRefreshHeader);
        setHeaderHeightPx(ResourceUtils.dpToPx(getContext(), 75));

    }
}
