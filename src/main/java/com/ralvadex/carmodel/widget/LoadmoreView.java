/*
 * FrameLayout that inflates a layout holding a YCFooterView and lets callers mark load-more as
 * finished through that footer.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.YCFooterView;

public class LoadmoreView extends FrameLayout {
    private final Context context;
    private YCFooterView footerView;

    public LoadmoreView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LoadmoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LoadmoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Every constructor calls this, so footerView is set before setLoadMoreFinished is used. The
     * cast fails with a ClassCastException if the view with that id is not a YCFooterView.
     */
    private void initView() {
        inflate(getContext(), R.layout.carmodel_item_loadmore, this);
        footerView = (YCFooterView) findViewById(R.id.carmodel_footer_view);
    }

    public void reset() {

    }

    public void setLoadMoreFinished() {
        // Sets the footer's finished flag to true.
        footerView.setLoadmoreFinished(true);
    }
}
