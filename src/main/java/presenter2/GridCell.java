/*
 * Plain mutable record of a grid position with an optional span and a selection flag, built
 * through four constructor overloads.
 */
package presenter2;

public class GridCell {

    public int row;
    public int column;
    public int span;
    public boolean selected;

    /**
     * span stays at 0 and selected at false, which are the Java field defaults.
     */
    public GridCell(int row, int column) {
        this.row = row;
        this.column = column;
    }


    public GridCell(int row, int column, int span, boolean selected) {
        this.row = row;
        this.column = column;
        this.span = span;
        this.selected = selected;
    }
    public GridCell(int row, int column, boolean selected) {
        this.row = row;
        this.column = column;
        this.span = span;
        this.selected = selected;
    }

    public GridCell(int row, int column, int span) {
        this.row = row;
        this.column = column;
        this.span = span;
    }


}
