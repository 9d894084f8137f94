/*
 * Exercises several RecyclerView adapters of the car model lists by binding single rows and
 * reading their text or visibility. setUp prepares the application singletons and the image
 * loader, and it subscribes an Observer to the shared CarPublishObservable, so whatever a row's
 * click publishes lands in published in order; tearDown unsubscribes it. Rows are made through
 * bind, which creates and binds a holder straight from the adapter without any layout. texts
 * gathers the text of every TextView beneath a view.
 */
package com.ralvadex.carmodel.delegate;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.google.gson.Gson;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.carmodel.adapter.SimpleParamAdapter;
import com.ralvadex.carmodel.bean.carsimpleparam.CarSimpleParamBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.EvaluateInfo;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.view.activity.CarmodelTestActivity;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import presenter2.CarPublishObservable;
import presenter2.CarSimpleParamPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rows of the car model lists: the test screen's option rows, the simple parameter page's
 * rows built from a server answer, and the photo cells of the review form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarModelDelegatesTest {
    private Application app;
    /**
     * Holds the arguments published to CarPublishObservable during one test, in arrival order.
     * Tests read them by index, so index 0 is the first click of that test.
     */
    private final List<Object> published = new ArrayList<>();
    private final Observer observer = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            published.add(arg);
        }
    };

    /**
     * Every shared service is set up before any adapter is built, and the observer is added to a
     * singleton that outlives the test.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        CarPublishObservable.getInstance().addObserver(observer);
    }

    @After
    public void tearDown() {
        // Without this step the singleton would keep a finished test's observer and keep filling
        // that test's list.
        CarPublishObservable.getInstance().deleteObserver(observer);
    }

    /**
     * The RecyclerView is never attached or laid out; it only gives the adapter a parent for
     * createViewHolder.
     */
    private RecyclerView list(RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = new RecyclerView(app);
        recyclerView.setLayoutManager(new LinearLayoutManager(app));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Uses the position's own view type, so each row gets its own layout, and it binds any
     * position whatever the screen size. Each call returns a freshly created view rather than a
     * recycled one.
     */
    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Walks the views depth-first: a TextView, Button included, adds its text, a ViewGroup adds
     * its children's texts in child order, and any other view adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void testScreenDrawsEachRowsEntriesFourToALine() {
        CarmodelTestActivity activity = Robolectric.buildActivity(CarmodelTestActivity.class).setup().get();
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
        assertEquals(9, recyclerView.getAdapter().getItemCount());

        // The sixth row has six entries: a line of four, then a line of two.
        LinearLayout lines = (LinearLayout) bind(recyclerView, 5).findViewById(R.id.ll_content);
        // Six entries at four to a line give 4 + 2, so two lines; the row at position 3 fits on a
        // single line.
        assertEquals(2, lines.getChildCount());
        // Checking the first and last entry of each line shows where the split falls.
        assertTrue(texts(lines.getChildAt(0)).containsAll(Arrays.asList("hhh,i=6;j=0", "hhh,i=6;j=3")));
        assertTrue(texts(lines.getChildAt(1)).containsAll(Arrays.asList("hhh,i=6;j=4", "hhh,i=6;j=5")));
        assertEquals(1, ((LinearLayout) bind(recyclerView, 3).findViewById(R.id.ll_content)).getChildCount());
    }

    @Test
    public void simpleParamAnswerIsDrawnRowByRowAndItsCountsOpenTheirCars() {
        // A server answer with a six-entry head group, one size group whose row lists cars 11 and
        // 12, one item group with ESP for car 11, and an evaluation block.
        String answer = "{\"saleStatus\":\"1\",\"assessment\":{\"evaluationInfo\":{\"styleName\":\"2020款 豪华型\","
                + "\"espOff\":\"7.9s\",\"espOn\":\"8.1s\",\"stopZero\":\"38.5m\"}},\"parameter\":["
                + "{\"groupType\":\"1\",\"baseInfo\":[{\"data\":\"紧凑型SUV\"},{\"data\":\"5座\"},{\"data\":\"汽油\"},"
                + "{\"data\":\"自动\"},{\"data\":\"四驱\"},{\"data\":\"国VI\"}]},"
                + "{\"groupType\":\"2\",\"groupName\":\"车身\",\"itemGroup\":[{\"type\":1,\"title\":\"长宽高\","
                + "\"items\":[{\"data\":{\"data\":\"4650/1850/1680/2700\",\"carIds\":[11,12]}}]}]},"
                + "{\"groupType\":\"5\",\"groupName\":\"安全\",\"items\":[{\"name\":\"ESP\",\"data\":\"标配\",\"carIds\":[11]}]}]}";
        CarSimpleParamBeen data = new Gson().fromJson(answer, CarSimpleParamBeen.class);
        // The presenter is given null; buildItemList runs without it here.
        ArrayList<IBaseBean> rows = new CarSimpleParamPresenter(null).buildItemList(data, new ArrayList<IBaseBean>());

        SimpleParamAdapter adapter = new SimpleParamAdapter(app);
        RecyclerView recyclerView = list(adapter);
        adapter.setItems(rows);
        List<String> all = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            all.addAll(texts(bind(recyclerView, i)));
        }
        // Texts from all rows are pooled, so row order is not checked. The counts come from
        // carIds: [11,12] gives 共2款 and [11] gives 共1款.
        assertTrue(all.containsAll(Arrays.asList("紧凑型SUV", "国VI", "长宽高", "4650/1850/1680/2700", "共2款",
                "ESP", "标配", "共1款", "评测车型：2020款 豪华型", "ESP关闭  7.9s", "ESP开启  8.1s", "100-0km/h制动  38.5m")));

        // The head's six entries make a line of four and a line of two.
        assertEquals(2, ((LinearLayout) bind(recyclerView, 0).findViewById(R.id.ll_content)).getChildCount());

        // A size row's count hands on the row itself; an item row's count an ItemsBeen with the
        // item's name and cars, the form the page lists cars from.
        bind(recyclerView, 2).findViewById(R.id.tv_common).performClick();
        // assertSame: the very row object is published, not a copy. Nothing was published before
        // this click, so it sits at index 0.
        assertSame(rows.get(2), published.get(0));
        // Position 5 is the ESP item's row, and its ItemsBeen comes second in published.
        bind(recyclerView, 5).findViewById(R.id.tv_common).performClick();
        ItemsBeen item = (ItemsBeen) published.get(1);
        assertEquals("ESP", item.groupName);
        assertEquals(Arrays.asList(11), item.data.carIds);
    }

    @Test
    public void testResultsShowTheFiguresThatTheirItemNumNames() {
        // type_id 10 selects the test result row. With itemNum 1 only the acceleration figure is
        // drawn, and the espOff value set beside it stays out of the row.
        EvaluateInfo acceleration = new EvaluateInfo();
        acceleration.type_id = 10;
        acceleration.itemNum = 1;
        acceleration.jiaSu0To100 = "6.9s";
        acceleration.espOff = "7.9s";
        // Typed as the base adapter, so setItems is called through MultiRecycleAdapter.
        MultiRecycleAdapter<IBaseBean, RecycleViewHolder> adapter = new SimpleParamAdapter(app);
        RecyclerView recyclerView = list(adapter);
        adapter.setItems(Arrays.<IBaseBean>asList(acceleration));

        View row = bind(recyclerView, 0);
        assertEquals(Arrays.asList("0-100km/h加速  6.9s"), texts(row.findViewById(R.id.ll_content)));
        assertEquals("", text(row, R.id.tv_style_name));
    }

    /**
     * Builds a photo cell of the review form; type and selectSize vary, while type_id and the
     * local file path are the same for every cell.
     */
    private static MultiTypeCarPublishAppraisePhotoItemBean cell(int type, int selectSize) {
        MultiTypeCarPublishAppraisePhotoItemBean cell = new MultiTypeCarPublishAppraisePhotoItemBean();
        cell.type_id = 1;
        cell.type = type;
        cell.selectSize = selectSize;
        cell.url = "/sdcard/a.jpg";
        return cell;
    }

    @Test
    public void reviewPhotoCellsDeleteByPositionAndTheAddCellStopsAtNine() {
        CarPublishAppraiseAdapter adapter = new CarPublishAppraiseAdapter(app);
        RecyclerView recyclerView = list(adapter);
        // Two type-1 photo cells, an add cell with 2 photos chosen and an add cell with 9 chosen.
        adapter.setItems(Arrays.asList(cell(1, 0), cell(1, 0), cell(2, 2), cell(2, 9)));

        View photo = bind(recyclerView, 1);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.car_delete).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.car_add_photo_content).getVisibility());
        // Deleting publishes the cell itself, now holding position 1, the adapter position it was
        // bound at.
        photo.findViewById(R.id.car_delete).performClick();
        MultiTypeCarPublishAppraisePhotoItemBean deleted = (MultiTypeCarPublishAppraisePhotoItemBean) published.get(0);
        assertEquals(1, deleted.position);
        assertEquals(1, deleted.type);

        View add = bind(recyclerView, 2);
        assertEquals(View.VISIBLE, add.findViewById(R.id.car_add_photo_content).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.car_delete).getVisibility());
        // With 9 chosen the add cell hides its whole content, so no more photos can be added.
        assertEquals(View.GONE, bind(recyclerView, 3).findViewById(R.id.cl_content).getVisibility());
        // Only the delete click published anything; binding the add cells published nothing.
        assertFalse(published.size() > 1);
    }
}
