package presenter2;

/**
 * A chart's data set, as ValueCalculator receives it.
 */
public interface ChartDataSet {
}
