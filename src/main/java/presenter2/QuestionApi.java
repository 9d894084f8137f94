/*
 * Declares the question module's Retrofit endpoints, each returning an RxJava Observable of the
 * server reply wrapped in HttpResult. Every method takes the full address through @Url, so no base
 * URL is fixed here and callers pass strings such as those QaUrlConfig builds. GET methods send
 * @Query or @QueryMap parameters; POST methods send a form body (@Field or @FieldMap), a multipart
 * body (@PartMap) or a prebuilt RequestBody (@Body). A request is sent only when the returned
 * Observable is subscribed.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface QuestionApi {

    //=======================================知识库-------------------------------------------------------------//

    /**
     * 搜索问题列表
     *
     * @param serialId 车系id
     * @param title    搜索字符串
     * @param pageSize 结果个数
     */
    @GET
    Observable<HttpResult<List<Question>>> searchQuestions(@Url String url, @Query("serialId") String serialId, @Query("title") String title, @Query("pageSize") int pageSize);

    //=======================================提交问题-------------------------------------------------------------//

    /**
     * 上传图片
     */
    @Multipart
    @POST
    Observable<HttpResult<UploadImageResp>> uploadImage(@Url String url, @PartMap Map<String, RequestBody> params);

    /**
     * The RequestBody goes out as given, so the caller fixes its content type and encoding.
     */
    @POST
    Observable<HttpResult<SubmitQuestionResp>> saveQuestion(@Url String url, @Body RequestBody body);

    /**
     * Sends one form field, questionId, as the whole request body.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> deleteQuestion(@Url String url, @Field("questionId") String questionId);

    //=======================================问题详情--------------------------------------------------------------//
    @GET
    Observable<HttpResult<Question>> getQuestionDetail(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Like saveQuestion, the caller builds the body and its content type.
     */
    @POST
    Observable<HttpResult<SubmitAnswerResp>> saveAnswer(@Url String url, @Body RequestBody body);

    /**
     * Each map entry becomes a query parameter; the reply is parsed as InteractionReplayBean.
     */
    @GET
    Observable<HttpResult<InteractionReplayBean>> getAnswerDetail(@Url String url, @QueryMap Map<String, Object> params);

    //=======================================提交回答-------------------------------------------------------------//
    @GET
    Observable<HttpResult<List<QuestionMajorModel>>> getQuestionMajors(@Url String url, @Query("serialId") String serialId);


    //=======================================互动问答-----------------------------------------------------------------//
    @GET
    Observable<HttpResult<InteractionAskBean>> getInteractionAsk(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Query map entries become parameters; the result type differs from getAnswerDetail although
     * both read a reply.
     */
    @GET
    Observable<HttpResult<InteractionRepleyDetailBean>> getReplyDetail(@Url String url, @QueryMap Map<String, Object> options);

    //=======================================个人专区---------------------------------------------------------------//

    @GET
    Observable<HttpResult<QASummaryHeadResp>> getSummaryHead(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Returns the same response type as getSummaryQuestionList, so both lists can share parsing
     * code.
     */
    @GET
    Observable<HttpResult<QASummaryQuestionListResp>> getUserQuestionList(@Url String url, @QueryMap Map<String, Object> params);

    //关注
    @FormUrlEncoded
    @POST
    Observable<HttpResult<InteractionAttentionBean>> addAttention(@Url String url, @FieldMap Map<String, Object> params);

    //=======================================问题回答列表---------------------------------------------------------------//
    @GET
    Observable<HttpResult<QAQuestionDetailAnswerListResp>> getAnswerList(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Each map entry becomes a form field; Retrofit rejects a null map, key or value.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> deleteAnswer(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Form fields come from the map, as in deleteAnswer; the reply is parsed as BestAnswerBean.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<BestAnswerBean>> setBestAnswer(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The page argument is sent under the name currentPage, pageSize under its own name.
     */
    @GET
    Observable<HttpResult<QASummaryQuestionListResp>> getSummaryQuestionList(@Url String url, @Query("currentPage") int page, @Query("pageSize") int pageSize);

    /**
     * Fetches one answer by the answerId query parameter.
     */
    @GET
    Observable<HttpResult<SummaryQA>> getSummaryAnswer(@Url String url, @Query("answerId") String answerId);

    /**
     * Sends answerId and authorId as form fields; authorId travels as a String here, and the reply
     * body is typed as String.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> rewardAuthor(@Url String url, @Field("answerId") String answerId, @Field("authorId") String authorId);


    //=======================================话题相关------------------------------------------------------------//

    @GET
    Observable<HttpResult<AskTopickStateBean>> getAskTopicState(@Url String url, @QueryMap Map<String, Object> params);

    //qa首页头部数据
    @GET
    Observable<HttpResult<QaHomeTopData>> getQaHomeTopData(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Parameters come from the map; the reply is parsed as AskUserTopick.
     */
    @GET
    Observable<HttpResult<AskUserTopick>> getAskUserTopic(@Url String url, @QueryMap Map<String, Object> params);

    //QA首页
    @GET
    Observable<HttpResult<List<QaHomeQaModel>>> getQaHomeQuestions(@Url String url, @QueryMap Map<String, Object> params);

}
