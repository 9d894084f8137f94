/*
 * Exposes the interaction module's screens and fragments to other modules through the router. The
 * class is registered under the interaction.core service path, and each @ServiceMethod name maps a
 * routed call, with its @Parameter-named arguments, to a Java method. A call either builds a new
 * fragment, forwards an action to a fragment passed back in after an instanceof check, or starts
 * an activity. Some activity starts are pre-filled from a page-state object supplied by the
 * caller. The BaseService lifecycle methods hold no state.
 */
package com.ralvadex.interaction;

import presenter2.CarPageState;
import presenter2.QuestionPageState;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ralvadex.interaction_evaluation.activity.CarAppraiseDetailActivity;
import com.ralvadex.interaction_evaluation.bean.ConditionBeenComment;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.fragment.CarEvaluationFragment;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.services.BaseService;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libinteraction_qa.activity.QaAllListActivity;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.activity.RepleyQaDetailActivity;
import com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity;
import com.ralvadex.libinteraction_qa.activity.TopicDetailActivity;
import com.ralvadex.libinteraction_qa.fragment.InteraciontQustionFragment;
import com.ralvadex.libinteraction_qa.fragment.InteractionQaHomeFragment;
import com.ralvadex.libinteraction_qa.fragment.QaFragment;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.AnswerInfo;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionInfo;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@ModuleService(value = "ralvadex://draronoApp/interaction.core")
public class InteractionService implements BaseService {
    @Override
    public void init(Application application) {

    }

    @Override
    public void release() {

    }

    /**
     * Reports the service as available unconditionally; since init and release do no work, there
     * is nothing to set up first.
     */
    @Override
    public boolean isAvailiable() {
        return true;
    }

    /**
     * Builds a new QaFragment from the five routed arguments; loading is later triggered through
     * loadQaFragmentData.
     */
    @ServiceMethod(value = "getQaFragment")
    public Fragment createQaFragment(@Parameter(value = "masterId") int masterId, @Parameter(value = "serialId") int serialId, @Parameter(value = "carId") int carId, @Parameter(value = "cacheControl") boolean cacheControl, @Parameter(value = "from") int from) {
        return QaFragment.newInstance(masterId, serialId, carId, cacheControl, from);
    }

    /**
     * Creates the question list fragment for a user; refreshQuestionFragment later reloads that
     * fragment for a given user id.
     */
    @ServiceMethod(value = "getQustionFragment")
    public Fragment createQuestionFragment(@Parameter(value = "userid") int userId, @Parameter(value = "from") int from, @Parameter(value = "item") int item) {
        return InteraciontQustionFragment.newInstance(userId, item);
    }

    @ServiceMethod(value = "getQustionFragmentRefresh")
    public void refreshQuestionFragment(@Parameter(value = "key-fragment") Fragment fragment, @Parameter(value = "userid") int userId, @Parameter(value = "from") int from) {
        // Null or a fragment of another type is ignored, so a route sent with the wrong fragment
        // does nothing.
        if (fragment != null && (fragment instanceof InteraciontQustionFragment)) {
            ((InteraciontQustionFragment) fragment).refresh(userId);
        }
    }

    /**
     * Starts the reply detail page only when an activity is supplied; answerId, flag and pageFrom
     * are passed through unchanged.
     */
    @ServiceMethod(value = "openRepleyDetailActivity")
    public void openRepleyDetail(@Parameter(value = "key-activity") Activity activity, @Parameter(value = "answerId") String answerId, @Parameter(value = "flag") int flag, @Parameter(value = "pagefrom") int pageFrom) {
        if (activity != null) {
            InteractionRepleyDetailBean interactionRepleyDetailBean = new InteractionRepleyDetailBean();
            RepleyQaDetailActivity.start(activity, answerId, flag, pageFrom);
        }
    }

    @ServiceMethod(value = "openQAListActivity")
    public void openQaList(@Parameter(value = "key_activity") Activity activity) {
        if (activity != null) {
            QaAllListActivity.start(activity);
        }
    }

    /**
     * This route and openSaveQuestionActivity2 start the same question editor: this one with a
     * question id, the other scoped to a car serial by id and name.
     */
    @ServiceMethod(value = "openSaveQuestionActivity")
    public void openSaveQuestion(@Parameter(value = "key_activity") Activity activity, @Parameter(value = "questionId") String questionId) {
        if (activity != null) {
            SaveQuestionActivity.start(activity, questionId);
        }
    }

