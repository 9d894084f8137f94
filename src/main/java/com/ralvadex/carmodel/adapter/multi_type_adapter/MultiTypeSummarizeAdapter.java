/*
 * Builds the summary page's list adapter. The constructor registers one item binder for each bean
 * class the page shows, so the MultiTypeAdapter base can pair each item with a binder by its
 * class. Binders that report user actions get the IntroduceActionListener passed to the
 * constructor, and every binder gets the activity. The car-style item binder is also kept in a
 * field so that setFilterText can hand it ask-price text after construction.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionAndAnswerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleChildTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleLookUpBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleYearBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCommonHeadBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeHeadBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeHeignt_84_BlankeBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeQATitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeRemindPublishReviewBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewVoiceBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperQAMoreBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeTuiJianUsedCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedMoreBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeVideoInstructionBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeVideoInstructionLookUpBean;
import com.ralvadex.carmodel.widget.introduce.IntroduceActionListener;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

public class MultiTypeSummarizeAdapter extends MultiTypeAdapter {
    /**
     * Kept as a field because it is the one binder that this class updates after registration,
     * through setFilterText.
     */
    private final CarStyleSummaryAdapter carStyleItemAdapter;

    public MultiTypeSummarizeAdapter(Activity activity, IntroduceActionListener introduceActionListener) {
        // All registrations happen once in the constructor, and each binder keeps the given
        // activity for as long as it lives.
        register(MultiTypeSummarizeCarStyleYearBean.class, new CarStyleYearAdapter(activity));
        register(MultiTypeSummarizeCarStyleChildTitleBean.class, new SummarizeStyleChildTitleAdapter(activity));
        carStyleItemAdapter = new CarStyleSummaryAdapter(activity, introduceActionListener);
        register(MultiTypeSummarizeCarStyleItemBean.class, carStyleItemAdapter);
        register(MultiTypeSummarizeCarStyleLookUpBean.class, new SummarizeStyleLookUpAdapter(activity, introduceActionListener));
        register(MultiTypeSummarizeReviewTitleBean.class, new ReviewTitleAdapter(activity, introduceActionListener));
        register(MultiTypeSummarizeReviewVoiceBean.class, new SummarizeReviewVoiceAdapter(activity));
        // CarAppraiseAdapter gets null as its second argument, where the other action-reporting
        // binders get introduceActionListener.
        register(ConditionBeen.class, new CarAppraiseAdapter(activity, null));
        register(MultiTypeSummarizeRemindPublishReviewBean.class, new RemindPublishReviewAdapter(activity, introduceActionListener));
        register(MultiTypeSummarizeQATitleBean.class, new QATitleAdapter(activity, introduceActionListener));
        // QuestionAndAnswerBean and ConditionBeen are registered under their own classes from the
        // carsummarizeintroduce package, not under a multi_type wrapper bean.
        register(QuestionAndAnswerBean.class, new QuestionAdapter(activity));
        register(MultiTypeSummarizeSuperQAMoreBean.class, new SuperQAMoreAdapter(activity, introduceActionListener));
        register(MultiTypeSummarizeVideoInstructionBean.class, new VideoInstructionGroupAdapter(activity));
        register(MultiTypeSummarizeVideoInstructionLookUpBean.class, new VideoInstructionLookUpAdapter(activity));
        register(MultiTypeSummarizeGuessYouLikeHeadBean.class, new GuessYouLikeHeadAdapter(activity, introduceActionListener));
        register(MultiTypeSummarizeGuessYouLikeCarItemBean.class, new GuessYouLikeAdapter(activity));
        register(MultiTypeSummarizeUsedCarItemBean.class, new UsedCarItemAdapter(activity));
        register(MultiTypeSummarizeTuiJianUsedCarItemBean.class, new RecommendUsedCarAdapter(activity));
        register(MultiTypeSummarizeUsedMoreBean.class, new SummarizeUsedMoreAdapter(activity));
        register(MultiTypeSummarizeHeignt_84_BlankeBean.class, new Height84BlankAdapter(activity));
        register(MultiTypeSummarizeCommonHeadBean.class, new SummarizeCommonHeadAdapter(activity));

    }

    /**
     * Only the car-style item binder receives the text; no other registered binder is given it.
     */
    public void setFilterText(String text) {
        carStyleItemAdapter.setAskPriceText(text);
    }
}
