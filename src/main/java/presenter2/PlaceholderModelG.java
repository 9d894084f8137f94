/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package presenter2;

public class PlaceholderModelG {
}
