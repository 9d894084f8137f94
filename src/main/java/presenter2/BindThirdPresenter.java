/*
 * Lists, binds and unbinds third-party accounts for the current user through UserInfoApi,
 * reporting each outcome to one attached view. Each public method subscribes a ResultObserver,
 * unwraps the HttpResult and picks a view callback from the success flag or the error type.
 * bindThirdWithExtras only pulls a uid out of a map and delegates to bindThird. The type argument
 * is captured as final so the callbacks can echo it back to the view. The bind path classifies
 * errors by API status, while listing and unbinding classify them by network state.
 */
package presenter2;

import android.accounts.NetworkErrorException;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.model.BindThirdModel;

import java.util.List;
import java.util.Map;

public class BindThirdPresenter extends DisposableManager
        implements BindThirdContract.BindThirdPresenterContract{

    /**
     * TYPE_BIND and TYPE_DEFAULT share the value 1.
     */
    public static final int TYPE_BIND = 1;
    public static final int TYPE_PRIMARY = 6;
    public static final int TYPE_SECONDARY = 2;
    private static final int TYPE_DEFAULT = 1;
    /**
     * Map key that bindThirdWithExtras reads the uid from.
     */
    private static final String KEY_UID = "uid";
    /**
     * API status that bindThird's error handler turns into showConflict instead of showBindError.
     */
    private static final int CODE_CONFLICT = 203;

    private BindThirdContract.BindThirdViewContract view;
    private UserInfoApi model;

    public BindThirdPresenter(BindThirdContract.BindThirdViewContract view) {
        // The view is null-checked with a label; the model is a fresh UserInfoApi per presenter.
        this.view = ResourceUtils.checkNotNull(view, "BindThirdContract.View");
        model = new UserInfoApi();
    }

    @Override
    public void loadBindList() {
        model.getBindInfo()
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object httpResult) {
                        // Unchecked cast: the bind list is taken to be a list of strings.
                        HttpResult<List<String>> result = (HttpResult<List<String>>) httpResult;
                        onBindListResult(result);
                    }

                    private void onBindListResult(HttpResult<List<String>> result){
                        // A detached view gets no call; an unsuccessful result goes to showMessage.
                        if(!view.isViewAttached()) {
                            return;
                        }
                        if(result.isSuccess()){
                            view.showBindList(result.data);
                        }else {
                            view.showMessage(result.message);
                        }
                    }

                    @Override
                    public void handleError(Throwable error) {
                        if(!view.isViewAttached()) {
                            return;
                        }
                        // Being offline or getting a NetworkErrorException gives the network error
                        // screen; any other failure shows its message.
                        if(!NetworkUtils.isNetworkAvailable() || error instanceof NetworkErrorException){
                            view.showNetworkError();
                        }else {
                            view.showMessage(error.getMessage());
                        }
                    }
                });
    }

    /**
     * The type is final because the anonymous observer passes it back through showBindSuccess.
     */
    @Override
    public void bindThird(final int type, String uid) {
        model.bindThirdParty(type,uid)
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object httpResult) {
                        HttpResult<BindThirdModel.BindBackModel> result = (HttpResult<BindThirdModel.BindBackModel>) httpResult;
                        onBindResult(result);
                    }

                    private void onBindResult(HttpResult<BindThirdModel.BindBackModel> result){
                        // Only a successful result reaches the view; a result whose isSuccess is
                        // false triggers no view call, and attachment is checked only inside the
                        // success branch.
                        if(result.isSuccess()){
                            if(!view.isViewAttached()) {
                                return;
                            }
                            view.showBindSuccess(type);
                        }
                    }
                    @Override
                    public void handleError(Throwable error) {
                        if(!view.isViewAttached()) {
                            return;
                        }
                        // An APIRuntimeError with any status other than 203 goes to showBindError.
                        // Network errors are not told apart here; non-API errors go to
                        // showBindError.
                        if(error instanceof YCCallAdapter.APIRuntimeError){
                            // The cast is reached only after the instanceof check, so it cannot
                            // fail. With status 203 the message goes to showConflict, and any
                            // other status, such as 500, goes to showBindError.
                            YCCallAdapter.APIRuntimeError runtimeError= (YCCallAdapter.APIRuntimeError) error;
                            if (runtimeError.getStatus() == CODE_CONFLICT){
                                view.showConflict(error.getMessage());
                            }else {
                                view.showBindError(error.getMessage());
                            }
                        }else {
                            view.showBindError(error.getMessage());
                        }
                    }
                });
    }

    @Override
    public void bindThirdWithExtras(int type, Map<String, String> extras) {
        // Null extras give an empty uid. A map without the "uid" key yields null from get, and
        // that null is passed on to bindThird as is.
        String uid = extras != null ? extras.get(KEY_UID) : "";
        bindThird(type, uid);
    }

    @Override
    public void unbindThird(final int type) {
        // The type is final so showUnbindSuccess can report which binding was removed.
        model.unbindThirdParty(type)
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object httpResult) {
                        HttpResult<Object> result = (HttpResult<Object>) httpResult;
                        onUnbindResult(result);
                    }

                    private void onUnbindResult(HttpResult<Object> result){
                        if(!view.isViewAttached()) {
                            return;
                        }
                        if(result.isSuccess()){
                            view.showUnbindSuccess(type);
                        }else {
                            view.showMessage(result.message);
                        }
                    }

                    @Override
                    public void handleError(Throwable error) {
                        if(!view.isViewAttached()) {
                            return;
                        }
                        // Errors are handled the same way as in loadBindList: being offline or a
                        // NetworkErrorException gives showNetworkError, and anything else shows
                        // its message.
                        if(!NetworkUtils.isNetworkAvailable() || error instanceof NetworkErrorException){
                            view.showNetworkError();
                        }else {
                            view.showMessage(error.getMessage());
                        }
                    }
                });
    }
}
