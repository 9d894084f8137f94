/*
 * Pairs a confirm dialog view, which reports whether the user confirmed, with a presenter that
 * confirms a name and id.
 */
package presenter2;

public interface ConfirmContract {
    interface ConfirmView {
        void showTitle(String title);

        void hideConfirmDialog();

        boolean isConfirmed();

        void showConfirmError();
    }

    interface ConfirmPresenter extends BasePresenter {

        @Override
        void showError();

        void confirm(String name, String id);
    }
}
