/*
 * Runs the Q&A screens against JSON that the local server is told to return for each path. Each
 * screen is opened the way the app opens it: through router methods of the interaction service, a
 * router URI, or an activity's static start methods, with fragments placed in a host activity. A
 * case registers its answers first, opens the screen, then waits for text to show. It checks what
 * is on screen and the requests the server recorded, such as the page index sent when loading
 * more. Cases cover paging and duplicates, failures, data shown when the server fails, a draft
 * kept when the page is left, and an answer edited and sent back.
 */
package com.ralvadex.libinteraction_qa;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.drarono.router.Router;
import com.ralvadex.interaction.InteractionDatabase;
import com.ralvadex.interaction.InteractionTestBase;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libinteraction_qa.activity.QaAllListActivity;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.activity.SaveAnswerActivity;
import com.ralvadex.libinteraction_qa.activity.TopicDetailActivity;
import com.ralvadex.libinteraction_qa.fragment.TopickFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Q&A screens as the app opens them (the interaction service, the routes, the hosts of the
 * fragments), on the questions that the local server answers.
 */
public class QaScreensTest extends InteractionTestBase {

    /**
     * One question object with three answers and hasCar true. The serial name is used for both car
     * names, and the title goes through secret before it is put into the JSON.
     */
    private static String question(String id, String title, String serial) {
        return "{\"info\":{\"questionId\":\"" + id + "\",\"title\":\"" + secret(title) + "\",\"answersCount\":3,\"hasCar\":true},"
                + "\"car\":{\"serialName\":\"" + serial + "\",\"masterName\":\"" + serial + "\"}}";
    }

    /**
     * Pairs a question with one answer whose answerId is "10" followed by the question id. For
     * example, qa("1", …) gives answer id "101" and the user name "车主1".
     */
    private static String qa(String id, String title, String serial) {
        return "{\"question\":" + question(id, title, serial) + ",\"answer\":{\"info\":{\"answerId\":\"10" + id
                + "\",\"questionId\":\"" + id + "\",\"content\":\"" + secret("回答" + id) + "\"},\"user\":{\"showname\":\"车主" + id + "\"}}}";
    }

    /**
     * Wraps the items in a status-1 envelope whose size is the number of items. page() with no
     * items gives an empty list of size 0.
     */
    private static String page(String... items) {
        return "{\"status\":1,\"data\":{\"size\":" + items.length + ",\"list\":[" + String.join(",", items) + "]}}";
    }

    /**
     * A plain activity to start screens from. started(from, X) then reads the activity of type X
     * that it started.
     */
    private Activity from() {
        return Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void allQuestionsOpenFromTheServiceAndLoadingMoreAddsOnlyNewQuestions() throws Exception {
        // hasQA true in the head answer is what the later check on the ask card depends on.
        answer("/summary_head", "{\"status\":1,\"data\":{\"hasQA\":true}}");
        answer("/summary_question_list", page(qa("1", "油耗多少", "朗逸"), qa("2", "保养贵吗", "卡罗拉")));
        Activity from = from();
        Router.callMethod().setServicePath(SERVICE).setMethodValue("openQAListActivity").addMethodParams("key_activity", from).execute();
        QaAllListActivity page = started(from, QaAllListActivity.class);
        View root = page.getWindow().getDecorView();
        await(root, "油耗多少");
        // "3回答" comes from answersCount 3 in each question.
        assertShows(root, "保养贵吗", "朗逸", "卡罗拉", "车主1", "3回答");
        // The card is read only after the head request has been recorded and the work it started
        // has settled.
        awaitRequest("/summary_head", 1);
        settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_my_ask_card).getVisibility());

