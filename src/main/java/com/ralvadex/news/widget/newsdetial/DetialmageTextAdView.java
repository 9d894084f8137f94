/*
 * Shows one advertisement card, a title and an image, inside a news detail list, and opens the ad
 * when the card is tapped. setDataToView stores the ad model and the NewsCommentHelper, fills the
 * title and loads the first picture with rounded corners. onClick hands the stored ad to that
 * helper's openAd.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.DetailImageTextAdModel;

public class DetialmageTextAdView extends LinearLayout implements View.OnClickListener, INewsDetailView {
	private Context context;
	@BindView(R.id.tv_news_title) TextView mTitleView;
	@BindView(R.id.iv_news_single) ImageView mPicCoverView;
	private DetailImageTextAdModel adModel;
	private NewsCommentHelper listener;

	public DetialmageTextAdView(Context context) {
		super(context);
		init(context);
	}

	public DetialmageTextAdView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DetialmageTextAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		inflate(context, R.layout.news_itemivew_ad_detial, this);
		setOrientation(VERTICAL);
		setPadding(ResourceUtils.dip2px(20f),ResourceUtils.dip2px(20f),ResourceUtils.dip2px(20f),ResourceUtils.dip2px(16f));
		ButterKnife.bind(this);
		// The whole card, not just the image or the title, receives taps.
		setOnClickListener(this);
		setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void setDataToView(int position, INewDetailData data, NewsCommentHelper helper) {
		if (data == null || !(data instanceof INewDetailData)) {
			return;
		}
		// The data is cast to DetailImageTextAdModel and kept with the helper for onClick; when
		// adBean is absent, the title and image keep their previous content.
		adModel = (DetailImageTextAdModel) data;
		this.listener = helper;
		if (adModel.adBean!= null) {
			mTitleView.setText(adModel.adBean.getTitle());
			String[] sigleImage;
			if (adModel.adBean.getPicUrls() != null && adModel.adBean.getPicUrls().length > 0) {
				// The first picture entry may hold several URLs joined by semicolons, and only the
				// first is loaded, so "a.jpg;b.jpg" shows a.jpg with 16dp rounded corners.
				sigleImage = adModel.adBean.getPicUrls()[0].split(";");
				if (sigleImage != null && sigleImage.length > 0) {
					ImageLoader.loadRounded(sigleImage[0],
							mPicCoverView, ResourceUtils.dp2px(16f));
				}
			}
		}
	}


	@Override
	public void setViewTheme(int mCurrentTheme) {
	}

	@Override
	public void onClick(View view) {
		// listener is assigned in the same call that sets adModel, so this guard also ensures
		// setDataToView ran before the helper is used.
		if(adModel == null || adModel.adBean == null)
			return;
		listener.openAd(getContext(),adModel.adBean);
	}

	@Override
	public View getView() {
		return this;
	}
}
