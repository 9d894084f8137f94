package presenter2;

/**
 * A column's place in the header: a column under a group has the group's info as parent.
 */
public class ColumnInfo {
    public final FormColumn column;
    private final ColumnInfo parent;

    public ColumnInfo(FormColumn column, ColumnInfo parent) {
        this.column = column;
        this.parent = parent;
    }

    /**
     * The top group above this column, or this info when it has no parent.
     */
    public ColumnInfo getRoot() {
        ColumnInfo info = this;
        while (info.parent != null) {
            info = info.parent;
        }
        return info;
    }
}
