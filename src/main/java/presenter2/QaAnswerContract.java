/*
 * Declares the answer list view and a presenter that praises or cancels praise on an answer.
 */
package presenter2;

public interface QaAnswerContract {
    interface QaAnswerView extends ListCallbacks.Toggleable<QaAnswerPresenter> {

        void showEmpty(String message);

        void showError(String message);

        void hideLoading();

        void run2();

        /**
         * Unlike showSuccess, this variant also passes whether a next page exists.
         */
        void showSuccessWithFlag(Object data, String message, boolean hasNextpage);
        void showSuccess(Object questionList, String message);
    }

    interface QaAnswerPresenter extends ListCallbacks.Step {

        void praiseAnswer(final String answerId, final long authorId, final int praiseNum,final String from);
        /**
         * Takes the same four arguments as praiseAnswer, so one call site can switch between the
         * two.
         */
        void cancelPraise(final String answerId, final long authorId, final int praiseNum,final String from);

    }
}
