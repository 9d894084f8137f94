/*
 * Implements PlayerControl3 so that nearly every call does nothing. Most methods have empty
 * bodies. setSize, applyOptions, showPanel, updateOption, setSpeed, destroy, isPlaying and
 * isCompleted forward to the static PlayerControlUtil helpers with this as the control. The
 * remaining queries return fixed values: supportsFeature gives false and getState gives -1.
 */
package presenter2;

import android.app.Activity;

import com.ralvadex.lib.player.ycplayer.controller.component.YCDanmakuView;
import com.ralvadex.lib.player.ycplayer.model.IVideoOptionItem;
import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.OptionsBean;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

public class EmptyPlayerControl implements PlayerControl3 {

    @Override
    public void start() {

    }

    @Override
    public void setSize(int width, int height) {
        PlayerControlUtil.setSize(this, width, height);
    }

    @Override
    public void setDanmakuStyle(int sizeLevel, int alphaLevel, YCDanmakuView.OnStyleChangedListener listener) {

    }

    @Override
    public void setFlag(int flag, boolean enable) {

    }

    @Override
    public void attachActivity(Activity activity) {

    }

    @Override
    public void selectOption(IVideoOptionItem videoOptionItem) {

    }

    @Override
    public void selectQuality(IVideoQuality videoQuality) {

    }

    @Override
    public void applyOptions(OptionsBean optionsBean) {
        PlayerControlUtil.applyOptions(this, optionsBean);
    }

    @Override
    public void setPlayerModel(YCPlayerModel model) {

    }

    @Override
    public void setMuted(boolean muted) {

    }

    @Override
    public boolean supportsFeature(int feature) {
        // Every feature code is reported as unsupported.
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void setFullScreen(boolean fullscreen) {

    }

    @Override
    public void seekTo(int position) {

    }

    @Override
    public void showPanel(int panelType, boolean useFade) {
        // Forwards to PlayerControlUtil.setFlag, not to this class's own setFlag, which has an
        // empty body.
        PlayerControlUtil.setFlag(this, panelType, useFade);
    }

    @Override
    public void release() {

    }

    @Override
    public void updateOption(int itemType, boolean selected) {
        PlayerControlUtil.updateOption(this, itemType, selected);
    }

    @Override
    public void reset() {

    }

    @Override
    public void setSpeed(int speed) {
        PlayerControlUtil.setSpeed(this, speed);
    }

    @Override
    public void showLoading(int loadState, boolean delay) {

    }

    @Override
    public void hideControls() {

    }

    @Override
    public void showControls() {

    }

    @Override
    public void destroy() {
        // destroy forwards to PlayerControlUtil.destroyControl, while release and reset have empty
        // bodies.
        PlayerControlUtil.destroyControl(this);
    }

    @Override
    public int getState() {
        // Returns -1 directly instead of asking PlayerControlUtil.getState, which as shown also
        // yields -1.
        return -1;
    }

    @Override
    public boolean isPlaying() {
        // The answer comes from PlayerControlUtil.isPlaying, which as shown returns false;
        // isCompleted below works the same way.
        return PlayerControlUtil.isPlaying(this);
    }

    @Override
    public boolean isCompleted() {
        return PlayerControlUtil.isCompleted(this);
    }
}
