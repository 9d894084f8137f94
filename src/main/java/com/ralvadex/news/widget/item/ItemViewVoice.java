/*
 * Shows one voice review row in a news list: a title that can be marked read, text content, a
 * related-items bar and a playable voice clip. bindData copies a News item into the child views
 * and wires the voice view's callbacks to the list listener and the event tracker. It also sizes
 * the clip from the item's duration and stores the item and position. onClick later reads those
 * stored values to open the detail page and record the read state. getState, isVoicePlaying and
 * stopVoice let callers control playback, and they fall back to a default or do nothing once the
 * voice view has been unbound.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewVoice extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(2131493466)
    TextView mItemVoiceContent;
    @BindView(2131493467)
    MarkReadTextView mItemVoiceModel;
    @BindView(2131493468)
    ItemBottomRelevant mItemVoiceRelevant;
    @BindView(2131493469)
    NewsKouBeiVoiceView mItemVoiceView;
    private News news;
    private int position;

    public ItemViewVoice(Context context) {
        this(context, null);
    }

    public ItemViewVoice(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewVoice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.news_itemivew_voice, this);
        // ButterKnife.bind must come after inflate, because it looks up the child views that
        // inflate has just added to this layout.
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setOnClickListener(this);
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the list width
        // and wraps its own height.
        setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        setPadding(0, ResourceUtils.dp2px(20.0f), 0, 0);
    }

    @Override
    public void bindData(final int position, INewsData iNewsData, final NewsItemWidget listener) {
        // The cast assumes that every item given to this row is a News; any other INewsData throws
        // a ClassCastException.
        this.news = (News) iNewsData;
        this.position = position;
        this.mItemVoiceRelevant.bindNews(this.news, position, listener);
        if (!TextUtils.isEmpty(this.news.title)) {
            this.mItemVoiceModel.setTextAndColor(this.news.title, this.news.id, this.news.type);
        }
        if (!TextUtils.isEmpty(this.news.content)) {
            this.mItemVoiceContent.setText(this.news.content);
        } else {
            // The text is cleared because rows are reused; without this step, an item with empty
            // content would show the previous item's text.
            this.mItemVoiceContent.setText("");
        }
        this.mItemVoiceView.setOnVoiceClickChangeListener(new KoBeiVoiceView.VoiceClickChangeListener() {
            @Override
            public void onStateChanged(int currentState, int newState) {
                listener.dispatchAdEvent(position, currentState, newState);
            }
        });
        // A reused row may still be playing the previous item's clip, so any state other than 0
        // stops playback before the new clip is loaded.
        if (getState() != 0) {
            this.mItemVoiceView.stopPlaying();
        }
        this.mItemVoiceView.setOnVoiceStateChangeListener(new KoBeiVoiceView.VoiceStateChangeListener() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onRelease() {
            }

            @Override
            public void onReset() {
                NewsEventTracker.trackKoubeiVoiceStart(ItemViewVoice.this.news.id, position);
            }
        });
        // duration must be a decimal integer string, or parseInt throws; for example, "25" loads a
        // 25-second clip and keeps the view visible. A null or non-numeric duration, or any
        // exception from updateVoice, hides the voice view instead of showing a broken clip.
        try {
            this.mItemVoiceView.updateVoice(Integer.parseInt(this.news.duration), this.news.mp3Link);
            this.mItemVoiceView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            this.mItemVoiceView.setVisibility(View.GONE);
        }
    }

    public int getState() {
        // -1 means the voice view has been unbound, which lets callers tell it apart from a real
        // player state.
        return this.mItemVoiceView != null ? this.mItemVoiceView.getCurrentState() : -1;
    }

    public boolean isVoicePlaying() {
        return this.mItemVoiceView != null ? this.mItemVoiceView.isPlaying() : false;
    }

    public void stopVoice() {
        if (this.mItemVoiceView != null) {
            this.mItemVoiceView.stopPlaying();
        }
    }

    @Override
    public void onClick(View view) {
        // news is null until bindData runs, so clicks on an unbound row do nothing. The context
        // must be an Activity, or the cast throws. Tracking runs before navigation. The read mark
        // is then set both on the title view and in the shared NewsPageManager record.
        if (this.news != null) {
            NewsEventTracker.trackKoubeiDetail(this.news.id, this.position);
            NewsNavigator.openKoubeiDetail((Activity) getContext(), String.valueOf(this.news.id), this.news);
            this.mItemVoiceModel.markRead();
            NewsPageManager.getInstance().markRead(this.news.id, this.news.type);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
