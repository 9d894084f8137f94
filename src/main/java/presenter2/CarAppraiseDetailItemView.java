/*
 * Binds one car appraisal row (state type 601) in a multi-type recycler list from a
 * ConditionBeenComment. The adapter calls isForViewType to pick this binder, inflates
 * getItemViewLayoutId, and calls convert for each holder. convert hands off to bindCarAppraise.
 * That method first runs bindUser for the author header and follow controls, then fills every
 * other view from the bean's TopicInfo. Holders are reused, so each branch sets visibility both
 * ways and no view keeps state from an earlier row. The follow state is written back into the
 * shared User bean after a timer, so later binds of that bean read the new value.
 */
package presenter2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.ConditionBeenComment;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.utils.CollectionUtil;
import com.ralvadex.interaction_evaluation.utils.CryptoUtils;
import com.ralvadex.interaction_evaluation.utils.EventorUtils2;
import com.ralvadex.interaction_evaluation.widget.RatingBar;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.drarono.viewmodel.user.model.User;

import java.util.concurrent.TimeUnit;

public class CarAppraiseDetailItemView implements IRecycleItemView {
    private Context context;
    /**
     * Receives follow-button clicks from bindUser. Only the Activity constructor sets it.
     */
    private CarAppraiseDetailAdapter.AppraiseDetailListener adapterListener;
    /**
     * Overwritten on every bind, so it always points at the voice view of the row bound most
     * recently, not at every visible row.
     */
    public KoBeiVoiceView voiceView;

    @Override
    public void convert(RecycleViewHolder holder, Object bean, int position) {
        // The bean is cast to IBaseBean with no check, so any other type throws ClassCastException
        // here and in isForViewType.
        bindCarAppraise(holder, (IBaseBean) bean, position);
    }

    @Override
    public boolean isForViewType(Object bean, int position) {
        return isCarAppraiseType((IBaseBean) bean, position);
    }

    /**
     * With this constructor adapterListener stays unset. Profile clicks also require the context
     * to be an Activity, or they do nothing.
     */
    public CarAppraiseDetailItemView(Context context) {
        this.context = context;
    }

    public CarAppraiseDetailItemView(Activity activity, CarAppraiseDetailAdapter.AppraiseDetailListener adapterListener) {
        context = activity;
        this.adapterListener = adapterListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_item_car_appraise_detail_common;
    }

    public boolean isCarAppraiseType(IBaseBean baseBean, int position) {
        // Selects this binder purely by state type; the bean's class is checked later, in
        // bindCarAppraise.
        return baseBean.getStateType() == 601;
    }

