/*
 * Carries one public state string; toString prints it quoted inside a labelled form.
 */
package presenter2;

public class StateBean {

    public String state;

    @Override
    public String toString() {
        return "SimpleBean{"
                + "state='"
                + state
                + '\''
                + '}';
    }
}
