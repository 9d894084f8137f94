package presenter2;

import java.text.DecimalFormat;

/**
 * 后缀格式化程序。
 * Formats numbers with a magnitude suffix (k, m, b, t) and an optional unit suffix.
 */
public class SuffixNumberFormatter extends ValueFormatter {

    private String suffix;

    private String[] suffixes = new String[]{"", "k", "m", "b", "t"};

    private int maxLength = 5;

    private DecimalFormat format;

    public int getDecimalDigits() {
        return 0;
    }

    /**
     * constructor.
     */
    public SuffixNumberFormatter() {
        // "###E00" gives engineering notation: the exponent is a multiple of three and has two
        // digits, so 1500 becomes 1.5E03.
        format = new DecimalFormat("###E00");
        suffix = "";
    }

    /**
     * constructor.
     *
     * @param suffix the suffix to be appended after
     */
    public SuffixNumberFormatter(String suffix) {
        this();
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        return formatNumber(value) + suffix;
    }

    /**
     * sets a suffix to append after the value (unit)
     *
     * @param suffix
     */
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * sets an array of suffixes for the labels
     *
     * @param suffixes
     */
    public void setSuffixes(String[] suffixes) {
        this.suffixes = suffixes;
    }

    /**
     * set the maximum length of the label; longer labels are shaved
     * ... MAKE SURE THE ARRAY OF SUFFIX IS LONG ENOUGH
     *
     * @param maxLength the maximum label length
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    private String formatNumber(double value) {
        String newValue = format.format(value);
        if (newValue.contains("E-")) {
            DecimalFormat plain = new DecimalFormat("0");
            plain.setMaximumFractionDigits(Math.max(0, maxLength - (value < 0 ? 3 : 2)));
            return plain.format(value);
        }
        char[] chars = new char[2];
        // Only the last two characters are read as the exponent, so the format must end in two
        // exponent digits.
        chars[0] = newValue.toCharArray()[newValue.length() - 2];
        chars[1] = newValue.toCharArray()[newValue.length() - 1];

        int h = Character.getNumericValue(chars[1]);
        int t = Character.getNumericValue(chars[0]);
        // the two exponent digits read as one number
        int v = Integer.valueOf("" + t + h);
        // Every three exponent steps move one suffix along: E03 gives "k" and E06 gives "m". An
        // exponent of 15 or more needs a suffix array longer than five entries.
        newValue = newValue.replaceAll("E[0-9][0-9]", suffixes[v / 3]);

        // Each pass drops the character before the suffix. For example, 123.5k becomes 123.k, and
        // the dangling dot is then removed to give 123k.
        while (newValue.length() > maxLength || newValue.matches("[0-9]+\\.[a-z]")) {
            newValue = newValue.substring(0, newValue.length() - 2) + newValue.substring(newValue.length() - 1);
        }

        return newValue;
    }
}
