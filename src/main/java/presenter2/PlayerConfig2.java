/*
 * Holds the player's settings behind read-only getters. The class declares no constructor or
 * setter, so each field keeps Java's default of 0, false or null unless something outside this
 * class sets it.
 */
package presenter2;

/**
 * The player's configuration as ConfigRegistry keeps it.
 */
public class PlayerConfig2 {
    private int bufferSize;
    private int channelCount;
    private int qualityLevel;
    private String codecName;
    private String[] supportedFormats;
    private String profileId;
    private int bitrate;
    private boolean hardwareAccel;
    private String playbackUrl;
    private boolean muted;
    private boolean looping;
    private String outputPath;
    private String inputPath;

    public int getBufferSize() {
        return bufferSize;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getQualityLevel() {
        return qualityLevel;
    }

    public String getCodecName() {
        return codecName;
    }

    /**
     * Returns the array itself, not a copy, so a caller that changes an element changes it for
     * every later reader.
     */
    public String[] getSupportedFormats() {
        return supportedFormats;
    }

    public String getProfileId() {
        return profileId;
    }

    public int getBitrate() {
        return bitrate;
    }

    public boolean isHardwareAccel() {
        return hardwareAccel;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isLooping() {
        return looping;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public String getInputPath() {
        return inputPath;
    }
}
