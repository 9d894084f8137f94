/*
 * Fills one question-and-answer search result row from a SearchInformationBean and opens that
 * question's detail page when the row is tapped. ButterKnife binds the view fields once in the
 * constructor. bindAnswer is then called on every bind and sets the text or visibility of each
 * displayed view from the bean, so a recycled row shows only the current item's data. A tap
 * records a tracking event first and then routes to the detail screen.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.Crypto;
import com.ralvadex.search.utils.SearchTracker;
import com.ralvadex.search.utils.SpanUtils;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuestionAndAnswerHolder extends RecyclerView.ViewHolder {
    /**
     * Character limit passed to SpanUtils.ellipsizeWithIcons for the answer preview; the question
     * title gets no such limit.
     */
    private static final int MAX_ANSWER_LENGTH = 100;
    @BindView(R2.id.qa_tv_ask)
    TextView  qaTvAsk;
    @BindView(R2.id.qa_tv_answer)
    TextView  qaTvAnswer;
    @BindView(R2.id.qa_image1)
    ImageView qaImageOne;
    @BindView(R2.id.qa_image2)
    ImageView qaImageTwo;
    @BindView(R2.id.qa_image3)
    ImageView qaImageThree;
    @BindView(R2.id.qa_tv_image_count)
    TextView  qaTvImageCount;
    @BindView(R2.id.qa_tv_car_name)
    TextView  qaTvCarName;
    @BindView(R2.id.qa_tv_count)
    TextView  qaTvCount;
    @BindView(R2.id.qa_tv_date)
    TextView  qaTvDate;
    @BindView(R2.id.qa_tv_resolved)
    TextView  qaTvResolved;

    @BindView(R2.id.view_answer)
    View      viewAnswer;
    @BindView(R2.id.view_bottom)
    View      viewBottom;

    public QuestionAndAnswerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Rebinds the row for one result. context must be an Activity because the click handler casts
     * it. words goes to the highlighting helpers, while keyWord, positionTrack and serialIdTrack
     * are only captured for click tracking.
     */
    public void bindAnswer(final SearchInformationBean searchQuestionAnswerBean, Context context, final String keyWord,
                           final int positionTrack, final String serialIdTrack, final String[] words) {
        //set title
        Drawable askIcon = ResourceUtils.getDrawable(R.drawable.search_ask);
        // A drawable drawn inside text needs its bounds set first; here it is a 20dp square.
        askIcon.setBounds(0, 0, ResourceUtils.dp2px(20), ResourceUtils.dp2px(20));
        // Newlines become spaces before the text goes through Crypto.decrypt and keyword
        // highlighting with the ask icon. title is dereferenced without a null check, so the bean
        // must carry one.
        CharSequence askContent = SpanUtils.highlightKeywords(Crypto.decrypt(searchQuestionAnswerBean
                .title.replaceAll("\n", " ")), words, true, askIcon);
        qaTvAsk.setText(askContent);

        //set answer
        if (!TextUtils.isEmpty(searchQuestionAnswerBean.content)) {
            // Icons are added in order: the answer icon always, then the 32dp by 20dp best-answer
            // badge only when answerSignGood is set, giving one or two drawables.
            Drawable answerIcon = ResourceUtils.getDrawable(R.drawable.search_answer);
            answerIcon.setBounds(0, 0, ResourceUtils.dp2px(20), ResourceUtils.dp2px(20));
            List<Drawable> drawables = new ArrayList<>();
            drawables.add(answerIcon);
            if (searchQuestionAnswerBean.answerSignGood) {
                Drawable best = ResourceUtils.getDrawable(R.drawable.search_best_answer);
                best.setBounds(0, 0, ResourceUtils.dp2px(32), ResourceUtils.dp2px(20));
                drawables.add(best);
            }
            CharSequence answerContent = SpanUtils.ellipsizeWithIcons(Crypto.decrypt(searchQuestionAnswerBean.content
                    .replaceAll("\n", " ")), words, MAX_ANSWER_LENGTH, false, drawables.toArray(new Drawable[] {}));
            qaTvAnswer.setText(answerContent);
            // Visibility is set in both branches because a recycled row may have hidden the answer
            // for an earlier item.
            qaTvAnswer.setVisibility(View.VISIBLE);
        } else {
            qaTvAnswer.setVisibility(View.GONE);
        }


        //set cover image
        if (CollectionUtils.isEmpty(searchQuestionAnswerBean.coverImgs)) {
            qaImageOne.setVisibility(View.GONE);
            qaImageTwo.setVisibility(View.GONE);
            qaImageThree.setVisibility(View.GONE);
        } else if (searchQuestionAnswerBean.coverImgs.length == 1) {
            ImageLoaderFacade.load(searchQuestionAnswerBean.coverImgs[0])
                    .radius(ResourceUtils.dip2px(8f))
                    .into(qaImageOne);
            qaImageOne.setVisibility(View.VISIBLE);
            qaImageTwo.setVisibility(View.INVISIBLE);
            qaImageThree.setVisibility(View.INVISIBLE);
        } else if (searchQuestionAnswerBean.coverImgs.length == 2) {
            ImageLoaderFacade.load(searchQuestionAnswerBean.coverImgs[0])
                    .cornerRadius(ResourceUtils.dip2px(8f), CornerType.LEFT)
                    .into(qaImageOne);
            ImageLoaderFacade.load(searchQuestionAnswerBean.coverImgs[1])
                    .cornerRadius(ResourceUtils.dip2px(8f), CornerType.RIGHT)
                    .into(qaImageTwo);
            qaImageOne.setVisibility(View.VISIBLE);
            qaImageTwo.setVisibility(View.VISIBLE);
            qaImageThree.setVisibility(View.INVISIBLE);
        } else {
            ImageLoaderFacade.load(searchQuestionAnswerBean.coverImgs[0])
                    .cornerRadius(ResourceUtils.dip2px(8f), CornerType.LEFT)
                    .into(qaImageOne);
            ImageLoaderFacade.load(searchQuestionAnswerBean.coverImgs[1])
                    .into(qaImageTwo);
            ImageLoaderFacade.load(searchQuestionAnswerBean.coverImgs[2])
                    .cornerRadius(ResourceUtils.dip2px(8f), CornerType.RIGHT)
                    .into(qaImageThree);
            qaImageOne.setVisibility(View.VISIBLE);
            qaImageTwo.setVisibility(View.VISIBLE);
            qaImageThree.setVisibility(View.VISIBLE);
        }

        // The label text is always set but shown only above three images. For example, imgCount 5
        // shows the label while 3 hides it, since at most three covers are displayed.
        qaTvImageCount.setText(String.format(Locale.getDefault(), "%d图", searchQuestionAnswerBean.imgCount));
        qaTvImageCount.setVisibility(searchQuestionAnswerBean.imgCount > 3 ? View.VISIBLE : View.GONE);
        //set car series name
        if (!TextUtils.isEmpty(searchQuestionAnswerBean.serialName)) {
            // A present name gets 12dp of right padding; an empty name gets zero padding so it
            // takes no extra width.
            qaTvCarName.setPadding(0, 0, ResourceUtils.dp2px(12), 0);
            qaTvCarName.setText(searchQuestionAnswerBean.serialName);
        } else {
            qaTvCarName.setPadding(0, 0, 0, 0);
            qaTvCarName.setText("");
        }
        //answer count
        if (searchQuestionAnswerBean.commentCount <= 0) {
            qaTvCount.setVisibility(View.GONE);
        } else {
            qaTvCount.setText(String.format(Locale.getDefault(), "%d回答", searchQuestionAnswerBean.commentCount));
            qaTvCount.setVisibility(View.VISIBLE);
        }
        //set date
        if (TextUtils.isEmpty(searchQuestionAnswerBean.publishTime)) {
            qaTvDate.setVisibility(View.GONE);
        } else {
            qaTvDate.setText(searchQuestionAnswerBean.publishTime);
            qaTvDate.setVisibility(View.VISIBLE);
        }

        // Only the exact value 1 shows the resolved tag.
        qaTvResolved.setVisibility(searchQuestionAnswerBean.answerResolved == 1 ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled row opens the bean it currently
        // shows.
        itemView.setOnClickListener(v -> {
            navigateToDetail(searchQuestionAnswerBean, (Activity) context, keyWord, positionTrack, serialIdTrack);
        });
    }

    /**
     * Tracking runs before navigation: the click is recorded with model.type mapped through
     * DTypeEnum, then the detail page opens with the id as a string and the fixed argument 1.
     */
    private void navigateToDetail(SearchInformationBean model, Activity context, String keyWord, int positionTrack, String serialIdTrack) {
        SearchTracker.trackCarClick(model.id, DTypeEnum.getValueByKey(model.type), keyWord, positionTrack, serialIdTrack);
        AppRouter.openQuestionDetail(context, String.valueOf(model.id), 1);
    }

}
