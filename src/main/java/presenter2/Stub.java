/*
 * Class whose execute method does nothing and which holds no state.
 */
package presenter2;

public class Stub {
    public void execute() {

    }
}
