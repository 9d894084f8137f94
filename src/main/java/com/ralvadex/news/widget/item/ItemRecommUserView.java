/*
 * Shows a horizontally scrolling row of recommended users in the feed, with a text button that
 * asks for a new batch. The view starts hidden. bindData makes it visible only when a
 * RecommendUserModel arrives with a non-empty user list, passes that list to
 * PersonalRecommendAdapter and stores the NewsItemWidget. A tap on the change text, delivered
 * through the binding class, calls requestRecommendUsers on that stored widget.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.PersonalRecommendAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.model.RecommendUserModel;
import com.ralvadex.news.untils.CommonUtils;

import java.util.List;

/**
 * 推荐的用户
 */

public class ItemRecommUserView extends LinearLayout implements NewsItemView<INewsData> {


    private Context context;
    private PersonalRecommendAdapter adapter;
    private List<RecommendUser> userList;
    /**
     * Set by bindData and null until then, which makes taps on the change text do nothing.
     */
    private NewsItemWidget listener;

    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.line)
    View mLine;
    @BindView(R2.id.txt_change)
    TextView mChangeTxt;

    /**
     * Each constructor calls initView itself rather than chaining, passing its own arguments to
     * the matching super constructor.
     */
    public ItemRecommUserView(Context context) {
        super(context);
        initView(context);
    }

    public ItemRecommUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemRecommUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_personal_recommend_user, this, true);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dip2px(0.0F), ResourceUtils.dip2px(20.0F), 0, 0);
        // The transparent 12dp-wide drawable sets the offset DividerItemDecoration adds after each
        // user card, giving a 12dp gap between cards.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dp2px(12.0F), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        itemDecoration.setDrawable(drawable);
        // With clipping off, cards scroll across any padding the layout sets on the RecyclerView
        // instead of being cut at it.
        mRecyclerView.setClipToPadding(false);
        adapter = new PersonalRecommendAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Hidden until bindData receives a non-empty list, so an unbound or empty item takes no
        // space in the feed.
        setVisibility(GONE);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        // Data of any other type changes nothing, not even the stored listener.
        if (data != null && data instanceof RecommendUserModel) {
            RecommendUserModel model = (RecommendUserModel) data;
            mChangeTxt.setVisibility(VISIBLE);//默认都展示可多刷按钮
            this.listener = listener;
            //返回data时进行隐藏显示
            List<RecommendUser> userList = model.userList;
            // An empty or null list only hides the view; the adapter and userList still hold the
            // previous users.
            if (CollectionUtils.isEmpty(userList)) {
                setVisibility(GONE);
            } else {
                this.userList = userList;
                setVisibility(VISIBLE);
                adapter.setUsers(userList);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @OnClick(R2.id.txt_change)
    public void onViewClicked(View view) {
        // A refresh is requested only when a listener is set and CommonUtils.isClickAllowed() also
        // allows it.
        if (listener != null && CommonUtils.isClickAllowed()) {
            listener.requestRecommendUsers();
        }
    }
}
