package presenter2;

/**
 * Formatter that keeps the default behaviour of ValueFormatter.
 **/
public class DefaultValueFormatter extends ValueFormatter {

}
