/*
 * Holds fixed string identifiers for question list pages, one per constant, each described by its
 * trailing comment. The values are plain strings and nothing in the class reads them, so editing
 * one changes only what callers store or compare.
 */
package presenter2;

public class QaStatPages {

    public final static String summaryListFragmentPage = "com.ralvadex.libinteraction_qa.fragment.qafragment_getSummaryQuestionList"; //问答个人专区 回答列表接口
    public final static String summaryListAllActivityPage = "com.ralvadex.libinteraction_qa.activity.QaAllListActivity_getSummaryQuestionList"; //问答全部问 回答列表接口
    public final static String initMyFooterQaPage = "com.ralvadex.libinteraction_qa.presenter.QAListPresenterImpl.initMyFooterQa";//足迹车系问题列表
    public final static String summaryListTagFragmentPage = "com.ralvadex.libinteraction_qa.fragment.qafragment_tag_getSummaryQuestionList";//问答个人专区 回答-标签页接口
    public final static String highQualityDataPage = "com.ralvadex.libinteraction_qa.presenter.QaHomePresenter.getHighQualityData"; // 精品问答列表
    public final static String topSortDataPage = "com.ralvadex.libinteraction_qa.presenter.QaHomePresenter.getTopSortData";    //问答 (最新的)
}