        // The next page repeats question 2 and adds question 3. After loading more, "保养贵吗" must
        // appear exactly once, so a question already on screen is not added again.
        answer("/summary_question_list", page(qa("2", "保养贵吗", "卡罗拉"), qa("3", "能跑长途吗", "朗逸")));
        page.onLoadmore(null);
        // The second list request asks for pageIndex 2.
        RecordedRequest more = awaitRequest("/summary_question_list", 2);
        assertEquals("2", more.getRequestUrl().queryParameter("pageIndex"));
        await(root, "能跑长途吗");
        assertEquals(1, Collections.frequency(texts(root), "保养贵吗"));
    }

    @Test
    public void allQuestionsLoadedFurtherAskForTheNextPageEachTime() throws Exception {
        // The local database stays off, so the rows that earlier cases stored, which the page reads
        // at start, can't land between the pages.
        int activateDb = InteractionDatabase.getInstance().getActivateDb();
        // The old value is put back in finally, so later cases get the database back even when an
        // assertion fails.
        InteractionDatabase.getInstance().setActivateDb(0);
        try {
            answer("/summary_question_list", page(qa("1", "油耗多少", "朗逸")));
            Activity from = from();
            QaAllListActivity.start(from);
            QaAllListActivity page = started(from, QaAllListActivity.class);
            View root = page.getWindow().getDecorView();
            await(root, "油耗多少");

            answer("/summary_question_list", page(qa("2", "保养贵吗", "卡罗拉")));
            page.onLoadmore(null);
            await(root, "保养贵吗");
            answer("/summary_question_list", page(qa("3", "能跑长途吗", "朗逸")));
            page.onLoadmore(null);
            // Three requests in all: the first page and two load-mores. The third asks for
            // pageIndex 3, so each load-more asks for the page after the last one loaded.
            assertEquals("3", awaitRequest("/summary_question_list", 3).getRequestUrl().queryParameter("pageIndex"));
            await(root, "能跑长途吗");
        } finally {
            InteractionDatabase.getInstance().setActivateDb(activateDb);
        }
    }

    @Test
    public void allQuestionsOpenedAgainAreNotLeftUnderTheLoadingLayer() throws Exception {
        // The one answer serves both openings.
        answer("/summary_question_list", page(qa("1", "油耗多少", "朗逸")));
        View root = null;
        // The second time, the page starts from the answer kept by the first.
        for (int i = 0; i < 2; i++) {
            Activity from = from();
            Router.callMethod().setServicePath(SERVICE).setMethodValue("openQAListActivity").addMethodParams("key_activity", from).execute();
            root = started(from, QaAllListActivity.class).getWindow().getDecorView();
            await(root, "油耗多少");
            settle();
        }

        // After the second opening settles, no view in it still shows the loading text.
        assertFalse(texts(root).contains("加载中..."));
    }

    @Test
    public void topicPageFromTheServiceShowsTheTopicAndItsQuestions() throws Exception {
        answer("/topic_question", "{\"status\":1,\"data\":{\"topic\":{\"id\":8,\"title\":\"冬季用车\",\"describe\":\"冷启动怎么办\"},"
                + "\"list\":[" + qa("4", "电瓶亏电了", "朗逸") + "]}}");
        Activity from = from();
        Router.callMethod().setServicePath(SERVICE).setMethodValue("TopickDetailActivity").addMethodParams("key_activity", from)
                .addMethodParams("topicId", "8").execute();
        TopicDetailActivity page = started(from, TopicDetailActivity.class);
        View root = page.getWindow().getDecorView();
        await(root, "电瓶亏电了");
        assertShows(root, "冬季用车", "冷启动怎么办");
        RecordedRequest first = awaitRequest("/topic_question", 1);
        // The id 8 comes from the route's topicId. Here the page parameter is the lowercase
        // pageindex, unlike the pageIndex sent for the all-questions list.
        assertEquals("8", first.getRequestUrl().queryParameter("id"));
        assertEquals("1", first.getRequestUrl().queryParameter("pageindex"));
    }

    @Test
    public void aTopicPageThatFailsIsAskedForAgain() throws Exception {
        // This first answer is a plain page with no topic object, and its question is still shown.
        answer("/topic_question", page(qa("4", "电瓶亏电了", "朗逸")));
        Activity from = from();
        TopicDetailActivity.startWithTopicId(from, "8");
        TopicDetailActivity page = started(from, TopicDetailActivity.class);
        View root = page.getWindow().getDecorView();
        await(root, "电瓶亏电了");
        TopickFragment topic = (TopickFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_qa_topick);

        // An empty body is the failing answer. The load-more still asks for pageindex 2.
        answer("/topic_question", "");
        topic.onLoadmore(null);
        assertEquals("2", awaitRequest("/topic_question", 2).getRequestUrl().queryParameter("pageindex"));
        settle();
        answer("/topic_question", page(qa("5", "轮胎多久换", "朗逸")));
        topic.onLoadmore(null);
        // After the failure, the next load-more asks for page 2 again rather than 3, and the new
        // question is shown next to the old one.
        assertEquals("2", awaitRequest("/topic_question", 3).getRequestUrl().queryParameter("pageindex"));
        await(root, "轮胎多久换");
        assertShows(root, "电瓶亏电了");
    }

    @Test
    public void editingAnAnswerFromItsRouteShowsItAndSendsItBackOnlyWhenLongEnough() throws Exception {
        login();
        // veryfyStatus -1 comes with a veryfyMessage, which the screen shows as the rejection
        // reason. The one photo, id 31, must come back as photoId in the save request.
        answer("/answer_detail", "{\"status\":1,\"data\":{\"question\":{\"info\":{\"questionId\":\"12\",\"title\":\"" + secret("冬天怎么热车")
                + "\"}},\"answer\":{\"info\":{\"answerId\":\"5\",\"guid\":\"g-5\",\"content\":\"" + secret("原地热车") + "\",\"veryfyStatus\":-1,"
                + "\"veryfyMessage\":\"内容太短\"},\"photos\":[{\"id\":31,\"path\":\"http://img.example/p.jpg\",\"width\":100,\"height\":80}]}}}");
        answer("/save_answer", "{\"status\":1,\"data\":{\"answerId\":\"5\"}}");
        Activity from = from();
        // The answerId in the URI's query reaches the answer_detail request as its answerId
        // parameter.
        Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/answerPublish?answerId=5").go(from);
        SaveAnswerActivity page = started(from, SaveAnswerActivity.class);
        View root = page.getWindow().getDecorView();
        assertEquals("5", awaitRequest("/answer_detail", 1).getRequestUrl().queryParameter("answerId"));
        await(root, "问题：冬天怎么热车");
        assertShows(root, "审核未通过原因：内容太短", "原地热车");

        EditText answer = page.findViewById(R.id.et_answer);
        // This is four characters counting its spaces but only two without them. Both the toast
        // and the absence of any save request show it is rejected, so the spaces are not counted.
        answer.setText(" 好的 ");
        await(root, "提交").performClick();
        settle();
        assertEquals("答案最少4个字", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("/save_answer").isEmpty());

        Thread.sleep(1100);
        answer.setText("原地怠速热车一分钟再走");
        await(root, "提交").performClick();
        // The body carries the new content together with the guid, answerId and questionId taken
        // from the detail answer.
        String sent = awaitRequest("/save_answer", 1).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"content\":\"原地怠速热车一分钟再走\""));
        assertTrue(sent, sent.contains("\"guid\":\"g-5\"") && sent.contains("\"answerId\":\"5\"") && sent.contains("\"questionId\":\"12\""));
        assertTrue(sent, sent.contains("\"photoId\":31"));
        // Settles up to 100 times until the page finishes, then checks the result code, the
        // answerId it returns and the last toast.
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            settle();
        }
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("5", shadowOf(page).getResultIntent().getStringExtra("answerId"));
        assertEquals("提交成功，审核中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qaHomeFromTheServiceShowsTheTopRowsAndTheNewestQuestionsOnceVisible() throws Exception {
        answer("/get_questions", "{\"status\":1,\"data\":{\"list\":[{\"name\":\"热门车型\",\"type\":1,\"list\":[{\"serialId\":5,\"serialName\":\"朗逸\"}]}],"
                + "\"likeList\":[" + qa("6", "自动挡好开吗", "卡罗拉") + "]}}");
        answer("/get_new_questions", "{\"status\":1,\"data\":[" + qa("7", "混动省油吗", "雷凌") + "]}");
        Fragment home = Router.callMethod().setServicePath(SERVICE).setMethodValue("getQAHomeFragment").execute();
        show(host(), home);
        settle();
        // The page has been shown but not yet marked visible, and no newest-questions request has
        // been sent. That request follows only after setUserVisibleHint(true).
        assertTrue(requests("/get_new_questions").isEmpty());

        home.setUserVisibleHint(true);
        // The two leading spaces are part of the shown title text.
        await(home.getView(), "  混动省油吗");
        assertShows(home.getView(), "大家都在看", "猜你喜欢", "  自动挡好开吗", "热门车型", "朗逸");
    }

    @Test
    public void myQuestionsFromTheServiceListTheUsersQuestionsAndARefreshToNoneEmptiesThem() throws Exception {
        // This list is answered with bare question objects, not question and answer pairs.
        answer("/user_question_list", page(question("8", "怎么选车险", "朗逸")));
        Fragment mine = Router.callMethod().setServicePath(SERVICE).setMethodValue("getQustionFragment")
                .addMethodParams("userid", 42).addMethodParams("from", 0).addMethodParams("item", 0).execute();
        show(host(), mine);
        await(mine.getView(), "怎么选车险");
        // The userid 42 given to the service is sent as the userId parameter.
        assertEquals("42", awaitRequest("/user_question_list", 1).getRequestUrl().queryParameter("userId"));

        // A refresh to an empty page must show the empty text and take the earlier question off
        // the screen.
        answer("/user_question_list", page());
        Router.callMethod().setServicePath(SERVICE).setMethodValue("getQustionFragmentRefresh")
                .addMethodParams("key-fragment", mine).addMethodParams("userid", 42).addMethodParams("from", 0).execute();
        await(mine.getView(), "暂无提问");
        awaitGone(mine.getView(), "怎么选车险");
    }

    @Test
    public void myQuestionsRefreshedToAnAskerWithoutBadgesShowNoBadge() throws Exception {
        // A question left open at "user". Each answer below closes it with a different user
        // object.
        String asked = "{\"info\":{\"questionId\":\"8\",\"title\":\"" + secret("怎么选车险") + "\"},\"user\":";
        // The first asker has a yicheaccount role with state 1, and the badge view shows for it.
        answer("/user_question_list", page(asked + "{\"showname\":\"易车号\",\"roles\":{\"yicheaccount\":{\"state\":1}}}}"));
        Fragment mine = Router.callMethod().setServicePath(SERVICE).setMethodValue("getQustionFragment")
                .addMethodParams("userid", 42).addMethodParams("from", 0).addMethodParams("item", 0).execute();
        show(host(), mine);
        await(mine.getView(), "易车号");
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.iv_addv).getVisibility());

        // The row is bound again for an asker the server sends without any roles.
        answer("/user_question_list", page(asked + "{\"showname\":\"车主\"}}"));
        // The refresh goes through the service, with the shown fragment itself passed as
        // key-fragment.
        Router.callMethod().setServicePath(SERVICE).setMethodValue("getQustionFragmentRefresh")
                .addMethodParams("key-fragment", mine).addMethodParams("userid", 42).addMethodParams("from", 0).execute();
        await(mine.getView(), "车主");
        // The same row, bound again with no roles, hides the badge instead of keeping it from the
        // earlier binding.
        assertEquals(View.GONE, mine.getView().findViewById(R.id.iv_addv).getVisibility());
    }

    @Test
    public void aSerialsQuestionsFromTheServiceShowItsTagsAndATagFiltersThem() throws Exception {
        // Two tags: "全部" with id 0 and "油耗" with id 21.
        answer("/summary_head", "{\"status\":1,\"data\":{\"tagList\":[{\"id\":0,\"name\":\"全部\"},{\"id\":21,\"name\":\"油耗\",\"parentId\":2}]}}");
        answer("/summary_question_list", page(qa("1", "油耗多少", "朗逸"), qa("2", "保养贵吗", "朗逸")));
        Fragment serial = Router.callMethod().setServicePath(SERVICE).setMethodValue("getQaFragment").addMethodParams("masterId", 3)
                .addMethodParams("serialId", 5).addMethodParams("carId", 0).addMethodParams("cacheControl", false)
                .addMethodParams("from", 0).execute();
        show(host(), serial);
        await(serial.getView(), "保养贵吗");
        // The serialId 5 given to getQaFragment is sent with the list request.
        assertEquals("5", awaitRequest("/summary_question_list", 1).getRequestUrl().queryParameter("serialId"));

        answer("/summary_question_list", page(qa("1", "油耗多少", "朗逸")));
        // Tapping the "油耗" row sends tag 21. The filtered page then replaces the list, so question
        // 2 leaves the screen.
        tapRow(serial.getView(), "油耗");
        assertEquals("21", awaitRequest("/summary_question_list", 2).getRequestUrl().queryParameter("tag"));
        awaitGone(serial.getView(), "保养贵吗");
        assertShows(serial.getView(), "油耗多少");
    }

    @Test
    public void allQuestionsStoredOnceAreShownWhenTheServerFails() throws Exception {
        answer("/summary_question_list", page(qa("1", "油耗多少", "朗逸"), qa("2", "保养贵吗", "卡罗拉")));
        Activity from = from();
        QaAllListActivity.start(from);
        await(started(from, QaAllListActivity.class).getWindow().getDecorView(), "油耗多少");
        Thread.sleep(500);

        // The RxCache is cleared and the server now returns an empty body. The second opening must
        // still show both questions, so they come from what the first opening stored.
        RxCacheProvider.getInstance().clear();
        answer("/summary_question_list", "");
        QaAllListActivity.start(from);
        View offline = started(from, QaAllListActivity.class).getWindow().getDecorView();
        await(offline, "保养贵吗");
        assertShows(offline, "油耗多少");
    }

    @Test
    public void aQuestionFromTheServiceShowsItsAnswersWithoutPictureSpaceWhenTheyHaveNone() throws Exception {
        answer("/question_detail", "{\"status\":1,\"data\":{\"info\":{\"questionId\":\"12\",\"title\":\"" + secret("冬天怎么热车")
                + "\"},\"user\":{\"uid\":77,\"showname\":\"提问人\"},\"photos\":[]}}");
        answer("/answer_list", "{\"status\":1,\"data\":{\"total\":1,\"list\":[{\"info\":{\"answerId\":\"51\",\"content\":\""
                + secret("原地怠速一分钟") + "\"},\"user\":{\"showname\":\"老司机\"},\"photos\":[]}]}}");
        Activity from = from();
        Router.callMethod().setServicePath(SERVICE).setMethodValue("openQuestionDetailPage").addMethodParams("key_activity", from)
                .addMethodParams("key_questionId", "12").addMethodParams("key_from", 0).execute();
        View root = started(from, QuestionDetailActivity.class).getWindow().getDecorView();
        View answerRow = await(root, "原地怠速一分钟");
        // Climbs from the answer's text view to the view placed directly in the RecyclerView,
        // which is the whole answer row.
        while (!(answerRow.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            answerRow = (View) answerRow.getParent();
        }
        // The row has the image view, but it is not shown, because the answer's photos list is
        // empty.
        assertTrue(answerRow.findViewById(R.id.interaction_qa_image_1) != null && !answerRow.findViewById(R.id.interaction_qa_image_1).isShown());
        assertShows(root, "老司机", "冬天怎么热车");
    }

    @Test
    public void aQuestionSentWithoutAPhotoListIsShownWithItsAnswers() throws Exception {
        // Unlike the case above, the question has no photos field at all. The question and its
        // answer must still show.
        answer("/question_detail", "{\"status\":1,\"data\":{\"info\":{\"questionId\":\"12\",\"title\":\"" + secret("冬天怎么热车")
                + "\"},\"user\":{\"uid\":77,\"showname\":\"提问人\"}}}");
        answer("/answer_list", "{\"status\":1,\"data\":{\"total\":1,\"list\":[{\"info\":{\"answerId\":\"51\",\"content\":\""
                + secret("原地怠速一分钟") + "\"},\"user\":{\"showname\":\"老司机\"},\"photos\":[]}]}}");
        Activity from = from();
        Router.callMethod().setServicePath(SERVICE).setMethodValue("openQuestionDetailPage").addMethodParams("key_activity", from)
                .addMethodParams("key_questionId", "12").addMethodParams("key_from", 0).execute();
        View root = started(from, QuestionDetailActivity.class).getWindow().getDecorView();
        await(root, "原地怠速一分钟");
        assertShows(root, "冬天怎么热车", "老司机");
    }

    @Test
    public void anAnswerGivenUpIsKeptAsADraftOfItsQuestion() throws Exception {
        Activity from = from();
        // No server answers are set for this case. The title comes from the start call, and the
        // typed text must outlive the page.
        SaveAnswerActivity.startForQuestion(from, "77", "怎么省油");
        SaveAnswerActivity page = started(from, SaveAnswerActivity.class);
        await(page.getWindow().getDecorView(), "问题：怎么省油");
        ((EditText) page.findViewById(R.id.et_answer)).setText("轻踩油门");
        // Back, then "放弃" in the latest dialog, finishes the page. Opening the same question again
        // restores the typed text and the title.
        page.onBackPressed();
        await(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放弃").performClick();
        assertTrue(page.isFinishing());

        SaveAnswerActivity.startForQuestion(from, "77", "怎么省油");
        SaveAnswerActivity again = started(from, SaveAnswerActivity.class);
        assertEquals("轻踩油门", ((EditText) again.findViewById(R.id.et_answer)).getText().toString());
        assertEquals("问题：怎么省油", ((android.widget.TextView) again.findViewById(R.id.tv_question_title)).getText().toString());
    }
}
