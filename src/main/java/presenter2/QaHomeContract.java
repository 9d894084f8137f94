/*
 * Declares the question home contract: the presenter loads top data and a question list, and the
 * view has a success and an error method for each.
 */
package presenter2;

import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTopData;

import java.util.List;

public interface QaHomeContract {
    interface QaHomeView extends ListCallbacks.Toggleable<QaHomePresenter> {

        void showTopData(String msg, QaHomeTopData data);

        void showTopDataError(String msg, Throwable e);

        /**
         * The refresh flag tells the view whether the list replaces or extends what is shown.
         */
        void showHomeQuestions(String msg, List<QaHomeQaModel> qaList, boolean refresh);

        void showHomeQuestionsError(String msg, Throwable e);
    }

    interface QaHomePresenter extends ListCallbacks.Step {

        void loadTopData(String msg, int userId, int topNmu);

        void loadHomeQuestions(String msg, int type, int payStatus);
    }
}
