/*
 * Singleton holding playback-speed settings: an enabled flag, a label, the speed options, and the
 * current SpeedInfo. The options start from VideoUtils.getSpeedList, and the current speed starts
 * at 1x. Setters return the instance for chaining and store exactly what they are given. Nothing
 * here applies a speed to a player; callers read these values back.
 */
package presenter2;

import com.ralvadex.lib.player.bean.SpeedInfo;

import java.util.List;

public class SpeedManager {

    private boolean enabled;
    private String label;
    /**
     * The option list is fetched once, when the singleton is created on the first getInstance
     * call.
     */
    private List<SpeedInfo> speedOptions = VideoUtils.getSpeedList();
    private SpeedInfo currentSpeed = new SpeedInfo();

    /**
     * The default current speed is 1.0 with display text "1.0X" and a fixed title string.
     */
    private SpeedManager() {
        currentSpeed.title = "倍速";
        currentSpeed.speed = 1f;
        currentSpeed.text = "1.0X";
    }

    private static class SpeedManagerHolder {
        private static final SpeedManager INSTANCE = new SpeedManager();
    }

    public static SpeedManager getInstance() {
        return SpeedManagerHolder.INSTANCE;
    }

    public String getLabel() {
        return label;
    }

    public SpeedManager setLabel(String label) {
        this.label = label;
        return this;
    }

    public List<SpeedInfo> getSpeedOptions() {
        return speedOptions;
    }

    public SpeedManager setSpeedOptions(List<SpeedInfo> speedOptions) {
        this.speedOptions = speedOptions;
        return this;
    }

    public SpeedInfo getCurrentSpeed() {
        return currentSpeed;
    }

    /**
     * Any SpeedInfo is stored as given, including null, which getCurrentSpeed then returns.
     */
    public SpeedManager setCurrentSpeed(SpeedInfo currentSpeed) {
        this.currentSpeed = currentSpeed;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SpeedManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

}
