/*
 * Drives a user's personal homepage. loadHomepage zips three UserRepository requests (the
 * fetchRongId map, chat info and profile) into one Message and renders it on the main thread.
 * Other calls load recommended users and upload a background image. The zip combiner runs on the
 * IO scheduler and writes hasInfo and isOwnPage, which the main-thread callbacks then read. userId
 * is kept as a string and setUserId can replace it before the next refresh.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.ChatInfo;
import com.ralvadex.personalcenter.model.Message;
import com.ralvadex.personalcenter.model.PersonalInfo;
import com.ralvadex.personalcenter.tools.AccountHelper;

import java.util.Iterator;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 个人主页presenter
 */
public class PersonalHomepagePresenter implements HomepageContract.HomepagePresenter {

    public static final String cacheKeyPrefix = "PersonalHomepagePresenter_new_";


    private HomepageContract.HomepageView view;
    private UserRepository model;
    private String userId;
    /**
     * Set inside the zip combiner. It decides the early return on success and whether the error
     * path shows content or the error view.
     */
    private boolean hasInfo;
    private boolean isOwnPage;
    private int index;

    public PersonalHomepagePresenter(HomepageContract.HomepageView view, UserRepository model, String userId) {
        this.view = view;
        this.model = model;
        this.userId = userId;
    }

    /**
     * Stores the id as its decimal string, so 42 becomes "42", the form that loadHomepage passes
     * to the repository.
     */
    public void setUserId(int userId) {
        this.userId = userId + "";
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void refresh() {
        loadHomepage();
    }

    @SuppressLint("CheckResult")
    public void loadRecommendUsers(int userId) {
        // Errors are dropped, and nothing is shown for a null or empty result. The id passed here
        // is used, not the userId field.
        model.fetchRecommendUsers(userId).subscribe(result -> {
            if (view.isActive() && result != null && !CollectionUtils.isEmpty(result.data)) {
                view.showRecommendUsers(result.data);
            }
        }, e -> {
        });
    }

    @SuppressLint("CheckResult")
    public void loadHomepage() {
        // 合并三个请求的结果
        Observable.zip(model.fetchRongId(userId), model.fetchChatInfo(userId),
                model.fetchUserInfo(userId), (rongIdResult, chatInfoResult, userInfoResult) -> {

                    Message message = new Message();

                    if (rongIdResult != null && rongIdResult.data != null) {
                        message.mMap = rongIdResult.data;
                    }

                    if (chatInfoResult != null && chatInfoResult.data != null) {
                        message.mChatInfo = chatInfoResult.data;
                    }

                    // isOwnPage is reset on every combine, so a true left from an earlier user
                    // cannot carry over.
                    hasInfo = userInfoResult != null && userInfoResult.data != null;
                    isOwnPage = false;
                    if (hasInfo) {
                        message.mPersonalInfo = userInfoResult.data;
                        try {
                            // A non-numeric userId throws here. The catch logs it and leaves
                            // isOwnPage false, so the page renders as someone else's.
                            int userId = Integer.valueOf(PersonalHomepagePresenter.this.userId);
                            if (AccountHelper.isLogin() && AccountHelper.getUserId() == userId) {
                                PersonalInfo personalInfo = userInfoResult.data;
                                // On the logged-in user's own profile, mediaUid is set to the
                                // parsed id before showOwnInfo receives it.
                                personalInfo.mediaUid = userId;
                                isOwnPage = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return message;
                }).subscribeOn(IoScheduler.get()).observeOn(MainSchedulers.getMain()).subscribe(message -> {
            if (!view.isActive()) {
                return;
            }
            // Without a profile the view gets a null PersonalInfo, and the chat and id data are
            // not shown.
            if (!hasInfo) {
                view.showPersonalInfo((PersonalInfo) null);
                return;
            }
            if(message == null){
                return;
            }
            if (isOwnPage) {
                view.showOwnInfo(message.mPersonalInfo, userId);
            }
            view.showContent();
            if (message.mPersonalInfo != null) {
                view.showPersonalInfo(message.mPersonalInfo);
            }

            if (message.mMap != null && !message.mMap.isEmpty()) {
                Iterator<Map.Entry<String, String>> iterator = message.mMap.entrySet().iterator();
                // Only the first entry in the map's iteration order is used; its value is shown if
                // it is non-empty.
                Map.Entry<String, String> entity = iterator.next();
                if (!TextUtils.isEmpty(entity.getValue())) {
                    view.showEntry(entity.getValue());
                }
            }
            if (message.mChatInfo != null) {
                view.showChatInfo(message.mChatInfo);
            }
            view.setLoadSuccess(true);
        }, e -> {
            // hasInfo holds whatever the last finished combiner set. If a request failed before
            // combining, it can still hold a previous load's value.
            view.setLoadSuccess(false);
            if (hasInfo) {
                view.showContent();
            } else {
                view.showError();
            }
        });
    }

    public void uploadImage(@PartMap Map<String, Object> params, @Part MultipartBody.Part file) {
        model.uploadBackground(params, file).subscribe(new ResultObserver<HttpResult<String>>() {
            @Override
            public void handleSuccess(HttpResult<String> result) {
                if (!view.isActive()) {
                    return;
                }
                // The upload counts as successful only when the response reports success and
                // carries a non-empty string, which showBackground receives.
                if (result.isSuccess() && !TextUtils.isEmpty(result.data)) {
                    view.showBackground(result.data);
                } else {
                    view.showUploadFailed();
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (!view.isActive()) {
                    return;
                }
                view.showUploadFailed();
            }
        });
    }
}
