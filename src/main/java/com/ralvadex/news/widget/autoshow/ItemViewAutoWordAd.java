/*
 * Shows a rotating strip of text ads in a NoticeView, one ad title at a time, and reports clicks
 * and per-ad events. bindItem stores the AutoShowWordAd and the actions, and passes the ad titles
 * to the NoticeView. Whenever the NoticeView scrolls, the new index is saved in currentIndex and
 * hideAt reports that ad to AdTracker and analytics. A tap reads the NoticeView's current index
 * and forwards the matching AdBean to the actions.
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.AdTracker;
import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.autoshow.AutoShowWordAd;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.NoticeView;
import com.ralvadex.news.widget.item.AutoShowItemActions;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

public class ItemViewAutoWordAd extends LinearLayout implements DisplayTarget, AutoShowItemView<IAutoShowData> {


    @BindView(R2.id.notice_ad_item_view_word)
    NoticeView mNoticeViewAd;

    /**
     * Last bound ad set. Its list order matches the titles given to the NoticeView, so an index
     * from the NoticeView selects the same ad.
     */
    private AutoShowWordAd wordAdData;
    /**
     * Index last delivered by the scroll listener; it starts at 0.
     */
    private int currentIndex;
    /**
     * Null until bindItem receives an AutoShowWordAd, which is why the click handler checks it.
     */
    private AutoShowItemActions listener;
    public static final String TAG = "ItemViewAutoWordAd";

    public ItemViewAutoWordAd(Context context) {
        super(context);

        initView();
    }

    public ItemViewAutoWordAd(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public ItemViewAutoWordAd(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.news_autoshow_itemview_word_ad, this);

        ButterKnife.bind(this);

        mNoticeViewAd.setInterval(3000);
        // Each scroll saves the new index and immediately reports that ad through hideAt.
        mNoticeViewAd.setScrollChangeListener(index -> {
            currentIndex = index;
            hideAt(currentIndex);
        });
        mNoticeViewAd.setOnClickListener(v -> {
            int index = mNoticeViewAd.getIndex();
            // The index is checked against the current list, because the NoticeView can still hold
            // titles from an earlier bind. With two ads, an index of 2 sends no click.
            if (wordAdData != null && !CollectionUtils.isEmpty(wordAdData.mAdList) && wordAdData.mAdList.size() > index){
                AdBean ad = wordAdData.mAdList.get(index);
                if (listener != null) {
                    listener.onAdClick(getContext(), ad, "", "ad_wenzilian", index);
                }
            }
        });
        setTag(TAG);
    }

    @Override
    public void bindItem(final int position, final IAutoShowData data, final AutoShowItemActions actions) {
        if (data instanceof AutoShowWordAd) {
            listener = actions;
            wordAdData = (AutoShowWordAd) data;
            List<String> list = new ArrayList<>();
            // Titles are collected in list order. A null or empty list skips setData, so the
            // NoticeView keeps what it showed before.
            if (!CollectionUtils.isEmpty(wordAdData.mAdList)) {
                for (AdBean ad : wordAdData.mAdList) {
                    list.add(ad.getTitle());
                }
                mNoticeViewAd.setData(list);
            }
        }
    }

    @Override
    public void hideAt(int offset) {
        // The offset argument is ignored; the ad comes from currentIndex. An index at or past the
        // list size reports nothing.
        if (wordAdData == null || CollectionUtils.isEmpty(wordAdData.mAdList) || currentIndex >= wordAdData.mAdList.size()) {
            return;
        }

        AdBean ad = wordAdData.mAdList.get(currentIndex);
        if (ad != null) {
            AdTracker.getInstance().reportClose(ad);
            // The position is reported counting from one, so currentIndex 0 is sent as 1.
            EventParamsBuilder.create().setCtid(ad.getCreativeId()).setCtrgn("ad_wenzilian").setCtpos(currentIndex+1).sendContent();
        }
    }

    @Override
    public void showAt(int offset) {
        DisplayHelper.hideAt(this, offset);
    }

    @Override
    public boolean isShowing() {
        return DisplayHelper.isShowing(this);
    }

    @Override
    public View getView() {
        return this;
    }

}
