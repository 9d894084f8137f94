/*
 * Builds the item list for a question detail screen and runs the actions on it. loadQuestion zips
 * the question and its first answer page, both fetched with the same cityId and questionId map and
 * observed on MainScheduler, into one ordered list of IBaseQuestionDetailBean rows. The rows are:
 * content, one per photo, answer count, answers or a no-answer row, a more row, the car row, then
 * similar questions and a price card. onAnswerOperate rebuilds a shorter list from objects passed
 * in, without any request. The other actions each send one request through HttpRequests.request
 * and report to the view. run2 needs a non-empty id other than "0" before anything loads.
 */
package presenter2;

import android.view.View;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.IBaseQuestionDetailBean;
import com.ralvadex.libinteraction_qa.model.QAQuestionDetailAnswerListResp;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionDetailAnswerListBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailAnswerNumBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailContentBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailFromBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailLikeBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailLikeTitleBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailMoreBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailNoAnswerBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailPicBean;
import com.ralvadex.libinteraction_qa.utils.CipherHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 问题详情Presenter
 */

public class QuestionDetailPresenter extends BasePresenter2 implements QuestionDetailContract.QuestionDetailPresenter {

    public static final String loadMoreListTag = "loadMoreListTag";
    public static final String refreshListTag = "refreshListTag";
    /**
     * fromNetTag marks the list loadQuestion builds from the network; fromPrePageTag marks the
     * list onAnswerOperate builds from data handed in.
     */
    public static final String fromNetTag = "fromNetTag";
    public static final String fromPrePageTag = "fromPrePageTag";

    private QuestionDetailContract.QuestionDetailView view;
    private QuestionRepository api;
    private String questionId;

    /**
     * Paged answer-list query reused by showAnswerMenu. Only pageIndex changes after construction,
     * so each call leaves its page number in place for the next.
     */
    private Map<String, Object> requestParams;

    public QuestionDetailPresenter(QuestionDetailContract.QuestionDetailView view, String questionId) {
        this.view = view;
        this.api = new QuestionRepository();
        this.questionId = questionId;

        // Starts at page 1 with 15 per page, the same 15 that loadQuestion compares the answer
        // count against to decide on the more row.
        requestParams = new HashMap<>();
        requestParams.put("questionId", this.questionId);
        requestParams.put("pageIndex", 1);
        requestParams.put("pageSize", 15);
    }

    @Override
    public void run2() {
        // Both an absent id and the id "0" are skipped; in those cases neither the view nor the
        // network is touched.
        if (!StringUtils.isEmpty(questionId) && !StringUtils.isEqual(questionId, "0")) {
            view.showEmptyState();
            loadQuestion(questionId);
        }
    }


    @Override
    public void onAnswerOperate(Question questionResp, Answer answerResp) {
        // Without a question or its info there is nothing to build, and the view keeps whatever it
        // showed before.
        if (questionResp == null || questionResp.info == null) {
            return;
        }

        ArrayList<IBaseQuestionDetailBean> datas = new ArrayList<>();
        // Header values come from the passed question itself, including info.answersCount. The
        // title is passed through CipherHelper.decryptWithKeyOne before display, as in the other
        // paths.
        view.showQuestion(questionResp, questionResp.user,
                questionResp.info.answersCount,
                questionResp.info.hasBestAnswer,
                questionResp.info.veryfyStatus,
                questionResp.info.signGood,
                questionResp.info.isAnswered,
                CipherHelper.decryptWithKeyOne(questionResp.info.title));

        // 内容
        QuestionDetailContentBean questionContent = new QuestionDetailContentBean();
        questionContent.question = questionResp;
        datas.add(questionContent);
        // 图片 列表
        if (questionResp.photos != null && questionResp.photos.size() > 0) {
            int size = questionResp.photos.size();
            // Each photo row carries the whole photo list plus its own index. For three photos,
            // the rows get index 0, 1 and 2, all pointing to the same list.
            for (int i = 0; i < size; i++) {
                QaPhoto qaPhoto = questionResp.photos.get(i);
                QuestionDetailPicBean detailPicBean = new QuestionDetailPicBean();
                detailPicBean.photos = questionResp.photos;
                detailPicBean.photo = qaPhoto;
                detailPicBean.index = i;
                datas.add(detailPicBean);
            }
        }
        // 回答总数量
        QuestionDetailAnswerNumBean answerNumBean = new QuestionDetailAnswerNumBean();
        answerNumBean.size = questionResp.info.answersCount;
        datas.add(answerNumBean);
        // 回答
        if (answerResp != null && answerResp.info != null && !StringUtils.isEmpty(answerResp.info.answerId) && !StringUtils.isEqual(answerResp.info.answerId, "0")) {
            QuestionDetailAnswerListBean answerBean = new QuestionDetailAnswerListBean();
            answerBean.answer = answerResp;
            datas.add(answerBean);
        }
        // 车型
        QuestionDetailFromBean fromBean = new QuestionDetailFromBean();
        fromBean.car = questionResp.car;
        fromBean.hasCar = questionResp.info.hasCar;
        datas.add(fromBean);

        view.showAnswers(fromPrePageTag, datas);
    }


