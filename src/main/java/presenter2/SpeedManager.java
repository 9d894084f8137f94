package presenter2;

import com.ralvadex.lib.player.bean.SpeedBean;

import java.util.List;

/**
 * One speed state for the whole process. It starts at 1.0X with the list from
 * VideoUtils.getSpeedList(), and its setters return this for chaining.
 */
public class SpeedManager {

    private boolean enabled;
    private String label;
    private List<SpeedBean> speedOptions = VideoUtils.getSpeedList();
    private SpeedBean currentSpeed = new SpeedBean();

    private SpeedManager() {
        currentSpeed.title = "倍速";
        currentSpeed.speed = 1f;
        currentSpeed.speedText = "1.0X";
    }

    /**
     * The class loader creates INSTANCE once, on the first getInstance() call.
     */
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

    public List<SpeedBean> getSpeedOptions() {
        return speedOptions;
    }

    public SpeedManager setSpeedOptions(List<SpeedBean> speedOptions) {
        this.speedOptions = speedOptions;
        return this;
    }

    public SpeedBean getCurrentSpeed() {
        return currentSpeed;
    }

    public SpeedManager setCurrentSpeed(SpeedBean currentSpeed) {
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
