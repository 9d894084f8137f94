/*
 * Declares the question detail contract. The presenter loads the question, praises, deletes or
 * reports answers, follows the question and opens answer menus; the view shows the question, its
 * answer list and the praise, answer and follow counts. The answer list can be shown plain, shown
 * with a header view, or appended for paging.
 */
package presenter2;

import android.view.View;

import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.IBaseQuestionDetailBean;
import com.ralvadex.libinteraction_qa.model.Question;
import com.drarono.viewmodel.user.model.User;

import java.util.List;

public interface QuestionDetailContract {
    interface QuestionDetailView extends ListCallbacks.Toggleable<QuestionDetailPresenter> {

        void showToast(String message);

        void setPraiseCount(int praiseCount);

        void setAnswerCount(int answerCount);

        void setFollowCount(int followCount);

        void showEmptyState();

        void showShareView(String answerId, View view);

        void showQuestionTitle(String questionTitle);

        /**
         * The view gets the question with its author User and every display flag and value in one
         * call, so it draws the header without asking back.
         */
        void showQuestion(Question question, User user, int identity, boolean isInteractive,int ruleValue,boolean showFollow,boolean isEnd,String endAfter);
        void showAnswers(String from, List<IBaseQuestionDetailBean> dataList);

        /**
         * Takes a header View along with the list, unlike showAnswers.
         */
        void showAnswersWithHeader(String from, List<IBaseQuestionDetailBean> dataList,View header);
        void appendAnswers(String from, List<IBaseQuestionDetailBean> dataList);
    }

    interface QuestionDetailPresenter extends ListCallbacks.Step {

        /**
         * The answer count arrives as a String while the praise count is an int; the position
         * identifies the row.
         */
        void praiseAnswer(String answerId, String answerCount,int praiseCount, int position);

        void deleteAnswer(String answerId);

        void reportAnswer(String from, int position, String answerId);

        void followQuestion(String questionId);

        void showAnswerMenu(String answerId, String source, int authorId, View view);

        void loadQuestion(String source);


        /**
         *
         * @param answer 被操作的回答（删除）
         * @param question 更新当前回答数
         */
        void onAnswerOperate(Question question,Answer answer);
    }
}
