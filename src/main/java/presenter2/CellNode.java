/*
 * Mutable tree node with a grid position, depth, weight and parent link. A node built from a row
 * and column is its own parent; a node built from a parent has UNSET coordinates.
 */
package presenter2;

public class CellNode {
    public static final int UNSET = -1;

    public int row;
    public int column;
    public int depth;
    public int weight;
    public CellNode parent;

    public CellNode(int row, int column) {
        this.row = row;
        this.column = column;
        this.parent = this;
    }

    public CellNode(CellNode parent) {
        this.row = UNSET;
        this.column = UNSET;
        this.parent = parent;
    }


}
