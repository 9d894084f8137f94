package presenter2;

/**
 * The car of a cached question (master brand, serial and car ids and names, size and year), kept
 * with its Catalog row.
 */
public class Preferences {
    public String theme;
    public String fontFamily;
    public String timeZone;
    public String language;
    public String dateFormat;
    public String numberFormat;
    public int fontSize;
    public String backgroundColor;
}
