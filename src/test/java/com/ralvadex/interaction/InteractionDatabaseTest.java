/*
 * Tests InteractionDatabase and EvaluationInfoDaoAdapter on Robolectric's SQLite. open queues one
 * server answer holding a switchManagerData config, sets the activate flag and initialises the
 * database, whose init asks the server at app.server for that config. Rows are stored and queried
 * through the adapter, and results are read with Rx test observers. The activate flag controls
 * both saving and reading. migrateLegacy trims the table to the newest rows, and waitFor polls for
 * results that arrive later on the main thread.
 */
package com.ralvadex.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import presenter2.EvaluationInfoDaoAdapter;
import presenter2.Volume;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class InteractionDatabaseTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("app.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.server");
        server.shutdown();
    }

    private InteractionDatabase open(String switchManagerData) {
        // The queued answer serves the first request the server receives, which is the database's
        // request for its offline config.
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"message\":\"\",\"data\":{\"switchManagerData\":" + switchManagerData + "}}"));
        InteractionDatabase database = InteractionDatabase.getInstance();
        // Activated before init, so the database starts switched on until the config says
        // otherwise.
        database.setActivateDb(1);
        database.init(RuntimeEnvironment.getApplication());
        return database;
    }

    /**
     * Puts the review fields into Volume's fields as the adapter stores them: serial id in title,
     * content in author and create time in description.
     */
    private static Volume review(long id, String serialId, String content, String createTime) {
        Volume volume = new Volume();
        volume.id = id;
        volume.title = serialId;
        volume.author = content;
        volume.description = createTime;
        return volume;
    }

    private static List<Long> ids(List<Volume> volumes) {
        List<Long> ids = new ArrayList<>();
        for (Volume volume : volumes) {
            ids.add(volume.id);
        }
        return ids;
    }

    /**
     * Tries up to 102 times, idling the main looper before each check and sleeping 50 ms after
     * each failure, then rethrows the last assertion error.
     */
    private static void waitFor(Runnable check) throws InterruptedException {
        for (int i = 0; ; i++) {
            try {
                // The offline config arrives on the main thread.
                ShadowLooper.idleMainLooper();
                check.run();
                return;
            } catch (AssertionError e) {
                if (i > 100) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
    }

    @Test
    public void storedReviewsAreFoundBySerialAndWordNewestFirst() {
        open("{\"activateDB\":1,\"deleteTable\":0}");
        EvaluationInfoDaoAdapter adapter = new EvaluationInfoDaoAdapter();
        adapter.saveAll(Arrays.asList(
                review(1, "100", "省油好开", "2019-01-02 10:00:00"),
                review(2, "100", "空间大", "2019-03-01 10:00:00"),
                review(3, "200", "省油", "2019-04-01 10:00:00"),
                review(4, "100", "很省油", "2019-05-01 10:00:00"))).test();

        // Page size 10, page 1, serial "100", keyword "省油". Rows 1 and 4 match. Row 2 lacks the
        // word and row 3 belongs to serial "200". Newest create time comes first, so the result is
        // 4 then 1.
        List<Volume> found = adapter.search(10, 1, "100", null, "省油", null, null).test().values().get(0);
        assertEquals(Arrays.asList(4L, 1L), ids(found));
        assertEquals("很省油", found.get(0).author);
        // page 2 of one row each
        assertEquals(Arrays.asList(1L), ids(adapter.search(1, 2, "100", null, "省油", null, null).test().values().get(0)));
    }

    @Test
    public void deleteTableKeepsOnlyTheNewestRows() throws Exception {
        open("{\"activateDB\":1,\"deleteTable\":0}");
        final EvaluationInfoDaoAdapter adapter = new EvaluationInfoDaoAdapter();
        adapter.saveAll(Arrays.asList(
                review(1, "100", "a", "2019-01-01"),
                review(2, "100", "b", "2019-02-01"),
                review(3, "100", "c", "2019-03-01"),
                review(4, "100", "d", "2019-04-01"),
                review(5, "100", "e", "2019-05-01"))).test();

        // Keeps the three newest of the five rows, 5, 4 and 3. The result is polled for because it
        // is not there at once.
        InteractionDatabase.getInstance().migrateLegacy(3);

        waitFor(new Runnable() {
            @Override
            public void run() {
                assertEquals(Arrays.asList(5L, 4L, 3L), ids(adapter.loadPage(10, 1).test().values().get(0)));
            }
        });
    }

    @Test
    public void inactiveDatabaseNeitherStoresNorAnswers() {
        open("{\"activateDB\":1,\"deleteTable\":0}");
        EvaluationInfoDaoAdapter adapter = new EvaluationInfoDaoAdapter();
        // Switched off, saveAll stores nothing and loadAll emits no value at all.
        InteractionDatabase.getInstance().setActivateDb(0);
        adapter.saveAll(Arrays.asList(review(9, "100", "x", "2019-01-01"))).test();
        assertTrue(adapter.loadAll().test().values().isEmpty());

        InteractionDatabase.getInstance().setActivateDb(1);
        // Switched back on, loadAll emits an empty list, which shows the row saved while inactive
        // was never written.
        assertTrue(adapter.loadAll().test().values().get(0).isEmpty());
    }

    @Test
    public void offlineConfigSwitchesTheDatabaseOff() throws Exception {
        final InteractionDatabase database = open("{\"activateDB\":0,\"deleteTable\":0}");
        waitFor(new Runnable() {
            @Override
            public void run() {
                assertEquals(0, database.getActivateDb());
            }
        });
        // takeRequest returns the first request the server got: the config fetch, with its group
        // name in the query.
        assertTrue(server.takeRequest().getPath().contains("groupname=offlineDatabase"));
    }
}
