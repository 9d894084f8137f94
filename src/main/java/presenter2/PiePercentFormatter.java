/*
 * Formats numbers with grouping and one decimal. It adds a percent sign to general values, and to
 * pie labels only when the bound chart is in percent mode.
 */
package presenter2;

import com.ralvadex.chart.library.charts.PieChart;
import com.ralvadex.chart.library.data.PieEntry;

import java.text.DecimalFormat;

/**
 * This formatter converts values into Pie-percentage, e.g. 1.60 into 1.6 %.
 * Pie labels get the '%' sign only when the bound PieChart uses percent values.
 **/
public class PiePercentFormatter extends ValueFormatter {

    public DecimalFormat format = new DecimalFormat("###,###,##0.0");

    /**
     * True by default, which gives "1.6 %"; the three-argument constructor can set it false to
     * give "1.6%".
     */
    private boolean spaceBeforePercent = true;

    private PieChart chart;

    public PiePercentFormatter(){
    }

    public PiePercentFormatter(PieChart chart){
        this();
        this.chart = chart;
    }

    public PiePercentFormatter(PieChart chart, boolean spaceBeforePercentSign){
        this(chart);
        this.spaceBeforePercent = spaceBeforePercentSign;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + (spaceBeforePercent ? " %" : "%");
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // With no chart, or with percent mode off, a pie label is the bare number, e.g. "1.6".
        if(chart != null && chart.isUsePercentValuesEnabled()){
            return getFormattedValue(value);
        } else {
            return format.format(value);
        }
    }
}
