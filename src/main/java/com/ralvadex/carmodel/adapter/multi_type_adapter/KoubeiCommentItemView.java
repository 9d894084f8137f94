/*
 * Binds one review entry (list items whose state type is 601) into a recycled row of a multi-type
 * list. The list first calls isForViewType to pick this item view, then convert, which casts the
 * item and passes it to bindData. bindData fills the row only for a ConditionBeenComment: the
 * header title, then the commenter block with its follow controls, then the car details from
 * TopicInfo (price, fuel, city, badges, car title, stars, dates, voice clip and text). Holders are
 * reused, so most conditions set the view on both sides. The public voiceView field is kept across
 * binds so the owning screen can reach a voice view.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import presenter2.CarPublishObservable;
import presenter2.CityCache;
import presenter2.MainSchedulerProvider;
import presenter2.ResultObserver;
import presenter2.SchedulerProvider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeenComment;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CryptoUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.UserInfoProvider;
import com.ralvadex.carmodel.widget.RatingBar;
import com.ralvadex.carmodel.widget.customview.StateView;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.locate.model.CommonCityBean;

import java.util.concurrent.TimeUnit;

public class KoubeiCommentItemView implements IRecycleItemView {

    /**
     * Starts as the first bound holder's voice view. After that, each onPlay callback replaces it,
     * so it tracks the last view that started playing, whatever row that view now shows.
     */
    public KoBeiVoiceView voiceView;
    private StateView stateView;
    /**
     * Passed to CarModelViewHelper when the user header is bound.
     */
    private Context context;

    public KoubeiCommentItemView(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_item_car_appraise_detail_common;
    }

    @Override
    public boolean isForViewType(Object itembean, int position) {
        // Assumes every list item implements IBaseBean; any other object fails this cast with a
        // ClassCastException.
        return isCommentItem((IBaseBean) itembean, position);
    }

    public boolean isCommentItem(IBaseBean itembean, int position) {
        // Claims only items whose state type is 601; KoubeiMoreItemView claims 609 the same way,
        // so one list can mix both rows.
        return itembean.getStateType() == 601;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object itembean, int position) {
        bindData(holder, (IBaseBean) itembean, position);
    }

    public void bindData(RecycleViewHolder holder, final IBaseBean itembean, int position) {
        // An item with state type 601 that is not a ConditionBeenComment leaves the holder exactly
        // as its previous bind left it.
        if (itembean != null && itembean instanceof ConditionBeenComment) {
            ConditionBeenComment conditionBeenComment = (ConditionBeenComment) itembean;
            final TextView titleView = (TextView) holder.getView(R.id.carmodel_header_title);
            if (!TextUtils.isEmpty(conditionBeenComment.title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(conditionBeenComment.title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            final CarCommonUserBean userinfo = conditionBeenComment.user;
            final TopicInfo topicInfo = conditionBeenComment.topicInfo;
            if (userinfo != null) {
                CarModelViewHelper.bindUserInfoHolder(holder, userinfo, context);

                // followType selects which of three follow views is shown: the follow button, the
                // progress bar or the just-followed marker. The if chain below leaves at most one
                // of them visible.
                String followType = userinfo.getfollowType();
                // 显示关注按钮具体逻辑 
                final View notAttentionView = holder.getView(R.id.carmodel_not_attention);
                final ProgressBar progressBar = (ProgressBar) holder.getView(R.id.carmodel_pb_sd);
                final View hasAttentionView = holder.getView(R.id.carmodel_has_attention);
                final TextView auditView = (TextView) holder.getView(R.id.tv_audit);
                auditView.setVisibility(View.GONE);
                // Tags the marker with this row's user object, so the delayed hide below can tell
                // whether the holder has since been rebound to someone else.
                hasAttentionView.setTag(R.id.carmodel_has_attention, userinfo);

                // A topic whose checkStatus is 0 gets the same treatment as the review notice
                // further down: the audit label is shown and every follow control is hidden,
                // before followType is even looked at.
                if (topicInfo != null && topicInfo.checkStatus == 0) {
                    auditView.setVisibility(View.VISIBLE);
                    notAttentionView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    hasAttentionView.setVisibility(View.GONE);
                } else if (UserInfoProvider.getUserLevel() == userinfo.getUid()) { // 如果当前登录的人跟下面的点评人是同一个人
                    notAttentionView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    hasAttentionView.setVisibility(View.GONE);
                } else if ("1".equals(followType)) {//已关注   
                    notAttentionView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    hasAttentionView.setVisibility(View.GONE);
                } else if ("-1".equals(followType)) { // 关注中
                    notAttentionView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    hasAttentionView.setVisibility(View.GONE);
                } else if ("100".equals(followType)) { // 新关注
                    notAttentionView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    hasAttentionView.setVisibility(View.VISIBLE);
                    //2s后隐藏已关注
                    io.reactivex.Observable.timer(2L, TimeUnit.SECONDS)
                            .subscribeOn(SchedulerProvider.io())
                            .observeOn(MainSchedulerProvider.mainThread())
                            .subscribe(new ResultObserver() {
                                @Override
                                public void handleSuccess(Object o) {
                                    hideAttention((Long) o);
                                }

                                public void hideAttention(Long resp) {
                                    // Within those two seconds the holder may be recycled for
                                    // another comment. In that case the tag no longer matches, and
                                    // the new row's marker is left alone.
                                    if (hasAttentionView.getTag(R.id.carmodel_has_attention) == userinfo) {
                                        hasAttentionView.setVisibility(View.GONE);
                                    }
                                    // The follow type is set to "1" even when the view was not
                                    // hidden. A later bind of this user then takes the "1" branch
                                    // and shows no follow control, instead of starting another
                                    // timer.
                                    userinfo.setfollowType("1");
                                }

                                // Timer errors are ignored, which leaves the marker visible and
                                // followType at "100".
                                @Override
                                public void handleError(Throwable e) {

                                }
                            });
                } else {
                    // Any other followType, including null, shows the follow button.
                    notAttentionView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    hasAttentionView.setVisibility(View.GONE);
                }
                // The listener is installed in every follow branch, even where the button is
                // hidden. A click reports the "guanzhu" event and then hands this row's user
                // object to CarPublishObservable.
                notAttentionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.trackClick("guanzhu");
                        CarPublishObservable.getInstance().follow(userinfo);
                    }
                });
            }
            if (topicInfo != null) {
                TextView tvCarPrice = (TextView) holder.getView(R.id.tv_car_price);
                TextView tvFuel = (TextView) holder.getView(R.id.tv_fuel);
                TextView tvFuelName = (TextView) holder.getView(R.id.tv_fuel_name);
                TextView tvBuyCity = (TextView) holder.getView(R.id.tv_buy_city);
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_price_fuel_city);
                TextView tvUseTime = (TextView) holder.getView(R.id.tv_use_time);

                String purchasePrice = topicInfo.purchasePrice;
                String fuelValue = topicInfo.fuelValue;
                // The id is always turned into text. For example, 0 becomes "0", and that string
                // is still looked up in the city cache; when the lookup returns null, the
                // placeholder text is shown.
                final String cityId = topicInfo.purchaseCityId + "";
                String useTime = topicInfo.useTime;
                int carType = topicInfo.carType;
                // A carType of 2 switches both the label and the unit, so that a fuelValue of
                // "400" shows as "400KM" instead of "400L/100KM".
                if (2 == carType) {
                    tvFuelName.setText("续航");
                } else {
                    tvFuelName.setText("平均油耗");
                }
                if (!TextUtils.isEmpty(fuelValue)) {
                    if (2 == carType) {
                        tvFuel.setText(fuelValue + "KM");
                    } else {
                        tvFuel.setText(fuelValue + "L/100KM");
                    }
                } else {
                    tvFuel.setText("暂无");
                }

                // The price/fuel/city strip is shown when any one of the three has a value. A city
                // id counts only when it is greater than 0.
                if (!TextUtils.isEmpty(purchasePrice) || !TextUtils.isEmpty(fuelValue) || topicInfo.purchaseCityId > 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(purchasePrice)) {
                    tvCarPrice.setText(purchasePrice + "万元");
                } else {
                    tvCarPrice.setText("暂无");
                }
                if (!TextUtils.isEmpty(cityId)) {
                    CommonCityBean city = CityCache.getInstance().getCityById(cityId);
                    if (city != null) {
                        String cityName = city.shortName;
                        tvBuyCity.setText(cityName);
                    } else {
                        tvBuyCity.setText("暂无");
                    }
                } else {
                    tvBuyCity.setText("暂无");
                }
                if (!TextUtils.isEmpty(useTime)) {
                    tvUseTime.setVisibility(View.VISIBLE);
                    tvUseTime.setText("用车" + useTime);
                } else {
                    tvUseTime.setVisibility(View.GONE);
                }
                final TextView reasonView = (TextView) holder.getView(R.id.carmdoel_tv_reason);
                if (topicInfo.checkStatus == 0) {
                    reasonView.setText("点评审核中，审核结果会在1-3个工作日内通过小助手消息通知");
                    reasonView.setVisibility(View.VISIBLE);
                } else {
                    reasonView.setVisibility(View.GONE);
                }
                String metaUrl = topicInfo.metaUrl;
                // voiceView holds the voice view that last started playing, so that the screen
                // can stop and release it. Each bind configures the holder's voice view, unless it
                // is already playing this item's clip; then it only resumes playback when its
                // animation has stopped.
                final KoBeiVoiceView holderVoiceView = (KoBeiVoiceView) holder.getView(R.id.kobe_View);
                // Only the first bind fills the field. Later binds change it only through the
                // onPlay listener.
                if (voiceView == null) {
                    voiceView = holderVoiceView;
                }
                // The tag holds the URL this voice view was last configured with. For example, if
                // the same URL is rebound while that clip plays, sameClip is true and the view is
                // not reset, so playback survives scrolling.
                boolean sameClip = metaUrl != null && metaUrl.equals(holderVoiceView.getTag(R.id.kobe_View));
                if (!sameClip || !holderVoiceView.isPlaying()) {
                    // The tag is written even when metaUrl is null or empty, so a later bind of a
                    // real clip never counts as the same clip.
                    holderVoiceView.setTag(R.id.kobe_View, metaUrl);
                    if (!TextUtils.isEmpty(metaUrl)) {
                        holderVoiceView.setVisibility(View.VISIBLE);
                        holderVoiceView.updateVoice(topicInfo.metaDuration, metaUrl);
                        holderVoiceView.setOnVoiceStateChangeListener(new KoBeiVoiceView.VoiceStateChangeListener() {
                            @Override
                            public void onPlay() {
                                voiceView = holderVoiceView;
                            }

                            @Override
                            public void onResume() {

                            }

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onStop() {

                            }

                            @Override
                            public void onReset() {
                                // The reset callback reports a voice event that carries this
                                // topic's id as a string.
                                EventReporter.trackCarClickFull("koubeiyuyinkaishi", topicInfo.id + "", "koubei_voice", "yuyinpingjia", "");
                            }

                            @Override
                            public void onRelease() {

                            }
                        });
                    } else {
                        holderVoiceView.setVisibility(View.GONE);
                    }
                } else {
                    // For the same clip that is already playing, this resumes playback only when
                    // the view reports that its animation is not running.
                    if (holderVoiceView.isPlaying() && !holderVoiceView.isAnimationRunning()) {
                        holderVoiceView.resumePlaying();
                    }
                }

                ImageView imageview = (ImageView) holder.getView(R.id.car_essece_icon);
                int isfine = topicInfo.isDigest;
                // The recommend flag takes precedence over the digest flag. INVISIBLE rather than
                // GONE keeps the icon's space, so the layout does not shift between rows.
                if (1 == topicInfo.isRecommend) {
                    imageview.setVisibility(View.VISIBLE);
                    imageview.setImageResource(R.drawable.carmodel_label_tuijian_normal);
                } else if (1 == isfine) {
                    imageview.setVisibility(View.VISIBLE);
                    imageview.setImageResource(R.drawable.carmodel_essence_icon);
                } else {
                    imageview.setVisibility(View.INVISIBLE);
                }

                View czrz_icon = holder.getView(R.id.car_czrz_icon);
                if (1 == topicInfo.isAuthen) {
                    czrz_icon.setVisibility(View.VISIBLE);
                } else {
                    czrz_icon.setVisibility(View.INVISIBLE);
                }

                TextView titleview = (TextView) holder.getView(R.id.car_title);
                String sName = topicInfo.serialName;
                String bName = topicInfo.carBaseName;
                String cYear = topicInfo.carYear;
                // The serial name, year and base name are joined by single spaces, skipping empty
                // parts; trim drops a trailing space. For example, serial "S" with base "B" and no
                // year gives "S B". If all three are empty, carName is used instead.
                if (TextUtils.isEmpty(sName) && TextUtils.isEmpty(bName) && TextUtils.isEmpty(cYear)) {
                    if (!TextUtils.isEmpty(topicInfo.carName)) {
                        titleview.setVisibility(View.VISIBLE);
                        titleview.setText(topicInfo.carName);
                    } else {
                        titleview.setVisibility(View.GONE);
                    }
                } else {
                    titleview.setVisibility(View.VISIBLE);
                    titleview.setText(((TextUtils.isEmpty(sName) ? "" : sName + " ") + (TextUtils.isEmpty(cYear) ? "" : cYear + " ") + (TextUtils.isEmpty(bName) ? "" : bName)).trim());
                }

                RatingBar ratingBar = (RatingBar) holder.getView(R.id.car_rating_bar);
                // The rating is halved in float arithmetic. For example, a rating of 7 shows 3.5
                // stars.
                ratingBar.setStar((float) topicInfo.rating / 2);
                ratingBar.setClickable(false);

                TextView evaluation = (TextView) holder.getView(R.id.car_evaluation_text);
                if (!TextUtils.isEmpty(topicInfo.purchaseDate)) {
                    String purchaseDate = topicInfo.purchaseDate;
                    // Only the first two dash-separated parts are kept; for example, "x-y-z"
                    // becomes "x-y". A value without a dash is shown whole.
                    if (purchaseDate.contains("-")) {
                        String[] tmpSort = purchaseDate.split("-");
                        if (tmpSort.length >= 2) {
                            purchaseDate = tmpSort[0] + "-" + tmpSort[1];
                        }
                    }
                    evaluation.setText(purchaseDate + " 提车");
                    evaluation.setVisibility(View.VISIBLE);
                } else {
                    evaluation.setVisibility(View.GONE);
                }

                TextView create_time = (TextView) holder.getView(R.id.tv_create_time);
                String createTime = topicInfo.createTime;
                try {
                    if (!TextUtils.isEmpty(createTime)) {
                        create_time.setVisibility(View.VISIBLE);
                        // Only the part before the first space is kept; for example, "d t" shows
                        // "d".
                        if (createTime.contains(" ")) {
                            create_time.setText(createTime.split(" ")[0]);
                        } else {
                            create_time.setText(createTime);
                        }
                    } else {
                        create_time.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TextView contentTextView = (TextView) holder.getView(R.id.car_item_content);
                String strRemark = topicInfo.content;

                // The plain content text is hidden whenever the topic has tag info, and also when
                // the content is empty. Otherwise the content is passed through
                // CryptoUtils.applyPrimaryKey before it is set.
                if (!CollectionUtils.isEmpty(topicInfo.tagInfoList) || TextUtils.isEmpty(strRemark)) {
                    contentTextView.setVisibility(View.GONE);
                } else {
                    contentTextView.setVisibility(View.VISIBLE);
                    contentTextView.setText(CryptoUtils.applyPrimaryKey(strRemark));
                }
            }
        }
    }

    /**
     * Maps a star value to a label by half-open ranges. Values up to 1 get the first label, values
     * in (1,2] the second, and so on. For example, 3.5 falls in (3,4] and gets the fourth label,
     * and anything above 4 gets the last.
     */
    private String getRatingLabel(float star) {
        if (star <= 1) {
            return "很差";
        } else if (star > 1 && star <= 2) {
            return "较差";
        } else if (star > 2 && star <= 3) {
            return "一般";
        } else if (star > 3 && star <= 4) {
            return "推荐";
        } else {
            return "强烈推荐";
        }
    }

    @Override
    public View getItemView() {
        return null;
    }
}
