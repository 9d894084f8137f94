/*
 * Static helpers that turn a car-comparison TableBean into a flat list of cells for display and
 * keep that table in step with the user's filters and choices. buildCells appends the bean's
 * select row to its parameter rows, then buildRowCells flattens each row into a title cell plus
 * value cells, marking whether all cars share a value. getCommonValueIds and the retain methods
 * narrow a Gson-made copy of the table to chosen car ids, while buildCategories maps scroll
 * positions to section titles. The static selectedIds list, filled by collectIds, sets the car
 * order that reorderValue restores.
 */
package presenter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.bean.param.CatoryBean;
import com.ralvadex.carmodel.bean.param.FiltrateType;
import com.ralvadex.carmodel.bean.param.TableBean;
import com.ralvadex.carmodel.bean.param.TableCellBean;
import com.ralvadex.carmodel.bean.param.TableRowBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.params.cell.CellType;
import com.ralvadex.carmodel.params.column.CloumnAdapter;
import com.ralvadex.carmodel.params.row.RowCarInfoAdapter;
import com.ralvadex.carmodel.params.row.RowType;
import com.ralvadex.carmodel.utils.GsonUtils;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamTableUtils {

    /**
     * Car ids in display order, shared by all callers; collectIds appends to it and
     * findInsertIndex reads it. Nothing in this class clears it, so each collectIds call adds to
     * what earlier calls stored.
     */
    private static List<Integer> selectedIds = new ArrayList<>();

    /**
     * Returns the type 1 and type 2 cells of the first row named "基本信息", the two cells
     * buildRowCells leaves out of the flat list; an empty list comes back for null rows, no such
     * row, or a null item list.
     */
    public static List<TableCellBean> getBasicInfoCells(List<TableRowBean> rows) {
        List<TableCellBean> basicInfoCells = new ArrayList<>();
        if (rows == null)
            return basicInfoCells;
        for (TableRowBean row : rows) {
            // The break at the end of this branch means only the first matching row is read, even
            // if later rows share the name.
            if (row != null && "基本信息".equals(row.getName())) {
                List<TableCellBean> tableCellBeans = row.getItems();
                if (tableCellBeans == null) {
                    return basicInfoCells;
                }
                for (TableCellBean tableCell : tableCellBeans) {
                    if (tableCell.getType() == 1) {
                        basicInfoCells.add(tableCell);
                    }
                    if (tableCell.getType() == 2) {
                        basicInfoCells.add(tableCell);
                    }
                }
                break;
            }
        }
        return basicInfoCells;
    }

    /**
     * Sets every filtrate in every non-null condition to TOP in place and returns the same list,
     * so the caller's objects change as well.
     */
    public static List<TableBean.Condition> markConditionsTop(List<TableBean.Condition> conditions) {
        if (conditions == null)
            return null;
        for (TableBean.Condition c : conditions) {
            if (c == null)
                continue;
            List<TableCellBean.FiltrateBean> list = c.getList();
            if (list != null && list.size() != 0) {
                for (TableCellBean.FiltrateBean bean : list) {
                    bean.setFiltrateType(FiltrateType.TOP);
                }
            }
        }
        return conditions;
    }

    /**
     * Picks the display row type from sameType and type: a cell counts as shared only when
     * sameType is 1 and its type is not 1, 2, 4 or -1. A shared type 3 cell gets
     * CONTENT_SAME_COLOR, another shared cell gets CONTENT_SAME, and any other cell gets CONTENT.
     */
    private static void updateRowType(TableCellBean tableCell) {
        if (tableCell == null)
            return;
        RowType rowType;
        //sametype=1 的字段都是相交的字段
        boolean sameCell = tableCell.getSameType() == 1 && tableCell.getType() != 1 && tableCell.getType() != 2 && tableCell.getType() != 4 && tableCell.getType() != -1;
        if (sameCell) {
            if (tableCell.getType() == 3) {
                rowType = RowType.CONTENT_SAME_COLOR;
            } else {
                rowType = RowType.CONTENT_SAME;
            }
        } else {
            rowType = RowType.CONTENT;
        }
        tableCell.setRowType(rowType);
    }

    /**
     * Flattens the table into display cells and changes the bean the first time it is called. The
     * handleSelect flag makes sure the ext cell insert and the select-row append run at most once
     * per bean, so a later call only flattens again.
     */
    public static List<TableCellBean> buildCells(TableBean bean, List<TableCellBean.FiltrateBean> usableFiltrates) {
        List<TableCellBean> cells = new ArrayList<>();
        if (bean == null)
            return cells;
        List<TableRowBean> rows = bean.getParamList();
        if (rows == null)
            return cells;
        TableRowBean selectList = bean.getSelectList();
        if (!bean.handleSelect) {
            //extList的第一项需要加进来，放在基本信息的第三个位置
            List<TableRowBean> extList = bean.getExtList();
            if (extList != null && extList.size() != 0) {
                TableRowBean extRow = extList.get(0);
                if (extRow != null && extRow.getItems() != null && extRow.getItems().size() != 0) {
                    TableCellBean extCell = extRow.getItems().get(0);
                    // The ext cell goes in at index 2 only when the "基本信息" row already has more
                    // than two items; if the row is shorter, the cell is not added anywhere.
                    for (TableRowBean row : rows) {
                        if (row == null)
                            continue;
                        if (row.getName().equals("基本信息") && row.getItems() != null) {
                            List<TableCellBean> paramcells = row.getItems();
                            if (paramcells.size() > 2) {
                                paramcells.add(2, extCell);
                                break;
                            }
                        }
                    }
                }
            }
            //同选择车加到大的集合里面
            rows.add(selectList);
            // Setting the flag after the append stops a second call from adding the select row,
            // and the ext cell, to the same lists again.
            bean.handleSelect = true;
        }
        // The select row is now part of rows, so it gets flattened as well; if it was null,
        // buildRowCells skips it.
        cells.addAll(buildRowCells(rows, usableFiltrates));
        return cells;
    }

    /**
     * For each non-empty row it emits a TITLE cell, then each of the row's cells after setting its
     * title, filter mark, sameType and row type. In the "基本信息" row, type 1 and 2 cells are
     * dropped, type 4 values become PRICE cells and type 3 values become COLOR cells.
     */
    private static List<TableCellBean> buildRowCells(List<TableRowBean> rows, List<TableCellBean.FiltrateBean> usableFiltrates) {
        List<TableCellBean> cells = new ArrayList<>();
        if (rows == null)
            return cells;
        for (TableRowBean row : rows) {
            if (row == null)
                continue;
            List<TableCellBean> tableCells = row.getItems();
            if (tableCells == null || tableCells.size() == 0)
                continue;
            for (int i = 0; i < tableCells.size(); i++) {
                // The title is added for the first index before the null check, so a row whose
                // first item is null still gets its section title.
                if (i == 0) {
                    TableCellBean title = new TableCellBean();
                    title.setRowType(RowType.TITLE);
                    title.setTitle(row.getName());
                    cells.add(title);
                }
                TableCellBean t = tableCells.get(i);
                if (t == null)
                    continue;
                if (row.getName().equals("基本信息") && (t.getType() == 1 || t.getType() == 2))
                    continue;//车型名称&&参考价
                if (row.getName().equals("基本信息") && t.getType() == 4) {//厂商指导价
                    List<TableCellBean.ParamValuesBean> paramValuesBeans = t.getParamValues();
                    if (paramValuesBeans != null) {
                        for (TableCellBean.ParamValuesBean bean : paramValuesBeans) {
                            if (bean == null)
                                continue;
                            bean.setCellType(CellType.PRICE);
                        }
                    }
                }
                //颜色特殊处理
                if (row.getName().equals("基本信息") && t.getType() == 3) {
                    List<TableCellBean.ParamValuesBean> paramValuesBeans = t.getParamValues();
                    if (paramValuesBeans != null) {
                        for (TableCellBean.ParamValuesBean bean : paramValuesBeans) {
                            if (bean == null)
                                continue;
                            bean.setCellType(CellType.COLOR);
                        }
                    }
                }
                t.setTitle(row.getName());
                t.setSelectFiltrate(false);
                // A cell counts as filter-selected when any usable filtrate's title equals the
                // cell's name; it was set to false just above so stale marks from an earlier build
                // are cleared.
                if (usableFiltrates != null && usableFiltrates.size() != 0) {
                    for (TableCellBean.FiltrateBean bean : usableFiltrates) {
                        if (bean.getTitle().equals(t.getName())) {
                            t.setSelectFiltrate(true);
                        }
                    }
                }
                List<TableCellBean.ParamValuesBean> beans = t.getParamValues();
                if (beans != null && beans.size() != 0) {
                    // Counts how often each value appears across the cars. A value with a sublist
                    // adds one count per sublist map key instead of its plain value, so two cars
                    // with the same key sets count as equal.
                    Map<String, Integer> sameValueMap = new HashMap<>();
                    for (TableCellBean.ParamValuesBean bean : beans) {
                        if (bean == null) {
                            continue;
                        }
                        List<TableCellBean.SublistBean> sublist = bean.getSubList();
                        if (sublist != null && sublist.size() != 0) {
                            for (TableCellBean.SublistBean sb : sublist) {
                                String key = sb.getMapKey();
                                if (sameValueMap.containsKey(key)) {
                                    sameValueMap.put(key, sameValueMap.get(key) + 1);
                                } else {
                                    sameValueMap.put(key, 1);
                                }
                            }
                        } else {
                            String value = bean.getValue();
                            if (sameValueMap.containsKey(value)) {
                                sameValueMap.put(value, sameValueMap.get(value) + 1);
                            } else {
                                sameValueMap.put(value, 1);
                            }
                        }
                    }
                    // With one value there is nothing to compare, so it is marked 2. Otherwise it
                    // starts at 1 and falls to 2 as soon as any key count differs from the list
                    // size. For example, values A, A, A give {A:3} with size 3 and stay 1, while
                    // A, B, A give A:2, which is not 3, so the cell becomes 2.
                    if (t.getParamValues().size() == 1) {//如果只有一个元素，直接赋上不相交标志
                        t.setSameType(2);
                    } else {//先标记为相交
                        t.setSameType(1);
                        //遍历判断是不是所有枚举的都代表相交
                        for (String key : sameValueMap.keySet()) {
                            int sameCount = sameValueMap.get(key);
                            // beans.size() includes null entries, which add no count, so a null
                            // value in the list keeps the cell from being marked shared.
                            if (sameCount != beans.size()) {
                                t.setSameType(2);
                                break;
                            }
                        }
                    }
                }
                //最终构建好的cell
                updateRowType(t);
                // updateRowType has to run after sameType is settled, because the row type is read
                // from it.
                cells.add(t);
            }
        }
        return cells;
    }


    /**
     * Flattens the filtrate lists of all conditions into one new list in condition order; a null
     * or empty input gives an empty list.
     */
    public static List<TableCellBean.FiltrateBean> collectFiltrates(List<TableBean.Condition> conditionList) {
        List<TableCellBean.FiltrateBean> list = new ArrayList<>();
        if (conditionList == null || conditionList.size() == 0)
            return list;
        for (TableBean.Condition condition : conditionList) {
            List<TableCellBean.FiltrateBean> filtrateBeans = condition.getList();
            if (filtrateBeans != null) {
                list.addAll(filtrateBeans);
            }
        }
        return list;
    }

    /**
     * Returns the ids that show up in every filtrate's comma-separated value. For example, "1,2,3"
     * and "2,3,4" give counts 1:1, 2:2, 3:2, 4:1, so the result is 2 and 3. The result order
     * follows HashMap iteration, not input order.
     */
    public static List<Integer> getCommonValueIds(@NonNull List<TableCellBean.FiltrateBean> filtrates) {
        List<Integer> needIds = new ArrayList<>();
        Map<Integer, Integer> countMap = new HashMap<>();
        for (TableCellBean.FiltrateBean bean : filtrates) {
            if (bean == null)
                continue;
            String value = bean.getValue();
            if (value == null)
                continue;
            // Parts that are not numbers are dropped by the catch, and zero ids are skipped, so
            // neither can become a common id.
            String[] ids = value.split(",");
            for (int i = 0; i < ids.length; i++) {
                try {
                    Integer id = Integer.valueOf(ids[i]);
                    if (id == 0)
                        continue;
                    Integer count = countMap.get(id) != null ? countMap.get(id) + 1 : 1;
                    countMap.put(id, count);
                } catch (Exception e) {
                    continue;
                }
            }
        }
        for (Integer id : countMap.keySet()) {
            // The count is compared with the full list size, including null beans or null values
            // that added nothing, so any such entry leaves the result empty.
            if (countMap.get(id) == filtrates.size()) {
                needIds.add(id);
            }
        }
        return needIds;
    }

    /**
     * Returns a copy of the table that keeps only values whose id is in ids. Null ids returns the
     * bean itself, and the result is null if any row, or the select row, is null, has no items, or
     * ends with an empty cell.
     */
    public static TableBean filterBeanByIds(TableBean bean, List<Integer> ids) {
        if (bean == null)
            return null;
        if (ids == null) {
            return bean;
        }
        // Serializing to JSON and parsing it back with Gson builds a separate object graph, so the
        // removals below leave the caller's bean unchanged.
        TableBean tableBean =
                GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(bean), TableBean.class);
        //移除车
        List<TableRowBean> rows = tableBean.getParamList();
        if (rows != null) {
            for (TableRowBean row : rows) {
                if (!retainRowIds(row, ids)) {
                    return null;
                }
            }
        }
        if (!retainRowIds(tableBean.getSelectList(), ids))
            return null;
        return tableBean;
    }

    /**
     * Switches the compare views on or off depending on whether carId is among paramIds, then
     * returns a copy narrowed to paramIds in the same way as filterBeanByIds. Null paramIds
     * returns the bean and leaves the views as they are.
     */
    public static TableBean applySelectionView(TableBean bean, List<Integer> paramIds, int carId, RowCarInfoAdapter carInfoAdapter, CloumnAdapter carModelAdapter, RelativeLayout rl_detail) {
        if (bean == null) {
            return null;
        }
        if (paramIds == null) {
            return bean;
        }
        // When the car is not in the set, compare mode is turned off, the column adapter is reset
        // and the detail panel is hidden. Otherwise compare mode is enabled with the car's type 2
        // value, its column cells are selected and the panel is shown.
        if (!paramIds.contains(carId)) {
            carInfoAdapter.setCompareMode(false);
            carModelAdapter.reset();
            rl_detail.setVisibility(View.GONE);
        } else {
            carInfoAdapter.enableCompare(carId, findTypeTwoValue(bean, carId));
            carModelAdapter.selectCellsById(carId);
            rl_detail.setVisibility(View.VISIBLE);
        }
        TableBean tableBean =
                GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(bean), TableBean.class);
        //移除车
        List<TableRowBean> rows = tableBean.getParamList();
        if (rows != null) {
            for (TableRowBean row : rows) {
                // Unlike filterBeanByIds, null rows are skipped here, and a null select row
                // returns the narrowed copy instead of null.
                if (row == null)
                    continue;
                if (!retainRowIds(row, paramIds)) {
                    return null;
                }
            }
        }
        TableRowBean row = tableBean.getSelectList();
        if (row == null)
            return tableBean;
        if (!retainRowIds(row, paramIds))
            return null;
        return tableBean;
    }

    /**
     * Removes in place each value whose id is not in needIds. It returns false for a null row,
     * null items, or when any cell ends with no values, and callers treat false as "no usable
     * table".
     */
    private static boolean retainRowIds(TableRowBean row, List<Integer> needIds) {
        if (row == null)
            return false;
        List<TableCellBean> cells = row.getItems();
        if (cells == null)
            return false;
        for (TableCellBean cell : cells) {
            if (cell == null)
                continue;
            List<TableCellBean.ParamValuesBean> paramValuesBeans = cell.getParamValues();
            if (paramValuesBeans == null)
                continue;
            // The walk goes backward so removing at index i does not shift entries that are still
            // to be checked.
            for (int i = paramValuesBeans.size() - 1; i >= 0; --i) {
                TableCellBean.ParamValuesBean value = paramValuesBeans.get(i);
                if (value == null)
                    continue;
                if (!needIds.contains(value.getId())) {
                    paramValuesBeans.remove(i);
                }
            }
            // The check happens after each cell is filtered, so the method stops at the first
            // empty cell and leaves later cells unfiltered.
            if (paramValuesBeans.size() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one category per TITLE cell, in ascending index order, and marks the one whose
     * section contains position top. A section runs from its title index up to the next title
     * index, or to the list end.
     */
    public static List<CatoryBean> buildCategories(List<TableCellBean> cells, int top) {
        if (cells == null)
            return null;
        List<CatoryBean> catories = new ArrayList<>();
        // Starting at size makes the last section run to the end of the list.
        int preTitleIndex = cells.size();
        for (int i = cells.size() - 1; i >= 0; --i) {
            TableCellBean cell = cells.get(i);
            if (cell != null && cell.getRowType() == RowType.TITLE) {
                /**处理目录bean*/
                CatoryBean catoryBean = new CatoryBean();
                catoryBean.setTitle(cell.getTitle());
                catoryBean.setIndex(i);
                //每次找一下当前cell的位置的第一条的index
                if (top >= i && top < preTitleIndex) {
                    // For example, with titles at 0 and 5 in ten cells and top 6: at i=5 the range
                    // is 5 to 10, so it is selected; at i=0 the range is 0 to 5, so it is not.
                    catoryBean.setSelect(true);
                } else {
                    catoryBean.setSelect(false);
                }
                // Because the walk goes backward, inserting at the front gives ascending order;
                // preTitleIndex then becomes the end of the next earlier section.
                catories.add(0, catoryBean);
                preTitleIndex = i;
            }
        }
        return catories;
    }

    /**
     * Returns a new list of the non-null filtrates whose type index matches LEFT, or null for a
     * null input; the input list is not changed.
     */
    public static List<TableCellBean.FiltrateBean> getLeftFiltrates(List<TableCellBean.FiltrateBean> usableFiltrates) {
        if (usableFiltrates == null)
            return null;
        List<TableCellBean.FiltrateBean> list = new ArrayList<>();
        for (TableCellBean.FiltrateBean filtrateBean : usableFiltrates) {
            if (filtrateBean == null) {
                continue;
            }
            if (filtrateBean.getFiltrateType().getIndex() == FiltrateType.LEFT.getIndex())
                list.add(filtrateBean);
        }
        return list;
    }

    public static void removeLeftFiltrates(List<TableCellBean.FiltrateBean> usableFiltrates) {
        if (usableFiltrates == null)
            return;
        // Going backward keeps later indexes valid while entries are removed; remove(Object) takes
        // out the first element equal to the match.
        for (int i = usableFiltrates.size() - 1; i >= 0; --i) {
            TableCellBean.FiltrateBean filtrateBean = usableFiltrates.get(i);
            if (filtrateBean == null)
                continue;
            if (filtrateBean.getFiltrateType().getIndex() == FiltrateType.LEFT.getIndex()) {
                usableFiltrates.remove(filtrateBean);
            }
        }
    }

    /**
     * Removes at most one entry: the first found from the end that equals filtrateBean and is of
     * LEFT type.
     */
    public static void removeLeftFiltrate(List<TableCellBean.FiltrateBean> usableFiltrates, TableCellBean.FiltrateBean filtrateBean) {
        if (usableFiltrates == null)
            return;
        for (int i = usableFiltrates.size() - 1; i >= 0; --i) {
            TableCellBean.FiltrateBean bean = usableFiltrates.get(i);
            if (bean == null)
                continue;
            if (bean.equals(filtrateBean) && bean.getFiltrateType().getIndex() == FiltrateType.LEFT.getIndex()) {
                usableFiltrates.remove(filtrateBean);
                break;
            }
        }
    }

    public static void checkRows(TableBean bean) {
        List<TableRowBean> rows = bean.getParamList();
        if (rows != null) {
            for (TableRowBean row : rows) {
                validateRow(row);
            }
        }
        TableRowBean row = bean.getSelectList();
        validateRow(row);
    }

    /**
     * Removes, from each row and from the select row, the values carrying the given id, changing
     * the bean in place.
     */
    public static void removeParamById(TableBean bean, int id) {
        if (bean == null)
            return;
        List<TableRowBean> rows = bean.getParamList();
        if (rows == null)
            return;
        for (TableRowBean row : rows) {
            removeValueFromRow(row, id);
        }
        removeValueFromRow(bean.getSelectList(), id);
    }

    private static void removeValueFromRow(TableRowBean row, int id) {
        if (row == null)
            return;
        List<TableCellBean> cells = row.getItems();
        if (cells == null)
            return;
        for (TableCellBean cell : cells) {
            if (cell == null)
                continue;
            List<TableCellBean.ParamValuesBean> beans = cell.getParamValues();
            if (beans == null)
                continue;
            // Within a cell only the last value with a matching id is removed, because of the
            // break, so duplicate ids in one cell leave the earlier ones.
            for (int i = beans.size() - 1; i >= 0; --i) {
                TableCellBean.ParamValuesBean valueBean = beans.get(i);
                if (valueBean.getId() == id) {
                    beans.remove(valueBean);
                    break;
                }
            }
        }
    }

    private static void validateRow(TableRowBean row) {

        if (row != null) {
            List<TableCellBean> cells = row.getItems();
            if (cells != null) {
                for (TableCellBean cell : cells) {
                    if (cell != null) {
                        List<TableCellBean.ParamValuesBean> beans = cell.getParamValues();
                        if (beans != null && beans.size() == 0) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the cell's first value back to the slot it has in selectedIds order, compared with the
     * values after it. For example, with selectedIds 10, 20, 30 and values 20, 10, 30, the insert
     * index found is 1, giving 10, 20, 30.
     */
    public static void reorderValue(TableCellBean cell, int topId) {
        if (cell == null)
            return;
        try {
            List<TableCellBean.ParamValuesBean> paramValuesBeans = cell.getParamValues();
            // Leaves the cell unchanged when it has no values or more values than selectedIds,
            // since findInsertIndex walks both lists together.
            if (paramValuesBeans == null || paramValuesBeans.size() == 0 || paramValuesBeans.size() > selectedIds.size()) {
                return;
            }
            TableCellBean.ParamValuesBean paramsBean = paramValuesBeans.get(0);
            if (paramsBean == null) {
                return;
            }
            // A zero topId ends the call with the list unchanged.
            if (topId == 0)
                return;
            int insertIndex = paramsBean.getId();
            // The search runs on the values after the first one, so the index is a position in the
            // list after the first value has been removed.
            insertIndex = findInsertIndex(paramValuesBeans.subList(1, paramValuesBeans.size()), insertIndex, 0, 0);
            paramValuesBeans.remove(0);
            paramValuesBeans.add(insertIndex, paramsBean);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Walks valueBeans and selectedIds together. When the selected id equals insertId, the current
     * value index is where it belongs; a matching value id moves both cursors forward, and a
     * missing one moves only the selected cursor. When the values run out, the end index is
     * returned.
     */
    private static int findInsertIndex(List<TableCellBean.ParamValuesBean> valueBeans, int insertId, int valueIndex, int selectedIndex) {
        if (valueIndex > valueBeans.size() - 1) {
            return valueBeans.size();
        }
        int id = valueBeans.get(valueIndex).getId();
        Integer paramId = selectedIds.get(selectedIndex);
        // Tracing the example above: value 10 matches selected 10, so both cursors move forward;
        // selected 20 equals insertId, so index 1 is returned.
        if (paramId == insertId) {
            return valueIndex;
        }
        if (id != paramId) {
            return findInsertIndex(valueBeans, insertId, valueIndex, selectedIndex + 1);
        } else {
            return findInsertIndex(valueBeans, insertId, valueIndex + 1, selectedIndex + 1);
        }
    }

    /**
     * Moves each value whose id equals paramId to index 0, keeping the relative order of the
     * others.
     */
    public static void moveToFront(TableCellBean valueCell, int paramId) {
        if (valueCell == null)
            return;
        List<TableCellBean.ParamValuesBean> valueBeans = valueCell.getParamValues();
        if (valueBeans == null || valueBeans.size() == 0)
            return;
        for (int i = 0; i < valueBeans.size(); i++) {
            TableCellBean.ParamValuesBean valueBean = valueBeans.get(i);
            if (valueBean == null)
                continue;
            if (valueBean.getId() == paramId) {
                valueBeans.remove(valueBean);
                valueBeans.add(0, valueBean);
            }
        }

    }

    /**
     * For each row, appends to selectedIds the ids of the first cell that has values, then moves
     * on to the next row, so the shared order comes from each row's leading cell.
     */
    public static void collectIds(TableBean bean) {
        if (bean == null) {
            return;
        }
        List<TableRowBean> paramList = bean.getParamList();
        if (paramList != null && paramList.size() != 0) {
            for (TableRowBean row : paramList) {
                if (row == null)
                    continue;
                List<TableCellBean> cellBeans = row.getItems();
                if (cellBeans == null || cellBeans.size() == 0)
                    continue;
                for (TableCellBean cellBean : cellBeans) {
                    if (cellBean == null)
                        continue;
                    List<TableCellBean.ParamValuesBean> valueses = cellBean.getParamValues();
                    if (valueses != null && valueses.size() != 0) {
                        for (TableCellBean.ParamValuesBean valuesBean : valueses) {
                            if (valuesBean == null)
                                continue;
                            // Ids from several rows are appended one after another, so the same
                            // ids can appear once per row.
                            selectedIds.add(valuesBean.getId());
                        }
                        break;//只执行一次
                    }
                }
            }
        }
    }

    public static boolean containsId(List<Integer> ids, int id) {
        return ids.contains(id);
    }

    /**
     * Builds a summary for one car from its type 1 "基本信息" value, split into year and name, with
     * the type 2 value as reference price and albumId as the series id.
     */
    public static CarSummary buildCarSummary(TableBean bean, String albumId, int carId) {
        CarSummary carSummary = new CarSummary();
        carSummary.setCarId(String.valueOf(carId));
        try {
            String name_year = findTypeOneValue(bean, carId);
            // The year is the text before "款", and the name starts two characters after it.
            int subIndex = name_year.indexOf("款");
            String name = name_year.substring(subIndex + 2, name_year.length());
            carSummary.setName(name);
            String year = name_year.substring(0, subIndex);
            carSummary.setName(name);
            carSummary.setYear(buildYear(year));
            carSummary.setReferPrice(findTypeTwoValue(bean, carId));
        } catch (Exception e) {
            carSummary.setName(findTypeOneValue(bean, carId));
            carSummary.setYear("");
            carSummary.setReferPrice(findTypeTwoValue(bean, carId));
        }
        carSummary.setmSerierId(albumId);
        return carSummary;
    }

    /**
     * Adds the first two digits of the current year in front of a two-digit year, so "18" gains
     * the current century digits; null or failure returns an empty string.
     */
    private static String buildYear(String year) {
        try {
            if (year == null)
                return "";
            // A new SimpleDateFormat is made on each call, so nothing is shared between threads.
            String curYear = new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis()));
            curYear = curYear.substring(0, 2);
            return curYear + year;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the value with the given id from the type 1 cell of the first "基本信息" row, or "" if
     * there is none; a type 1 cell with a null value list ends the search with "".
     */
    public static String findTypeOneValue(TableBean bean, int id) {
        if (bean == null)
            return "";
        List<TableRowBean> rows = bean.getParamList();
        if (rows == null)
            return "";
        for (TableRowBean rowBean : rows) {
            if (rowBean == null)
                continue;
            if ("基本信息".equals(rowBean.getName())) {
                List<TableCellBean> cellBeans = rowBean.getItems();
                if (cellBeans == null)
                    return "";
                for (TableCellBean cellBean : cellBeans) {
                    if (cellBean == null)
                        continue;
                    if (cellBean.getType() == 1) {
                        List<TableCellBean.ParamValuesBean> valuesBeans = cellBean.getParamValues();
                        if (valuesBeans == null)
                            return "";
                        for (TableCellBean.ParamValuesBean valuesBean : valuesBeans) {
                            if (valuesBean == null)
                                continue;
                            if (valuesBean.getId() == id) {
                                return valuesBean.getValue();
                            }
                        }
                    }
                }
                // Only the first row named "基本信息" is searched; later rows with that name are never
                // reached.
                break;
            }
        }
        return "";
    }

    /**
     * The same lookup as findTypeOneValue, but for the type 2 cell, which applySelectionView and
     * buildCarSummary use as the reference price.
     */
    public static String findTypeTwoValue(TableBean bean, int id) {
        if (bean == null)
            return "";
        List<TableRowBean> rows = bean.getParamList();
        if (rows == null)
            return "";
        for (TableRowBean rowBean : rows) {
            if (rowBean == null)
                continue;
            if ("基本信息".equals(rowBean.getName())) {
                List<TableCellBean> cellBeans = rowBean.getItems();
                if (cellBeans == null)
                    return "";
                for (TableCellBean cellBean : cellBeans) {
                    if (cellBean == null)
                        continue;
                    if (cellBean.getType() == 2) {
                        List<TableCellBean.ParamValuesBean> valuesBeans = cellBean.getParamValues();
                        if (valuesBeans == null)
                            return "";
                        for (TableCellBean.ParamValuesBean valuesBean : valuesBeans) {
                            if (valuesBean == null)
                                continue;
                            if (valuesBean.getId() == id) {
                                return valuesBean.getValue();
                            }
                        }
                    }
                }
                break;
            }
        }
        return "";
    }

    /**
     * Null gives 0. Otherwise the text before the first comma is parsed, so "12,34" gives 12, and
     * text that is not a number throws NumberFormatException to the caller.
     */
    public static int parseFirstId(String super_id) {
        if (super_id == null)
            return 0;
        String[] ids = super_id.split(",");
        return Integer.parseInt(ids[0]);
    }

    /**
     * Reports whether carId, compared as text, matches the id of any value in the first cell of
     * the first row. Any null or empty step, or any exception, gives false.
     */
    public static boolean hasFirstValueId(TableBean bean, String carId) {
        try {
            if (bean == null || TextUtils.isEmpty(carId))
                return false;
            if (bean.getParamList() == null || bean.getParamList().size() == 0)
                return false;
            List<TableRowBean> rowBeans = bean.getParamList();
            if (rowBeans == null || rowBeans.size() == 0)
                return false;
            TableRowBean rowBean = rowBeans.get(0);
            if (rowBean == null)
                return false;
            List<TableCellBean> cellBeans = rowBean.getItems();
            if (cellBeans == null || cellBeans.size() == 0)
                return false;
            TableCellBean cellBean = cellBeans.get(0);
            if (cellBean == null)
                return false;
            List<TableCellBean.ParamValuesBean> valuesBeans = cellBean.getParamValues();
            if (valuesBeans == null)
                return false;
            for (TableCellBean.ParamValuesBean valuesBean : valuesBeans) {
                if (valuesBean == null)
                    continue;
                // The id is turned into a string instead of parsing carId, so a carId with extra
                // characters such as spaces or a leading zero does not match.
                if (carId.equals(String.valueOf(valuesBean.getId())))
                    return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
