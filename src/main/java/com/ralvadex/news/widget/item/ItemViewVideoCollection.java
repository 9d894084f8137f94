/*
 * Renders a compact video row with a title, a duration, a thumbnail and an ItemSubViewNewBottom
 * bar. All constructors chain into the three-argument one, which inflates the layout, applies
 * padding and background, binds the views and sizes the bar. bindData fills the views from a News
 * and stores the callback. A tap anywhere on the row goes to the callback's default click handling
 * and may mark the title as read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewVideoCollection extends LinearLayout implements View.OnClickListener,
		NewsItemView{
	@BindView(R2.id.video_time_tv)
	TextView mVideoDurationTv;
	@BindView(R2.id.article_title_tv)
	MarkReadTextView mArticleTitleTv;
	@BindView(R2.id.article_image_iv)
	ImageView mArticleImageIv;
	@BindView(R2.id.tuiguang_rl)
	ItemSubViewNewBottom mUserView;
	private News mNews;
	private int mPosition;
	private NewsItemWidget mCallback;

	public ItemViewVideoCollection(Context context) {
		// Chains to the three-argument constructor so initView runs exactly once whichever
		// constructor is used.
		this(context, null);
	}

	public ItemViewVideoCollection(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ItemViewVideoCollection(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Inflation must come before ButterKnife.bind below, or the bound fields cannot be found.
		LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_video_collection, this,
				true);
		setOrientation(VERTICAL);
		// Adds 20 dp left and right padding, 12 dp top padding and no bottom padding.
		setPadding(ResourceUtils.dip2px(20.0F), ResourceUtils.dip2px(12.0F), ResourceUtils.dip2px(20.0F),
				0);
		setBackgroundResource(R.color.news_comm_color_FFFFFF);
		ButterKnife.bind(this);
		setOnClickListener(this);
		DisplayMetrics ds = ResourceUtils.getDisplayMetrics();
		// Gives the bottom bar the screen width minus 168 dp; the second argument 1 is passed
		// through unchanged.
		mUserView.setLayoutConfig(ds.widthPixels - ResourceUtils.dp2px(168.0F), 1);
	}

	@Override
	public void bindData(int position, INewsData newsData, NewsItemWidget callback) {
		mCallback = callback;
		mNews = (News) newsData;
		mPosition = position;
		// Type 1108 shows the title as plain text; other types pass the id and type to
		// setTextAndColor.
		if(mCallback.getItemType() == 1108){
			mArticleTitleTv.setText(mNews.title);
		}else{
			mArticleTitleTv.setTextAndColor(mNews.title, mNews.id, mNews.type);
		}
		// The duration is set as given, with no hiding when it is empty.
		mVideoDurationTv.setText(mNews.duration);
		mUserView.setVisibility(VISIBLE);
		mUserView.bindNewsWithExtraView(mNews, position, callback, mArticleTitleTv);
		// The first image is requested through compressImageUrl with 240 and drawn with 8 dp
		// rounded corners.
		final List<String> coverImgs = mNews.coverImgs;
		// With no cover images, the image view is cleared.
		if (!CollectionUtils.isEmpty(coverImgs))
			ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(0), 240),
					ResourceUtils.dp2px(8.0F), mArticleImageIv);
		else
			mArticleImageIv.setImageDrawable(null);
	}

	@Override
	public void onClick(View v) {
		// Taps before bindData has run are ignored.
		if (mCallback == null || mNews == null) {
			return;
		}
		// Passes null where a shared image view would go, unlike the video card.
		mCallback.onItemClickDefault(getContext(), mPosition, mNews, null,0);
		// Marks the title read for every item type except 1107 and 1108.
		if (mCallback.getItemType() != 1108 &&
				mCallback.getItemType() != 1107) {
			mArticleTitleTv.markRead();
		}
	}

	@Override
	public View getView() {
		return this;
	}
}
