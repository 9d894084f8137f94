/*
 * Vertical header for a recommendation list, combining a horizontal row of hot topics with a card
 * that tracks a video upload. ButterKnife binds the topic RecyclerView and findViewById binds the
 * card's views. A topic tap either reports a hot-activity click or routes to the topic's URL
 * schema, going through a login guide first when the topic requires it. setProgress,
 * setPublishState and the close and cancel buttons move the card between progress, success
 * (hidden) and failed-with-retry states, sharing coverPending and lastProgressText across calls.
 */
package com.ralvadex.shortvideo.view;

import presenter2.VideoTracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.HotTopicAdapter;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.PublishVideoState;
import com.ralvadex.shortvideo.model.UploadProgress;
import com.ralvadex.shortvideo.widget.ItemRightDecoration;
import com.ralvadex.shortvideo.widget.supperadapter.OnItemClickListener;
import com.drarono.library.ylog.LogUtils;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RecommendHeader extends LinearLayout implements View.OnClickListener {
    /**
     * Assigned by RecommendHeader_ViewBinding when ButterKnife.bind runs, and null until then.
     */
    @BindView(2131493070)
    RecyclerView mTopicRecycler;

    private HotTopicAdapter topicAdapter;

    CardView cardView;
    TextView progressText;
    ImageView coverImage;
    ImageView closeButton;
    TextView cancelText;

    private boolean flag;
    /**
     * Last text shown while below 100 percent; onCancelClick puts it back after a failed upload.
     */
    private String lastProgressText;

    public RecommendHeader(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife.bind can find the recycler,
     * and bind must run before initTopicList uses mTopicRecycler.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setClipChildren(false);
        ResourceUtils.inflate(context, R.layout.shortvideo_fragment_recommend_header, this, true);
        ButterKnife.bind(this);
        initTopicList();
        flag = true;
        bindViews();
    }

    private void bindViews() {
        cardView = findViewById(R.id.card_view);
        progressText = findViewById(R.id.tv_progress);
        coverImage = findViewById(R.id.iv_image);
        closeButton = findViewById(R.id.iv_close);
        cancelText = findViewById(R.id.tv_cancel);

        closeButton.setOnClickListener(this);
        // Both controls share onClick, which tells them apart by id.
        cancelText.setOnClickListener(this);
    }

    /**
     * True while the cover of the current upload has not been loaded. Field initializers run
     * before the constructor body, so it is already true when initView starts.
     */
    private boolean coverPending = true;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    private void initTopicList() {
        mTopicRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 8 dp of spacing from ItemRightDecoration, converted to pixels.
        ItemRightDecoration mItemRightDecoration = new ItemRightDecoration(ResourceUtils.dp2px(8.0f));
        mTopicRecycler.addItemDecoration(mItemRightDecoration);
        topicAdapter = new HotTopicAdapter(getContext(), R.layout.shortvideo_adapter_hot_topic);
        mTopicRecycler.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(View view, int viewType, int position) {
                final HotTopic.Item topic = topicAdapter.getData().get(position);
                // Style 1 items, including the placeholder that setHotTopics appends, only report
                // a hot-activity click and open nothing here.
                if (topic.getStyle() == 1) {
                    VideoTracker.reportHotActivityClick();
                } else {
                    // The reported position is 1-based: the first topic reports 1.
                    VideoTracker.reportTopicClick(position + 1, topic.getId());
                    if (topic.needlogin()) {
                        // If no user account service is available, a login-required topic does
                        // nothing beyond the report.
                        if (ServiceLocator.getUserAccountService() != null) {
                            // Asks the router for the login guide, passing the hosting Activity;
                            // getContext() must be an Activity or the cast throws. A null result
                            // skips the subscription.
                            Observable dataObservable = (Observable) Router.callMethod()
                                    .setServicePath("ralvadex://draronoApp/login.core")
                                    .setMethodValue("goLoginGuideResult")
                                    .addMethodParams("activity", (Activity) getContext())
                                    .execute();
                            if (dataObservable != null) {
                                dataObservable.subscribe(new Observer() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        // Each emitted value is cast to Intent, but only the
                                        // topic's urlschema decides where to go; the intent itself
                                        // is not read.
                                        openSchema((Intent) o);
                                    }

                                    public void openSchema(Intent intent) {
                                        if (topic.urlschema != null && !topic.urlschema.isEmpty()) {
                                            Router2.build(topic.urlschema).go(getContext());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                            }
                        }
                    } else {
                        // A topic without a schema is reported but opens nothing.
                        if (topic.urlschema != null && !topic.urlschema.isEmpty()) {
                            Router2.build(topic.urlschema).go(getContext());
                        }
                    }
                }
            }
        });
    }

    /**
     * The shown list always ends with a style-1 placeholder, and a list that CollectionUtils
     * reports as empty becomes just that placeholder. Longer lists keep their first five entries:
     * 8 topics show 5 plus the placeholder, 6 in all, while 3 topics show 4.
     */
    public void setHotTopics(List<HotTopic.Item> hotTopicList) {
        if (CollectionUtils.isEmpty(hotTopicList)) {
            HotTopic.Item emptyTopic = new HotTopic.Item();
            emptyTopic.setStyle(1);
            emptyTopic.setTitle("");
            List<HotTopic.Item> defaultTopicList = new ArrayList<>();
            defaultTopicList.add(emptyTopic);
            mTopicRecycler.setVisibility(View.VISIBLE);
            topicAdapter.setData(defaultTopicList);
            return;
        }
        if (hotTopicList.size() >= 5) {
            hotTopicList = hotTopicList.subList(0, 5);
        }
        HotTopic.Item emptyTopic = new HotTopic.Item();
        emptyTopic.setStyle(1);
        emptyTopic.setTitle("");
        hotTopicList.add(hotTopicList.size(), emptyTopic);
        mTopicRecycler.setVisibility(View.VISIBLE);
        topicAdapter.setData(hotTopicList);
    }

    public void hideTopics() {
        mTopicRecycler.setVisibility(View.GONE);
    }

    public void setProgress(UploadProgress progress) {
        // Loads the cover once per upload; coverPending goes back to true only on a successful
        // publish.
        if (!StringUtils.isEmpty(progress.getCoverImage()) && coverPending) {
            coverPending = false;
            ImageLoaderFacade.loadCacheable("file://" + progress.getCoverImage(), false).into(coverImage);
        }

        // A new progress event leaves the failed state by hiding the retry and close controls.
        if (cancelText.getVisibility() == View.VISIBLE) {
            cancelText.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        }
        if (cardView.getVisibility() == View.GONE) {
            cardView.setVisibility(View.VISIBLE);
        }
        long totalBytes = progress.getTotalBytes();
        long uploadedBytes = progress.getUploadBytes();
        // Float math is truncated, so 512 of 2048 bytes gives 25. With totalBytes 0 the division
        // yields Infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
        int percentage = (int) ((float) uploadedBytes * 100.0f / totalBytes);
        // 100 is never shown here, so the text stays at the last lower value until setPublishState
        // reports the outcome.
        if (percentage != 100) {
            // The number fills the string resource, and a percent sign is appended afterwards.
            lastProgressText = (String.format(ResourceUtils.getString(R.string
                    .interaction_vodeo_publish_progress), percentage)) + "%";
            progressText.setText(lastProgressText);
        }
        LogUtils.log((Object) ("upload video progress : " + percentage));
    }

    public void setPublishState(PublishVideoState state) {
        // Status 0 counts as success; any other value shows the failed state.
        if (state.getmStatus() == 0) {
            progressText.setText(String.format(ResourceUtils.getString(R.string.interaction_vodeo_publish_progress),
                    100));
            // Prepares the card for the next upload: the cover may load again, the card is hidden
            // and the text is back at 0.
            coverPending = true;
            cardView.setVisibility(View.GONE);
            progressText.setText(String.format(ResourceUtils.getString(R.string.interaction_vodeo_publish_progress), 0));
            LogUtils.log((Object) "upload video success");
        } else {
            // The cancel text becomes a republish prompt, which onCancelClick handles when tapped.
            cancelText.setText(ResourceUtils.getString(R.string.interaction_republish));
            cancelText.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            progressText.setText(ResourceUtils.getString(R.string.publish_video_error));
        }
    }

    /**
     * Returns the card to progress mode by hiding the retry controls and showing lastProgressText.
     * That text is null if no progress below 100 was seen.
     */
    public void onCancelClick() {
        cancelText.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        progressText.setText(lastProgressText);
        VideoTracker.reportRepublishClick();
    }

    public void onCloseClick() {
        VideoTracker.reportCloseClick();
        // Only hides the card; coverPending and lastProgressText keep their values.
        cardView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only closeButton and cancelText are registered, so any other id means the cancel text.
        if (v.getId() == R.id.iv_close) {
            onCloseClick();
        } else {
            onCancelClick();
        }
    }
}
