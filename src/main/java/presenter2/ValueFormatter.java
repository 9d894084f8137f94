package presenter2;

import com.ralvadex.chart.library.components.AxisBase;
import com.ralvadex.chart.library.data.BarEntry;
import com.ralvadex.chart.library.data.BubbleEntry;
import com.ralvadex.chart.library.data.CandleEntry;
import com.ralvadex.chart.library.data.Entry;
import com.ralvadex.chart.library.data.PieEntry;
import com.ralvadex.chart.library.data.RadarEntry;

/**
 * 这个格式化是为了格式化的值。
 * This class is used to format values in the chart. All labels fall back to
 * getFormattedValue(float) unless a subclass overrides them.
 **/
public abstract class ValueFormatter {

    /**
     * Returns the formatted value.
     *
     * @param value
     * @return
     */

    public String getFormattedValue(float value) {
        // Fallback for every label type: 2 gives "2.0" and 1.5 gives "1.5".
        return String.valueOf(value);
    }

    /**
     * Returns a formatted label for an axis value.
     *
     * @param value
     * @param yAxis
     * @return
     */
    public String getAxisLabel(float value, AxisBase yAxis) {
        // The axis is not used here; subclasses may override to use it.
        return getFormattedValue(value);
    }

    /**
     * 返回格式化条目的值。
     * Returns a formatted value for a BarEntry.
     *
     * @param barEntry
     * @return
     */
    public String getBarLabel(BarEntry barEntry) {
        // Uses the bar's total y, not any single stack value.
        return getFormattedValue(barEntry.getY());
    }

    /**
     * 返回格式化条目的值。
     * Returns a formatted value for one value of a BarEntry. This can be overridden for
     * BarChart with stacked values to provide individual labels for the stacked values.
     *
     * @param stackedValue
     * @param barEntry
     * @return
     */
    public String getBarLabel(float stackedValue, BarEntry barEntry) {
        // Gets one stack value at a time; the default ignores the entry.
        return getFormattedValue(stackedValue);
    }

    /**
     * Returns a formatted value for an Entry.
     *
     * @param entry
     * @return
     */
    public String getEntryLabel(Entry entry) {
        // Labels with the entry's y value.
        return getFormattedValue(entry.getY());
    }

    /**
     * Returns a formatted value for an PieEntry.
     *
     * @param value
     * @param pieEntry
     * @return
     */
    public String getPieLabel(float value, PieEntry pieEntry) {
        // The default ignores the entry and formats only the value.
        return getFormattedValue(value);
    }

    /**
     * 返回格式化条目的值。
     * Returns a formatted value for a RadarEntry.
     *
     * @param radarEntry
     * @return
     */
    public String getRadarLabel(RadarEntry radarEntry) {
        // Labels with the entry's y value.
        return getFormattedValue(radarEntry.getY());
    }

    /**
     * Returns a formatted value for a BubbleEntry.
     *
     * @param bubbleEntry
     * @return
     */
    public String getBubbleLabel(BubbleEntry bubbleEntry) {
        // Bubbles are labeled by their size, not their y value.
        return getFormattedValue(bubbleEntry.getSize());
    }

    /**
     * Returns a formatted value for a CandleEntry.
     *
     * @param candleEntry
     * @return
     */
    public String getCandleLabel(CandleEntry candleEntry) {
        // Candles are labeled by their high value.
        return getFormattedValue(candleEntry.getHigh());
    }
}
