/*
 * Robolectric tests of the car database through DaoManager, the DAO helpers and a MockWebServer.
 * The dispatcher records only paths under /cardatasync/ or carrying groupname=carTreeDb, and hands
 * them queued answers in order, then 404 once the queue is empty; every other request gets 404 and
 * is not recorded. setUp points LocalServerInterceptor at the server, marks the database enabled
 * and initializes DaoManager. Tests then queue answers and call clearLibraryCache or resetState to
 * start requests, and await polls the stored rows. The helpers report query results through the
 * ParamCollector into found, keyed by result name.
 */
package com.drarono.cardaoadapter;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.ralvadex.cardao.bean.Car;
import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.cardao.bean.Serial;
import com.ralvadex.cardao.db.DaoMaster;
import com.ralvadex.cardao.db.DaoSession;
import com.ralvadex.cardao.db.SchemaUpgradeHelper;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.BundleBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import presenter2.CarDaoHelper;
import presenter2.MasterBrandDaoHelper;
import presenter2.ParamCollector;
import presenter2.SerialDaoHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The car database of brands, series and styles: DaoManager copies the bundled CarTree.db and
 * opens it, the server's sync pages fill it, and the DAO helpers find what it holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarDatabaseTest {
    /**
     * Fixtures at ver 3 that link together: brand 9, series 90 under brand 9 with brandId 91, and
     * style 900 of series 90 with one tag.
     */
    private static final String BRAND = "{\"masterId\":9,\"masterName\":\"Brand nine\",\"initial\":\"B\",\"weight\":5,"
            + "\"saleStatus\":1,\"ver\":3,\"status\":1}";
    private static final String SERIAL = "{\"serialId\":90,\"masterId\":9,\"brandId\":91,\"serialName\":\"Serial ninety\","
            + "\"saleStatus\":\"1\",\"ver\":3,\"status\":1}";
    private static final String CAR = "{\"carId\":900,\"serialId\":90,\"carName\":\"Style 900\",\"year\":2020,"
            + "\"saleStatus\":\"1\",\"ver\":3,\"status\":1,\"carTags\":[{\"id\":\"1\",\"type\":\"hot\",\"value\":\"v\"}]}";

    private MockWebServer server;
    private Application app;
    /**
     * Filled by the helpers asynchronously (the tests wait on its size), so a concurrent map.
     */
    private final Map<String, Object> found = new ConcurrentHashMap<>();
    private final ParamCollector collector = new ParamCollector() {
        @Override
        public void putString(String key, String value) {
            found.put(key, value);
        }

        @Override
        public void put(String key, Object value) {
            found.put(key, value);
        }
    };

    // Requests that earlier tests left running may reach this server too: only the car
    // database's own requests take the answers and are recorded.
    private final Queue<MockResponse> answers = new ConcurrentLinkedQueue<>();
    private final BlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A request is refused only when it is neither a sync path nor the carTreeDb group
                // request.
                if (!request.getPath().startsWith("/cardatasync/") && !request.getPath().contains("groupname=carTreeDb")) {
                    return new MockResponse().setResponseCode(404);
                }
                requests.add(request);
                // One queued answer is consumed per recorded request, in the order queued; with
                // none left, the app gets a 404.
                MockResponse answer = answers.poll();
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // Enabled before init so DaoManager opens the database; tearDown sets it again because one
        // test turns it off.
        BundleBuilder.getInstance().putBoolean(DaoHelper.DB_STATE_KEY, true);
        DaoManager.getInstance().init(app);
    }

    @After
    public void tearDown() throws Exception {
        BundleBuilder.getInstance().putBoolean(DaoHelper.DB_STATE_KEY, true);
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * moreData is what the tests set to make the app ask for a further page_index; the lists are
     * spliced in as JSON array contents.
     */
    private static String page(boolean moreData, String brands, String serials, String cars) {
        return "{\"status\":1,\"data\":{\"moreData\":" + moreData + ",\"masterBrandList\":[" + brands
                + "],\"seriaList\":[" + serials + "],\"carList\":[" + cars + "]}}";
    }

    /**
     * Ten-second limit that fails inside the loop; the main looper is idled before each 20 ms
     * sleep.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private DaoSession dao() {
        return DaoManager.getInstance().getDao();
    }

    @Test
    public void syncStoresBrandsSeriesAndStylesThatTheHelpersFind() throws Exception {
        // The bundled database holds one row per table at version 1, which the first sync sends.
        assertEquals(1, MasterBrandDaoHelper.queryMaxVersion());
        // Car 1 comes with status 0, and the await below expects it gone while car 900 is stored.
        answers.add(new MockResponse().setBody(page(false, BRAND, SERIAL, CAR + ",{\"carId\":1,\"status\":0}")));

        // Clearing the library cache starts the sync; the await covers both its insert and its
        // delete.
        DaoManager.getInstance().clearLibraryCache();
        await(() -> dao().getCarDao().load(900L) != null && dao().getCarDao().load(1L) == null);

        RecordedRequest request = requests.poll(5, TimeUnit.SECONDS);
        assertEquals("/cardatasync/api/sync/app_cardata_sync", request.getRequestUrl().encodedPath());
        // First page, sent with the stored versions (1) as the starting point.
        assertEquals("1", request.getRequestUrl().queryParameter("page_index"));
        assertEquals("1", request.getRequestUrl().queryParameter("masterbrand_ver"));
        assertEquals("1", request.getRequestUrl().queryParameter("car_ver"));

        // Each helper puts one key, so three keys mean all three queries have answered.
        new MasterBrandDaoHelper(collector).queryAll();
        new SerialDaoHelper(collector).querySerialMaster(91L, Serial.class);
        new CarDaoHelper(collector).querySerialCars(90L, Car.class);
        await(() -> found.size() == 3);

        boolean brandFound = false;
        // Unchecked casts, because the collector stores plain Object values.
        for (MasterBrand brand : (List<MasterBrand>) found.get("query_master")) {
            brandFound |= brand.getMasterId() == 9L && "Brand nine".equals(brand.getMasterName());
        }
        assertTrue(brandFound);
        List<Serial> serials = (List<Serial>) found.get("query_serial_master");
        assertEquals("Serial ninety", serials.get(0).getSerialName());
        List<Car> cars = (List<Car>) found.get("query_serial_car");
        assertEquals("Style 900", cars.get(0).getCarName());
        assertEquals("hot", cars.get(0).getCarTags().get(0).getType());
        // The maximum car version rises from the bundled 1 to the fixture's 3.
        assertEquals(3, CarDaoHelper.queryMaxVer());
    }

    @Test
    public void syncFollowsPagesWithTheFirstVersionsAndKeepsTheStoredSort() throws Exception {
        // A local sort of 7 on brand 1, which the server's sort of 99 must not overwrite.
        MasterBrand stored = dao().getMasterBrandDao().load(1L);
        stored.setSort(7);
        dao().getMasterBrandDao().update(stored);
        String again = "{\"masterId\":1,\"masterName\":\"Renamed\",\"weight\":0,\"saleStatus\":1,\"ver\":4,\"sort\":99,\"status\":1}";
        // Page one says moreData true, so the app asks for page two, which renames brand 1 at ver
        // 4.
        answers.add(new MockResponse().setBody(page(true, BRAND, "", "")));
        answers.add(new MockResponse().setBody(page(false, again, SERIAL, "")));

        DaoManager.getInstance().clearLibraryCache();
        await(() -> requests.size() == 2 && dao().getSerialDao().load(90L) != null);

        requests.take();
        RecordedRequest second = requests.take();
        assertEquals("2", second.getRequestUrl().queryParameter("page_index"));
        // Page two still sends masterbrand_ver 1, the version from before the sync began, not the
        // 3 of brand 9 stored by page one.
        assertEquals("1", second.getRequestUrl().queryParameter("masterbrand_ver"));
        // Clearing the session's identity scope makes load read the row from the database rather
        // than returning a cached object.
        dao().clear();
        await(() -> "Renamed".equals(dao().getMasterBrandDao().load(1L).getMasterName()));
        assertEquals(Integer.valueOf(7), dao().getMasterBrandDao().load(1L).getSort());
    }

    @Test
    public void noSyncWhileATableIsEmptyOrTheDatabaseIsTurnedOff() throws Exception {
        // With the car table empty, clearing the cache must send no request; the 300 ms wait gives
        // any such request time to arrive.
        dao().getCarDao().deleteAll();
        DaoManager.getInstance().clearLibraryCache();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(0, requests.size());

        // The server turns the database off; the helpers then find nothing.
        answers.add(new MockResponse().setBody("{\"status\":1,\"data\":{\"carTreeDb\":{\"enable\":false}}}"));
        // resetState sends the carTreeDb group request, whose queued answer turns the database
        // off.
        DaoManager.getInstance().resetState();
        await(() -> !DaoHelper.isCarDbEnabled());
        assertEquals("carTreeDb", requests.take().getRequestUrl().queryParameter("groupname"));
        // With the database off, the maximum version reads 0 and queryAll reports nothing into
        // found.
        assertEquals(0, MasterBrandDaoHelper.queryMaxVersion());
        new MasterBrandDaoHelper(collector).queryAll();
        Thread.sleep(300);
        assertTrue(found.isEmpty());
    }

    @Test
    public void bundledDatabaseIsCopiedOnceAndAnUpgradeKeepsTheRows() throws Exception {
        // Returns 0 while the database file exists, and 1 once the file is deleted and copied
        // again.
        assertEquals(0, DaoHelper.copyDb(app));
        File db = app.getDatabasePath(DaoHelper.DB_NAME);
        // Closed first so the open file can be deleted.
        DaoManager.getInstance().getDatabase().close();
        assertTrue(db.delete());
        assertEquals(1, DaoHelper.copyDb(app));

        // A version 1 database without the newer columns is migrated, not emptied.
        File old = app.getDatabasePath("old.db");
        SQLiteDatabase sqlite = SQLiteDatabase.openOrCreateDatabase(old, null);
        // Only three columns, so the migration must add the other MasterBrand columns.
        sqlite.execSQL("CREATE TABLE \"MasterBrand\" (\"masterId\" INTEGER PRIMARY KEY, \"masterName\" TEXT, \"weight\" INTEGER NOT NULL)");
        sqlite.execSQL("INSERT INTO \"MasterBrand\" VALUES (5, 'Kept', 2)");
        sqlite.setVersion(1);
        sqlite.close();
        // Opening the writable database runs the upgrade from version 1.
        SchemaUpgradeHelper helper = new SchemaUpgradeHelper(app, "old.db", null);
        DaoSession session = new DaoMaster(helper.getWritableDb()).newSession();
        MasterBrand kept = session.getMasterBrandDao().load(5L);
        assertNotNull(kept);
        assertEquals("Kept", kept.getMasterName());
        // A column added by the migration holds null for the old row.
        assertNull(kept.getIsNewEnergy());
        // The Car table, absent from the old file, exists after the upgrade and is empty.
        assertEquals(0, session.getCarDao().loadAll().size());
        helper.close();
    }
}
