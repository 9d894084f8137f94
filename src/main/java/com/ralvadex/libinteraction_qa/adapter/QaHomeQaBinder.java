/*
 * Fills a question row from a QaHomeQaModel: a title with a leading ask icon, an optional car
 * name, an answer count and one cover image. Each call looks up all four views from the holder and
 * either fills and shows each one or hides it, so a reused holder keeps nothing from its last row.
 * When the question or its info is missing, the whole row content is hidden.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionInfo;
import com.ralvadex.libinteraction_qa.utils.CenteredImageSpan;
import com.ralvadex.libinteraction_qa.utils.CipherHelper;
import com.drarono.root.image.ImageLoaderFacade;

/**
 * 功能：问题
 */
class QaHomeQaBinder {

    static void bind(Context context, CommonRecyclerViewHolder holder, int position, QaHomeQaModel model) {
        ImageView imageView = (ImageView) holder.getView(R.id.qa_iv_cover);
        TextView titleTextView = (TextView) holder.getView(R.id.qa_tv_title);
        TextView carNameTextView = (TextView) holder.getView(R.id.qa_tv_car_name);
        TextView answerCountTextView = (TextView) holder.getView(R.id.qa_tv_count);

        Question question = model.question;
        Answer answer = model.answer;


        // Nothing is shown without question info, even if an answer is present.
        if (question != null && question.info != null) {
            QuestionInfo queInfo = question.info;
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(buildTitleSpannable(CipherHelper.decryptWithKeyOne(queInfo.title)));
            // The car name needs both the hasCar flag and a car object.
            if (queInfo.hasCar && question.car != null) {
                carNameTextView.setVisibility(View.VISIBLE);
                carNameTextView.setText(question.car.serialName);
            } else {
                carNameTextView.setVisibility(View.GONE);
            }
            // A count of 3 gives 3回答; a count of 0 or below hides the view.
            if (queInfo.answersCount > 0) {
                answerCountTextView.setVisibility(View.VISIBLE);
                answerCountTextView.setText(queInfo.answersCount + "回答");
            } else {
                answerCountTextView.setVisibility(View.GONE);
            }

            // The cover comes from the question's first photo, else the answer's first photo, else
            // nothing. For example, a question with no photos and an answer with two photos uses
            // the answer's first photo.
            String path = "";
            if (!CollectionUtils.isEmpty(question.photos)) {
                QaPhoto photo = question.photos.get(0);
                path = photo.path;
            } else if (answer != null && !CollectionUtils.isEmpty(answer.photos)) {
                QaPhoto photo = answer.photos.get(0);
                path = photo.path;
            }
            // An empty path hides the cover, including a photo whose own path is empty.
            if (StringUtils.isEmpty(path)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                ImageLoaderFacade.load(path).corners(ResourceUtils.getDimensionPixelSize(R.dimen.x6)).into(imageView);
            }
        } else {
            imageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);
            carNameTextView.setVisibility(View.GONE);
            answerCountTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Two spaces are prepended; the ask icon covers the first and the second stays as a gap before
     * the title. The icon's drawn height is its minimum height less 4 px.
     */
    private static SpannableString buildTitleSpannable(String title) {
        SpannableString ss;
        String text = "  " + title;
        ss = new SpannableString(text);
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.interaction_qa_d_bpk_ic_ask);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() - 4);
        CenteredImageSpan span = new CenteredImageSpan(drawable);
        ss.setSpan(span, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
