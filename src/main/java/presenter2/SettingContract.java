/*
 * Contract for a switch setting keyed by event name. The presenter loads, saves, resets and
 * validates it; the view shows and reports the checked state.
 */
package presenter2;

public interface SettingContract {
    interface SettingPresenter extends BasePresenter{
        void load(String eventName);
        void save(String eventName);
        void reset(String eventName);
        void validate(String eventName);
    }

    interface SettingView{
        void setChecked(boolean checked);
        void showMessage(String message);
        boolean isChecked();
        void dismissLoading();
    }
}
