/*
 * Static helpers that take a PlayerControl3. Only resolveMode computes anything; the others have
 * empty bodies or return fixed values (false, false, -1).
 */
package presenter2;

import com.ralvadex.lib.player.ycplayer.model.OptionsBean;

public abstract class PlayerControlUtil {

    public static int resolveMode(boolean isFullScreen, boolean isTinyScreen) {
        // Full screen wins over tiny: both true gives MODE_FULLSCREEN (2), and both false gives
        // MODE_NORMAL (1).
        return isFullScreen ? PlayerControl3.MODE_FULLSCREEN : isTinyScreen ? PlayerControl3.MODE_TINY : PlayerControl3.MODE_NORMAL;
    }

    public static void updateOption(PlayerControl3 control, int itemType, boolean selected) {}

    public static void setSize(PlayerControl3 control, int width, int height) {}

    public static void setSpeed(PlayerControl3 control, int speed) {}

    public static void applyOptions(PlayerControl3 control, OptionsBean optionsBean) {}

    public static void setFlag(PlayerControl3 control, int panelType, boolean useFade) {}

    public static void destroyControl(PlayerControl3 control) {}

    public static boolean isCompleted(PlayerControl3 control) {
        return false;
    }

    public static boolean isPlaying(PlayerControl3 control) {
        return false;
    }

    public static int getState(PlayerControl3 control) {
        return -1;
    }
}
