/*
 * Declares an empty public class with no fields or methods.
 */
package presenter2;

public class ReservedPlaceholder {
}
