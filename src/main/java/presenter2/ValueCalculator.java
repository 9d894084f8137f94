package presenter2;

/**
 * Callback that calculates a float from an entry and its data set.
 */
public interface ValueCalculator {
    /**
     * Both the entry and its data set are passed, so the result may depend on set-level values.
     */
    float calculate(DataSetEntry entry, ChartDataSet dataSet);
}
