/*
 * Binds a full review row from a ConditionBeen's user and topicInfo. The row shows the author with
 * a follow control driven by followType, an optional voice clip, digest and certification icons,
 * the car name, a star rating with a text label, the publish day and the body text. Follow taps
 * are not handled here; they publish the user through CarPublishObservable. The "100" state clears
 * itself after a timer. One KoBeiVoiceView is kept in a field shared by all rows, so rebinding
 * does not reset a clip that is already playing.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import presenter2.MainSchedulers;
import presenter2.IoScheduler;
import presenter2.CarPublishObservable;
import presenter2.ResultObserver;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.RatingBar;
import com.ralvadex.carmodel.widget.customview.StateView;
import com.ralvadex.funcvoice.KoBeiVoiceView;

import java.util.concurrent.TimeUnit;

public class ConditionItemBinder extends BaseContextMultiTypeAdapter<ConditionBeen, BaseWrapperMultiTypeViewHolder> {
    /**
     * This holds the adapter-wide voice view that counts as the active player. It is replaced from
     * a row's onPlay callback.
     */
    public KoBeiVoiceView voiceView;
    private StateView stateView;
    private Context context;

    public ConditionItemBinder(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_appraise_detail_common;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final ConditionBeen conditionBean) {
        final CarCommonUserBean user = conditionBean.user;
        final TopicInfo topicInfo = conditionBean.topicInfo;

        if (user != null) {
            CarModelViewHelper.bindUserHolder(holder, user, getContext());
            String followType = user.getfollowType();
            View not_attention = holder.findView(R.id.carmodel_not_attention);

            ProgressBar progressBar = (ProgressBar) holder.findView(R.id.carmodel_pb_sd);
            View has_attention = holder.findView(R.id.carmodel_has_attention);
            // The user is stored as a tag on the check mark so the delayed callback can tell
            // whether a recycled view still shows this same user.
            has_attention.setTag(R.id.carmodel_has_attention, user);
            // A followType of "1" hides every follow control.
            if ("1".equals(followType)) {
                not_attention.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                has_attention.setVisibility(View.GONE);
            } else if ("-1".equals(followType)) {
                // The "-1" branch shows only the spinner.
                not_attention.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                has_attention.setVisibility(View.GONE);
            } else if ("100".equals(followType)) {
                not_attention.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                has_attention.setVisibility(View.VISIBLE);
                // The arguments are 2L and TimeUnit.SECONDS. On success, the check mark is hidden if
                // the row still shows this user, and followType is set to "1", so a later bind takes
                // the "followed" branch.
                io.reactivex.Observable.timer(2L, TimeUnit.SECONDS)
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainSchedulers.mainThread())
                        .subscribe(new ResultObserver() {
                            @Override
                            public void handleSuccess(Object o) {
                                // The timer's value is cast and passed on, but hideAttention only
                                // uses the captured view and user.
                                Long aLong = (Long) o;
                                hideAttention(aLong);
                            }

                            @Override
                            public void handleError(Throwable e) {

                            }

                            public void hideAttention(Long aLong) {
                                if (has_attention.getTag(R.id.carmodel_has_attention) == user) {
                                    has_attention.setVisibility(View.GONE);
                                }
                                user.setfollowType("1");
                            }
                        });
            } else {
                // Any other followType, null included, shows the follow button.
                not_attention.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                has_attention.setVisibility(View.GONE);
            }

            not_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap only publishes the user object. Any change to followType and the
                    // rebind that follows come from whoever listens to CarPublishObservable.
                    CarPublishObservable.getInstance().publish(user);
                }
            });
        }

        if (topicInfo != null) {
            String metaUrl = topicInfo.metaUrl;

            // Each bind looks up and sets up its own row's voice view, except when that view is the
            // stored one and is playing; then playback resumes only when no animation is running.
            // The stored view follows the row that last started playing.
            final KoBeiVoiceView rowVoiceView = (KoBeiVoiceView) holder.findView(R.id.kobe_View);
            // The first row with a topic seeds the shared field, so the check below always has a
            // non-null view.
            if (voiceView == null) {
                voiceView = rowVoiceView;
            }
            // A row is set up fresh when it holds a different view from the stored one, or when
            // the stored view is not playing.
            if (rowVoiceView != voiceView || !voiceView.isPlaying()) {
                if (!TextUtils.isEmpty(metaUrl)) {
                    rowVoiceView.setVisibility(View.VISIBLE);
                    rowVoiceView.updateVoice(topicInfo.metaDuration, metaUrl);
                    rowVoiceView.setOnVoiceStateChangeListener(new KoBeiVoiceView.VoiceStateChangeListener() {
                        @Override
                        public void onPlay() {
                            // Starting playback moves the shared field to this row's view, so
                            // later binds of this row keep its playback.
                            ConditionItemBinder.this.voiceView = rowVoiceView;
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
                        public void onReset() {
                            // A reset of the voice view reports a click event carrying the topic
                            // id.
                            EventReporter.trackCarClickFull("koubeiyuyinkaishi", "" + topicInfo.id, "koubei_voice", "yuyinpingjia", "");
                        }

                        @Override
                        public void onRelease() {

                        }
                    });
                } else {
                    // With no voice URL the view is hidden, and the listener from an earlier bind
                    // stays attached.
                    rowVoiceView.setVisibility(View.GONE);
                }
            } else {
                // This branch runs only when the row holds the stored view and that view is
                // playing.
                if (voiceView.isPlaying() && !voiceView.isAnimationRunning()) {
                    voiceView.resumePlaying();
                }
            }

            View essenceIcon = holder.findView(R.id.car_essece_icon);
            // INVISIBLE keeps the icon's space, so the layout around it does not shift between
            // digest and normal rows.
            if (1 == topicInfo.isDigest) {
                essenceIcon.setVisibility(View.VISIBLE);
            } else {
                essenceIcon.setVisibility(View.INVISIBLE);
            }

            View czrzIcon = holder.findView(R.id.car_czrz_icon);
            if (1 == topicInfo.isAuthen) {
                czrzIcon.setVisibility(View.VISIBLE);
            } else {
                czrzIcon.setVisibility(View.INVISIBLE);
            }


            TextView titleView = (TextView) holder.findView(R.id.car_title);
            String title = topicInfo.carName;
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.INVISIBLE);
            }


            RatingBar ratingBar = (RatingBar) holder.findView(R.id.car_rating_bar);
            // The rating is used as is here, while ConditionDefaultBinder halves it before setting
            // stars.
            ratingBar.setStar((float) topicInfo.rating);
            ratingBar.setClickable(false);

            TextView evaluationText = (TextView) holder.findView(R.id.car_evaluation_text);
            // The label comes from the same rating value as the stars, through getRatingLabel.
            evaluationText.setText(getRatingLabel((float) topicInfo.rating));

            TextView publishTimeView = (TextView) holder.findView(R.id.carmodel_user_publish_time);
            String createTime = topicInfo.createTime;
            if (!TextUtils.isEmpty(createTime)) {
                publishTimeView.setVisibility(View.VISIBLE);
                // Only the part before the first space is kept, so a value such as "X Y" is shown
                // as the prefix followed by "X".
                if (createTime.contains(" ")) {
                    String time = createTime.split(" ")[0];
                    publishTimeView.setText("发布于" + time);
                } else {
                    publishTimeView.setText("发布于" + createTime);
                }
            } else {
                publishTimeView.setVisibility(View.GONE);
            }


            TextView contentView = (TextView) holder.findView(R.id.car_item_content);
            String content = topicInfo.content;
            // An empty body hides the view entirely instead of leaving an empty line.
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }

            String topicImages = topicInfo.topicImages;
        }
    }

    //获取星级评价落标语
    private String getRatingLabel(float rating) {
        // Each band is half-open on the left: 1 or less, above 1 up to 2, and so on up to 4, with
        // anything above 4 in the last band. For example, 3.5 gives "推荐". NaN fails every test and
        // also falls into the last band.
        if (rating <= 1) {
            return "很差";
        } else if (rating > 1 && rating <= 2) {
            return "较差";
        } else if (rating > 2 && rating <= 3) {
            return "一般";
        } else if (rating > 3 && rating <= 4) {
            return "推荐";
        } else {
            return "强烈推荐";
        }
    }
}
