package presenter2;

/**
 * A column of a form: its width at zoom 1, and whether it stays pinned at the left when the form
 * scrolls sideways.
 */
public class FormColumn {
    private final int width;
    private final boolean fixed;

    public FormColumn(int width, boolean fixed) {
        this.width = width;
        this.fixed = fixed;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFixed() {
        return fixed;
    }
}
