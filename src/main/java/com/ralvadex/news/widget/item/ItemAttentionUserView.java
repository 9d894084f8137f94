/*
 * Shows a horizontally scrolling strip of recommended users inside a news feed item, plus a more
 * link. init inflates the layout, binds the annotated views, wires a PersonalAttentionAdapter to
 * the RecyclerView and then hides the whole view. bindData reveals the view only for an
 * AttentionUserModel whose userList is non-empty, and hands that list to the adapter. The listener
 * it stores gates the more click, which opens RecommendUserActivity.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.RecommendUserActivity;
import com.ralvadex.news.adapter.PersonalAttentionAdapter;
import com.ralvadex.news.model.AttentionUserModel;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.untils.CommonUtils;

import java.util.List;

public class ItemAttentionUserView extends LinearLayout implements NewsItemView<INewsData> {

    private Context context;

    private PersonalAttentionAdapter adapter;

    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.line)
    View mLine;
    @BindView(R2.id.txt_more)
    TextView mAttentionMore;
    /**
     * Set by bindData; while it is null, taps on the more link do nothing.
     */
    private NewsItemWidget listener;
    private List<RecommendUser> userList;

    public ItemAttentionUserView(Context context) {
        super(context);
        init(context);
    }

    public ItemAttentionUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemAttentionUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        inflate(context, R.layout.news_personal_attention_user, this);
        // Binding must follow inflate, since the bound views only exist once the layout is
        // attached to this view.
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dp2px(0f), ResourceUtils.dp2px(20f), 0, 0);
        // The divider is a transparent rectangle 12 wide, so it spaces the horizontal items apart
        // without drawing a line.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dip2px(12f), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        itemDecoration.setDrawable(drawable);
        // With clipping off, items can scroll through any padding on the RecyclerView instead of
        // being cut at its edge.
        mRecyclerView.setClipToPadding(false);
        adapter = new PersonalAttentionAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Hidden until bindData receives a non-empty user list.
        setVisibility(View.GONE);
    }

    @OnClick(R2.id.txt_more)
    public void onViewClicked(View view) {
        if (listener != null) {
            if (CommonUtils.isClickAllowed()) {
                RecommendUserActivity.start(view.getContext());
            }
        }
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        // Null data or data of any other type returns without touching visibility or the adapter,
        // so the view keeps its previous state.
        if (data != null && data instanceof AttentionUserModel) {
            AttentionUserModel user = (AttentionUserModel) data;
            this.listener = listener;
            List<RecommendUser> userList = user.userList;
            // An empty or null list hides the view, but the listener has already been stored
            // above.
            if (CollectionUtils.isEmpty(userList)) {
                setVisibility(View.GONE);
                return;
            }
            this.userList = userList;
            setVisibility(View.VISIBLE);
            adapter.setUsers(userList);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
