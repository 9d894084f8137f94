/*
 * Reads three do-not-disturb flags, numbered 2 to 4, as booleans from the MsgCenterBundle store
 * through one shared helper that passes false as the default.
 */
package com.ralvadex.msgcenter.utils;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.msgcenter.MsgCenterBundle;

public class GroupNotDisturbUtils {

    public static boolean isNotDisturbType2() {
        return readNotDisturbFlag("msg_group_not_disturb_2");
    }

    public static boolean isNotDisturbType3() {
        return readNotDisturbFlag("msg_group_not_disturb_3");
    }

    public static boolean isNotDisturbType4() {
        return readNotDisturbFlag("msg_group_not_disturb_4");
    }

    private static boolean readNotDisturbFlag(String flagKey) {
        return BundleBuilder.of(MsgCenterBundle.class).getBoolean(flagKey, false);
    }
}