    @ServiceMethod(value = "openSaveQuestionActivity2")
    public void openSaveQuestionForSerial(@Parameter(value = "key_activity") Activity activity, @Parameter(value = "key_serialId") String serialId, @Parameter(value = "key_serialName") String serialName) {
        if (activity != null) {
            SaveQuestionActivity.startForSerial(activity, serialId, serialName);
        }
    }

    @ServiceMethod(value = "openQuestionDetailPage")
    public void openQuestionDetail(@Parameter(value = "key_activity") Activity activity, @Parameter(value = "key_questionId") String questionId, @Parameter(value = "key_from") int from) {
        if (activity != null) {
            QuestionDetailActivity.start(activity, questionId, from);
        }
    }

    /**
     * Opens the question detail page, pre-filling a Question and its Answer from the page state
     * when one is given. With no state, or if building the models throws, it falls back to the
     * same plain start that openQuestionDetail uses.
     */
    @ServiceMethod(value = "openQuestionDetailPageWithData")
    public void openQuestionDetailWithData(@Parameter(value = "key_activity") Activity activity, @Parameter(value = "key_questionId") String questionId, @Parameter(value = "key_from") int from, @Parameter(value = "key_data") QuestionPageState questionPageState) {
        if (activity != null) {
            try {
                if (questionPageState != null) {
                    Question question = new Question();
                    QuestionInfo questionInfo = new QuestionInfo();
                    questionInfo.questionId = questionPageState.questionId;
                    questionInfo.title = questionPageState.title;
                    questionInfo.content = questionPageState.content;
                    questionInfo.createTime = questionPageState.createTime;
                    // The status values are fixed here, 1 for the question and 100 for the answer,
                    // rather than copied from the state.
                    questionInfo.veryfyStatus = 1;
                    question.user = questionPageState.user;
                    question.info = questionInfo;
                    List<String> list = questionPageState.photos;
                    // Photos are converted only for a non-empty list; otherwise question.photos is
                    // not assigned here.
                    if (list != null && list.size() > 0) {
                        List<QaPhoto> photoList = new ArrayList<>();
                        // Each path becomes one QaPhoto in the same order, so three paths give
                        // three entries.
                        for (String path : list) {
                            QaPhoto qaPhoto = new QaPhoto();
                            qaPhoto.path = path;
                            photoList.add(qaPhoto);
                        }
                        question.photos = photoList;
                    }
                    Answer answer = new Answer();
                    AnswerInfo answerInfo = new AnswerInfo();
                    answerInfo.answerId = questionPageState.answerId;
                    answerInfo.questionId = questionPageState.questionId;
                    answerInfo.content = questionPageState.answerContent;
                    answerInfo.createTime = questionPageState.answerCreateTime;
                    answerInfo.ucomment = questionPageState.answerComment;
                    answerInfo.veryfyStatus = 100;
                    answer.user = questionPageState.answerUser;
                    answer.info = answerInfo;
                    QuestionDetailActivity.startWithData(activity, questionId, from, question, answer);
                    // Returning here keeps the plain start below from opening a second detail
                    // page.
                    return;
                }
                QuestionDetailActivity.start(activity, questionId, from);
            } catch (Exception e) {
                // Any failure while copying state still opens the page by id, so the caller always
                // gets a screen.
                QuestionDetailActivity.start(activity, questionId, from);
            }
        }
    }

    @ServiceMethod(value = "getQAHomeFragment")
    public Fragment createQaHomeFragment() {
        return InteractionQaHomeFragment.newInstance();
    }

    @ServiceMethod(value = "refreshQAHome")
    public void refreshQaHome(@Parameter(value = "key_fragment") Fragment fragment) {
        // refreshData runs only on the home fragment type that createQaHomeFragment builds.
        if (fragment instanceof InteractionQaHomeFragment) {
            ((InteractionQaHomeFragment) fragment).refreshData();
        }
    }

    @ServiceMethod(value = "openCommunityDetailActivity")
    public void openCommunityDetail(@Parameter(value = "key_activity") Activity activity, @Parameter(value = "postId") String postId, @Parameter(value = "flag") int flag, @Parameter(value = "pagefrom") int pageFrom) {
    }

    @ServiceMethod(value = "TopickDetailActivity")
    public void openTopicDetail(@Parameter(value = "key_activity") Activity activity, @Parameter(value = "topicId") String topicId) {
        // The activity and topic id go straight through, without the activity null check the other
        // open routes perform.
        TopicDetailActivity.startWithTopicId(activity, topicId);
    }

