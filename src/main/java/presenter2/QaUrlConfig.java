/*
 * Builds the question module's endpoint URLs: init registers the router module, picks a scheme,
 * then derives the paths from one base. Every URL field stays null until init runs, so init must
 * be called before any request reads them; calling it again rebuilds all of them.
 */
package presenter2;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.drarono.router.Router;

public class QaUrlConfig {
    /**
     * Public and non-final, so reassigning either before init changes the scheme every derived URL
     * gets.
     */
    public static String httpScheme = "http://";
    public static String httpsScheme = "https://";
    private static final String API_PATH = "mapi.example/app_question/api/v1/question";

    /**
     * Holds only the chosen scheme string, not a host.
     */
    private static String baseUrl; //access mode http or https switch
    private static String apiBaseUrl; //api www

    /**
     * Null until init assigns it, like every endpoint field below.
     */
    public static String saveQuestionUrl; //保存问题
    public static String uploadImageUrl; //上传图片
    public static String questionDetailUrl; //问题详情

    public static String answerListUrl; //问题详情的回答列表
    public static String userQuestionListUrl; //我的问题列表
    public static String userAnswerListUrl; //我的回答列表
    public static String summaryQuestionListUrl; //个人专区-回答列表
    public static String saveAnswerUrl; //保存回答
    public static String summaryHeadUrl; //个人专区头部
    public static String answerDetailUrl; //回答详情
    public static String deleteAnswerUrl;
    public static String praiseUrl;
    public static String setBestAnswerUrl;
    public static String deleteQuestionUrl;
    public static String addAttentionUrl;

    public static String footprintQuestionListUrl; //足迹车系问题列表
    public static String showSimilarUrl; //相似问题
    public static String topicQuestionUrl; //话题问题
    public static String isAnsweredUrl; //是否回答
    public static String questionsUrl; //知识库
    public static String newQuestionsUrl; //最新问题列表
    public static String brandExpertsUrl; // 品牌专家

    public static String rewardTopicQuestionUrl; //首页预算领取

    public static void init(boolean access) {
        Router.addModules("interaction_qa");
        baseUrl = access && BundleBuilder.getInstance().getBoolean("http", false) ? httpScheme : httpsScheme;
        // Every endpoint below except addAttentionUrl appends its own segment to this, e.g.
        // /praise after the scheme and path.
        apiBaseUrl = baseUrl + API_PATH;
        saveQuestionUrl = apiBaseUrl + "/save_question";
        uploadImageUrl = apiBaseUrl + "/upload_image";
        questionDetailUrl = apiBaseUrl + "/question_detail";
        answerListUrl = apiBaseUrl + "/answer_list";
        answerDetailUrl = apiBaseUrl + "/answer_detail";
        saveAnswerUrl = apiBaseUrl + "/save_answer";
        summaryQuestionListUrl = apiBaseUrl + "/summary_question_list";
        summaryHeadUrl = apiBaseUrl + "/summary_head";
        setBestAnswerUrl = apiBaseUrl + "/set_best_answer";
        praiseUrl = apiBaseUrl + "/praise";
        deleteQuestionUrl = apiBaseUrl + "/delete_question";
        userQuestionListUrl = apiBaseUrl + "/user_question_list ";
        userAnswerListUrl = apiBaseUrl + "/user_answer_list";
        // A fixed address on another host, so the scheme chosen above does not apply to it.
        addAttentionUrl ="http://appapi-gw.example/app-biz-svc/friend/addattention";
        deleteAnswerUrl = apiBaseUrl +"/delete_answer";
        showSimilarUrl = apiBaseUrl +"/show_similar";
        footprintQuestionListUrl = apiBaseUrl +"/footprint_question_list";
        //话题接口
        topicQuestionUrl = apiBaseUrl +"/topic_question";
        isAnsweredUrl = apiBaseUrl +"/is_answered";
        questionsUrl =apiBaseUrl+"/get_questions";
        newQuestionsUrl = apiBaseUrl+"/get_new_questions";
        brandExpertsUrl = apiBaseUrl+"/get_brand_experts";
        rewardTopicQuestionUrl = apiBaseUrl+"/reward_topic_question";
    }

}
