/*
 * Checks, without any network, the static helpers of the review's second step and two carmodel
 * widgets. CarPublishAppraiseDetailActivity.buildRows turns tags and a returned draft into screen
 * rows, checkRows gives the first blocking message or null, and collectTopics picks what is sent.
 * The row indexes the tests use follow the order buildRows produces: the title, the required
 * topics' heading and rows, the details' heading, then the details in the order given. The last
 * tests cover decodeText on draft texts, InvoiceDealerListView's sort callbacks, and
 * SlidingLayer's translation and reported offsets.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Application;

import com.ralvadex.carmodel.adapter.CarPublishDetailAdapter;
import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.widget.InvoiceDealerListView;
import com.ralvadex.carmodel.widget.SlidingLayer;
import com.ralvadex.carmodel.widget.introduce.IntroduceConstants;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Rules the carmodel screens rest on: the rows of the review's second step (which topics are
 * required, when it may be published, what is sent), the draft text decoding, the invoice
 * dealers' order switch and the compare page's sliding category panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarModelScreenRulesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
    }

    /**
     * The remark is 说说 plus the tag's name, so an assert can tell that the remark was copied into
     * the row's mContent; isDefault 1 makes the tag a required topic.
     */
    private static TagBean tag(int id, String name, int isDefault) {
        TagBean tag = new TagBean();
        tag.tagId = id;
        tag.tagName = name;
        tag.isDefault = isDefault;
        tag.tagRemark = "说说" + name;
        return tag;
    }

    /**
     * Reduces rows to their type_id, so the order of row kinds can be compared in one assert.
     */
    private static List<Integer> types(List<TopicInfoListBean> rows) {
        List<Integer> types = new ArrayList<>();
        for (TopicInfoListBean row : rows) {
            types.add(row.type_id);
        }
        return types;
    }

    @Test
    public void rowsPutDefaultTagsFirstAndRestoreAReturnedDraft() {
        // A draft row for tag 3, rated 6; its rating and flag must reappear on that tag's row.
        TopicInfoListBean saved = new TopicInfoListBean();
        saved.tagId = 3;
        saved.rating = 6;
        TopicInfoListBean savedTitle = new TopicInfoListBean();
        savedTitle.type_id = CarPublishDetailAdapter.TYPE_HEADER_TITLE;
        savedTitle.title = "开了一年";

        // Tag 1 is the only default, so it moves ahead of tags 2 and 3, which keep their given
        // order; that puts tag 3 at index 5.
        List<TopicInfoListBean> rows = CarPublishAppraiseDetailActivity.buildRows(
                Arrays.asList(tag(2, "空间", 0), tag(1, "最满意", 1), tag(3, "动力", 0)),
                Arrays.asList(saved, savedTitle));

        assertEquals(Arrays.asList(CarPublishDetailAdapter.TYPE_HEADER_TITLE, CarPublishDetailAdapter.TYPE_TITLE,
                CarPublishDetailAdapter.TYPE_HEADER, CarPublishDetailAdapter.TYPE_TITLE_TWO,
                CarPublishDetailAdapter.TYPE_ITEM, CarPublishDetailAdapter.TYPE_ITEM), types(rows));
        assertEquals("开了一年", rows.get(0).title);
        // Index 2 is the required topic's row, filled from the tag's name and remark.
        assertEquals("最满意", rows.get(2).name);
        assertEquals("说说最满意", rows.get(2).mContent);
        assertEquals(6, rows.get(5).rating);
        assertTrue(rows.get(5).flag);

        // Without tags only the title row is left.
        assertEquals(1, CarPublishAppraiseDetailActivity.buildRows(null, null).size());
    }

    @Test
    public void publishingNeedsFifteenCharactersPerRequiredTopicAndThreeRatedDetails() {
        // Row 0 is the title, rows 1 and 2 are the required heading and topic, row 3 is the
        // details' heading, and rows 4 to 7 are the four details.
        List<TopicInfoListBean> rows = CarPublishAppraiseDetailActivity.buildRows(
                Arrays.asList(tag(1, "最满意", 1), tag(2, "空间", 0), tag(3, "动力", 0), tag(4, "油耗", 0), tag(5, "外观", 0)),
                null);
        assertEquals("请填写最满意，至少15个字", CarPublishAppraiseDetailActivity.checkRows(rows));

        // Fourteen characters, one short of the fifteen the message asks for.
        rows.get(2).content = "十四个字十四个字十四个字十四";
        assertEquals("请填写最满意，至少15个字", CarPublishAppraiseDetailActivity.checkRows(rows));
        rows.get(2).content = "十五个字十五个字十五个字十五个";
        assertEquals("点评细节最少选择3项进行评价", CarPublishAppraiseDetailActivity.checkRows(rows));

        // Two rated details are not enough while four are offered.
        rows.get(4).rating = 2;
        rows.get(5).rating = 4;
        assertEquals("点评细节最少选择3项进行评价", CarPublishAppraiseDetailActivity.checkRows(rows));
        // The third rating clears the last rule, and null means publishing may go ahead.
        rows.get(6).rating = 10;
        assertNull(CarPublishAppraiseDetailActivity.checkRows(rows));

        // Fewer than three details in the draft: all of them must be rated.
        List<TopicInfoListBean> two = CarPublishAppraiseDetailActivity.buildRows(
                Arrays.asList(tag(2, "空间", 0), tag(3, "动力", 0)), null);
        // With no default tag, the two details sit at indexes 2 and 3.
        two.get(2).rating = 2;
        assertEquals("点评细节最少选择3项进行评价", CarPublishAppraiseDetailActivity.checkRows(two));
        two.get(3).rating = 2;
        assertNull(CarPublishAppraiseDetailActivity.checkRows(two));
    }

    @Test
    public void sentTopicsAreTheRequiredOnesAndTheRatedOrWrittenDetailsNumberedFromOne() {
        List<TopicInfoListBean> rows = CarPublishAppraiseDetailActivity.buildRows(
                Arrays.asList(tag(1, "最满意", 1), tag(2, "空间", 0), tag(3, "动力", 0), tag(4, "油耗", 0)), null);
        // Row 2 is the required topic, with text shorter than fifteen characters. Row 4 (tag 2) is
        // rated, row 5 (tag 3) is left blank, and row 6 (tag 4) has text.
        rows.get(2).content = "很好";
        rows.get(4).rating = 8;
        rows.get(6).content = "百公里六个油";

        List<TopicInfoListBean> sent = CarPublishAppraiseDetailActivity.collectTopics(rows);

        assertEquals(3, sent.size());
        // Tag 3 is dropped for having neither a rating nor text. The required topic is sent
        // despite its short text, and the kept topics stay in screen order.
        assertEquals(Arrays.asList(1, 2, 4), Arrays.asList(sent.get(0).tagId, sent.get(1).tagId, sent.get(2).tagId));
        // The numbers 1, 2 and 3 count only the topics that are sent.
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(sent.get(0).sort, sent.get(1).sort, sent.get(2).sort));
        // The rows on screen keep their own numbers.
        assertEquals(0, rows.get(4).sort);
        assertTrue(CarPublishAppraiseDetailActivity.collectTopics(Collections.<TopicInfoListBean>emptyList()).isEmpty());
    }

    @Test
    public void draftTextsAreUrlDecodedAndKeptWhenNotEncoded() {
        // The + comes back as a space.
        assertEquals("空间 大", CarPublishAppraiseNewActivity.decodeText("%E7%A9%BA%E9%97%B4+%E5%A4%A7"));
        // A % that isn't followed by two hex digits leaves the whole text as it was instead of
        // failing.
        assertEquals("100%满意", CarPublishAppraiseNewActivity.decodeText("100%满意"));
        // null gives an empty string, not null.
        assertEquals("", CarPublishAppraiseNewActivity.decodeText(null));
    }

    @Test
    public void invoiceDealersTellOnlyARealChangeOfOrderAndHideWithoutDealers() {
        InvoiceDealerListView view = new InvoiceDealerListView(app);
        final List<String> sorts = new ArrayList<>();
        view.setOnSortChangedListener(new InvoiceDealerListView.OnSortChangedListener() {
            @Override
            public void onSortChanged(String sort) {
                sorts.add(sort);
            }
        });
        // A new view starts on the recommended order.
        assertEquals(IntroduceConstants.sortRecommend, view.getSort());

        // Child 0 is the header; its children 1 and 2 are the recommend and nearest switches, as
        // the callbacks below show.
        android.view.ViewGroup header = (android.view.ViewGroup) view.getChildAt(0);
        header.getChildAt(2).performClick();
        // A second tap on the order already chosen reports nothing, so two taps on nearest and one
        // on recommend give two callbacks.
        header.getChildAt(2).performClick();
        header.getChildAt(1).performClick();
        assertEquals(Arrays.asList(IntroduceConstants.sortNearest, IntroduceConstants.sortRecommend), sorts);

        // With no dealer list, the whole view is hidden.
        view.setData("1", "10", null);
        assertEquals(android.view.View.GONE, view.getVisibility());
    }

    @Test
    public void slidingLayerOpensAndClosesAndReportsHowMuchShows() {
        SlidingLayer layer = new SlidingLayer(app);
        final List<Integer> offsets = new ArrayList<>();
        layer.setOnScrollListener(new SlidingLayer.OnScrollListener() {
            @Override
            public void onScroll(int offset) {
                offsets.add(offset);
            }
        });
        layer.setStickTo(SlidingLayer.STICK_TO_LEFT);
        // Laying it out 200 wide gives the layer its size. Closed and stuck to the left, it waits
        // one full width off to the left.
        layer.layout(0, 0, 200, 400);
        assertFalse(layer.isOpened());
        assertEquals(-200f, layer.getTranslationX(), 0.01f);

        // State and translation are checked right after the call, so opening with false takes
        // effect without running the looper.
        layer.openLayer(false);
        assertTrue(layer.isOpened());
        assertEquals(0f, layer.getTranslationX(), 0.01f);
        // The last offset reported is the width on show: 200 when fully open and 0 once closed.
        assertEquals(Integer.valueOf(200), offsets.get(offsets.size() - 1));

        layer.closeLayer(false);
        assertFalse(layer.isOpened());
        assertEquals(Integer.valueOf(0), offsets.get(offsets.size() - 1));
    }
}
