/*
 * Binds a review row that shows an audit state: a header that is hidden for history items, the
 * author, a badge for type 0 or type 2, a digest icon, the car name, a half-scaled star rating and
 * the topic text. All binding happens in bindItemWithPayloads after the base call, and bindItem is
 * left empty. Taps on the avatar or nickname open the author's homepage unless source is "1". A
 * tap on the text opens the review detail for type 0, or reopens the publish screen for type 2.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CryptoUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.carmodel.widget.RatingBar;
import com.ralvadex.carmodel.widget.customview.StateView;

import java.util.Collection;
import java.util.List;

public class ConditionDefaultBinder extends BaseContextMultiTypeAdapter<ConditionBeen, BaseWrapperMultiTypeViewHolder> {
    private StateView stateView;
    private Activity activity;

    /**
     * The activity is kept apart from the base context because colors, activity starts and
     * homepage routing all need it.
     */
    public ConditionDefaultBinder(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_appraise_audit;
    }


    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final ConditionBeen conditionBean) {

    }


    @Override
    protected void bindItemWithPayloads(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final ConditionBeen conditionBean, @NonNull List<Object> payloads) {
        // The base handling runs before this row's own binding, so anything set below overrides
        // it.
        super.bindItemWithPayloads(holder, conditionBean, payloads);
        final CarCommonUserBean user = conditionBean.user;
        int position = conditionBean.position;
        RelativeLayout headerLayout = (RelativeLayout) holder.findView(R.id.car_header_item);
        // Only the exact value 1 hides the header. Any other value shows it again, which undoes a
        // hide left over from a recycled row.
        if (conditionBean.isFromHistory == 1) {
            if (headerLayout != null) {
                headerLayout.setVisibility(View.GONE);
            }
        } else {
            if (headerLayout != null) {
                headerLayout.setVisibility(View.VISIBLE);
            }
        }
        // The click listeners capture this user, so a recycled row always navigates to the user
        // bound last.
        if (user != null) {
            CarModelViewHelper.bindUserInfoWithAttention(holder, user, getContext(), conditionBean.source, false);

            ((ImageView) holder.findView(R.id.carmodel_user_avatar)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A source of "1" makes both the avatar and the nickname inert.
                    if (!"1".equals(conditionBean.source)) {
                        ModuleRouter.openPersonalHomepage(activity, 1, user.getUid());
                    }
                }
            });

            holder.findView(R.id.carmodel_user_nick_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!"1".equals(conditionBean.source)) {
                        ModuleRouter.openPersonalHomepage(activity, 1, user.getUid());
                    }
                }
            });
            View not_attention = holder.findView(R.id.carmodel_not_attention);
            View has_attention = holder.findView(R.id.carmodel_has_attention);
            ProgressBar progressBar = (ProgressBar) holder.findView(R.id.carmodel_pb_sd);
            // Whatever the helper set, all three follow controls end up hidden in this row when a
            // user is present, so no follow action is possible here.
            not_attention.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            has_attention.setVisibility(View.GONE);
        } else {
            // A null user still goes through the helper so the author fields are filled for the
            // empty case. The null branch does not touch the follow controls.
            CarModelViewHelper.bindUserInfoWithAttention(holder, null, getContext(), conditionBean.source, false);
        }
        TextView tv_audit = (TextView) holder.findView(R.id.tv_audit);
        // The badge is made visible on every bind. Only types 0 and 2 set its text and colors.
        tv_audit.setVisibility(View.VISIBLE);
        // Type 0 gets the "审核中" label on the blue shape.
        if (0 == conditionBean.type) {
            tv_audit.setText("审核中");
            tv_audit.setTextColor(ContextCompat.getColor(activity,R.color.carmodel_c_3377FF));
            tv_audit.setBackgroundResource(R.drawable.carmodel_shape_6dp_14_3377ff);
        }
        // Type 2 gets the "审核未通过" label on the grey shape.
        if (2 == conditionBean.type) {
            tv_audit.setText("审核未通过");
            tv_audit.setTextColor(ContextCompat.getColor(activity,R.color.carmodel_c_222222));
            tv_audit.setBackgroundResource(R.drawable.carmodel_shape_6dp_eeeeee);
        }

        if (conditionBean != null) {
            View essenceIcon = holder.findView(R.id.car_essece_icon);
            // Only a digest value of 1 shows the icon. Any other value hides it and frees its
            // space.
            if (1 == conditionBean.isDigest) {
                essenceIcon.setVisibility(View.VISIBLE);
            } else {
                essenceIcon.setVisibility(View.GONE);
            }

            TextView titleView = (TextView) holder.findView(R.id.car_title);
            TextPaint tp = titleView.getPaint();
            // Fake bold is set on the view's own paint, so it stays on for this title view across
            // later binds.
            tp.setFakeBoldText(true);
            String title = conditionBean.carName;
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }


            long addTopicId = conditionBean.addTopicId;
            RatingBar ratingBar = (RatingBar) holder.findView(R.id.car_rating_bar);
            // A positive addTopicId hides the star rating completely.
            if (addTopicId > 0) {
                ratingBar.setVisibility(View.GONE);
            } else {
                ratingBar.setVisibility(View.VISIBLE);
                // The cast comes before the division, so a rating of 7 gives 3.5 stars instead of
                // 3.
                ratingBar.setStar((float) conditionBean.rating / 2);
                ratingBar.setClickable(false);
            }

            TextView tvContent = (TextView) holder.findView(R.id.car_item_content);
            // The text is passed through applyPrimaryKey before display, and the emptiness check
            // below tests the value that came back.
            String content = CryptoUtils.applyPrimaryKey(conditionBean.content);
            String metaUrl = conditionBean.metaUrl;
            List<TopicInfoListBean> tagList = conditionBean.tagInfoList;
            // The voice flag is true when metaUrl is non-empty. The type is forwarded so the
            // helper can style the text by audit state.
            CommonUtils.setTopicTextWithAction(activity, tvContent, tagList, content, !TextUtils.isEmpty(metaUrl),30, conditionBean.type);
            // The text view is hidden only when the processed content is empty and the tag list is
            // also empty.
            if (TextUtils.isEmpty(content) && CollectionUtils.isEmpty((Collection) tagList)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (0 == conditionBean.type) {
                            Intent intent = CarAppraiseDetailActivity.newIntent(activity, false, conditionBean.id);
                            // The extra inverts the bean's from value: from 0 sends 1, and any
                            // other value sends 0.
                            intent.putExtra("from", conditionBean.from == 0 ? 1 : 0);
                            activity.startActivity(intent);
                        }
                        if (2 == conditionBean.type) {
                            // For a rejected review the publish screen is reopened with the serial
                            // id, an empty string, the review id and addTopicId as text, so 0
                            // becomes "0".
                            CarPublishAppraiseNewActivity.launchForTopic(activity, conditionBean.serialId, "", conditionBean.id, conditionBean.addTopicId + "");
                        }
                    }
                });
            }
        }

    }

    //获取星级评价落标语
    private String getRatingLabel(float rating) {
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
