package presenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * What a form with rows of type T shows: its columns in order, each a header of its own, and the
 * drawer of the header cells.
 */
public class FormData<T> {
    private final List<FormColumn> columns;
    private final List<ColumnInfo> columnInfos = new ArrayList<>();
    private final CellDrawer cellDrawer;

    public FormData(List<FormColumn> columns, CellDrawer cellDrawer) {
        this.columns = columns;
        this.cellDrawer = cellDrawer;
        for (FormColumn column : columns) {
            columnInfos.add(new ColumnInfo(column, null));
        }
    }

    public List<FormColumn> getColumns() {
        return columns;
    }

    public List<ColumnInfo> getColumnInfos() {
        return columnInfos;
    }

    public CellDrawer getCellDrawer() {
        return cellDrawer;
    }
}
