/*
 * Nickname input contract: the presenter submits a nickname, and the view validates, shows and
 * clears the input and toggles saving.
 */
package presenter2;

public interface InputContract {
    interface InputPresenter extends BasePresenter{
        void submit(String nickName);
    }

    interface InputView{
        void setSaveEnabled(boolean enable);

        boolean isInputValid();

        void showText(String newNickName);

        void clearInput();
    }
}
