/*
 * Checks single rules of the comment module, each without any UI. It covers how CommentPresent
 * places a posted comment into the adapter, and how AttentionUtil turns mention markup into
 * "@name" text with character positions. It also checks how CommentUtil shortens large counts and
 * how TimeUtil judges whether a timestamp is older than ten days. Only the first test needs
 * AppContextHolder initialised.
 */
package com.ralvadex.libcommon.commentsystem;

import android.app.Application;

import com.ralvadex.emoji.attention.AttentionShowBean;
import com.ralvadex.emoji.attention.AttentionUtil;
import com.ralvadex.libcommon.commentsystem.been.CommentSubmitResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentTitleBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentEmptyBean;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.present.CommentPresent;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.TimeUtil;
import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules that the comment list rests on: a posted comment's place, mentions, counts, the age
 * of stored data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentRulesTest {

    @Test
    public void postedCommentTakesTheEmptyRowsPlaceUnderANewestTitle() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        CommentPresent present = new CommentPresent();
        CommentBaseAdapter adapter = new CommentBaseAdapter(RuntimeEnvironment.getApplication());
        List<IBaseBean> rows = new ArrayList<>();
        rows.add(new CommentTitleBean());
        ComponentCommentEmptyBean empty = new ComponentCommentEmptyBean();
        empty.type_id = 4;
        rows.add(empty);
        adapter.addAll(rows);
        // The comment is built for product "8", object "100" and author 7. It goes into the
        // presenter's cache list, from which the comment action takes it.
        CommonCommentBean posted = CommentUtil.creatCommentBean("8", "100", 0, "好车", "", "", "local", 7, null);
        present.getCacheCommentList().add(posted);
        CommentSubmitResponseBean response = new CommentSubmitResponseBean();
        response.id = "900";
        response.uuid = "u900";

        // The rows start as [title, empty]. After ACTION_COMMENT the adapter holds [title,
        // NEW_TITLE title, posted], and the response's id and uuid are written onto that same
        // posted object.
        present.executeUserAction(CommentPresent.ACTION_COMMENT, "tag", "tag", adapter, response, 1, rows);

        assertEquals(3, adapter.getData().size());
        assertEquals(CommentUtil.NEW_TITLE, ((CommentTitleBean) adapter.getData().get(1)).title);
        assertSame(posted, adapter.getData().get(2));
        assertEquals("900", posted.getId());
        assertEquals("u900", posted.getUuid());
        assertEquals("7", posted.getAuthorId());
    }

    @Test
    public void mentionsAreShownAsAtNamesAndKeepTheirPlaces() {
        // Each "[_LinkUser:name,id]" is replaced by "@name", and the mention's span and id are
        // recorded.
        AttentionShowBean bean = AttentionUtil.getShowText("你好[_LinkUser:老王,42]看[_LinkUser:小李,7]");

        assertEquals("你好@老王看@小李", bean.showText);
        // "@老王" starts at index 2, after "你好", and its end of 5 lies just past its three
        // characters. "看" sits at index 5, so the second mention starts at 6.
        assertEquals(2, bean.pointAndIds.get(0).start);
        assertEquals(5, bean.pointAndIds.get(0).end);
        assertEquals("7", bean.pointAndIds.get(1).uId);
        assertEquals(6, bean.pointAndIds.get(1).start);
    }

    @Test
    public void countsFromTenThousandAreGivenInWan() {
        // Below ten thousand a count is shown unchanged. 12345 gives 1.2345, which is shown with
        // one decimal as 1.2万. 20000 loses the ".0" and becomes 2万.
        assertEquals("9999", CommentUtil.getCommentCount(9999));
        assertEquals("1.2万", CommentUtil.getCommentCount(12345));
        assertEquals("2万", CommentUtil.getCommentCount(20000));
    }

    @Test
    public void dataKeptForTenDaysIsStaleOnlyAfterTenDays() {
        long now = System.currentTimeMillis();
        // Timestamps are passed as strings of epoch milliseconds. One hour old is not stale, but
        // eleven days old is.
        assertFalse(TimeUtil.isDeprecated10Day(String.valueOf(now - TimeUtil.ONE_HOUR_MILLS)));
        assertTrue(TimeUtil.isDeprecated10Day(String.valueOf(now - 11 * TimeUtil.DAY_MILLS)));
    }
}
