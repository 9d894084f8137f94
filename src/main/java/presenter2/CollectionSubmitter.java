/*
 * Uploads collection entries to the server through CarCollectionApi.putUserInfo after serializing
 * the list to JSON with Gson. showPosts sends the caller's clear flag plus true, and on success
 * records a "key_collection_done" flag through BundleBuilder unless the user is logged in and
 * doLogin is set; a failed reply or an error shows a network-error toast. appendPosts sends false
 * for both flags and only logs the response or prints the error.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.collection.model.CollectionPostData;
import com.ralvadex.personalcenter.collection.model.CollectionResult;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.google.gson.Gson;

import java.util.List;

public class CollectionSubmitter extends BasePresenter3 implements CollectionCallbacks.CollectionCallback {
    private static final String TAG = "adl";

    private final CarCollectionApi collectionApi = new CarCollectionApi();
    
    @Override
    public void showPosts(Context context, List<CollectionPostData> data, boolean clear, boolean doLogin) {
        String postDataStr = new Gson().toJson(data);
        collectionApi.putUserInfo(postDataStr, clear, true).subscribe(new ResultObserver(this) {
            @Override
            public void handleSuccess(Object object) {
                // The observer hands over an untyped object; a result of any type other than
                // HttpResult would throw ClassCastException here.
                handleShowResult((HttpResult<CollectionResult>) object);
            }

            public void handleShowResult(HttpResult<CollectionResult> result) {
                if (result.isSuccess()) {
                    // A logged-in user with doLogin set returns here, so the done flag is neither
                    // set nor saved.
                    if (AccountHelper.isLogin() && doLogin) {
                        return;
                    }
                    // remember that the local collections have been uploaded
                    BundleBuilder.getInstance().putBoolean("key_collection_done", true);
                    BundleBuilder.getInstance().save();
                } else {
                    // A reply that arrives but reports failure shows the same toast as a transport
                    // error in handleError.
                    ToastUtils.show(R.string.personcenter_login_error_net);
                }

            }

            @Override
            public void handleError(Throwable throwable) {
                ToastUtils.show(R.string.personcenter_login_error_net);
            }
        });
    }

    @Override
    public void appendPosts(List<CollectionPostData> data, boolean clear) {
        String postDataStr = new Gson().toJson(data);
        collectionApi.putUserInfo(postDataStr, false, false).subscribe(new ResultObserver(this) {
            @Override
            public void handleSuccess(Object object) {
                handleAppendResult((HttpResult<CollectionResult>) object);
            }

            public void handleAppendResult(HttpResult<CollectionResult> result) {
                // The whole response is logged as JSON under TAG; nothing else reacts to the
                // outcome.
                LogUtils.d(TAG, new Gson().toJson(result));
            }

            @Override
            public void handleError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public void release() {

    }
}