    @Override
    public void loadQuestion(final String questionId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityId", LocationHelper.getCityId());
        map.put("questionId", questionId);
        Observable<HttpResult<Question>> question = api.getQuestion(map);
        Observable<HttpResult<QAQuestionDetailAnswerListResp>> list = api.getAnswerList(map);
        // zip pairs the first item from each request, so apply runs only after both have answered.
        // If either request fails, onError runs and no list is shown. Both sources are observed on
        // MainScheduler, so apply, including its view call, runs on that scheduler.
        Observable.zip(question.observeOn(MainScheduler.get()),
                list.observeOn(MainScheduler.get()),
                new BiFunction<HttpResult<Question>, HttpResult<QAQuestionDetailAnswerListResp>, List<IBaseQuestionDetailBean>>() {
                    @Override
                    public List<IBaseQuestionDetailBean> apply(HttpResult<Question> question, HttpResult<QAQuestionDetailAnswerListResp> answersResult) throws Exception {
                        // A missing response or missing data on either side returns null from the
                        // zipper, which RxJava 2 rejects, so the stream ends in onError.
                        if (question == null || question.data == null || answersResult == null || answersResult.data == null) {
                            return null;
                        }
                        Question questionResp = question.data;
                        // Here the header count is the size of the fetched answer page, not
                        // info.answersCount as in onAnswerOperate.
                        view.showQuestion(questionResp, questionResp.user,
                                answersResult.data.list.size(),
                                questionResp.info.hasBestAnswer,
                                questionResp.info.veryfyStatus,
                                questionResp.info.signGood,
                                questionResp.info.isAnswered,
                                CipherHelper.decryptWithKeyOne(questionResp.info.title));
                        ArrayList<IBaseQuestionDetailBean> datas = new ArrayList<>();
                        // 内容
                        QuestionDetailContentBean questionContent = new QuestionDetailContentBean();
                        questionContent.question = questionResp;
                        datas.add(questionContent);
                        // 图片 列表
                        int size = questionResp.photos == null ? 0 : questionResp.photos.size();
                        for (int i = 0; i < size; i++) {
                            QaPhoto qaPhoto = questionResp.photos.get(i);
                            QuestionDetailPicBean detailPicBean = new QuestionDetailPicBean();
                            detailPicBean.photos = questionResp.photos;
                            detailPicBean.photo = qaPhoto;
                            detailPicBean.index = i;
                            datas.add(detailPicBean);
                        }
                        // 回答总数量
                        QuestionDetailAnswerNumBean answerNumBean = new QuestionDetailAnswerNumBean();
                        // data.total is used only when the page holds at least one answer; an
                        // empty page shows 0 even if total is larger.
                        int count = 0;
                        if (answersResult.data.list.size() > 0) {
                            count = answersResult.data.total;
                        }
                        answerNumBean.size = count;
                        datas.add(answerNumBean);
                        // 回答
                        if (answersResult.data.list.size() <= 0) {
                            QuestionDetailNoAnswerBean noAnswerBean = new QuestionDetailNoAnswerBean();
                            datas.add(noAnswerBean);
                        } else {
                            for (Answer answerResp : answersResult.data.list) {
                                QuestionDetailAnswerListBean answerBean = new QuestionDetailAnswerListBean();
                                answerBean.answer = answerResp;
                                datas.add(answerBean);
                            }
                        }

                        // With exactly 15 answers in the page the more row is shown; with 14 it is
                        // not. The decision rests only on the page size.
                        QuestionDetailMoreBean moreBean = new QuestionDetailMoreBean();
                        //当返回值大于 等于 15 是可以下一页
                        moreBean.isShow = answersResult.data.list.size() >= 15;
                        datas.add(moreBean);

                        // 底部车型
                        QuestionDetailFromBean fromBean = new QuestionDetailFromBean();
                        fromBean.car = questionResp.car;
                        fromBean.hasCar = questionResp.info.hasCar;
                        datas.add(fromBean);
                        //展示底部相问相答
                        if (questionResp.similarList != null && questionResp.similarList.size() > 0) {
                            //显示相问相答更多
                            QuestionDetailLikeTitleBean likeTitleBean = new QuestionDetailLikeTitleBean();
                            // The similar-question title row comes before the price card and the
                            // similar rows.
                            datas.add(likeTitleBean);
                            //显示小卡片
                            if (questionResp.serialPrice != null) {
                                // The price card is itself a row. Before being added it gets the
                                // car and, when info exists, the question id.
                                questionResp.serialPrice.car = questionResp.car;
                                if (questionResp.info != null) {
                                    questionResp.serialPrice.questionId = questionResp.info.questionId;
                                }
                                datas.add(questionResp.serialPrice);
                            }
                            // At most 8 similar questions are listed; with 12 of them, only
                            // indices 0 to 7 get rows.
                            if (questionResp.similarList.size() > 8) {
                                for (int j = 0; j < 8; j++) {
                                    QuestionDetailLikeBean likeBean = new QuestionDetailLikeBean();
                                    likeBean.mQustion = questionResp.similarList.get(j);
                                    datas.add(likeBean);
                                }
                            } else {
                                // With 8 or fewer, each similar row gets pos counting from 1, so 3
                                // questions give pos 1, 2 and 3.
                                for (int j = 0; j < questionResp.similarList.size(); j++) {
                                    QuestionDetailLikeBean likeBean = new QuestionDetailLikeBean();
                                    likeBean.mQustion = questionResp.similarList.get(j);
                                    likeBean.pos = j + 1;
                                    datas.add(likeBean);
                                }
                            }
                        } else if (questionResp.serialPrice != null) {
                            //显示小卡片
                            questionResp.serialPrice.car = questionResp.car;
                            // With no similar questions the price card still shows, but only the
                            // car is copied onto it on this path.
                            datas.add(questionResp.serialPrice);
                        }
                        return datas;
                    }
                }).subscribe(new Observer<List<IBaseQuestionDetailBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is registered through addAll, like every other request in this
                // presenter.
                QuestionDetailPresenter.this.addAll(disposable);
            }

            @Override
            public void onNext(List<IBaseQuestionDetailBean> datas) {
                showItems(datas);
            }

            @Override
            public void onError(Throwable throwable) {
                // Any failure, including missing data from the zipper, clears the title and sets
                // the count to -1.
                view.showQuestionTitle("");
                view.setAnswerCount(-1);
            }

            @Override
            public void onComplete() {

            }

            public void showItems(List<IBaseQuestionDetailBean> datas) {
                view.showAnswers(fromNetTag, datas);
                // The count is set to 0 only after the list has been handed to the view.
                view.setAnswerCount(0);
            }
        });

    }


    /**
     * Sends the given id as questionId to getQuestion with the current cityId. On success,
     * content, photo and count rows are appended under loadMoreAnswer, and the header count given
     * to showQuestion is -1. The data must be a non-null Question with non-null info.
     */
    @Override
    public void deleteAnswer(String answerId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityId", LocationHelper.getCityId());
        map.put("questionId", answerId);
        Observable<HttpResult<Question>> question = api.getQuestion(map);
        // The tag loadMoreAnswer is the one the view later receives in appendAnswers.
        addAll(HttpRequests.request("loadMoreAnswer", question.observeOn(MainScheduler.get()), new CarModelView() {
            @Override
            public void onRequestStart(String requestTag) {

            }

            @Override
            public void onRequestSuccess(String requestTag, Object data) {

                Question questionResp = (Question) data;
                ArrayList<IBaseQuestionDetailBean> datas = new ArrayList<>();
                // 内容
                QuestionDetailContentBean questionContent = new QuestionDetailContentBean();
                questionContent.question = questionResp;
                datas.add(questionContent);
                // 图片 列表
                int size = questionResp.photos == null ? 0 : questionResp.photos.size();
                for (int i = 0; i < size; i++) {
                    QaPhoto qaPhoto = questionResp.photos.get(i);
                    QuestionDetailPicBean detailPicBean = new QuestionDetailPicBean();
                    detailPicBean.photos = questionResp.photos;
                    detailPicBean.photo = qaPhoto;
                    detailPicBean.index = i;
                    datas.add(detailPicBean);
                }
                // 回答总数量
                QuestionDetailAnswerNumBean answerNumBean = new QuestionDetailAnswerNumBean();
                answerNumBean.size = questionResp.info.answersCount;
                datas.add(answerNumBean);

                view.showQuestion(questionResp, questionResp.user,
                        -1,
                        questionResp.info.hasBestAnswer,
                        questionResp.info.veryfyStatus,
                        questionResp.info.signGood,
                        questionResp.info.isAnswered,
                        CipherHelper.decryptWithKeyOne(questionResp.info.title));
                view.appendAnswers("loadMoreAnswer", datas);

            }

            @Override
            public void onRequestFail(String requestTag, Throwable ex) {

            }

            @Override
            public boolean canReceive() {
                return view.isActive();
            }
        }));
    }

    /**
     * Fetches answer page pagination through the shared requestParams. answerId serves as the
     * request tag, so the view gets that id back as requestTag together with the menu View.
     */
    @Override
    public void showAnswerMenu(final String answerId, final String loadTag, int pagination, View menu) {
        requestParams.put("pageIndex", pagination);
        addAll(HttpRequests.request(answerId, api.getAnswerList(requestParams), new CarModelView() {
            @Override
            public void onRequestStart(String requestTag) {

            }

            @Override
            public void onRequestSuccess(String requestTag, Object data) {

                QAQuestionDetailAnswerListResp answersResult = (QAQuestionDetailAnswerListResp) data;
                if (answersResult != null) {
                    ArrayList<IBaseQuestionDetailBean> datas = new ArrayList<>();
                    // Each answer in the page becomes one row, and an empty page still reaches the
                    // view as an empty row list. answersResult.list must not be null.
                    for (Answer answerResp : answersResult.list) {
                        QuestionDetailAnswerListBean answerBean = new QuestionDetailAnswerListBean();
                        answerBean.answer = answerResp;
                        datas.add(answerBean);
                    }
                    view.showAnswersWithHeader(requestTag, datas, menu);
                }
            }

            @Override
            public void onRequestFail(String requestTag, Throwable ex) {
                // On failure the view still receives the tag and the menu View, through
                // showShareView.
                view.showShareView(requestTag, menu);
            }

            @Override
            public boolean canReceive() {
                return view.isActive();
            }
        }));
    }

    /**
     * Posts the presenter's questionId with answerId and type through getBestAnswer. Success and
     * failure each report pos to a different view method. A failure that is an APIRuntimeError
     * also shows its message as a toast first.
     */
    @Override
    public void praiseAnswer(final String requestTag, final String answerId, int type, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("questionId", questionId);
        map.put("answerId", answerId);
        map.put("type", type);
        addAll(HttpRequests.request("setBestAnswer", api.getBestAnswer(map), new CarModelView() {
            @Override
            public void onRequestStart(String requestTag) {

            }

            @Override
            public void onRequestSuccess(String requestTag, Object data) {
                view.setFollowCount(pos);
            }

            @Override
            public void onRequestFail(String requestTag, Throwable ex) {
                if (ex instanceof YCCallAdapter.APIRuntimeError) {
                    ToastUtils.show(((YCCallAdapter.APIRuntimeError) ex).getMessage());
                }
                view.setPraiseCount(pos);
            }

            @Override
            public boolean canReceive() {
                return view.isActive();
            }
        }));
    }

    /**
     * Sends answerId and uid through praiseAnswer; actionType is not part of the request. Neither
     * outcome touches the view.
     */
    @Override
    public void reportAnswer(final String answerId, final int actionType, final String uid) {
        addAll(HttpRequests.request("praiseAnswer", api.praiseAnswer(answerId, uid), new CarModelView() {
            @Override
            public void onRequestStart(String requestTag) {
            }

            @Override
            public void onRequestSuccess(String requestTag, Object data) {

            }

            @Override
            public void onRequestFail(String requestTag, Throwable ex) {

            }

            @Override
            public boolean canReceive() {
                return view.isActive();
            }

        }));
    }

    /**
     * Calls deleteQuestion with id. On success, showToast receives that same id. On failure, only
     * an APIRuntimeError produces a toast with its message, and other errors pass silently.
     */
    @Override
    public void followQuestion(final String id) {
        addAll(HttpRequests.request("deleteQuestion", api.deleteQuestion(id), new CarModelView() {
            @Override
            public void onRequestStart(String requestTag) {

            }

            @Override
            public void onRequestSuccess(String requestTag, Object data) {
                view.showToast(id);
            }

            @Override
            public void onRequestFail(String requestTag, Throwable ex) {
                if (ex instanceof YCCallAdapter.APIRuntimeError) {
                    ToastUtils.show(((YCCallAdapter.APIRuntimeError) ex).getMessage());
                }
            }

            @Override
            public boolean canReceive() {
                return view.isActive();
            }

        }));
    }

}
