package presenter2;

/**
 * Each key's two literals are joined at compile time into one constant string. The request keys
 * of RequestParams2 are reached through this class too.
 */
public class RequestKeys extends RequestParams2 {
    public final static String summaryQuestionListKey = "com.ralvadex.libinteraction_qa.fragment" +
            ".qafragment_getSummaryQuestionList";
    public static final String csAppraiseListKey = "com.ralvadex.interaction_evaluation.presenter" +
            ".CarAppraiseModelSortPresenter.getCSAppraiseList";

}
