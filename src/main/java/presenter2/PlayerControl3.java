/*
 * Declares what a player control offers: sizing, danmaku style, flags, options and quality choice,
 * playback commands, full-screen, panels and loading display, lifecycle, and state queries. It
 * also carries screen-mode and orientation constants. EmptyPlayerControl implements every method,
 * and PlayerControlUtil.resolveMode maps screen flags onto the mode values.
 */
package presenter2;

import android.app.Activity;

import com.ralvadex.lib.player.ycplayer.controller.component.YCDanmakuView;
import com.ralvadex.lib.player.ycplayer.model.IVideoOptionItem;
import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.OptionsBean;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

public interface PlayerControl3 {

    void setSize(int width, int height);

    void setDanmakuStyle(int sizeLevel, int alphaLevel, YCDanmakuView.OnStyleChangedListener listener);

    void setFlag(int flag, boolean enable);

    void attachActivity(Activity activity);

    void selectOption(IVideoOptionItem videoOptionItem);

    void selectQuality(IVideoQuality videoQuality);

    void applyOptions(OptionsBean optionsBean);

    void setPlayerModel(YCPlayerModel model);

    void setMuted(boolean muted);

    boolean supportsFeature(int feature);

    void pause();

    void setFullScreen(boolean fullScreen);

    void seekTo(int position);

    void showPanel(int panelType, boolean useFade);

    void release();

    void updateOption(int itemType, boolean selected);

    void reset();

    void setSpeed(int speed);

    void showLoading(int progress, boolean delay);

    void hideControls();

    void showControls();

    void destroy();

    int getState();

    boolean isPlaying();

    void start();

    boolean isCompleted();

    /**
     * Mode values run 1 to 4; resolveMode only ever yields NORMAL, FULLSCREEN or TINY.
     */
    int MODE_NORMAL = 1;
    int MODE_FULLSCREEN = 2;
    int MODE_TINY = 3;
    int MODE_FLOAT = 4;

    int ORIENTATION_PORTRAIT = 1;
    int ORIENTATION_LANDSCAPE = 2;
}
