/*
 * Wraps a QuestionApi service built by HttpRequests.createService, pairing each call with its
 * endpoint from QaUrlConfig and returning the service's RxJava Observable. Most methods forward a
 * parameter map or a few plain values unchanged. Only getInteractionAsk, getInteractionReplay,
 * getReplayDetail, getInteractionAttention, deleteAnswer, getAskTopicState, getUserAskTopic and
 * getRewardTopicState compose MainScheduler.applySchedulers(). The rest return the raw stream and
 * leave threading to the caller. The presenters here each build their own repository and subscribe
 * to these streams directly.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libinteraction_qa.model.AskTopickStateBean;
import com.ralvadex.libinteraction_qa.model.AskUserTopick;
import com.ralvadex.libinteraction_qa.model.BestAnswerBean;
import com.ralvadex.libinteraction_qa.model.InteractionAskBean;
import com.ralvadex.libinteraction_qa.model.InteractionAttentionBean;
import com.ralvadex.libinteraction_qa.model.InteractionReplayBean;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.ralvadex.libinteraction_qa.model.QAQuestionDetailAnswerListResp;
import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.QASummaryQuestionListResp;
import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTopData;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionMajorModel;
import com.ralvadex.libinteraction_qa.model.SubmitAnswerResp;
import com.ralvadex.libinteraction_qa.model.SubmitQuestionResp;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;

import java.util.List;
import java.util.Map;

public class QuestionRepository {
    /**
     * Created once in the constructor and used by every method.
     */
    private QuestionApi api;

    public QuestionRepository() {
        api = HttpRequests.createService(QuestionApi.class);
    }

    /**
     * The caller builds the RequestBody, so it chooses the encoding; the stream is returned
     * without a scheduler.
     */
    public io.reactivex.Observable<HttpResult<SubmitQuestionResp>> submitQuestion(okhttp3.RequestBody params) {
        return api.saveQuestion(QaUrlConfig.saveQuestionUrl, params);
    }

    public io.reactivex.Observable<HttpResult<UploadImageResp>> uploadImage(Map<String, okhttp3.RequestBody> params) {
        // Callers supply each part as a RequestBody keyed by name.
        return api.uploadImage(QaUrlConfig.uploadImageUrl, params);
    }

    public io.reactivex.Observable<HttpResult<Question>> getQuestion(Map<String, Object> params) {
        return api.getQuestionDetail(QaUrlConfig.questionDetailUrl, params);
    }

    public io.reactivex.Observable<HttpResult<SummaryQA>> getSummary(String questionId) {
        // Sends questionId as a single string to answerDetailUrl, the same endpoint
        // getReplayDetail calls with a parameter map.
        return api.getSummaryAnswer(QaUrlConfig.answerDetailUrl, questionId);
    }

    public io.reactivex.Observable<HttpResult<InteractionAskBean>> getInteractionAsk(Map<String, Object> params) {
        // Presenters subscribe to this directly, relying on the schedulers composed here rather
        // than adding their own.
        return api.getInteractionAsk(QaUrlConfig.userQuestionListUrl, params)
                .compose(MainScheduler.applySchedulers());
    }

    public io.reactivex.Observable<HttpResult<InteractionReplayBean>> getInteractionReplay(Map<String, Object> params) {
        return api.getAnswerDetail(QaUrlConfig.userAnswerListUrl, params)
                .compose(MainScheduler.applySchedulers());
    }

    public io.reactivex.Observable<HttpResult<InteractionRepleyDetailBean>> getReplayDetail(Map<String, Object> params) {
        return api.getReplyDetail(QaUrlConfig.answerDetailUrl, params)
                .compose(MainScheduler.applySchedulers());
    }

    public io.reactivex.Observable<HttpResult<SubmitAnswerResp>> submitAnswer(okhttp3.RequestBody params) {
        return api.saveAnswer(QaUrlConfig.saveAnswerUrl, params);
    }

    public io.reactivex.Observable<HttpResult<QASummaryHeadResp>> getSummaryHead(Map<String, Object> params) {
        return api.getSummaryHead(QaUrlConfig.summaryHeadUrl, params);
    }

    public io.reactivex.Observable<HttpResult<QASummaryQuestionListResp>> getSummaryQuestionList(Map<String, Object> params) {
        return api.getUserQuestionList(QaUrlConfig.summaryQuestionListUrl, params);
    }

    public io.reactivex.Observable<HttpResult<InteractionAttentionBean>> getInteractionAttention(Map<String, Object> params) {
        // Calls the service's addAttention at addAttentionUrl; ReplyDetailPresenter.followUser
        // passes a friendId.
        return api.addAttention(QaUrlConfig.addAttentionUrl, params)
                .compose(MainScheduler.applySchedulers());
    }

    public io.reactivex.Observable<HttpResult<Object>> deleteAnswer(Map<String, Object> params) {
        // Typed as HttpResult<Object>; callers look only at status and message.
        return api.deleteAnswer(QaUrlConfig.deleteAnswerUrl, params)
                .compose(MainScheduler.applySchedulers());
    }

    public io.reactivex.Observable<HttpResult<QAQuestionDetailAnswerListResp>> getAnswerList(Map<String, Object> params) {
        return api.getAnswerList(QaUrlConfig.answerListUrl, params);
    }

    public io.reactivex.Observable<HttpResult<BestAnswerBean>> getBestAnswer(Map<String, Object> params) {
        // Maps to the service's setBestAnswer call with the given parameters.
        return api.setBestAnswer(QaUrlConfig.setBestAnswerUrl, params);
    }

    // 点赞
    public io.reactivex.Observable<HttpResult<String>> praiseAnswer(String answerId, String addZan) {
        // answerId and addZan go to rewardAuthor at praiseUrl as separate strings;
        // ReplyDetailPresenter passes its yesOrNo flag as addZan.
        return api.rewardAuthor(QaUrlConfig.praiseUrl, answerId, addZan);
    }

    public io.reactivex.Observable<HttpResult<Object>> deleteQuestion(String questionId) {
        return api.deleteQuestion(QaUrlConfig.deleteQuestionUrl, questionId);
    }

    public io.reactivex.Observable<HttpResult<List<Question>>> getQuestionList(String keyword, String linkKey, int pageIndex) {
        // keyword, linkKey and pageIndex are passed as separate values to the similar-question
        // search at showSimilarUrl.
        return api.searchQuestions(QaUrlConfig.showSimilarUrl, keyword, linkKey, pageIndex);
    }

    public io.reactivex.Observable<HttpResult<QASummaryQuestionListResp>> getSummaryQuestionPage(int page, int pageSize) {
        // Takes page and size as plain ints rather than a map, and applies no scheduler.
        return api.getSummaryQuestionList(QaUrlConfig.footprintQuestionListUrl, page, pageSize);
    }

    public io.reactivex.Observable<HttpResult<AskTopickStateBean>> getAskTopicState(Map<String, Object> params) {
        // Shares the service method with getRewardTopicState; only the URL differs, so both
        // produce AskTopickStateBean.
        return api.getAskTopicState(QaUrlConfig.topicQuestionUrl, params).compose(MainScheduler.applySchedulers());
    }


    public io.reactivex.Observable<HttpResult<AskUserTopick>> getUserAskTopic(Map<String, Object> params) {
        // Used by AskTopicPresenter.loadUserAskTopic with a questionId parameter.
        return api.getAskUserTopic(QaUrlConfig.isAnsweredUrl, params).compose(MainScheduler.applySchedulers());
    }

    public io.reactivex.Observable<HttpResult<QaHomeTopData>> getQaHomeTop(Map<String, Object> params) {
        return api.getQaHomeTopData(QaUrlConfig.questionsUrl, params);
    }

    public io.reactivex.Observable<HttpResult<List<QaHomeQaModel>>> getQaHomeList(Map<String, Object> params) {
        return api.getQaHomeQuestions(QaUrlConfig.newQuestionsUrl, params);
    }

    public io.reactivex.Observable<HttpResult<List<QuestionMajorModel>>> getMajorList(String brandId) {
        return api.getQuestionMajors(QaUrlConfig.brandExpertsUrl, brandId);
    }

    //获取悬赏列表话题
    public io.reactivex.Observable<HttpResult<AskTopickStateBean>> getRewardTopicState(Map<String, Object> params) {
        // Pointing the shared getAskTopicState call at rewardTopicQuestionUrl lets
        // AskTopicPresenter's singleton switch reach a second list without a second response type.
        return api.getAskTopicState(QaUrlConfig.rewardTopicQuestionUrl, params).compose(MainScheduler.applySchedulers());
    }

}
