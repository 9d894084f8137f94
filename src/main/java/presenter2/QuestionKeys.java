/*
 * Holds string keys passed between question screens. Interface fields are implicitly public static
 * final, and every value here is distinct, so no two keys overwrite each other in one map.
 */
package presenter2;

public interface QuestionKeys {

    /**
     * Most values equal the constant's name.
     */
    String questionId = "questionId";
    String questionTitle = "questionTitle";
    String masterId = "masterId";
    String answerId = "answerId";
    String serialId = "serialId";
    String serialName = "serialName";
    String carId = "carId";
    String questionAddAnswer = "questionAddAnswer";
    String questionEdit = "questionEdit";
    String questionDel = "questionDel";


    /**
     * 去回答页面
     */
    //问题单独标识
    String keyRepleyFlag = "keyrepleyflag";
    //从哪里回答
    String keyFormPagerepleActivity = "keyformpagerepleactivity";
    //从问题详情页 回答标识
    String keyPageFromQuestionDetailAnswer = "keyPageFromQuestionDetailAnswer";

    String questionFrom = "questionFrom";

    /**
     * 回答详情
     */
    String keyFinishRepleyActivity = "keyfinishrepleyactivity";
    /**
     * Also lower-cased, unlike keyPageFromQuestionDetailQuestion.
     */
    String keyRepleyDetailBean = "keyrepleydetailbean";

    String keyPageFromQuestionDetailQuestion = "keyPageFromQuestionDetailQuestion";

    //话题名称
    String topicName = "topicName";
    //话题ID
    String topicId = "topicId";
    //来自哪里的话题
    String from = "from";
}
