package presenter2;

/**
 * An entry of a chart's data set, as ValueCalculator receives it.
 */
public interface DataSetEntry {
}