    public void bindCarAppraise(RecycleViewHolder holder, IBaseBean baseBean, int position) {
        // A 601 bean of another class returns here with no views changed, so the recycled holder
        // keeps whatever the previous row showed.
        if (!(baseBean instanceof ConditionBeenComment)) {
            return;
        }
        ConditionBeenComment conditionBeenComment = (ConditionBeenComment) baseBean;
        //user 用户信息
        bindUser(context, holder, conditionBeenComment);

        final TopicInfo topicInfo = conditionBeenComment.topicInfo;
        TextView tvReason = (TextView) holder.getView(R.id.interaction_evaluation_tv_reason);
        // checkStatus 0 marks an appraisal still under review. The same test in bindUser swaps the
        // follow controls for the audit label.
        if (null != topicInfo && 0 == topicInfo.checkStatus) {
            tvReason.setText("点评审核中，审核结果会在1-3个工作日内通过易车小管家消息通知");
            tvReason.setVisibility(View.VISIBLE);
        } else {
            tvReason.setVisibility(View.GONE);
        }

        TextView headerTitle = (TextView) holder.getView(R.id.interaction_evaluation_header_title);
        if (!TextUtils.isEmpty(conditionBeenComment.title)) {
            headerTitle.setVisibility(View.VISIBLE);
            headerTitle.setText(conditionBeenComment.title);
        } else {
            headerTitle.setVisibility(View.GONE);
        }

        TextView carTitle = (TextView) holder.getView(R.id.interaction_evaluation_car_title);
        if (null != topicInfo) {
            String serialName = topicInfo.serialName;
            String basename = topicInfo.carBaseName;
            String carYear = topicInfo.carYear;

            // Only when serial, base name and year are all empty does the single carName field
            // serve as the title.
            if (TextUtils.isEmpty(serialName) && TextUtils.isEmpty(basename) && TextUtils.isEmpty(carYear)) {
                if (!TextUtils.isEmpty(topicInfo.carName)) {
                    carTitle.setVisibility(View.VISIBLE);
                    carTitle.setText(topicInfo.carName);
                } else {
                    carTitle.setVisibility(View.GONE);
                }
            } else {
                carTitle.setVisibility(View.VISIBLE);
                // Joins the non-empty parts in the order serial, year, base name, each followed by
                // a space except the last. With serial "S" and year "Y" only, this gives "S Y "
                // and the trim makes it "S Y".
                carTitle.setText(((TextUtils.isEmpty(serialName) ? "" : serialName + " ") + (TextUtils.isEmpty(carYear) ? "" : carYear + " ") + (TextUtils.isEmpty(basename) ? "" : basename)).trim());
            }
        } else {
            carTitle.setVisibility(View.GONE);
        }

        TextView carYearText = (TextView) holder.getView(R.id.interaction_evaluation_car_get_time_text);
        if (null != topicInfo && !TextUtils.isEmpty(topicInfo.purchaseDate)) {
            String purchaseDate = topicInfo.purchaseDate;
            // Keeps the first two dash-separated parts, so a value shaped like A-B-C becomes "A-B"
            // before the pick-up suffix is added. A value with no dash is shown whole.
            if (purchaseDate.contains("-")) {
                String[] times = purchaseDate.split("-");
                if (times.length >= 2) {
                    purchaseDate = times[0] + "-" + times[1];
                }

            }
            carYearText.setText(purchaseDate + " 提车");
            carYearText.setVisibility(View.VISIBLE);
        } else {
            carYearText.setVisibility(View.GONE);
        }

        RatingBar carStarBar = holder.getView(R.id.interaction_evaluation_car_rating_bar);
        // rating is halved to fit the star bar, so a rating of 7 shows 3.5 stars. A missing
        // TopicInfo shows zero stars.
        float value = (topicInfo == null) ? 0 : (float) (topicInfo.rating / 2.0f);
        carStarBar.setStar(value);
        // Set on every bind so the star bar only displays the score and cannot be tapped to change
        // it.
        carStarBar.setClickable(false);

        ImageView carCoded = holder.getView(R.id.interaction_evaluation_car_essece_icon);
        if (null == topicInfo) {
            carCoded.setVisibility(View.GONE);
        } else {
            int type = topicInfo.isDigest;
            int recommend = topicInfo.isRecommend;
            // The recommend stamp wins over the digest stamp when both flags are 1.
            if (1 == recommend) {
                carCoded.setVisibility(View.VISIBLE);
                carCoded.setImageResource(R.drawable.interaction_base_tuijian_stamp);
            } else if (1 == type) {
                carCoded.setVisibility(View.VISIBLE);
                carCoded.setImageResource(R.drawable.interaction_base_essence_stamp);
            } else {
                carCoded.setVisibility(View.GONE);
            }

        }

        View carauth = holder.getView(R.id.interaction_evaluation_car_czrz_icon);
        // A missing TopicInfo counts as not authenticated, so the icon is hidden.
        int authen = (topicInfo == null) ? 0 : topicInfo.isAuthen;
        if (1 == authen) {
            carauth.setVisibility(View.VISIBLE);
        } else {
            carauth.setVisibility(View.GONE);
        }

        LinearLayout llPriceFuelCity = (LinearLayout) holder.getView(R.id.interaction_evaluation_ll_price_fuel_city);
        if (null == topicInfo) {
            llPriceFuelCity.setVisibility(View.GONE);
        } else {
            String price = topicInfo.purchasePrice;
            String fuel = topicInfo.fuelValue;
            String city = topicInfo.purchaseCityId + "";
            // The whole price/fuel/city row is hidden only when all three values are absent. A
            // city id of zero or below counts as absent.
            if (TextUtils.isEmpty(price) && TextUtils.isEmpty(fuel) && topicInfo.purchaseCityId <= 0) {
                llPriceFuelCity.setVisibility(View.GONE);
            } else {
                llPriceFuelCity.setVisibility(View.VISIBLE);
                TextView tvCarPrice = holder.getView(R.id.interaction_evaluation_tv_car_price);
                TextView tvFuel = holder.getView(R.id.interaction_evaluation_tv_fuel);
                TextView tvFuelName = holder.getView(R.id.interaction_evaluation_tv_fuel_name);
                TextView tvCity = holder.getView(R.id.interaction_evaluation_tv_buy_city);

                int carType = topicInfo.carType;
                // carType 2 switches both the label and the unit to driving range in KM. Every
                // other type shows fuel use in L/100KM.
                if (2 == carType) {
                    tvFuelName.setText("纯电里程");
                } else {
                    tvFuelName.setText("平均油耗");
                }

                if (!TextUtils.isEmpty(fuel)) {
                    if (2 == carType) {
                        tvFuel.setText(fuel + "KM");
                    } else {
                        tvFuel.setText(fuel + "L/100KM");
                    }
                } else {
                    tvFuel.setText("暂无");
                }

                if (!TextUtils.isEmpty(price)) {
                    tvCarPrice.setText(price + "万元");
                } else {
                    tvCarPrice.setText("暂无");
                }

                // city is the numeric id turned into text. It is resolved to a short name through
                // the CityCache singleton, and an id that is not found shows the same placeholder
                // as a missing value.
                if (!TextUtils.isEmpty(city)) {
                    CommonCityBean cityBean = CityCache
                            .getInstance()
                            .findCityById(city);

                    if (cityBean != null) {
                        tvCity.setText(cityBean.shortName);
                    } else {
                        tvCity.setText("暂无");
                    }
                } else {
                    tvCity.setText("暂无");
                }
            }
        }

        // The voice view is taken from the bound holder and set up on every bind. Its progress
        // is reset first when it is not playing.
        voiceView = (KoBeiVoiceView) holder.getView(R.id.interaction_evaluation_kobe_View);
        //已有播放进度且未在播放时，重置播放进度
        if (voiceView.getCurrentState() != KoBeiVoiceView.STATE_STOP) {
            // A paused or half-played clip left on this recycled view by another row is stopped,
            // so the new row starts from the beginning.
            if (!voiceView.isPlaying()) {
                voiceView.stopPlaying();
            }
        }
        {
            // Rows with no audio URL hide the voice view, but the listener from an earlier bind
            // stays attached to it.
            if (topicInfo == null || TextUtils.isEmpty(topicInfo.metaUrl)) {
                voiceView.setVisibility(View.GONE);
            } else {
                String metaUrl = topicInfo.metaUrl;
                voiceView.setVisibility(View.VISIBLE);
                voiceView.updateVoice(topicInfo.metaDuration, metaUrl);
                // A new listener replaces the old one on each bind. Of its callbacks only onReset
                // has a body: it sends a click-tracking event that carries this row's topic id.
                voiceView.setOnVoiceStateChangeListener(new KoBeiVoiceView.VoiceStateChangeListener() {
                    @Override
                    public void onPlay() {
                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onResume() {
                    }

                    @Override
                    public void onReset() {
                        EventorUtils2.trackCarFullClick("koubeiyuyinkaishi", "" + topicInfo.id, "koubei_voice", "yuyinpingjia", "");
                    }

                    @Override
                    public void onRelease() {

                    }
                });

            }
        }

        TextView createTime = (TextView) holder.getView(R.id.interaction_evaluation_tv_create_time);
        // Exceptions from the time parsing are only printed, and the view keeps whatever
        // visibility it had before.
        try {
            if (null != topicInfo && !TextUtils.isEmpty(topicInfo.createTime)) {
                String time = topicInfo.createTime;
                createTime.setVisibility(View.VISIBLE);
                // Keeps only the text before the first space, so a "date time" value shows just
                // its date part.
                if (time.contains(" ")) {
                    time = time.split(" ")[0];
                    createTime.setText(time);
                } else {
                    createTime.setText(time);
                }
            } else {
                createTime.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        TextView useTime = (TextView) holder.getView(R.id.interaction_evaluation_tv_use_time);
        if (null != topicInfo && !TextUtils.isEmpty(topicInfo.useTime)) {
            useTime.setVisibility(View.VISIBLE);
            useTime.setText("用车" + topicInfo.useTime);
        } else {
            useTime.setVisibility(View.GONE);
        }

        TextView content = (TextView) holder.getView(R.id.interaction_evaluation_car_item_content);
        // Plain text content is shown only when the topic has no tag list. It is stored encrypted,
        // so it is decrypted with CryptoUtils before display.
        if (null != topicInfo && CollectionUtil.isEmpty(topicInfo.tagInfoList) && !TextUtils.isEmpty(topicInfo.content)) {
            content.setVisibility(View.VISIBLE);
            String decContent = CryptoUtils.decryptWithPrimaryKey(topicInfo.content);
            content.setText(decContent);
        } else {
            content.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the avatar, VIP and car icons and the nickname through UserViewBinder, with a fallback
     * nickname when no user name is available. It then sets up profile clicks and one of four
     * follow states, which are all hidden while the appraisal is under review or when the author
     * is the signed-in user.
     */
    private void bindUser(final Context context, RecycleViewHolder holder, final ConditionBeenComment condition) {
        if (null == condition) {
            return;
        }

        final User user = condition.user;

        final ImageView ivAvatar = holder.getView(R.id.interaction_evaluation_user_avatar);
        ImageView imgVip = holder.getView(R.id.interaction_evaluation_vip_icon);
        LinearLayout linearLayout = holder.getView(R.id.interaction_evaluation_car_layout);
        ImageView ivCar = holder.getView(R.id.interaction_evaluation_car_image);
        TextView tvUserName = holder.getView(R.id.interaction_evaluation_user_nick_name);
        UserViewBinder.bindUserWithCarIcon(ivAvatar, imgVip, user, linearLayout, ivCar, tvUserName, "未获取到用户昵称");


        // The avatar and the inner content area open the same personal homepage. A null user or a
        // non-Activity context makes the click do nothing.
        holder.getView(R.id.interaction_evaluation_user_avatar)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ((null != user) && (context instanceof Activity)) {
                            ModuleBridge
                                    .openPersonalHomepage((Activity) context, 1, user.uid);
                        }
                    }
                });
        holder.getView(R.id.interaction_evaluation_user_inner_content)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ((null != user) && (context instanceof Activity)) {
                            ModuleBridge
                                    .openPersonalHomepage((Activity) context, 1, user.uid);
                        }
                    }
                });

