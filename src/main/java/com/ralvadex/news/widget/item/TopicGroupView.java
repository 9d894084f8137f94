/*
 * Displays a topic group as a wrapping set of tags. The constructor inflates news_item_topic_group
 * and binds mRvTag, and bindData fills it from a TopicGroupModel. Tag taps come back through
 * onTagClick, which forwards them to the NewsItemWidget stored by the latest bindData call.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TopicGroupAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TopicGroupBean;
import com.ralvadex.news.model.TopicGroupModel;
import com.google.android.flexbox.FlexboxLayoutManager;

public class TopicGroupView extends LinearLayout implements TopicGroupAdapter.OnTagClickListener, NewsItemView {
    @BindView(2131493697)
    RecyclerView mRvTag;
    private Context context;
    private NewsItemWidget callback;

    public TopicGroupView(Context context) {
        super(context);
        initView(context);
    }

    public TopicGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopicGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_topic_group, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget callback) {
        // The callback is stored before the type check, so even a rejected data object changes
        // where later tag clicks are dispatched.
        this.callback = callback;
        if (data == null || !(data instanceof TopicGroupModel)) {
            return;
        }

        TopicGroupModel model = (TopicGroupModel) data;
        // Each bind creates a new adapter and FlexboxLayoutManager, so nothing from the previous
        // binding, including scroll position, carries into the new one.
        TopicGroupAdapter adapter = new TopicGroupAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        mRvTag.setLayoutManager(layoutManager);
        mRvTag.setAdapter(adapter);
        adapter.setTags(model.getGroupList());
        adapter.setOnTagClickListener(this);
    }

    @Override
    public void onTagClick(TopicGroupBean item) {
        // callback is null until the first bindData call, so clicks that arrive before then are
        // ignored.
        if (callback != null) {
            callback.dispatchTopic(item);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
