/*
 * Stores reviews through EvaluationDBUtil.saveConditions into InteractionDatabase and reads them
 * back with loadConditions, filtered by serial, word and tag. setUp points the app server property
 * at a MockWebServer holding a switch answer that activates the database, then sets up the
 * database. Saving is asynchronous, so awaitStored polls the whole table until it holds the
 * expected count. load polls the observer until rows arrive or an error ends the query. The last
 * test drives the interaction_evaluation package's own EvaluationDBUtil and beans against the same
 * table.
 */
package com.ralvadex.carmodel.utils;

import android.app.Application;

import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TagInfoBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.interaction.InteractionDatabase;
import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.observers.TestObserver;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import presenter2.EvaluationInfoDaoAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The car pages' reviews are stored in the local evaluation table and read back by serial and
 * word, as the review list of a serial does when it filters offline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvaluationDBUtilTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("app.server", server.url("/").toString());
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The switch answer is queued before the database is set up, so it waits ready on the
        // server; setActivateDb(1) sets the same activation directly.
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"message\":\"\",\"data\":{\"switchManagerData\":{\"activateDB\":1,\"deleteTable\":0}}}"));
        InteractionDatabase database = InteractionDatabase.getInstance();
        database.setActivateDb(1);
        database.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.server");
        server.shutdown();
    }

    /**
     * Every review gets rating 4.5, user 7 named driver plus its id, and the same single tag 31,
     * whose content is 油耗低.
     */
    private static ConditionBeen review(String id, String serialId, String content, String createTime) {
        ConditionBeen review = new ConditionBeen();
        review.id = id;
        review.serialId = serialId;
        review.content = content;
        review.createTime = createTime;
        review.rating = 4.5d;
        CarCommonUserBean user = new CarCommonUserBean();
        user.setUid(7);
        user.setShowname("driver" + id);
        review.user = user;
        TopicInfoListBean tag = new TopicInfoListBean();
        tag.tagId = 31;
        tag.name = "油耗";
        tag.content = "油耗低";
        review.tagInfoList = Collections.singletonList(tag);
        return review;
    }

    /**
     * Reads the full table every 20 ms through loadAll and returns once it holds exactly count
     * rows. After five seconds the last size seen is asserted, which is -1 only if no read ran.
     */
    private static void awaitStored(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        int stored = -1;
        while (System.currentTimeMillis() < end) {
            List<?> all = new EvaluationInfoDaoAdapter().loadAll().test().values().get(0);
            stored = all.size();
            if (stored == count) {
                return;
            }
            Thread.sleep(20);
        }
        assertEquals(count, stored);
    }

    private static TestObserver<ConditionBeen> load(String serialId, String word, TagInfoBean tagInfo) throws InterruptedException {
        TestObserver<ConditionBeen> observer = new TestObserver<>();
        // The query matches on serial, word and tag; the remaining filter arguments are null.
        EvaluationDBUtil.loadConditions(10, 1, serialId, null, word, null, null, tagInfo, observer);
        long end = System.currentTimeMillis() + 5000;
        // the stored rows never complete: the list waits, as its presenter does, for getQueryState rows
        while (observer.errorCount() == 0 && (observer.valueCount() == 0 || observer.valueCount() < EvaluationDBUtil.getQueryState())
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return observer;
    }

    @Test
    public void savedReviewsAreReadBackBySerialAndWordNewestFirst() throws Exception {
        EvaluationDBUtil.saveConditions(Arrays.asList(
                review("11", "100", "省油好开", "2019-01-02 10:00:00"),
                review("12", "100", "空间大", "2019-03-01 10:00:00"),
                review("13", "200", "省油", "2019-04-01 10:00:00"),
                review("14", "100", "很省油", "2019-05-01 10:00:00")));
        // All four rows must be stored before the query, or it could see only some of them.
        awaitStored(4);
        TagInfoBean tagInfo = new TagInfoBean();
        tagInfo.tagId = 31;
        tagInfo.name = "油耗";

        // Serial 100 with 省油 in the content matches reviews 11 and 14; 12 lacks the word and 13 is
        // serial 200. Putting the newest createTime first places 14 before 11, and getQueryState
        // reports the 2 matches.
        TestObserver<ConditionBeen> observer = load("100", "省油", tagInfo);

        List<ConditionBeen> found = observer.values();
        assertEquals(2, found.size());
        assertEquals(2, EvaluationDBUtil.getQueryState());
        ConditionBeen newest = found.get(0);
        assertEquals("14", newest.id);
        assertEquals("很省油", newest.content);
        assertEquals(4.5d, newest.rating, 0d);
        assertEquals("driver14", newest.user.getShowname());
        // The stored user, rating and tag list are all read back.
        assertEquals("油耗低", newest.tagInfoList.get(0).content);
        assertEquals("11", found.get(1).id);
        // the caller's tag takes the stored content and is copied onto each review
        assertEquals("油耗低", tagInfo.content);
        assertEquals("油耗", newest.tagInfo.name);
    }

    @Test
    public void noStoredReviewEndsInEmptyError() throws Exception {
        // Serial 300 was never saved by this test, so the query ends in DBQueryEmptyException with
        // no rows.
        TestObserver<ConditionBeen> observer = load("300", null, null);

        observer.assertNoValues();
        assertTrue(observer.errors().get(0) instanceof EvaluationDBUtil.DBQueryEmptyException);
    }

    @Test
    public void theReviewPagesTagWithoutAChildIdTakesTheNameOfItsOwnTopicOnly() throws Exception {
        // the review page's own copy of the table's reader (interaction_evaluation), as EvaluationPresenter uses it
        com.ralvadex.interaction_evaluation.bean.ConditionBeen review = new com.ralvadex.interaction_evaluation.bean.ConditionBeen();
        review.id = "21";
        review.serialId = "100";
        // Two topics: A with tag 5 and B with tag 7.
        review.tagInfoList = new java.util.ArrayList<>();
        for (String name : new String[]{"A", "B"}) {
            com.ralvadex.interaction_evaluation.bean.TopicInfoListBean topic = new com.ralvadex.interaction_evaluation.bean.TopicInfoListBean();
            topic.tagId = "A".equals(name) ? 5 : 7;
            topic.content = name;
            review.tagInfoList.add(topic);
        }
        com.ralvadex.interaction_evaluation.utils.EvaluationDBUtil.saveConditions(Collections.singletonList(review));
        awaitStored(1);
        com.ralvadex.interaction_evaluation.bean.TagInfoBean tagInfo = new com.ralvadex.interaction_evaluation.bean.TagInfoBean();
        // Only a tag id is given, with no name.
        tagInfo.tagId = 5;

        TestObserver<com.ralvadex.interaction_evaluation.bean.ConditionBeen> observer = new TestObserver<>();
        // Same argument layout as loadConditions; the loop waits for the first row or an error.
        com.ralvadex.interaction_evaluation.utils.EvaluationDBUtil.queryConditions(10, 1, "100", null, null, null, null, tagInfo, observer);
        for (long end = System.currentTimeMillis() + 5000; observer.valueCount() == 0 && observer.errorCount() == 0
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, observer.valueCount());
        // The tag takes the content of topic 5 alone, not B's.
        assertEquals("A", tagInfo.content);
    }
}
