/*
 * Renders a section header row for the auto-show list: a title and an optional "more" link. The
 * constructors chain to one that inflates the layout into this FrameLayout, binds both TextViews
 * with ButterKnife and sizes the row. bindItem then fills the texts from an AutoShowTitleModel and
 * sends taps on the link to AutoShowItemActions.onTitleMoreClick.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.autoshow.AutoShowTitleModel;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActions;

public class ItemViewAutoTitle extends FrameLayout
        implements AutoShowItemView<IAutoShowData> {

    @BindView(R2.id.auto_title)
    TextView mItemTitleNameTv;

    @BindView(R2.id.auto_more)
    TextView mItemTitleMoreTv;

    public ItemViewAutoTitle(Context context) {
        this(context, null);
    }

    public ItemViewAutoTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewAutoTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.news_autoshow_item_titile, this, true);

        ButterKnife.bind(this);

        // The row is full width with a fixed height of dip2px(70). The params are RecyclerView
        // ones, so the row can go straight into a RecyclerView. A horizontal padding of dip2px(20)
        // keeps the title and link off the edges.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ResourceUtils.dip2px(70)));
        setPadding(ResourceUtils.dip2px(20), 0, ResourceUtils.dip2px(20), 0);
    }

    @Override
    public void bindItem(int position, IAutoShowData item, final AutoShowItemActions actions) {
        // The instanceof check also rejects null. Any other item type leaves the texts and the
        // listener as the previous bind set them.
        if(item == null || !(item instanceof AutoShowTitleModel)){
            return ;
        }

        final AutoShowTitleModel title = (AutoShowTitleModel) item;

        mItemTitleNameTv.setText(title.title);

        final String moreUrl = title.moreUrl;

        // The link is GONE when moreUrl is null or empty. The listener below is still set, but a
        // GONE view receives no taps.
        mItemTitleMoreTv.setVisibility(StringUtils.isEmpty(moreUrl) ? GONE : VISIBLE);
        // The listener captures this bind's model, so a recycled row reports the item it now
        // shows.
        mItemTitleMoreTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.onTitleMoreClick(getContext(), title);
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }
}
