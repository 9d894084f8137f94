/*
 * Asks InviteFriendPresenter for the share text and, as its view, shows that text as the list
 * header with a share button that opens the system chooser for a plain-text send. A share or
 * network failure shows an empty list with the matching message, and any other error message is
 * shown as a toast.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;

import java.util.ArrayList;

import presenter2.InviteContract;
import presenter2.InviteFriendPresenter;

/**
 * Invites a friend (route user.invitefriend): the text to send, and sharing it.
 */
public class SettingInviteFriendActivity extends BaseListActivity implements InviteContract.View2 {
    private InviteFriendPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.string.personcenter_invite_friend);
        presenter = new InviteFriendPresenter(this);
        presenter.loadShareText();
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the screen goes.
        presenter.clear();
        super.onDestroy();
    }

    @Override
    public boolean isActive() {
        // Reports the screen as inactive as soon as finishing has begun.
        return !isFinishing();
    }

    @Override
    public void showShareText(final String shareText) {
        showHeader(shareText);
        // The chooser gets a null title, and the text is the one captured for this call.
        showAction(R.string.personcenter_share, v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText), null)));
    }

    @Override
    public void showShareError() {
        showRows(new ArrayList<String>(), R.string.personcenter_load_error);
    }

    @Override
    public void showNetworkError() {
        showRows(new ArrayList<String>(), R.string.personcenter_login_error_net);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }
}
