package presenter2;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.model.CreateGroupChatModel;
import com.ralvadex.msgcenter.model.UploadImageModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Creates a group chat from the form, and uploads the group's avatar picture first when one is
 * chosen.
 */
public class CreateGroupChatPresenter extends DisposableManager implements BasePresenter, GroupChatContract.GroupOpCallback {
    private GroupChatContract.GroupChatListener view;
    private final GroupChatRepository repository = new GroupChatRepository();

    public CreateGroupChatPresenter(GroupChatContract.GroupChatListener view) {
        this.view = view;
    }

    // The form shows its own progress (onErrorCode with the loading text), so the page states
    // have nothing to show here.
    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void hideLoading() {
    }


    /**
     * A group needs a name; the avatar may be missing.
     */
    @Override
    public void onGroupRequested(int[] userIds, String name, String logo, String notice) {
        if (TextUtils.isEmpty(name)) {
            view.onCountChanged(R.string.msg_group_chat_title_input_hint);
            return;
        }
        view.onErrorCode(R.string.msg_loading);
        repository.createGroup(userIds, name, logo, notice).subscribe(new RequestObserver<HttpResult<CreateGroupChatModel>>() {
            @Override
            public void onNext(HttpResult<CreateGroupChatModel> result) {
                if (view != null && view.isEditable()) {
                    view.onGroupCreated(result.isSuccess() ? result.data : null, result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null && view.isEditable()) {
                    view.onGroupCreated(null, e.getMessage());
                }
            }
        });
    }

    /**
     * Uploads the picture at the local path; the listener gets its web address.
     */
    @Override
    public void onUploaded(String path) {
        view.onErrorCode(R.string.msg_uploading);
        repository.uploadImage(path).subscribe(new RequestObserver<HttpResult<UploadImageModel>>() {
            @Override
            public void onNext(HttpResult<UploadImageModel> result) {
                if (view != null && view.isEditable()) {
                    view.onNotify(result.isSuccess() && result.data != null ? result.data.url : null, result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null && view.isEditable()) {
                    view.onNotify(null, e.getMessage());
                }
            }
        });
    }

    private abstract class RequestObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            addAll(d);
        }

        @Override
        public void onComplete() {
        }
    }
}