    @ServiceMethod(value = "loadQaFragmentData")
    public void loadQaFragmentData(@Parameter(value = "fragment") Fragment fragment) {
        // Triggers loading only on a QaFragment; anything else is ignored.
        if (fragment != null && (fragment instanceof QaFragment)) {
            ((QaFragment) fragment).loadData();
        }
    }

    @ServiceMethod(value = "getEvaluationFragment")
    public BPBaseFragment createEvaluationFragment(@Parameter(value = "cityId") String cityId, @Parameter(value = "serialId") String serialId, @Parameter(value = "serialsName") String serialsName, @Parameter(value = "skipLazy") String skipLazy, @Parameter(value = "source") String source, @Parameter(value = "userId") String userId) {
        // All six arguments arrive as strings, including skipLazy and userId, and are passed
        // unchanged to the evaluation fragment.
        return CarEvaluationFragment.newInstance(cityId, serialId, serialsName, skipLazy, source, userId);
    }

    @ServiceMethod(value = "loadEvaluationFragmentData")
    public void loadEvaluationFragmentData(@Parameter(value = "fragment") Fragment fragment) {
        // This route and the evaluationSelected, onAppBarScroll, onPublishEvaluation and
        // refreshCarAppraiseFragment routes act only when the routed fragment is a
        // CarEvaluationFragment.
        if (fragment instanceof CarEvaluationFragment) {
            ((CarEvaluationFragment) fragment).loadData();
        }
    }

    @ServiceMethod(value = "newMessageArrive")
    public void notifyNewMessageArrive(@Parameter(value = "isHintNewMessageArrive") boolean isHintNewMessageArrive) {
    }

    @ServiceMethod(value = "communitySelected")
    public void communitySelected(@Parameter(value = "key_fragment") BPBaseFragment bPBaseFragment) {
    }

    @ServiceMethod(value = "evaluationSelected")
    public void evaluationSelected(@Parameter(value = "fragment") BPBaseFragment bPBaseFragment) {
        if (bPBaseFragment != null && (bPBaseFragment instanceof CarEvaluationFragment)) {
            ((CarEvaluationFragment) bPBaseFragment).onSelected();
        }
    }

    @ServiceMethod(value = "openSummarizeKobeiDetail")
    public Observable<Intent> openSummarizeKobeiDetail(@Parameter(value = "key_activity") Activity activity, @Parameter(value = "isGoComment") boolean isGoComment, @Parameter(value = "key_topcid") @Nullable String topicId) {
        // Starts the appraisal detail page for a result and returns the Observable from
        // ActivityResultHelper, so the router caller receives the result Intent by subscribing;
        // topicId may be null.
        return ActivityResultHelper.startForResult(activity, CarAppraiseDetailActivity.createIntent(activity, isGoComment, topicId));
    }

    @ServiceMethod(value = "openSummarizeKobeiDetailWithData")
    public Observable<Intent> openSummarizeKobeiDetailWithData(@Parameter(value = "key_activity") Activity activity, @Parameter(value = "isGoComment") boolean isGoComment, @Parameter(value = "key_topcid") @Nullable String topicId, @Parameter(value = "key_data") @Nullable String data) {
        // Same as openSummarizeKobeiDetail, but also hands a data string to the intent builder.
        return ActivityResultHelper.startForResult(activity, CarAppraiseDetailActivity.createIntentWithData(activity, isGoComment, data, topicId));
    }

