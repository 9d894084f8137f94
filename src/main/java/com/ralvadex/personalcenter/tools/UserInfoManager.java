/*
 * Keeps one eagerly created instance. Its user field starts null, is set only by a successful
 * base-data request and is reset by clear. Readers such as the member card fall back to the
 * account's own fields while it is null.
 */
package com.ralvadex.personalcenter.tools;

import com.drarono.viewmodel.user.model.User;
import com.ralvadex.libcommon.net.model.HttpResult;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;
import presenter2.ReservedPlaceholder;
import presenter2.UserInfoApi;

/**
 * The logged-in user's base data (name, avatar, fans), as the server last gave it. A new answer is
 * announced on the default EventBus (ReservedPlaceholder).
 */
public class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    private User user;

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    public void requestUserInfo() {
        new UserInfoApi().getBaseData().subscribe(new Consumer<HttpResult<User>>() {
            @Override
            public void accept(HttpResult<User> result) {
                // A failed or empty answer keeps the previous user. The field is set before the
                // post, so subscribers that read getUser see the new data.
                if (result != null && result.isSuccess() && result.data != null) {
                    user = result.data;
                    EventBus.getDefault().post(new ReservedPlaceholder());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ErrorReporter.report(throwable);
            }
        });
    }

    public void clear() {
        user = null;
    }
}
