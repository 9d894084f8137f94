/*
 * Checks three stores on a Robolectric application: NewsCache's detail entries keyed by article
 * id, a DiskCache capped at a number of files, and the static values of HashedKeyStore.
 */
package com.ralvadex.news.untils;

import android.app.Application;

import com.ralvadex.libcommon.LibCommonInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import presenter2.DiskCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The detail pages' file cache and the text store that the lists keep their last page in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsCacheTest {

    @Before
    public void setUp() {
        LibCommonInit.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedDetailIsReadBackAndCountsAsCached() {
        NewsCache cache = NewsCache.getInstance();
        assertFalse(cache.hasNewsDetail("77"));

        cache.saveNewsDetail("77", "{\"title\":\"detail\"}");

        assertEquals("{\"title\":\"detail\"}", cache.getNewsDetail("77"));
        assertTrue(cache.hasNewsDetail("77"));
        // Saving a news detail under "77" makes no video detail for that id; the two are kept
        // apart.
        assertNull(cache.getVideoDetail("77"));
    }

    @Test
    public void diskCacheKeepsOnlyTheNewestFiles() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "disk-cache-test");
        DiskCache cache = new DiskCache(dir, 2);
        cache.put("a", "1");
        // Times are set by hand, so the files' ages differ even when they are written in the same
        // instant.
        cache.getFile("a").setLastModified(1000);
        cache.put("b", "2");
        cache.getFile("b").setLastModified(2000);

        // The third put goes past the cap of 2; "a", with the older time of 1000 against 2000, is
        // the file removed.
        cache.put("c", "3");

        assertFalse(cache.getFile("a").exists());
        assertTrue(cache.getFile("b").exists() && cache.getFile("c").exists());
    }

    @Test
    public void hashedValuesAreStoredAndCleared() {
        HashedKeyStore.putValue("list-page", "[1,2]");
        assertEquals("[1,2]", HashedKeyStore.getValue("list-page"));

        // A null value is ignored and the old one kept, so removeValue is the way to clear a key;
        // afterwards getValue gives an empty string, not null.
        HashedKeyStore.putValue("list-page", null);
        assertEquals("[1,2]", HashedKeyStore.getValue("list-page"));

        HashedKeyStore.removeValue("list-page");
        assertEquals("", HashedKeyStore.getValue("list-page"));
    }
}
