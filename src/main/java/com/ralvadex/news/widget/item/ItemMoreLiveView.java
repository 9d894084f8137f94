/*
 * A feed row that, when tapped, switches the hosting screen to another live sub-tab through the
 * widget callback. bindData only records the callback. Taps before the first bind, or with a
 * callback that has no live-tab listener, do nothing.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.LiveChildTabModel;

public class ItemMoreLiveView extends FrameLayout implements View.OnClickListener, NewsItemView<INewsData> {

    private Context context;
    private NewsItemWidget callback;

    public ItemMoreLiveView(Context context) {
        super(context);
        init(context);
    }

    public ItemMoreLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemMoreLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemview_morelive, this, true);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(12.0F), ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(16.0F));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (callback == null) {
            return;
        }
        NewsItemWidget.LiveChildTabListener liveChildTabListener = callback.getLiveChildTabListener();
        if (liveChildTabListener != null) {
            LiveChildTabModel.LiveChildTabBean childTab = new LiveChildTabModel.LiveChildTabBean();
            // The new tab bean carries TAB_VALUE[1] and is reported as selection index 1 with the
            // flag set to true. After that, the title at index 0 is set to a fixed string.
            childTab.tabValue = LiveChildTabModel.TAB_VALUE[1];
            liveChildTabListener.onLiveChildTabSelected(1, childTab, true);
            liveChildTabListener.onLiveChildTabTitle(0, "全部车型");
        }

    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemWidget callback) {
        // The position and data are ignored; the click handler needs only the callback.
        this.callback = callback;
    }

    @Override
    public View getView() {
        return this;
    }
}
