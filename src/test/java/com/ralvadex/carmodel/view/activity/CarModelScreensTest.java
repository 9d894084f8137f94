/*
 * Drives the carmodel screens as the app reaches them, through routes, intents with extras and
 * results passed between activities, against a MockWebServer. setUp readies the shared libraries,
 * the router, the module and a fresh car database, then starts the server and publishes its URL.
 * Each test registers GET bodies in answers by encoded path before it opens its screen. Every POST
 * is recorded in posts and answered with status 1, so a test can read what a screen published; a
 * GET with no entry gets status 0. Answers arrive off the main thread, so tests call settle after
 * any action that loads data and before they assert.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.carmodel.CarModelManager;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarPublishDetailAdapter;
import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.CarModelConverter;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import presenter2.BrandTypeDao;
import presenter2.DbManager;
import presenter2.SerialDao2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The carmodel screens as the app reaches them: pages opened through the module's routes, a
 * series' official site, and the second step of writing a review publishing to the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarModelScreensTest {
    private MockWebServer server;
    private Application app;
    /**
     * Filled on the server's dispatch threads and read on the test thread, so every access holds
     * the list's lock.
     */
    private final List<RecordedRequest> posts = new ArrayList<>();
    /**
     * GET bodies keyed by encoded path; tests put entries before the screen asks.
     */
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        Router.addModules("carmodel");
        CarModelManager.getInstance().init(app, false);
        // The car database opens once per process; each test's application has its own.
        DbManager.instance = null;
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every POST is recorded before it is answered, so lastPost sees it as soon as the
                // screen's call has been served.
                if ("POST".equals(request.getMethod())) {
                    synchronized (posts) {
                        posts.add(request);
                    }
                    return new MockResponse().setBody("{\"status\":1,\"data\":{}}");
                }
                // The key is the encoded path alone, so query parameters don't change which body
                // is returned.
                String answer = answers.get(request.getRequestUrl().encodedPath());
                return new MockResponse().setBody(answer != null ? answer : "{\"status\":0,\"message\":\"none\"}");
            }
        });
        server.start();
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * Five rounds of idling the main looper with 50 ms pauses let answers from the server's
     * threads be posted back and run. The last idle runs what arrived during the final pause.
     */
    private void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row at this position of the list, as the user does: on the row itself. */
    private void tapRow(Activity page, int listId, int position) {
        RecyclerView list = page.findViewById(listId);
        // Settles first so the list has its data and has been laid out;
        // findViewHolderForAdapterPosition finds only rows that are already laid out.
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * The newest recorded POST, or null when the screen has published nothing.
     */
    private RecordedRequest lastPost() {
        synchronized (posts) {
            return posts.isEmpty() ? null : posts.get(posts.size() - 1);
        }
    }

    private Intent routed(String uri) {
        Router.buildWithUri(uri).go(app);
        // The router starts the intent on the application; the test takes it back to check its
        // target or to build the activity itself.
        Intent started = shadowOf(app).getNextStartedActivity();
        // The uri is the failure message, so a route that starts nothing names itself.
        assertNotNull(uri, started);
        return started;
    }

    @Test
    public void moduleRoutesOpenTheComparisonRankingAnd5gPagesAndCarryTheInvoiceIds() {
        // Both uri forms resolve to activities: drarono.app with dotted paths and draronoApp with
        // slashed paths.
        assertEquals(CarCompareActivity.class.getName(),
                routed("ralvadex.yicheapp://drarono.app/xuanche.compare").getComponent().getClassName());
        assertEquals(RankListActivity.class.getName(),
                routed("ralvadex.yicheapp://drarono.app/xuanche.carrank").getComponent().getClassName());
        assertEquals(NR5gActivity.class.getName(),
                routed("ralvadex.yicheapp://draronoApp/xuanche/NR5g").getComponent().getClassName());

        Intent invoice = routed("ralvadex.yicheapp://draronoApp/xuanche/InvoiceDetail?id=5&serialId=1&carId=10&cityId=201");
        assertEquals(InvoiceDetailActivity.class.getName(), invoice.getComponent().getClassName());
        // The route's query parameters reach the started activity as string extras.
        assertEquals("5", invoice.getStringExtra("id"));
        assertEquals("10", invoice.getStringExtra("carId"));
    }

    @Test
    public void theGuidanceAndSeriesListScreensCloseOnTheirCloseButtons() {
        CarmodelGuidanceActivity guidance = Robolectric.buildActivity(CarmodelGuidanceActivity.class,
                CarmodelGuidanceActivity.createIntent(app)).setup().get();
        guidance.findViewById(R.id.carmodel_iv_close).performClick();
        settle();
        // isFinishing is true only once the activity has called finish, so the close button must
        // end the screen.
        assertTrue(guidance.isFinishing());

        SerialListActivity series = Robolectric.buildActivity(SerialListActivity.class,
                SerialListActivity.createIntent(app, "2", "宝马", 0)).setup().get();
        series.findViewById(R.id.carmodel_bt_close).performClick();
        settle();
        assertTrue(series.isFinishing());
    }

    @Test
    public void theSimpleParamListIsShownAgainWhenItsViewIsMadeAgain() {
        // A bare FragmentActivity hosts the fragment, so the fragment is tested apart from its
        // usual page.
        android.support.v4.app.FragmentActivity host = Robolectric.setupActivity(android.support.v4.app.FragmentActivity.class);
        com.ralvadex.carmodel.view.fragment.CarModelSimpleParamFragment params =
                com.ralvadex.carmodel.view.fragment.CarModelSimpleParamFragment.newInstance("1", "速派");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, params).commitNow();
        // As a pager does on paging away and back: the fragment stays, its view is made anew.
        host.getSupportFragmentManager().beginTransaction().detach(params).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(params).commitNow();
        // The view found here is the one made again by attach, so its list must have its layout
        // manager and adapter set once more.
        RecyclerView list = params.getView().findViewById(R.id.recy_view);
        assertNotNull(list.getLayoutManager());
        assertNotNull(list.getAdapter());
    }

    @Test
    public void aParamLineShowsAsManyCellsAsItIsGivenEachTime() {
        // A RecyclerView on its own, outside any window, measured and laid out by hand.
        RecyclerView line = new RecyclerView(app);
        line.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(app));
        com.ralvadex.carmodel.adapter.CellsAdapter cells = new com.ralvadex.carmodel.adapter.CellsAdapter(app);
        line.setAdapter(cells);
        // Going 1, then 3, then back to 1 checks that the cells of a longer call are dropped, not
        // kept.
        for (int count : new int[]{1, 3, 1}) {
            List<com.ralvadex.carmodel.bean.carparam.Cell> given = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                given.add(new com.ralvadex.carmodel.bean.carparam.Cell.DefaultCell());
            }
            cells.setCells(given);
            // 2000 px of height leaves room for every cell, so the child count should equal the
            // number of cells given.
            line.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            line.layout(0, 0, 500, 2000);
            assertEquals(count, line.getChildCount());
        }
    }

    @Test
    public void officialSiteShowsTheAskPriceButtonThatOpensTheAskPriceScreen() {
        // Adds the clues module's routes, since the ask-price screen belongs to that module.
        Router.addModules("clues");
        OfficialWebsiteActivity site = Robolectric.buildActivity(OfficialWebsiteActivity.class,
                OfficialWebsiteActivity.createIntent(app, "", "2593", "1")).setup().get();
        View askPrice = site.findViewById(R.id.carmodel_ask_price);
        assertTrue(askPrice.getGlobalVisibleRect(new Rect()));
        askPrice.performClick();
        // The target is named by string because its class is in the clues module.
        assertEquals("com.ralvadex.clues.view.activity.PriceAskDialogActivity",
                shadowOf(site).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The remark is 说说 plus the name; isDefault 1 makes the tag a required topic.
     */
    private static TagBean tag(int id, String name, int isDefault) {
        TagBean tag = new TagBean();
        tag.tagId = id;
        tag.tagName = name;
        tag.isDefault = isDefault;
        tag.tagRemark = "说说" + name;
        return tag;
    }

    @Test
    public void reviewDetailStepAsksForTheRequiredTopicThenPublishesAndReportsSuccess() {
        KobeiDraftbean draft = new KobeiDraftbean();
        draft.serialId = "1";
        draft.trimId = "10";
        draft.carName = "朗逸 2020款 1.5L 舒适版";
        draft.tipStore = 8;
        // One required topic and three details, which gives the seven rows counted below.
        draft.mTagBeans = Arrays.asList(tag(1, "最满意", 1), tag(2, "空间", 0), tag(3, "动力", 0), tag(4, "油耗", 0));
        Intent intent = new Intent(app, CarPublishAppraiseDetailActivity.class);
        intent.putExtra(CarPublishAppraiseDetailActivity.EXTRA_DRAFT, draft);
        CarPublishAppraiseDetailActivity page = Robolectric.buildActivity(CarPublishAppraiseDetailActivity.class, intent).setup().get();
        settle();

        CarPublishDetailAdapter adapter = (CarPublishDetailAdapter) ((RecyclerView) page.findViewById(R.id.rl_list)).getAdapter();
        // Title row, "必填内容", the required topic, the details' heading and three rated details.
        List<TopicInfoListBean> rows = adapter.getTopics();
        assertEquals(7, rows.size());

        // With the required topic still empty, the tap shows checkRows' message and nothing is
        // posted.
        page.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写最满意，至少15个字", ShadowToast.getTextOfLatestToast());
        assertNull(lastPost());

        // The required topic is typed into its field; the details are rated.
        ((EditText) page.findViewById(R.id.rl_list).findViewById(R.id.et_content)).setText("空间大，油耗低，开起来很舒服，值得推荐");
        // The ratings are written into the row objects the adapter holds, as tapping the rating
        // widgets would set them.
        for (TopicInfoListBean row : rows) {
            if (row.type_id == CarPublishDetailAdapter.TYPE_ITEM) {
                row.rating = 8;
            }
        }
        // ButterKnife's click listener takes the next tap only once the main thread has run.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tv_commit).performClick();
        settle();

        // The latest toast is the message if this fails, so a publish that never went out shows
        // why.
        RecordedRequest sent = lastPost();
        assertNotNull(ShadowToast.getTextOfLatestToast(), sent);
        assertTrue(sent.getPath(), sent.getPath().endsWith("/app_review/api/v1/review/addTopicApply"));
        String body = sent.getBody().readUtf8();
        // The draft's serialId goes out inside a JSON body.
        assertTrue(body, body.contains("\"serialId\":\"1\""));
        // ObjectRequestParams sends numbers as strings.
        assertTrue(body, body.contains("\"trimId\":\"10\""));
        // On success the step finishes with RESULT_OK and with EXTRA_PUBLISH_SUCCESS set to true.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra(CarPublishAppraiseDetailActivity.EXTRA_PUBLISH_SUCCESS, false));
    }

    @Test
    public void leavingTheReviewDetailStepHandsTheWrittenTopicsBack() {
        KobeiDraftbean draft = new KobeiDraftbean();
        draft.serialId = "1";
        // Only a serial and two tags, one required and one detail; leaving must still hand them
        // back.
        draft.mTagBeans = Arrays.asList(tag(1, "最满意", 1), tag(2, "空间", 0));
        Intent intent = new Intent(app, CarPublishAppraiseDetailActivity.class);
        intent.putExtra(CarPublishAppraiseDetailActivity.EXTRA_DRAFT, draft);
        CarPublishAppraiseDetailActivity page = Robolectric.buildActivity(CarPublishAppraiseDetailActivity.class, intent).setup().get();
        CarPublishDetailAdapter adapter = (CarPublishDetailAdapter) ((RecyclerView) page.findViewById(R.id.rl_list)).getAdapter();
        for (TopicInfoListBean row : adapter.getTopics()) {
            // Tag 2 is the detail, and its rating is the change that must come back in the draft.
            if (row.tagId == 2) {
                row.rating = 6;
            }
        }

        // Going back returns RESULT_OK with the draft rather than a cancel.
        page.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        KobeiDraftbean back = (KobeiDraftbean) shadowOf(page).getResultIntent().getSerializableExtra(CarPublishAppraiseDetailActivity.EXTRA_DRAFT);
        int rated = 0;
        // The returned draft carries the rows in tagInfoList, where tag 2 must keep its 6.
        for (TopicInfoListBean row : back.tagInfoList) {
            if (row.tagId == 2) {
                rated = row.rating;
            }
        }
        assertEquals(6, rated);
    }

    @Test
    public void pickingABrandASeriesAndACarReturnsThatCar() {
        // One answer per step: the master brands, a brand's series, then a series' cars.
        answers.put("/app_carmodel/api/v1/carmodel/get_master_brands",
                "{\"status\":1,\"data\":[{\"masterId\":26,\"masterName\":\"大众\",\"initial\":\"D\"}]}");
        answers.put("/car/api/brand/v2/getbrandlist", "{\"status\":1,\"data\":[{\"brandId\":100,\"brandName\":\"上汽大众\","
                + "\"serialList\":[{\"serialId\":1001,\"serialName\":\"朗逸\",\"referPrice\":\"9.99万\"}]}]}");
        answers.put("/car/api/style/v2/getcarlist", "{\"status\":1,\"data\":[{\"year\":2021,\"yearList\":[{\"groupName\":\"1.5L\","
                + "\"carList\":[{\"carId\":50001,\"carName\":\"1.5L 舒适版\",\"year\":2021,\"referPrice\":\"12.99\"}]}]}]}");
        // As the comparison page's 添加车款 opens it: brand, then series, then car.
        Intent open = CarSelectorActivity.createIntent(app, "", "intent_car_key", 3, 15, 1);
        CarSelectorActivity selector = Robolectric.buildActivity(CarSelectorActivity.class, open).setup().get();
        // Row 0 is the only brand in the answer.
        tapRow(selector, R.id.carmodel_car_list, 0);
        // The series drawer lists the brand's header, then its series.
        tapRow(selector, R.id.detail_car_list, 1);
        // The car list opens as a separate activity for a result, so the test builds it from the
        // recorded intent.
        Intent detailIntent = shadowOf(selector).getNextStartedActivityForResult().intent;
        CarSelectorDetailActivity detail = Robolectric.buildActivity(CarSelectorDetailActivity.class, detailIntent).setup().get();
        // The tap on position 1 picks the car, as the checks on the returned result show.
        tapRow(detail, R.id.selector_detail_recycleview, 1);

        assertTrue(detail.isFinishing());
        Intent picked = shadowOf(detail).getResultIntent();
        // Activities built apart are not linked, so the detail's result is delivered to the
        // selector by hand under the request's intent.
        shadowOf(selector).receiveResult(detailIntent, Activity.RESULT_OK, picked);
        assertTrue(selector.isFinishing());
        String car = shadowOf(selector).getResultIntent().getStringExtra("intent_car_key");
        // The selector hands the car back as JSON under the key it was opened with, and the series
        // name from the middle step comes with it.
        assertTrue(car, car.contains("\"carId\":50001") && car.contains("\"serialName\":\"朗逸\""));
    }

    @Test
    public void theCarListOfNoSeriesOpensEmptyInsteadOfFailing() {
        // An empty serialId, for which the server has no answer.
        Intent open = new Intent(app, CarSelectorDetailActivity.class).putExtra("serialId", "");
        CarSelectorDetailActivity detail = Robolectric.buildActivity(CarSelectorDetailActivity.class, open).setup().get();
        settle();

        // The activity stays open instead of closing on the missing series.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aCarPickedFromTheSelectorJoinsTheComparison() {
        CarCompareActivity compare = Robolectric.buildActivity(CarCompareActivity.class,
                routed("ralvadex.yicheapp://drarono.app/xuanche.compare")).setup().get();
        settle();
        // The add button opens the selector for a result, and the test answers that request
        // itself.
        compare.findViewById(R.id.add_view).performClick();
        ShadowActivity.IntentForResult selector = shadowOf(compare).getNextStartedActivityForResult();
        assertEquals(CarSelectorActivity.class.getName(), selector.intent.getComponent().getClassName());
        // The car as the selector hands it back.
        shadowOf(compare).receiveResult(selector.intent, Activity.RESULT_OK, new Intent().putExtra("intent_car_key",
                "{\"carId\":50001,\"carName\":\"1.5L 舒适版\",\"year\":2021,\"serialId\":1001,\"serialName\":\"朗逸\"}"));
        settle();

        // getView with a null convertView builds the first row directly, without laying the list
        // out.
        ListView cars = compare.findViewById(R.id.list_view);
        assertEquals(1, cars.getAdapter().getCount());
        TextView name = cars.getAdapter().getView(0, null, cars).findViewById(R.id.compare_carname_tv);
        assertTrue(name.getText().toString(), name.getText().toString().contains("1.5L 舒适版"));
    }

    @Test
    public void aCarOfASeriesThatTheSelectorSavedKeepsTheSeriesName() {
        // As the selector saves a picked series before its cars are listed.
        com.ralvadex.cardao.bean.Serial picked = new com.ralvadex.cardao.bean.Serial();
        // Series 1001 is saved before the car, as the selector does before it lists a series'
        // cars.
        picked.setSerialId(1001L);
        picked.setSerialName("朗逸");
        SerialDao2.getInstance().saveSerial(CarModelConverter.toSerial(picked));
        CarSummary car = new CarSummary();
        car.setCarId("50001");
        // The car is saved with series id 1001 and the name 朗逸.
        BrandTypeDao.getInstance().saveCarAndCompare(car, "1001", "朗逸", null, true);
        // The stored car must come back with its series name filled in.
        assertEquals("朗逸", BrandTypeDao.getInstance().getCar("50001").getmSeriesName());
    }

    @Test
    public void aStyleRowOfTheMatchingCarsOpensThatStyle() {
        // One year holding one group with car 50001, the id the intent below asks for.
        answers.put("/car/api/style/getCarInfoListGroupByYearAnExhaust", "{\"status\":1,\"data\":[{\"year\":\"2021\","
                + "\"yearList\":[{\"name\":\"1.5L\",\"carList\":[{\"carId\":\"50001\",\"name\":\"1.5L 舒适版\",\"saleState\":\"1\"}]}]}]}");
        // As the filter's matching cars open it.
        Intent intent = new Intent(app, HomeCarDeatilActivity.class).putExtra("carids", "50001").putExtra("carname", "朗逸");
        HomeCarDeatilActivity page = Robolectric.buildActivity(HomeCarDeatilActivity.class, intent).setup().get();
        settle();
        RecyclerView list = page.findViewById(R.id.select_detail_recycleview);
        // The user taps the row that shows the style's name.
        View name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_detail_three_name);
        ((View) name.getParent()).performClick();

        // The tap starts the style page with the car's id as its carId extra.
        Intent style = shadowOf(page).getNextStartedActivity();
        assertEquals(CarStyleDetailActivity.class.getName(), style.getComponent().getClassName());
        assertEquals("50001", style.getStringExtra("carId"));
    }
}
