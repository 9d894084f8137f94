/*
 * Robolectric tests of the search page, opened the way the search module's router service opens
 * it, with a MockWebServer answering every request the page makes. Each test changes the shared
 * answers map to choose responses, and the dispatcher records every request in the shared requests
 * list so tests can check query parameters afterwards. open() calls the service, builds the
 * activity from the intent the service started, and waits for the first answers. settle() pumps
 * the main looper between short sleeps so network callbacks reach the views, and texts() lays a
 * view tree out and gathers its visible text for the asserts.
 */
package com.ralvadex.search;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarono.bundleforhost.BundleManager;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.search.activity.SearchFastTabActivity;
import com.ralvadex.search.adapter.SearchCarTypeAdapter;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.bean.SearchCarListBean;
import com.ralvadex.search.bean.SearchPraiseHeaderBean;
import com.ralvadex.search.fragment.SearchAllResultFragment;
import com.ralvadex.search.fragment.SearchNewCarFragment;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.AppraiseHeaderTypeView;
import com.ralvadex.search.multitypeview.CarListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search page as the search module's service opens it, on the hot words, suggestions and
 * results that the local server answers (by the first path key that the request path contains).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchPageTest {
    /**
     * Both %d slots take the requested page index, once as pageIndex and once inside the news
     * title, so page 2 yields the title "宝马3系第2页的新闻" and tests can tell pages apart; the brand's
     * saleCarCount of 30 is what the page renders as "30款在售车型".
     */
    private static final String RESULTS = "{\"status\":1,\"data\":{\"pageIndex\":%d,\"words\":[\"宝马\"],"
            + "\"masterData\":{\"id\":\"2\",\"name\":\"宝马\",\"saleCarCount\":30,\"serialList\":[{\"groupName\":\"轿车\","
            + "\"list\":[{\"serialId\":5,\"serialName\":\"宝马3系\",\"priceRange\":\"29.39-40.99万\",\"saleStatus\":1}]}]},"
            + "\"carData\":[{\"serialId\":5,\"serialName\":\"宝马3系\",\"priceRange\":\"29.39-40.99万\",\"saleStatus\":1}],"
            + "\"informationData\":[{\"id\":7,\"type\":20,\"title\":\"宝马3系第%d页的新闻\",\"publishTime\":\"2020-01-01\"}]}}";
    private MockWebServer server;
    private Application app;
    /**
     * Keys are path fragments and values are response bodies; insertion order matters because the
     * dispatcher answers with the first key the request path contains.
     */
    private final Map<String, String> answers = new LinkedHashMap<>();
    /**
     * Filled on the server's dispatch thread and read on the test thread, so every access locks on
     * the list itself.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        // The router has to be ready before the bundle binds and before open() and the service
        // calls route through it.
        Router.init(app);
        answers.put("/hotword", "{\"status\":1,\"data\":{\"words\":[\"宝马3系\",\"奥迪A4L\"]}}");
        answers.put("/suggest", "{\"status\":1,\"data\":[{\"id\":5,\"type\":0,\"name\":\"宝马3系\"},{\"id\":2,\"type\":1,\"name\":\"宝马\"}]}");
        server = new MockWebServer();
        // Runs on the server's own thread for each incoming request.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String path = request.getPath();
                // Search requests skip the map loop: a stored "/speed/search" body overrides the
                // default, no entry means RESULTS filled from pageindex (pageindex=1 gives page 1
                // and the first-page title), and an empty body means HTTP 500. parseInt throws if
                // pageindex is absent.
                if (path.contains("/speed/search")) {
                    String body = answers.get("/speed/search");
                    if (body == null) {
                        int page = Integer.parseInt(request.getRequestUrl().queryParameter("pageindex"));
                        body = String.format(RESULTS, page, page);
                    }
                    return body.isEmpty() ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
                }
                // First matching key wins, in the order the keys were put.
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (path.contains(answer.getKey())) {
                        return new MockResponse().setBody(answer.getValue());
                    }
                }
                // Unmatched paths get a status 0 body rather than a 404.
                return new MockResponse().setBody("{\"status\":0,\"message\":\"none\"}");
            }
        });
        server.start();
        // The interceptor reads this property to redirect requests to the mock server; tearDown
        // clears it so it does not leak into other tests.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        // Empty history and hot key give each test a clean start; the wait below treats an empty
        // hot key as not yet fetched.
        BundleBuilder.getInstance().put("history", "").put("search_hot_key", "").commit();
        BundleManager.bind(new SearchBundle(), app, false);
        // Binding fetches hot words in the background; waits at most 100 × 20 ms = 2 s for them
        // and carries on without failing if they never come, which only the hot-word test asserts.
        for (int i = 0; i < 100 && BundleBuilder.getInstance().getString("search_hot_key").isEmpty(); i++) {
            Thread.sleep(20);
        }
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void aWordSearchedFromTheServiceShowsTheServersResultsAndLoadsMorePages() {
        SearchFastTabActivity page = open("openSearchWithWord", "searchWord", "宝马");
        // The first search must be of type 1 and for page 1 with the word passed to the service.
        RecordedRequest search = lastSearch("1");
        assertEquals("宝马", search.getRequestUrl().queryParameter("keyword"));
        assertEquals("1", search.getRequestUrl().queryParameter("pageindex"));

        SearchAllResultFragment all = fragment(page, SearchAllResultFragment.class);
        List<String> shown = texts(list(all));
        assertTrue(shown.toString(), shown.contains("宝马"));
        assertTrue(shown.toString(), shown.contains("30款在售车型"));
        assertTrue(shown.toString(), shown.contains("宝马3系第1页的新闻"));
        assertEquals("宝马", BundleBuilder.getInstance().getString("history"));

        // Loading more must ask for page 2 and append its news below page 1's instead of replacing
        // it.
        all.onLoadmore(null);
        settle();
        assertEquals("2", lastSearch("1").getRequestUrl().queryParameter("pageindex"));
        shown = texts(list(all));
        assertTrue(shown.toString(), shown.contains("宝马3系第1页的新闻"));
        assertTrue(shown.toString(), shown.contains("宝马3系第2页的新闻"));

        // The new-car tab is filled from the same response's carData.
        List<String> cars = texts(list(fragment(page, SearchNewCarFragment.class)));
        assertTrue(cars.toString(), cars.contains("宝马3系"));
        assertTrue(cars.toString(), cars.contains("29.39-40.99万"));
    }

    @Test
    public void theBundlesHotWordsGiveTheHintAndTheFirstLocalHotWord() {
        // The hot words are stored comma-joined in the order the server sent them, and the service
        // hands out the first.
        assertEquals("宝马3系,奥迪A4L", BundleBuilder.getInstance().getString("search_hot_key"));
        assertEquals("宝马3系", Router.callMethod().setServicePath("ralvadex://draronoApp/search.core")
                .setMethodValue("getFirstLocalHotWord").execute());
        SearchFastTabActivity page = open("openSearchWithWord", "searchWord", "");
        EditText box = page.findViewById(R.id.et_search);
        assertEquals("宝马3系", box.getHint().toString());
        List<String> shown = texts(page.findViewById(R.id.rv_search_words));
        assertTrue(shown.toString(), shown.contains("热门搜索"));

        // Searching with an empty box searches the hint word.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("宝马3系", lastRequest("/speed/search").getRequestUrl().queryParameter("keyword"));
    }

    @Test
    public void typingShowsTheKeywordSuggestionsAndTheTypedText() {
        SearchFastTabActivity page = open("openSearchWithWord", "searchWord", "");
        ((EditText) page.findViewById(R.id.et_search)).setText("宝");
        settle();
        // Each typed change asks the suggest endpoint with the box's text as keyword.
        assertEquals("宝", lastRequest("/suggest").getRequestUrl().queryParameter("keyword"));
        List<String> shown = texts(page.findViewById(R.id.rv_think_words));
        assertTrue(shown.toString(), shown.contains("宝马3系"));
        // Of the two suggestions only the type 0 one is shown as text by its name, followed by a
        // row that searches the typed text itself.
        assertFalse(shown.toString(), shown.contains("宝马"));
        assertTrue(shown.toString(), shown.contains("搜索\" 宝 \""));
    }

    @Test
    public void historyKeepsEachWordOnceNewestFirstAndClearEmptiesIt() {
        SearchFastTabActivity page = open("openSearchWithWord", "searchWord", "宝马");
        page.search("奥迪", SearchFastTabActivity.SEARCH_TYPE_INPUT);
        page.search("宝马", SearchFastTabActivity.SEARCH_TYPE_INPUT);
        settle();
        // Searching 宝马, 奥迪, then 宝马 again keeps one 宝马, moved to the front.
        assertEquals("宝马,奥迪", BundleBuilder.getInstance().getString("history"));

        ((EditText) page.findViewById(R.id.et_search)).setText("");
        settle();
        RecyclerView words = page.findViewById(R.id.rv_search_words);
        List<String> shown = texts(words);
        assertTrue(shown.toString(), shown.contains("历史搜索"));
        words.findViewById(R.id.search_word_clear).performClick();
        settle();
        assertEquals("", BundleBuilder.getInstance().getString("history"));
        assertFalse(texts(words).contains("历史搜索"));
    }

    @Test
    public void anEmptyOrFailedFirstPageShowsItsStateAndRetryAsksAgain() {
        // A first page with no words should show the not-found state quoting the keyword.
        answers.put("/speed/search", "{\"status\":1,\"data\":{\"pageIndex\":1,\"words\":[]}}");
        SearchFastTabActivity page = open("openSearchWithWord", "searchWord", "无此车");
        List<String> shown = texts((ViewGroup) fragment(page, SearchAllResultFragment.class).getView());
        assertTrue(shown.toString(), shown.contains("未找到\"无此车\"相关内容"));

        // An empty body makes the server answer 500, which should show the network-error state.
        answers.put("/speed/search", "");
        page.search("宝马", SearchFastTabActivity.SEARCH_TYPE_INPUT);
        settle();
        View all = fragment(page, SearchAllResultFragment.class).getView();
        assertTrue(texts((ViewGroup) all).toString(), texts((ViewGroup) all).contains("网络异常"));

        // Removing the override lets the retry get the generated first page.
        answers.remove("/speed/search");
        // Counted before the click so the assert proves the retry sent a new request.
        int asked = count("/speed/search");
        clickText(all, "重新加载");
        settle();
        assertTrue(count("/speed/search") > asked);
        assertTrue(texts(list(fragment(page, SearchAllResultFragment.class))).contains("宝马3系第1页的新闻"));
    }

    @Test
    public void aLongCarRowEndsInAMoreCardThatOpensTheNewCarTab() {
        StringBuilder cars = new StringBuilder();
        // Builds eight cars named 车系1 to 车系8; the row shows only seven and then a more card.
        for (int i = 1; i <= 8; i++) {
            cars.append(i > 1 ? "," : "").append("{\"serialId\":").append(i).append(",\"serialName\":\"车系").append(i)
                    .append("\",\"saleStatus\":1}");
        }
        answers.put("/speed/search", "{\"status\":1,\"data\":{\"pageIndex\":1,\"carData\":[" + cars + "]}}");
        SearchFastTabActivity page = open("openSearchWithWord", "searchWord", "车系");
        RecyclerView all = list(fragment(page, SearchAllResultFragment.class));
        List<String> shown = texts(all);
        assertTrue(shown.toString(), shown.contains("车系7"));
        assertFalse(shown.toString(), shown.contains("车系8"));
        assertTrue(shown.toString(), shown.contains("查看更多"));

        clickText(all, "查看更多");
        settle();
        // The more card switches the result pager to its second page, index 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) page.findViewById(R.id.vp_result)).getCurrentItem());
    }

    @Test
    public void aBrandWhoseCarGroupsAreEmptyStillShowsItsCard() {
        // The single car group has an empty list, so only the brand card itself is tested.
        answers.put("/speed/search", "{\"status\":1,\"data\":{\"pageIndex\":1,\"masterData\":{\"id\":\"2\","
                + "\"name\":\"宝马\",\"saleCarCount\":30,\"serialList\":[{\"groupName\":\"轿车\",\"list\":[]}]}}}");
        SearchFastTabActivity page = open("openSearchWithWord", "searchWord", "宝马");
        List<String> shown = texts(list(fragment(page, SearchAllResultFragment.class)));
        assertTrue(shown.toString(), shown.contains("宝马"));
        assertTrue(shown.toString(), shown.contains("30款在售车型"));
    }

    @Test
    public void aRowBoundAgainShowsItsOwnCarGroupAndScore() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SearchPraiseHeaderBean praise = new SearchPraiseHeaderBean();
        praise.rating = 8.5f;
        MultiTypeAdapter adapter = new MultiTypeAdapter(Arrays.asList(carGroup("宝马3系"), carGroup("奥迪A4L"), praise));
        adapter.register(SearchCarListBean.class, new CarListView(activity));
        adapter.register(SearchPraiseHeaderBean.class, new AppraiseHeaderTypeView(activity));
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        RecyclerView.ViewHolder header = adapter.createViewHolder(parent, adapter.getItemViewType(2));
        // Binding the same holder to rows 0, 1 and back to 0 checks that rebinding replaces the
        // previous row's cars rather than keeping or adding to them.
        for (int position : new int[]{0, 1, 0}) {
            adapter.bindViewHolder(row, position);
        }
        adapter.bindViewHolder(header, 2);
        // Binding the header twice must still show the score once, formatted to two decimals as
        // "8.50 分".
        adapter.bindViewHolder(header, 2);

        RecyclerView cars = row.itemView.findViewById(R.id.car_recycler);
        assertEquals("宝马3系", ((SearchCarTypeAdapter) cars.getAdapter()).getItem(0).serialName);
        assertEquals("8.50 分", ((TextView) header.itemView.findViewById(R.id.car_score)).getText().toString());
    }

    /**
     * Builds a natural-search car group holding one car with only its serial name set.
     */
    private static SearchCarListBean carGroup(String serialName) {
        SearchCarBean car = new SearchCarBean();
        car.serialName = serialName;
        SearchCarListBean group = new SearchCarListBean();
        group.list = new ArrayList<>(Arrays.asList(car));
        group.setType(SearchCarListBean.NATURAL_SEARCH);
        return group;
    }

    /**
     * The service is expected to start an activity from the given one; its captured intent is then
     * built into a real page through create, start and resume.
     */
    private SearchFastTabActivity open(String method, String key, String word) {
        Activity from = Robolectric.setupActivity(Activity.class);
        Router.callMethod().setServicePath("ralvadex://draronoApp/search.core").setMethodValue(method)
                .addMethodParams("activity", from).addMethodParams(key, word).execute();
        Intent started = shadowOf(from).getNextStartedActivity();
        // Fails here if the service started nothing.
        assertNotNull(started);
        SearchFastTabActivity page = Robolectric.buildActivity(SearchFastTabActivity.class, started).setup().get();
        settle();
        return page;
    }

    /**
     * Returns the first attached fragment of the type, or fails the test if there is none.
     */
    private static <T extends Fragment> T fragment(SearchFastTabActivity page, Class<T> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.search_rv_result);
    }

    /**
     * The texts that the views show once laid out on a tall screen.
     */
    private static List<String> texts(ViewGroup group) {
        // Exact 1080 × 6000 specs make RecyclerViews lay out and attach their rows, which they
        // lack until measured; the tall height lets most rows fit at once.
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 1080, 6000);
        List<String> found = new ArrayList<>();
        collect(group, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // Skips the whole subtree of an invisible or gone view, so hidden states never count as
        // shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView too, so the search box's own text is included.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static void clickText(View view, String text) {
        // Clicks every shown TextView whose text matches exactly, not only the first one.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private RecordedRequest lastRequest(String path) {
        synchronized (requests) {
            // Scans newest first, so the most recent matching request is returned.
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).getPath().contains(path)) {
                    return requests.get(i);
                }
            }
        }
        throw new AssertionError("no request to " + path);
    }

    private RecordedRequest lastSearch(String type) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                // Type is compared as the query parameter's text; a request without it never
                // matches.
                if (requests.get(i).getPath().contains("/speed/search")
                        && type.equals(requests.get(i).getRequestUrl().queryParameter("type"))) {
                    return requests.get(i);
                }
            }
        }
        throw new AssertionError("no search of type " + type);
    }

    private int count(String path) {
        int count = 0;
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getPath().contains(path)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Six rounds of idling the main looper and sleeping 60 ms give background requests about 360
     * ms to post their results; the last idle runs anything posted during the final sleep.
     */
    private static void settle() {
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