        if (user != null) {
            // followType is compared as text. "1" hides all controls, "-1" shows only the progress
            // bar, "100" shows the has-attention view briefly, and any other value shows the
            // follow button.
            String followStatus_S = "" + user.followType;
            final TopicInfo topicInfo = condition.topicInfo;
            final View notAttention = holder.getView(R.id.interaction_evaluation_not_attention);
            final ProgressBar progressbar = (ProgressBar) holder.getView(R.id.interaction_evaluation_pb_sd);
            final View hasAttention = holder.getView(R.id.interaction_evaluation_has_attention);
            // The user is stored as a tag so the delayed callback can tell whether this view still
            // belongs to the same user after recycling.
            hasAttention.setTag(R.id.interaction_evaluation_has_attention, user);
            TextView tvAudit = (TextView) holder.getView(R.id.interaction_evaluation_tv_audit);
            if (null != topicInfo && 0 == topicInfo.checkStatus) {
                tvAudit.setVisibility(View.VISIBLE);
                notAttention.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                hasAttention.setVisibility(View.GONE);
            } else {
                // The signed-in user's own appraisal never shows follow controls.
                if (UserUtil.getUserId() == user.uid) {
                    notAttention.setVisibility(View.GONE);
                    progressbar.setVisibility(View.GONE);
                    hasAttention.setVisibility(View.GONE);
                } else {
                    if ("1".equals(followStatus_S)) {//已关注后隐藏
                        notAttention.setVisibility(View.GONE);
                        progressbar.setVisibility(View.GONE);
                        hasAttention.setVisibility(View.GONE);
                    } else if ("-1".equals(followStatus_S)) {
                        notAttention.setVisibility(View.GONE);
                        progressbar.setVisibility(View.VISIBLE);
                        hasAttention.setVisibility(View.GONE);
                    } else if ("100".equals(followStatus_S)) {
                        notAttention.setVisibility(View.GONE);
                        progressbar.setVisibility(View.GONE);
                        hasAttention.setVisibility(View.VISIBLE);

                        // After two seconds on a background scheduler, the result is delivered on
                        // the main thread to hide the has-attention view. Errors are ignored.
                        io.reactivex.Observable
                                .timer(2L, TimeUnit.SECONDS)
                                .subscribeOn(SchedulerProvider.background())
                                .observeOn(MainSchedulerProvider.mainThread())
                                .subscribe(new ResultObserver<Long>() {
                                    @Override
                                    public void handleSuccess(Long aLong) {
                                        onFollowed(aLong);
                                    }

                                    @Override
                                    public void handleError(Throwable e) {
                                    }

                                    public void onFollowed(Long aLong) {
                                        // The tag is compared by reference. If the holder has
                                        // since been rebound to another user, that row's view is
                                        // left alone.
                                        if (hasAttention.getTag(R.id.interaction_evaluation_has_attention) == user) {
                                            hasAttention.setVisibility(View.GONE);
                                        }
                                        // Always set to 1, even when the view was not hidden, so
                                        // the next bind of this bean takes the "1" branch and
                                        // shows no follow controls.
                                        user.followType = 1;
                                    }
                                });
                    } else {
                        notAttention.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        hasAttention.setVisibility(View.GONE);
                    }
                }

            }


            // Attached whenever a user exists, even when the button is hidden. Each click logs a
            // tracking event and passes the user to adapterListener.
            notAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventorUtils2.trackClick("guanzhu");
                    adapterListener.onAttentionClick(user);
                }
            });
        }

    }


    /**
     * Maps a 0–5 score to one of five text labels with upper-inclusive bounds, so 1 gives the
     * first label, 3.5 the fourth, and anything above 4 the last.
     */
    private String ratingLabel(float rating) {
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

    @Override
    public View getItemView() {
        return null;
    }
}
