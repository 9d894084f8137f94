/*
 * Shows a horizontal strip of recommended users with a "more" link. initView inflates and binds
 * the layout. It then sets up a horizontal LinearLayoutManager, a PersonalRecommendAdapter and a
 * transparent 12 dp spacer between items, and hides the view until data arrives. bindData shows
 * the strip and passes the users to the adapter when an AttentionUserModel carries users, and
 * hides it when the list is empty. The more link opens RecommendUserActivity.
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
import com.ralvadex.news.activity.RecommendUserActivity;
import com.ralvadex.news.adapter.PersonalRecommendAdapter;
import com.ralvadex.news.model.AttentionUserModel;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.untils.CommonUtils;

import java.util.List;

public class ItemRecommAttentionUserView extends LinearLayout implements NewsItemView<INewsData> {
    private Context context;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_more)
    TextView mAttentionMore;
    @BindView(R.id.line)
    View mLine;
    private PersonalRecommendAdapter adapter;
    private NewsItemWidget listener;
    /**
     * Holds the last non-empty list; it is not cleared when an empty list hides the view.
     */
    private List<RecommendUser> users;

    public ItemRecommAttentionUserView(Context context) {
        super(context);
        initView(context);
    }

    public ItemRecommAttentionUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemRecommAttentionUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height set by the content.
        setLayoutParams(new LayoutParams(-1, -2));
        // attachToRoot true adds the inflated children to this view, which ButterKnife.bind needs
        // on the next line.
        LayoutInflater.from(context).inflate(R.layout.news_personal_attention_recommend_user, this, true);
        ButterKnife.bind(this);
        // Only the top padding is non-zero: 20 dp above the strip.
        setPadding(ResourceUtils.dp2px(0), ResourceUtils.dp2px(20), 0, 0);

        // LinearLayout.HORIZONTAL has the same value as DividerItemDecoration.HORIZONTAL, so the
        // decoration spaces the items along the row.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), HORIZONTAL);
        GradientDrawable divider = new GradientDrawable();
        // A transparent drawable 12 dp wide with zero height draws nothing, so it acts only as a
        // gap between cards.
        divider.setSize(ResourceUtils.dpToPx(12), 0);
        divider.setShape(GradientDrawable.RECTANGLE);
        divider.setColor(Color.TRANSPARENT);
        decoration.setDrawable(divider);

        // With clipToPadding off, items stay drawn while they scroll through the padding area
        // instead of being cut at its edge.
        mRecyclerView.setClipToPadding(false);
        adapter = new PersonalRecommendAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(decoration);

        // The view starts hidden and appears only when bindData receives users.
        setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_more)
    public void onViewClicked(View view) {
        // "More" works only after bind has stored a listener, and only while
        // CommonUtils.isClickAllowed() returns true.
        if (listener != null && CommonUtils.isClickAllowed()) {
            RecommendUserActivity.start(view.getContext());
        }
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        // Data of another type returns without touching the listener or the visibility.
        if (data == null || !(data instanceof AttentionUserModel)) {
            return;
        }
        AttentionUserModel model = (AttentionUserModel) data;
        this.listener = listener;
        List<RecommendUser> users = model.userList;
        if (CollectionUtils.isEmpty(users)) {
            // Hiding does not clear the adapter, which still holds the previous users.
            this.setVisibility(View.GONE);
        } else {
            this.users = users;
            this.setVisibility(View.VISIBLE);
            adapter.setUsers(users);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
