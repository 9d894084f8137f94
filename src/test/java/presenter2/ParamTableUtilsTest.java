/*
 * Checks how ParamTableUtils turns a two-car parameter table, parsed with Gson from the JSON in
 * TABLE, into a flat list of title and content cells. Each cell is reduced by describe to a
 * "label:rowType" string, so a whole build can be compared with one expected list. The tests then
 * check cell types, the filtrate flag and that a repeated build gives the same result. The other
 * tests check getCommonValueIds, which keeps only the ids found in the comma-separated value of
 * every chosen filtrate.
 */
package presenter2;

import android.app.Application;

import com.google.gson.Gson;
import com.ralvadex.carmodel.bean.param.TableBean;
import com.ralvadex.carmodel.bean.param.TableCellBean;
import com.ralvadex.carmodel.params.cell.CellType;
import com.ralvadex.carmodel.params.row.RowType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules by which the parameter table of two cars is turned into rows: which cells are left
 * out, where the extra cell goes, which rows are merged as equal, and which filter ids all the
 * chosen filters share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParamTableUtilsTest {
    /**
     * Two cars with ids 101 and 102. The groups in paramList hold equal and differing values, one
     * with differing sub-lists. extList holds one extra item and selectList holds one item valued
     * only for the first car.
     */
    private static final String TABLE = "{\"paramList\":["
            + "{\"name\":\"基本信息\",\"items\":["
            + "{\"id\":1,\"name\":\"车型名称\",\"type\":1,\"paramValues\":[{\"id\":101,\"value\":\"A\"},{\"id\":102,\"value\":\"B\"}]},"
            + "{\"id\":2,\"name\":\"参考价\",\"type\":2,\"paramValues\":[{\"id\":101,\"value\":\"9万\"},{\"id\":102,\"value\":\"9万\"}]},"
            + "{\"id\":3,\"name\":\"厂商指导价\",\"type\":4,\"paramValues\":[{\"id\":101,\"value\":\"10万\"},{\"id\":102,\"value\":\"10万\"}]},"
            + "{\"id\":4,\"name\":\"车身颜色\",\"type\":3,\"paramValues\":[{\"id\":101,\"value\":\"红\"},{\"id\":102,\"value\":\"红\"}]}]},"
            + "{\"name\":\"发动机\",\"items\":["
            + "{\"id\":5,\"name\":\"排量\",\"type\":5,\"paramValues\":[{\"id\":101,\"value\":\"1.5T\"},{\"id\":102,\"value\":\"1.5T\"}]},"
            + "{\"id\":6,\"name\":\"马力\",\"type\":5,\"paramValues\":[{\"id\":101,\"value\":\"150\"},{\"id\":102,\"value\":\"180\"}]},"
            + "{\"id\":7,\"name\":\"座椅\",\"type\":5,\"paramValues\":[{\"id\":101,\"subList\":[{\"desc\":\"加热\",\"value\":\"●\"}]},"
            + "{\"id\":102,\"subList\":[{\"desc\":\"加热\",\"value\":\"●\"},{\"desc\":\"通风\",\"value\":\"●\"}]}]}]}],"
            + "\"extList\":[{\"name\":\"保修\",\"items\":[{\"id\":8,\"name\":\"整车质保\",\"type\":5,"
            + "\"paramValues\":[{\"id\":101,\"value\":\"3年\"},{\"id\":102,\"value\":\"3年\"}]}]}],"
            + "\"selectList\":{\"name\":\"选装包\",\"items\":[{\"id\":9,\"name\":\"舒适包\",\"type\":5,"
            + "\"paramValues\":[{\"id\":101,\"value\":\"-\"}]}]}}";

    /**
     * Only the title and the comma-separated id value are set; the tests need nothing else.
     */
    private static TableCellBean.FiltrateBean filtrate(String title, String value) {
        TableCellBean.FiltrateBean bean = new TableCellBean.FiltrateBean();
        bean.setTitle(title);
        bean.setValue(value);
        return bean;
    }

    /**
     * Title rows are labelled by their title and other rows by their name, each followed by its
     * row type.
     */
    private static List<String> describe(List<TableCellBean> cells) {
        List<String> rows = new ArrayList<>();
        for (TableCellBean cell : cells) {
            rows.add((cell.getRowType() == RowType.TITLE ? cell.getTitle() : cell.getName()) + ":" + cell.getRowType());
        }
        return rows;
    }

    @Test
    public void buildCellsMergesEqualRowsAndPlacesTheExtraCellOnce() {
        TableBean bean = new Gson().fromJson(TABLE, TableBean.class);
        // Choosing 马力 as a filtrate marks that row, the one whose values differ, 150 against 180.
        List<TableCellBean.FiltrateBean> chosen = Collections.singletonList(filtrate("马力", "6"));

        List<TableCellBean> cells = ParamTableUtils.buildCells(bean, chosen);

        // names and reference prices stay out; the guide price is never merged; the seat
        // options differ in their sub-list, so they are not merged either
        assertEquals(Arrays.asList("基本信息:TITLE", "整车质保:CONTENT_SAME", "厂商指导价:CONTENT",
                "车身颜色:CONTENT_SAME_COLOR", "发动机:TITLE", "排量:CONTENT_SAME", "马力:CONTENT",
                "座椅:CONTENT", "选装包:TITLE", "舒适包:CONTENT"), describe(cells));
        // The row at index 2, 厂商指导价, carries price cells, and the row at index 3, 车身颜色, color
        // cells; the expected list above shows where each row lands.
        assertEquals(CellType.PRICE, cells.get(2).getParamValues().get(0).getCellType());
        assertEquals(CellType.COLOR, cells.get(3).getParamValues().get(1).getCellType());
        // Only the chosen 马力 row is flagged, and the neighbouring 排量 row is not.
        assertTrue(cells.get(6).isSelectFiltrate());
        assertFalse(cells.get(5).isSelectFiltrate());

        // A second build from the same bean yields the same rows, so the extra 整车质保 row is placed
        // once and not added again.
        assertEquals(describe(cells), describe(ParamTableUtils.buildCells(bean, chosen)));
    }

    @Test
    public void commonValueIdsAreThoseOfEveryFiltrate() {
        // The result is the intersection of the id sets: {1,2} and {2,3} share only 2. For "0,5"
        // and "5,0" only 5 is returned, although 0 appears in both. Sets with no shared id give an
        // empty list.
        assertEquals(Collections.singletonList(2), ParamTableUtils.getCommonValueIds(
                Arrays.asList(filtrate("a", "1,2"), filtrate("b", "2,3"))));
        assertEquals(Collections.singletonList(5), ParamTableUtils.getCommonValueIds(
                Arrays.asList(filtrate("a", "0,5"), filtrate("b", "5,0"))));
        assertTrue(ParamTableUtils.getCommonValueIds(
                Arrays.asList(filtrate("a", "1,2"), filtrate("b", "3"))).isEmpty());
    }

    @Test
    public void anEmptyPartOfAFiltrateIsSkipped() {
        // The empty piece between the two commas of "5,,6" is skipped rather than failing; 6 is
        // not in "5", so only 5 remains.
        assertEquals(Collections.singletonList(5), ParamTableUtils.getCommonValueIds(
                Arrays.asList(filtrate("a", "5,,6"), filtrate("b", "5"))));
    }
}
