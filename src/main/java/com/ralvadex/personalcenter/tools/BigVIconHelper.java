/*
 * Picks a badge by comparing the level against three constants in turn, and loads the matching
 * drawable through ResourceUtils on every call.
 */
package com.ralvadex.personalcenter.tools;

import android.graphics.drawable.Drawable;

import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;

/**
 * The badge of a verified user: gold, blue or author; none for the rest.
 */
public class BigVIconHelper {
    public static Drawable getIcon(UserAccountService.BigVip level) {
        if (level == UserAccountService.BigVip.GOLD) {
            return ResourceUtils.getDrawable(R.drawable.personcenter_big_v_gold);
        } else if (level == UserAccountService.BigVip.BLUE) {
            return ResourceUtils.getDrawable(R.drawable.personcenter_big_v_blue);
        } else if (level == UserAccountService.BigVip.AUTHOR) {
            return ResourceUtils.getDrawable(R.drawable.personcenter_big_v_author);
        }
        // NONE, null or any other level falls through to null, so callers must cope with having no
        // badge.
        return null;
    }
}
