/*
 * Round-trips rows through the news module's local tables on a Robolectric application. greenDAO
 * News entities are written, replaced and then queried back by tab from a second session on the
 * same database name. Read marks go through the NewsReadStatusDao singleton, and emoji history
 * rows are inserted and read back through SqliteDbManager over NewsDbHelper.
 */
package com.ralvadex.news.database;

import android.app.Application;
import android.database.Cursor;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.news.database.dao.NewsReadStatusDao;
import com.ralvadex.news.database.green.DaoSession;
import com.ralvadex.news.database.green.NewsDao;
import com.ralvadex.news.database.green.NewsDaoMaster;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.database.EmojiHistoryModel;
import com.ralvadex.news.model.database.NewsReadStatusModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import presenter2.NewsDbHelper;
import presenter2.SqliteDbManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The local news tables: the greenDAO table of feed articles kept per tab, and the annotated
 * tables of NewsDbHelper (read articles, emoji history).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsLocalTablesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before every test so library code that reads the shared application finds this one;
        // NewsReadStatusDao.getInstance is handed no context of its own.
        LibCommonInit.setApplication(app);
    }

    @Test
    public void articlesOfATabAreStoredAndFound() {
        NewsDao dao = NewsDaoMaster.newDevSession(app, "news-tables-test").getNewsDao();
        ShareData share = new ShareData();
        share.title = "shared title";
        News first = new News();
        first.setId("11");
        first.setTitle("first");
        first.setCoverImgs(Arrays.asList("a.jpg", "b.jpg"));
        first.setShareData(share);
        first.setTabId("tab1");
        first.setDataCreateTime(1000L);
        News other = new News();
        other.setId("12");
        other.setTitle("other tab");
        other.setTabId("tab2");
        // Both rows go in one transaction; the tab2 row gives the tab query something to leave out
        // and makes the total two.
        dao.insertOrReplaceInTx(Arrays.asList(first, other));
        first.setTitle("first, again");
        // The id is again "11", so the row is replaced rather than added: the count stays 2 and
        // the title read back is the new one.
        dao.insertOrReplace(first);

        // A second session on the same database name, so the asserts read what was stored rather
        // than the first session's entities.
        DaoSession fresh = NewsDaoMaster.newDevSession(app, "news-tables-test");
        List<News> found = fresh.getNewsDao().queryBuilder().where(NewsDao.Properties.tabId.eq("tab1")).list();

        assertEquals(1, found.size());
        assertEquals("first, again", found.get(0).getTitle());
        // The cover list and ShareData come back equal, so these fields are turned into column
        // values on write and back on read.
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), found.get(0).getCoverImgs());
        assertEquals("shared title", found.get(0).getShareData().title);
        assertEquals(1000L, found.get(0).getDataCreateTime());
        assertEquals(2, fresh.getNewsDao().count());
    }

    @Test
    public void readArticlesAreMarkedOnceAndFound() {
        NewsReadStatusDao dao = NewsReadStatusDao.getInstance();

        dao.insert("101", 2);
        // The repeated mark adds nothing: two distinct marks are found, not three.
        dao.insert("101", 2);
        dao.insert("102", 4);
        HashSet<NewsReadStatusModel> read = dao.queryAllModel();

        assertEquals(2, read.size());
        assertTrue(read.contains(new NewsReadStatusModel("101", 2)));
        // A fresh model with the same id but a different number is not found, so a mark's equality
        // rests on both values.
        assertFalse(read.contains(new NewsReadStatusModel("101", 4)));
    }

    @Test
    public void annotatedTablesGetTheirColumns() {
        SqliteDbManager db = new SqliteDbManager(new NewsDbHelper(app));
        EmojiHistoryModel emoji = new EmojiHistoryModel(new com.ralvadex.emoji.emojicon.emoji.Emojicon("\uD83D\uDE00"));
        db.insert(EmojiHistoryModel.TABLE_NAME, emoji.getContentValues());

        Cursor cursor = db.query(EmojiHistoryModel.TABLE_NAME, null, null, null, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        // A model built from the cursor row reads back the same emoji string that was inserted.
        assertEquals("\uD83D\uDE00", new EmojiHistoryModel(cursor).getEmoji());
        assertTrue(cursor.getColumnIndex(EmojiHistoryModel.ICON) >= 0);
        // The update-time column is looked up by its literal name, as no constant for it is used
        // here.
        assertTrue(cursor.getColumnIndex("updateTime") >= 0);
        cursor.close();
        db.close();
    }
}
