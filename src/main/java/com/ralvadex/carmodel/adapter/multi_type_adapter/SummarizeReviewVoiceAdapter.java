/*
 * Shows voice reviews as swipeable cards in a ViewPager with a row of indicator dots. bindItem
 * builds the cards through addCards only on the first bind or when the pager has no children. It
 * makes one card per non-null review, wiring the user header, follow button, voice player and
 * detail click. Follow requests are sent through SummarizeModel with this adapter as the
 * CarModelView callback. The request tag carries the review index, which cardIndexOf maps back to
 * a card position. Host events stop or release every card's voice player. Release also sets the
 * flag that canReceive checks.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewVoiceBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeReviewResultBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeTopicInfo;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.carmodel.widget.ViewLinearLayout;
import com.ralvadex.carmodel.widget.introduce.IntroduceConstants;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import presenter2.CarModelView;

import java.util.ArrayList;
import java.util.List;

public class SummarizeReviewVoiceAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeReviewVoiceBean, BaseWrapperMultiTypeViewHolder> implements CarModelView {
    /**
     * Pager from the most recent bind; addCards and the page listener work on this instance.
     */
    private ViewPager viewPager;
    /**
     * Stays null until the first addCards, so bindItem uses it to tell a first bind from a later
     * one.
     */
    private CarmodelSummarizeReviewVoiceCardAdapter carAdapter;
    /**
     * The raw review list. It may contain nulls, so its indices can differ from card positions in
     * cardViews.
     */
    private List<SummarizeReviewResultBean> reviewResults;
    private SummarizeModel summarizeModel;
    /**
     * One inflated card per non-null review, in list order. It is cleared before rebuilding and on
     * release.
     */
    public List<View> cardViews;
    /**
     * Collects the subscriptions returned by follow requests.
     */
    public List<io.reactivex.disposables.Disposable> disposables;
    /**
     * Set only by releaseVoices; once true, canReceive returns false.
     */
    private boolean released;
    /**
     * The listener attached by the last addCards, kept so a rebuild can remove it before adding a
     * new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SummarizeReviewVoiceAdapter(Context context) {
        super(context);
        cardViews = new ArrayList<>();
        summarizeModel = new SummarizeModel();
        disposables = new ArrayList<>();
        released = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_summarize_review_voice_view;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeReviewVoiceBean bean) {
        viewPager = holder.findView(R.id.viewpager);
        LinearLayout indicatorLayout = holder.findView(R.id.layout_indicator);
        reviewResults = bean.getRadioResult();
        // The dots row is shown only for two or more reviews, because a single card needs no
        // indicator.
        if (CollectionUtils.isEmpty(reviewResults) || reviewResults.size() <= 1) {
            indicatorLayout.setVisibility(View.GONE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
        }
        // An existing set of cards is kept unless the pager has lost its children, so later binds
        // reuse the views already built. An empty or null list only clears the dots.
        if (!CollectionUtils.isEmpty(reviewResults)) {
            if (carAdapter == null) {
                addCards(indicatorLayout);
            } else if (viewPager.getChildCount() <= 0) {
                addCards(indicatorLayout);
            }
        } else {
            indicatorLayout.removeAllViews();
        }
    }

    private void addCards(LinearLayout indicatorLayout) {
        // Clearing first keeps a rebuild from appending a second copy of every card.
        cardViews.clear();
        for (int i = 0; i < reviewResults.size(); i++) {
            View childView = View.inflate(getContext(), R.layout.carmodel_summarize_kobei_voice_card, null);
            ViewLinearLayout ll_content = (ViewLinearLayout) childView.findViewById(R.id.ll_content);
            final SummarizeReviewResultBean reviewResult = reviewResults.get(i);
            // A null review gets no card, which is why card positions and review indices can
            // diverge.
            if (reviewResult != null) {
                CarModelViewHelper.bindUserView(childView, reviewResult.getUser(), getContext());

                KoBeiVoiceView voiceView = (KoBeiVoiceView) childView.findViewById(R.id.voice_view);
                TextView tv_content = (TextView) childView.findViewById(R.id.tv_content);
                // 空的点击事件，拦截该区域的点击
                childView.findViewById(R.id.carmodel_user_operating_area).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                final CarModelAttentionView concernView = (CarModelAttentionView) childView.findViewById(R.id.carmodel_attention_content);
                concernView.setVisibility(View.VISIBLE);
                // The follow button stays visible, but it gets a status and click handler only
                // when both topic info and user exist.
                if (reviewResult.getTopicInfo() != null && reviewResult.getUser() != null) {
                    // "0" maps to status 0 and "2" to status 2. "1" and any other value, including
                    // null, map to -1. This branch depends on both the topic info and the user.
                    String followType = reviewResult.getUser().getfollowType();
                    if ("0".equals(followType)) {
                        concernView.setAttentionStatus(0);
                    } else if ("1".equals(followType)) {
                        concernView.setAttentionStatus(-1);
                    } else if ("2".equals(followType)) {
                        concernView.setAttentionStatus(2);
                    } else {
                        concernView.setAttentionStatus(-1);
                    }
                    final int position = i;
                    concernView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ModuleRouter.checkLoginWithGuide((Activity) getContext())) {
                                // The button switches to status 2 before the request is sent. The
                                // callbacks then set the final state. The tag encodes the review
                                // index i, not the card position.
                                concernView.setAttentionStatus(2);
                                disposables.add(summarizeModel.concernUser("concernUser" + position, reviewResult.getUser().getUid(), (Activity) getContext(), SummarizeReviewVoiceAdapter.this));
                            }
                        }
                    });

                }

                final SummarizeTopicInfo topicInfo = reviewResult.getTopicInfo();
                if (topicInfo != null) {
                    final int position = i;
                    // Only the review at index 0 passes its topic id to the content layout. If
                    // that review is null, no card gets one.
                    if (i == 0) {
                        ll_content.setTopicId("" + topicInfo.getId());
                    }
                    voiceView.updateVoice(topicInfo.getMetaDuration(), topicInfo.getMetaUrl());
                    voiceView.setAutoStop(true);
                    tv_content.setText(topicInfo.getContent());
                    ll_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventReporter.trackCarClickFull("koubeixiangqing","" + topicInfo.getId(),"","yuyinpingjia", "" + position);
                            Intent intent = CarAppraiseDetailActivity.newIntent(getContext(),false, ""+topicInfo.getId());
                            getContext().startActivity(intent);
                        }
                    });
                    voiceView.setOnVoiceStateChangeListener(new KoBeiVoiceView.VoiceStateChangeListener() {
                        @Override
                        public void onPlay() {

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onStop() {

                        }

                        @Override
                        public void onReset() {
                            // The voice-start event is reported on reset, with the review index as
                            // its position field.
                            EventReporter.trackCarClickFull("koubeiyuyinkaishi","" + topicInfo.getId(),"koubei_voice","yuyinpingjia", "" + position);
                        }

                        @Override
                        public void onRelease() {

                        }

                        @Override
                        public void onResume() {

                        }
                    });
                }

                cardViews.add(childView);
            }
        }
        carAdapter = new CarmodelSummarizeReviewVoiceCardAdapter(reviewResults, getContext(), cardViews);
        viewPager.setAdapter(carAdapter);
        // Up to three pages on each side of the current one stay alive, so the cards in cardViews
        // keep their views while swiping.
        viewPager.setOffscreenPageLimit(3);
        //添加viewpager滑动监听
        if (pageChangeListener != null) {
            // Removing the previous listener keeps rebuilt cards from stacking listeners on the
            // same pager.
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position, indicatorLayout);
                // Every card's player is stopped on any page change, so only a card the user
                // starts again plays.
                for (int i = 0; i < cardViews.size(); i++) {
                    KoBeiVoiceView voiceView = (KoBeiVoiceView) cardViews.get(i).findViewById(R.id.voice_view);
                    voiceView.stopPlaying();
                }
                // Cards 1 and 2 (0-based) are reported with the 1-based labels "2" and "3". The
                // size checks count raw list entries, nulls included.
                if (1 == position && reviewResults.size() >= 2) {
                    SummarizeTopicInfo topicInfo = reviewAtCard(position).getTopicInfo();
                    if (null != topicInfo) {
                        EventReporter.trackKoubeiVoice("" + topicInfo.getId(), "2");
                    }
                }
                if (2 == position && reviewResults.size() >= 3) {
                    SummarizeTopicInfo topicInfo = reviewAtCard(position).getTopicInfo();
                    if (null != topicInfo) {
                        EventReporter.trackKoubeiVoice("" + topicInfo.getId(), "3");
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Builds one dot per list entry and moves the pager to the first card.
        setupIndicator(viewPager, indicatorLayout, reviewResults.size(), 0);
    }

    @Override
    public void onEvent(Object event, @NonNull MultiTypeSummarizeReviewVoiceBean bean, @NonNull BaseWrapperMultiTypeViewHolder holder) {
        // The instanceof test already rejects null. Only the stop and destroy constants have an
        // effect.
        if (event != null && event instanceof String) {
            if (IntroduceConstants.rlvStopReviewVoice.equals(event)) {
                pauseVoices();
            } else if (IntroduceConstants.rlvDestroyReviewVoice.equals(event)) {
                releaseVoices();
            }
        }
    }

    //更新指示器
    public void updateIndicator(int pos, LinearLayout indicatorLayout) {
        int count = indicatorLayout.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View child = indicatorLayout.getChildAt(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                // The selected dot is 12dp wide and the others 7dp. The enabled flag marks the
                // selected one. An empty layout is left as it is.
                params.width = ResourceUtils.dpToPx(i == pos ? 12 : 7);
                child.setLayoutParams(params);
                child.setEnabled(i == pos);
            }
        }
    }

    //初始化或重置
    public void setupIndicator(ViewPager pager, LinearLayout indicatorLayout, int count, int index) {

        // A null layout returns before the pager is moved.
        if (indicatorLayout == null) {
            return;
        }

        indicatorLayout.removeAllViews();
        pager.setCurrentItem(index);

        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // For count 3 and index 0, the dots get left margins of 0, 8 and 8dp, and only the
            // first is enabled.
            params.leftMargin = i == 0 ? 0 : ResourceUtils.dpToPx(8);
            imageView.setLayoutParams(params);
            imageView.setEnabled(i == index);
            imageView.setBackgroundResource(R.drawable.carmodel_indicator_point_bg);
            indicatorLayout.addView(imageView);
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the adapter is not released and its context is an Activity that is not
        // finishing.
        return !released && getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        if (tag.contains("concernUser")) {
            // Strips the prefix to get the review index, e.g. "concernUser2" gives 2, and maps it
            // to the card index. The bound check is made against the card list.
            final int position = cardIndexOf(Integer.parseInt(tag.replace("concernUser", "")));
            // The bound check is made against cardViews, which releaseVoices empties, so a reply
            // that arrives after release changes nothing.
            if (position >= 0 && position < cardViews.size()) {
                final CarModelAttentionView attentionView = (CarModelAttentionView) cardViews.get(position).findViewById(R.id.carmodel_attention_content);
                // Status 1 is shown for 2000 ms, after which the button goes to -1, the same
                // status a "1" follow type gets on bind.
                attentionView.setAttentionStatus(1);
                attentionView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (attentionView != null)
                            attentionView.setAttentionStatus(-1);
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (tag.contains("concernUser")) {
            int position = cardIndexOf(Integer.parseInt(tag.replace("concernUser", "")));
            if (position >= 0 && position < cardViews.size()) {
                CarModelAttentionView attentionView = (CarModelAttentionView) cardViews.get(position).findViewById(R.id.carmodel_attention_content);
                // A failed request puts the button back to status 0, undoing the status 2 set on
                // click.
                attentionView.setAttentionStatus(0);
            }
        }
    }

    public void onDetach() {

    }

    /**
     * Counts the non-null reviews from index 0 through reviewIndex and subtracts one. For reviews
     * [A, null, B], reviewIndex 2 counts A and B, so the result is 1, which is B's card. If
     * nothing non-null is counted, it returns -1.
     */
    private int cardIndexOf(int reviewIndex) {
        int index = -1;
        for (int i = 0; i <= reviewIndex && i < reviewResults.size(); i++) {
            if (reviewResults.get(i) != null) {
                index++;
            }
        }
        return index;
    }

    private SummarizeReviewResultBean reviewAtCard(int cardIndex) {
        for (SummarizeReviewResultBean reviewResult : reviewResults) {
            // The countdown runs only for non-null entries, because && skips the decrement for
            // nulls. For [A, null, B] and cardIndex 1, A brings it to 0, null is skipped, and B
            // matches. The method returns null when there are fewer non-null reviews than
            // cardIndex + 1.
            if (reviewResult != null && cardIndex-- == 0) {
                return reviewResult;
            }
        }
        return null;
    }

    private void pauseVoices() {
        // Stops playback but keeps the cards, so they can be played again later.
        if (CollectionUtils.isEmpty(cardViews)) {
            return;
        }
        for (int i = 0; i < cardViews.size(); i++) {
            KoBeiVoiceView kbVoiceView = (KoBeiVoiceView) cardViews.get(i).findViewById(R.id.voice_view);
            if (kbVoiceView != null) {
                kbVoiceView.stopPlaying();
            }
        }
    }

    private void releaseVoices() {
        // The flag is set before the empty check, so canReceive turns false even when no cards
        // exist.
        released = true;
        if (CollectionUtils.isEmpty(cardViews)) {
            return;
        }
        for (int i = 0; i < cardViews.size(); i++) {
            KoBeiVoiceView kbVoiceView = (KoBeiVoiceView) cardViews.get(i).findViewById(R.id.voice_view);
            if (kbVoiceView != null) {
                kbVoiceView.release();
            }
        }
        // Once the list is cleared, the follow callbacks and pauseVoices find no cards to act on.
        cardViews.clear();
    }
}
