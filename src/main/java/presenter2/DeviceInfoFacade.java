/*
 * Forwards static calls to the device info and player configuration held by the ConfigRegistry
 * singleton. Device-info calls go straight through getDeviceInfo() with no null check. Every
 * player-config call fetches getPlayerConfig() afresh and substitutes a fixed default when it is
 * null: 4 for buffer size, 3 for channel count, 5 for quality level, 0 for bitrate, false for the
 * flags, "" for strings and an empty array for formats. refresh() only delegates to the registry's
 * own refresh.
 */
package presenter2;

/**
 * Static accessors for the device info and player config held by {@link ConfigRegistry}.
 */
public abstract class DeviceInfoFacade {

    public static void refresh() {
        ConfigRegistry.getInstance().refresh();
    }

    /**
     * The device info is taken from the registry on each call, so this writes to whatever object
     * getDeviceInfo returns at that moment and relies on it being non-null.
     */
    public static void setLabel(String label) {
        ConfigRegistry.getInstance().getDeviceInfo().setLabel(label);
    }

    public static String getBrand() {
        return ConfigRegistry.getInstance().getDeviceInfo().getBrand();
    }

    public static String getModel() {
        return ConfigRegistry.getInstance().getDeviceInfo().getModel();
    }

    public static String getSerial() {
        return ConfigRegistry.getInstance().getDeviceInfo().getSerial();
    }

    public static int getBufferSize() {
        // The config is read once into cfg, so the null check and the getter use the same object
        // even if the registry returns a different one between two calls.
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null ? cfg.getBufferSize() : 4);
    }

    public static int getChannelCount() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null ? cfg.getChannelCount() : 3);
    }

    public static int getQualityLevel() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null ? cfg.getQualityLevel() : 5);
    }

    public static String getCodecName() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null ? cfg.getCodecName() : "");
    }

    public static String[] getSupportedFormats() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        // With no config, each call builds a new empty array; with a config, this method passes on
        // the array from getSupportedFormats without changing it.
        return (cfg != null ? cfg.getSupportedFormats() : new String[]{});
    }

    public static String getProfileId() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null ? cfg.getProfileId() : "");
    }

    public static int getBitrate() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null ? cfg.getBitrate() : 0);
    }

    /**
     * The && short-circuit means a null config reads as false without calling into it; isMuted and
     * isLooping work the same way.
     */
    public static boolean isHardwareAccel() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null && cfg.isHardwareAccel());
    }

    public static String getPlaybackUrl() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null ? cfg.getPlaybackUrl() : "");
    }

    public static boolean isMuted() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null && cfg.isMuted());
    }

    public static boolean isLooping() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null && cfg.isLooping());
    }

    public static String getOutputPath() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null ? cfg.getOutputPath() : "");
    }

    public static String getInputPath() {
        PlayerConfig2 cfg = ConfigRegistry.getInstance().getPlayerConfig();
        return (cfg != null ? cfg.getInputPath() : "");
    }
}