    @ServiceMethod(value = "openSummarizeKobeiDetailWithJsonData")
    public void openSummarizeKobeiDetailWithJsonData(@Parameter(value = "key_activity") Activity activity, @Parameter(value = "isGoComment") boolean isGoComment, @Parameter(value = "key_topcid") @Nullable String topicId, @Parameter(value = "key_data") @Nullable CarPageState carPageState) {
        // Builds a ConditionBeenComment from the car page state and starts the detail page with it
        // as the prestrainData extra through startActivity, so that path yields no result. Without
        // state, or on any exception, it falls back to the same result-based start as
        // openSummarizeKobeiDetail.
        try {
            if (carPageState != null) {
                Intent intent = CarAppraiseDetailActivity.createIntent(activity, isGoComment, topicId);
                ConditionBeenComment conditionBeenComment = new ConditionBeenComment();
                TopicInfo topicInfo = new TopicInfo();
                // The page-state fields map onto TopicInfo fields with different names, such as
                // label to serialId and imageUrl to purchasePrice. The caller must fill each state
                // field with the value its TopicInfo target expects.
                topicInfo.serialId = carPageState.label;
                topicInfo.purchasePrice = carPageState.imageUrl;
                topicInfo.fuelValue = carPageState.tag;
                topicInfo.purchaseCityId = carPageState.count;
                topicInfo.useTime = carPageState.desc;
                topicInfo.carType = carPageState.total;
                topicInfo.postCount = carPageState.pageSize;
                topicInfo.ding = carPageState.page;
                topicInfo.rating = carPageState.price;
                // A null or empty subtitle is replaced by a fixed purchase-date string, so
                // purchaseDate is never empty.
                topicInfo.purchaseDate = TextUtils.isEmpty(carPageState.subtitle) ? "2019-01" : carPageState.subtitle;
                topicInfo.createTime = carPageState.code;
                topicInfo.content = carPageState.icon;
                topicInfo.checkStatus = 1;
                conditionBeenComment.topicInfo = topicInfo;
                conditionBeenComment.user = carPageState.user;
                // When brand contains both the title and the character 款, brand alone becomes
                // carName; otherwise brand becomes the comment title and title becomes carName.
                // For example, brand "Sedan 款 Pro" with title "Sedan" sets carName to "Sedan 款
                // Pro" and leaves the comment title unset.
                if (carPageState.brand == null || carPageState.title == null || !carPageState.brand.contains(carPageState.title) || !carPageState.brand.contains("款")) {
                    conditionBeenComment.title = carPageState.brand;
                    topicInfo.carName = carPageState.title;
                } else {
                    topicInfo.carName = carPageState.brand;
                }
                intent.putExtra("prestrainData", conditionBeenComment);
                // from is fixed at 0 on the pre-filled path.
                intent.putExtra("from", 0);
                activity.startActivity(intent);
                return;
            }
            // Reached only when no state is given; the Observable from startForResult is not
            // returned, since this route is void.
            ActivityResultHelper.startForResult(activity, CarAppraiseDetailActivity.createIntent(activity, isGoComment, topicId));
        } catch (Exception e) {
            // Any exception while building the pre-filled intent still opens the page, without the
            // prestrainData extra.
            ActivityResultHelper.startForResult(activity, CarAppraiseDetailActivity.createIntent(activity, isGoComment, topicId));
        }
    }

    @ServiceMethod(value = "onAppBarScroll")
    public void onAppBarScroll(@Parameter(value = "fragment") Fragment fragment) {
        if (fragment != null && (fragment instanceof CarEvaluationFragment)) {
            ((CarEvaluationFragment) fragment).onAppBarScroll();
        }
    }

    @ServiceMethod(value = "onPublishEvaluation")
    public void onPublishEvaluation(@Parameter(value = "fragment") Fragment fragment) {
        if (fragment != null && (fragment instanceof CarEvaluationFragment)) {
            ((CarEvaluationFragment) fragment).onPublishEvaluation();
        }
    }

    @ServiceMethod(value = "refreshCarAppraiseFragment")
    public void refreshCarAppraiseFragment(@Parameter(value = "key_fragment") Fragment fragment, @Parameter(value = "key_userId") String userId) {
        // The user id stays a string when passed to refresh.
        if (fragment instanceof CarEvaluationFragment) {
            ((CarEvaluationFragment) fragment).refresh(userId);
        }
    }

    @ServiceMethod(value = "getInPersonCommunityFragment")
    public Fragment createInPersonCommunityFragment(@Parameter(value = "userId") int userId, @Parameter(value = "from") int from) {
        return new Fragment();
    }

    @ServiceMethod(value = "getCommunityListFragment")
    public Fragment createCommunityListFragment(@Parameter(value = "serialId") String serialId, @Parameter(value = "masterId") String masterId, @Parameter(value = "cacheControl") boolean cacheControl) {
        return new Fragment();
    }

    @ServiceMethod(value = "loadCommunityFragmentData")
    public void loadCommunityFragmentData(@Parameter(value = "fragment") Fragment fragment) {
    }

    @ServiceMethod(value = "personCommunityFragmentRefresh")
    public void refreshPersonCommunity(@Parameter(value = "fragment") Fragment fragment, @Parameter(value = "userId") int userId, @Parameter(value = "from") int from) {
    }
}
