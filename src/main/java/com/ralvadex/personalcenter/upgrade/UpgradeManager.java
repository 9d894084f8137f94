/*
 * Builds a new AlertDialog on each call from the upgrade info: the title formats the version into
 * a string resource, the message is the content text, and cancel only dismisses.
 */
package com.ralvadex.personalcenter.upgrade;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.AppUpgradeInfo;

/**
 * Offers a newer version of the app: its number and what it brings; "upgrade" opens its download
 * address.
 */
public class UpgradeManager {
    private static final UpgradeManager INSTANCE = new UpgradeManager();

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void showUpgradeDialog(final FragmentActivity activity, final AppUpgradeInfo info) {
        // A missing or finishing activity gets no dialog, and the call does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.personcenter_upgrade_title, info.version))
                .setMessage(info.content)
                .setNegativeButton(R.string.personcenter_cancel, null);
        // Without a download address only the cancel button appears, so the dialog never tries to
        // open an empty link.
        if (!TextUtils.isEmpty(info.url)) {
            builder.setPositiveButton(R.string.personcenter_upgrade, (dialog, which) ->
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url))));
        }
        builder.show();
    }
}
