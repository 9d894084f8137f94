/*
 * Binds one question row from a question-and-answer bean: the title text, a recommended badge, an
 * answer count, and a tap that opens the question detail page through the router and reports a
 * click event. bindItem delegates to the public bindQuestion, which resets the views before
 * filling them. The id text from getQuestionIdText feeds both the row's item info and the router
 * call.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.Question;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionAndAnswerBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionInfo;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.CryptoUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.ViewRelativeLayout;
import com.drarono.router.Router;

class QuestionAdapter extends BaseContextMultiTypeAdapter<QuestionAndAnswerBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * Context from the constructor, sent to the router as the key_activity parameter when a row is
     * tapped.
     */
    private Context activityContext;

    public QuestionAdapter(Context context) {
        super(context);
        this.activityContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_qa_commen_ask_item;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull QuestionAndAnswerBean bean) {
        bindQuestion(holder, bean);
    }

    @SuppressLint("DefaultLocale")
    public void bindQuestion(BaseWrapperMultiTypeViewHolder holder, QuestionAndAnswerBean bean) {
        // The views and the row listener are cleared first, so a null question, or a null info
        // further down, leaves the row empty instead of showing the previously bound item.
        final Question question = bean.question;
        TextView topName = (TextView) holder.findView(R.id.tv_top_name);
        View mIvRecoment = holder.findView(R.id.iv_recoment);
        TextView mTvAmount = (TextView) holder.findView(R.id.tv_ask_amount);
        ViewRelativeLayout rl_content = (ViewRelativeLayout) holder.findView(R.id.rl_content);
        topName.setText("");
        mIvRecoment.setVisibility(View.GONE);
        mTvAmount.setVisibility(View.GONE);
        rl_content.setOnClickListener(null);
        if (question != null) {
            // Item info gets the parsed id and the bean position. With null info or an id of 0 or
            // below, the id text is empty and reaches CommonUtils.parseLongSafe as such.
            rl_content.setItemInfo(CommonUtils.parseLongSafe(getQuestionIdText(question)), bean.pos);
            rl_content.setOnClickListener(v -> {
                // open the question detail page
                Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core").setMethodValue("openQuestionDetailPage").
                        addMethodParams("key_activity", activityContext)
                        .addMethodParams("key_questionId", getQuestionIdText(question))
                        .addMethodParams("key_from", 0)
                        .execute();
                // The click report carries the bean's serialId, not the question id.
                EventReporter.trackRefTypeClick("dajiadouzaiwen", bean.serialId,"car_model");
            });
            QuestionInfo info = question.info;
            if (info != null) {
                // The title is shown after passing through CryptoUtils.applyPrimaryKey, not as
                // stored on the info.
                topName.setText(CryptoUtils.applyPrimaryKey(info.title));

                if (info.signGood)
                    mIvRecoment.setVisibility(View.VISIBLE);
                else
                    mIvRecoment.setVisibility(View.GONE);
                // Zero answers hide the count label. Any other value shows it: for example, 3
                // gives the text "3回答".
                int answersCount = info.answersCount;
                if (answersCount == 0) {
                    mTvAmount.setVisibility(View.GONE);
                } else {
                    mTvAmount.setVisibility(View.VISIBLE);
                    String text = String.format("%d回答", answersCount);
                    mTvAmount.setText(text);
                }

            }

        } else {
            // With no question, getQuestionIdText returns an empty string, so the row still gets
            // item info with its position but no click listener.
            rl_content.setItemInfo(CommonUtils.parseLongSafe(getQuestionIdText(question)), bean.pos);
        }


    }

    /**
     * Returns the id as decimal text only when the id is positive, so 42 gives "42". A null
     * question, null info, or an id of 0 or below gives an empty string.
     */
    private String getQuestionIdText(Question question) {
        if (question == null)
            return "";
        return question.info != null && question.info.questionId > 0 ? question.info.questionId + "" : "";
    }

}
