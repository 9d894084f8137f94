/*
 * The button is its own click listener: setUser supplies the requester, the user id and the
 * starting state. Each tap asks the requester to follow or unfollow, depending on the current
 * state. The requester answers through a one-time callback. Only a success flips the state and the
 * text, while a failure shows a toast and leaves the state unchanged.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;

/**
 * A follow button for one user: a tap follows or unfollows through the requester, and the button
 * shows the state once the server agrees.
 */
public class FocusViewWithNet extends TextView implements View.OnClickListener {

    /**
     * Does the network work. It must call one method of the callback it receives, or the button
     * stays disabled.
     */
    public interface FollowRequester {
        void follow(String uid, FollowCallback callback);

        void unfollow(String uid, UnfollowCallback callback);
    }

    public interface FollowCallback {
        void onFollowSuccess();

        void onFollowFailure();
    }

    public interface UnfollowCallback {
        void onUnfollowSuccess();

        void onUnfollowFailure();
    }

    private FollowRequester requester;
    private String uid;
    private boolean followed;

    public FocusViewWithNet(Context context) {
        this(context, null);
    }

    public FocusViewWithNet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setUser(FollowRequester requester, String uid, boolean followed) {
        this.requester = requester;
        this.uid = uid;
        setFollowed(followed);
    }

    private void setFollowed(boolean followed) {
        this.followed = followed;
        setText(followed ? R.string.personcenter_followed : R.string.personcenter_follow);
    }

    @Override
    public void onClick(View v) {
        // Before setUser there is no requester, and taps are ignored.
        if (requester == null) {
            return;
        }
        // The button stays disabled until the answer arrives, so a second tap cannot send a second
        // request.
        setEnabled(false);
        // The state at the time of the tap picks the request: a followed user is unfollowed, and
        // any other is followed.
        if (followed) {
            requester.unfollow(uid, new UnfollowCallback() {
                @Override
                public void onUnfollowSuccess() {
                    setEnabled(true);
                    setFollowed(false);
                }

                @Override
                public void onUnfollowFailure() {
                    setEnabled(true);
                    ToastUtils.show(R.string.personcenter_follow_failure);
                }
            });
        } else {
            requester.follow(uid, new FollowCallback() {
                @Override
                public void onFollowSuccess() {
                    setEnabled(true);
                    setFollowed(true);
                }

                @Override
                public void onFollowFailure() {
                    setEnabled(true);
                    ToastUtils.show(R.string.personcenter_follow_failure);
                }
            });
        }
    }
}
