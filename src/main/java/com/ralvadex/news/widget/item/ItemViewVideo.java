/*
 * Renders a video card in a news list: a cover sized 16:9 across the screen width minus margins, a
 * title, a duration, a publish-mode badge and a bottom bar. setupContent joins clicks on the
 * title, the bar and the cover into one stream that keeps only the first click in each 800 ms
 * window. That stream routes each tap to the NewsItemWidget callback stored by bindData. Clicks do
 * nothing until bindData has set mCallback and mNews. The cover view's tag records whether the
 * title was tapped, and the open call reads it back.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.libcommon.tools.ScreenUtils;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemVideoView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ItemViewVideo extends ItemVideoView implements NewsItemView{
	/**
	 * These three fields are set by bindData and read by the click handlers.
	 */
	private News mNews;
	private NewsItemWidget mCallback;
	private int mPosition;

	public ItemViewVideo(Context context) {
		super(context);
	}

	public ItemViewVideo(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setupContent() {
		super.setupContent();
		// Clicks on title, bottom bar and cover go through one throttled stream
		Observable.create(new ObservableOnSubscribe<View>() {
			@Override
			public void subscribe(final ObservableEmitter<View> emitter) throws Exception {

				// Each listener forwards the tapped view into the same emitter, so all three
				// sources share one throttle.
				mTitleView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						emitter.onNext(view);
					}
				});

				mBarBottom.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						emitter.onNext(view);
					}
				});
				mPicCoverView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {

						emitter.onNext(view);
					}
				});
			}
		}).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
			@Override
			public void accept(View o) throws Exception {
				handleItemClick(o);
			}

			public void handleItemClick(View view) throws Exception {
				if (mCallback == null || mNews == null) {
					return;
				}
				// A title tap stores true and any other tap stores false. That tag is read back
				// below as isCover, so a title tap passes "" and a cover or bar tap passes
				// "cover".
				if (view.getId() == R.id.tv_news_title) {
					mPicCoverView.setTag(true);
					mBarBottom.setImageView(mPicCoverView);
				} else {
					mPicCoverView.setTag(false);
				}
				mBarBottom.setImageView(mPicCoverView);

				// Item types 1002 and 1102 go to onItemClick with the cover's root view; every
				// other type goes through openNewsByType.
				if (mCallback.getItemType() == 1002 ||
						mCallback.getItemType() == 1102) {
					mCallback.onItemClick(getContext(), mPosition, mNews, mPicCoverView, 0, mPicRootView);
				} else {
					boolean isCover = (boolean) mPicCoverView.getTag();
					// Type 1109 passes null instead of the cover view to openNewsByType.
					if (mCallback.getItemType() == 1109) {
						mCallback.openNewsByType(getContext(), mPosition, mNews, null, 0, isCover ?
								"" : "cover");
					} else {
						mCallback.openNewsByType(getContext(), mPosition, mNews, mPicCoverView, 0, isCover ?
								"" : "cover");
					}
				}
				refreshTitle();
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable o) throws Exception {
				handleItemError(o);
			}

			public void handleItemError(Throwable e) throws Exception {
			}
		});
		// The width is the screen width minus 40 dp and the height is 9/16 of it. On a 1080 px
		// screen where 40 dp is 120 px, that gives 960 by 540. The context must be an Activity for
		// this cast.
		itemWidth = (int) (float) ScreenUtils.getScreenWidth((Activity) context) - ResourceUtils
				.dp2px(40.0F);
		itemHeight = (int) (itemWidth * 9f / 16f);
	}


	@Override
	public void bindData(int position, @NonNull INewsData newsData, NewsItemWidget
			callback) {
		mNews = (News) newsData;
		mPosition = position;
		mCallback = callback;
		// Tags the root view with the row position.
		mPicRootView.setTag(position);
		mBarBottom.setVisibility(VISIBLE);
		mBarBottom.bindNewsWithExtraView(mNews, position, callback, mTitleView);
		// Types 1107, 1108 and 1109 show the title as plain text; other types pass the id and type
		// on to setTextAndColor.
		if (mCallback.getItemType() == 1108 ||
				mCallback.getItemType() == 1107 ||
				mCallback.getItemType() == 1109) {
			mTitleView.setText(mNews.title);
		} else {
			mTitleView.setTextAndColor(mNews.title, mNews.id, mNews.type);
		}
		if (TextUtils.isEmpty(mNews.duration)) {
			mTimeView.setVisibility(View.GONE);
		} else {
			mTimeView.setVisibility(View.VISIBLE);
			mTimeView.setText(mNews.duration);
		}
		// Only the first cover image is used; with no images the url stays "" and is still passed
		// through compressImageUrl.
		final List<String> coverImgs = mNews.coverImgs;
		String url = "";
		if (!CollectionUtils.isEmpty(coverImgs)) {
			url = coverImgs.get(0);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
		mPicCoverView.setLayoutParams(params);

		mPicCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.loadLightBig(NewsTools.compressImageUrl(url, 500), ResourceUtils.dp2px(0.0F), mPicCoverView);
		// publishMode 1 and 2 each select a badge drawable; any other value hides the badge.
		if (mNews.publishMode == 1) {
			mIvPublishModel.setVisibility(VISIBLE);
			mIvPublishModel.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.news_ic_tab_video_tips_1));
		} else if (mNews.publishMode == 2) {
			mIvPublishModel.setVisibility(VISIBLE);
			mIvPublishModel.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.news_ic_tab_video_tips_2));
		} else {
			mIvPublishModel.setVisibility(GONE);
		}
	}

	/**
	 * Unlike the throttled handler, sends every tap to onItemClickDefault whatever the item type,
	 * after setting the cover tag the same way.
	 */
	public void onClick(View v) {
		if (mCallback == null || mNews == null) {
			return;
		}
		if (v.getId() == R.id.tv_news_title) {
			mPicCoverView.setTag(true);
			mBarBottom.setImageView(mPicCoverView);
			mCallback.onItemClickDefault(getContext(), mPosition, mNews, mPicCoverView,0);
		} else {
			mPicCoverView.setTag(false);
			mBarBottom.setImageView(mPicCoverView);
			mCallback.onItemClickDefault(getContext(), mPosition, mNews, mPicCoverView,0);
		}
		refreshTitle();
	}

	/**
	 * Needs mCallback set, so it must only run after the null checks in the click handlers.
	 */
	private void refreshTitle() {
		if (mCallback.getItemType() != 1108 &&
				mCallback.getItemType() != 1107 &&
				mCallback.getItemType() != 1109) {
			mTitleView.markRead();
		}
	}

	@Override
	public View getView() {
		return this;
	}
}
