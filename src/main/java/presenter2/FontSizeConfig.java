/*
 * Stores and reads the article font size through NewsPrefs, defaulting to 18, and maps it to a
 * level.
 */
package presenter2;

public class FontSizeConfig {

    public static final String FONT_SIZE_KEY = "news_content_fontsize";
    public static final int FONT_SIZE_SMALL = 16;
    public static final int FONT_SIZE_LARGE = 20;
    public static final int FONT_SIZE_DEFAULT = 18;
    public static final int FONT_SIZE_XLARGE = 22;

    public static void setFontSize(int fontSize) {
        NewsPrefs.putInt(FONT_SIZE_KEY, fontSize);
        // Writes the size, then calls NewsPrefs.clear(), which calls apply() on the builder.
        NewsPrefs.clear();
    }

    public static int getFontSize() {
        return NewsPrefs.getInt(FONT_SIZE_KEY, FONT_SIZE_DEFAULT);
    }

    public static int getFontLevel() {
        // Maps 16, 18, 20 and 22 to levels 0 to 3; integer division rounds odd sizes toward zero,
        // e.g. 17 gives 0.
        int level = (FontSizeConfig.getFontSize() - 16) / 2;
        return level;
    }

}
